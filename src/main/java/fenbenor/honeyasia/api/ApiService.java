/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, which RetrofitApi turns into a
 * proxy. Each method returns an unstarted Call that the caller must execute or enqueue, and a Call
 * runs only once unless cloned. Data travels in three ways: @Path values are spliced into the URL,
 * @Query values are appended to it, and the body is either form-encoded @Field pairs or a
 * Gson-serialized @Body. Most replies are parsed into a BaseResponse wrapping a typed payload,
 * while a few endpoints parse into their own response classes.
 */
package fenbenor.honeyasia.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.CheckLikedResponse;
import fenbenor.honeyasia.ui.data.CheckMatchResponse;
import fenbenor.honeyasia.ui.data.CreateRoomResponse;
import fenbenor.honeyasia.ui.data.CreditObject;
import fenbenor.honeyasia.ui.data.CurrentMoneyResponse;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.HoneyInfoInListObject;
import fenbenor.honeyasia.ui.data.LikeObject;
import fenbenor.honeyasia.ui.data.ListGiftResponse;
import fenbenor.honeyasia.ui.data.ListStickerResponse;
import fenbenor.honeyasia.ui.data.NotificationObject;
import fenbenor.honeyasia.ui.data.PaymentResponse;
import fenbenor.honeyasia.ui.data.ReportReasonObject;
import fenbenor.honeyasia.ui.data.ResponseAddCode;
import fenbenor.honeyasia.ui.data.SuperLikeObject;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.data.VipObject;
import fenbenor.honeyasia.ui.data.amz_credential.CredentialObject;

public interface ApiService {
    /**
     * Default server root, used by RetrofitApi unless a system property overrides it. It has no
     * path, so the leading-slash paths and the relative paths below resolve to the same URLs
     * against it.
     */
    String API_BASE_URL = "https://api.dating-app.example";

    /**
     * Form-encoded, so the token is sent in the request body as the accessToken pair. A null token
     * is left out of the body rather than sent as text.
     */
    @FormUrlEncoded
    @POST("/auth/fb-login")
    Call<BaseResponse<UserInfo>> loginByFacebook(@Field("accessToken") String accessToken);

    /**
     * Relative path with no leading slash, so it is resolved against the base URL's path rather
     * than the host root. callPayment and getCurrentMoney are built the same way.
     */
    @POST("users/getCredential")
    Call<BaseResponse<CredentialObject>> getS3Credential();

    @FormUrlEncoded
    @PUT("/users/{photo_id}/albums-v2")
    Call<BaseResponse<UserInfo>> updateAlbum(@Path("photo_id") String photoId,
                                             @Field("image") String image,
                                             @Field("flag_img_fb") String flag);

    /**
     * Always a PUT. The Gson converter serializes the BasicUserInfo body to JSON, so that class's
     * field names decide the keys sent.
     */
    @PUT("/users/profile")
    Call<BaseResponse<UserInfo>> getOrUpdateUserInfo(@Body BasicUserInfo basicUserInfo);

    @FormUrlEncoded
    @PUT("/users/albums/remove-image")
    Call<BaseResponse<UserInfo>> removePhoto(@Field("id") String id);

    @POST("/users/{id}/like")
    Call<BaseResponse<LikeObject>> likeHoney(@Path("id") String id);

    @POST("/users/{id}/superlike")
    Call<BaseResponse<LikeObject>> superLikeHoney(@Path("id") String id);

    /**
     * Raw BaseResponse: the envelope is parsed with no typed payload, so callers see only what
     * BaseResponse itself declares. reportUser, undoActionHoney, markSeen and the other raw-typed
     * endpoints work the same way.
     */
    @POST("/users/{id}/dislike")
    Call<BaseResponse> dislikeHoney(@Path("id") String id);

    @FormUrlEncoded
    @POST("/users/{id}/report")
    Call<BaseResponse> reportUser(@Path("id") String id,
                                  @Field("reason") String reason);

    @GET("/users/report/list")
    Call<BaseResponse<List<ReportReasonObject>>> getListReportReason();

    @POST("/users/{id}/undo")
    Call<BaseResponse> undoActionHoney(@Path("id") String id);

    @FormUrlEncoded
    @PUT("/users/albums/order-image")
    Call<BaseResponse<UserInfo>> orderPhoto(@Field("image_order") String imageOrder);

    /**
     * Hits the same endpoint with the same query as getListHoneys; only the type Gson parses each
     * list item into differs. Every int parameter is a primitive, so each one is always sent, even
     * when it is 0.
     */
    @GET("/users/list")
    Call<BaseResponse<List<UserInfo>>> getCardHoneys(@Query("limit") int limit,
                                                     @Query("page") int page,
                                                     @Query("gender") int gender,
                                                     @Query("ageFrom") int ageFrom,
                                                     @Query("ageTo") int ageTo,
                                                     @Query("view") String view);

    @GET("/users/list")
    Call<BaseResponse<List<HoneyInfoInListObject>>> getListHoneys(@Query("limit") int limit,
                                                                  @Query("page") int page,
                                                                  @Query("gender") int gender,
                                                                  @Query("ageFrom") int ageFrom,
                                                                  @Query("ageTo") int ageTo,
                                                                  @Query("view") String view);

    @GET("/notification")
    Call<BaseResponse<List<NotificationObject>>> getListNotification(@Query("limit") int limit,
                                                                     @Query("page") int page);

    @GET("/users/detail")
    Call<BaseResponse<UserInfo>> getHoneyDetailsInfo(@Query("user_id") String userId);

    @POST("/notification/{id}/seen")
    Call<BaseResponse> markSeen(@Path("id") String id);

    @POST("call/{id}/payment")
    Call<BaseResponse<UserCreditInfo>> callPayment(@Path("id") String id);

    @POST("/call/{id}/notification")
    Call<BaseResponse> notifyVideoCall(@Path("id") String id);

    /**
     * Not wrapped in BaseResponse: the reply is parsed straight into CheckLikedResponse.
     * checkMatched, createRoom, buyCredit, buyVIP, the sticker, gift and money calls and both code
     * endpoints also use their own types.
     */
    @POST("/users/{id}/checkliked")
    Call<CheckLikedResponse> checkLiked(@Path("id") String id);

    @POST("/users/{id}/checkmatched")
    Call<CheckMatchResponse> checkMatched(@Path("id") String id);

    /**
     * The four timestamps and stopedBy are sent as text form fields, and any one passed as null is
     * omitted from the body.
     */
    @FormUrlEncoded
    @POST("/call/{id}/log")
    Call<BaseResponse> writeCallLog(@Path("id") String callId,
                                    @Field("startedAt") String startedAt,
                                    @Field("pickUpAt") String pickUpAt,
                                    @Field("stopedAt") String stopedAt,
                                    @Field("stopedBy") String stopedBy);

    /**
     * Posts user, sender and roomId to the notification/latest path and parses the reply as
     * CreateRoomResponse.
     */
    @FormUrlEncoded
    @POST("/notification/latest")
    Call<CreateRoomResponse> createRoom(@Field("user") String user,
                                        @Field("sender") String sender,
                                        @Field("roomId") String roomId);

    @GET("/vippackage/list")
    Call<BaseResponse<List<VipObject>>> getListVIP();

    @GET("/superlikepackage/list")
    Call<BaseResponse<List<SuperLikeObject>>> getListSuperLike();

    @GET("/credit/list")
    Call<BaseResponse<List<CreditObject>>> getListCredit();

    /**
     * Sends iap and description as form fields and gets back the same PaymentResponse type that
     * buyVIP returns.
     */
    @FormUrlEncoded
    @POST("/payments/buycredit")
    Call<PaymentResponse> buyCredit(@Field("iap") String iap,
                                 @Field("description") String description);

    /**
     * The numbers are sent as their decimal text, so a quantity of 2 goes as 2 and a money value
     * of 2 as 2.0.
     */
    @FormUrlEncoded
    @POST("/payments/superlike")
    Call<BaseResponse> buySuperLike(@Field("description") String description,
                                    @Field("name") String name,
                                    @Field("quantity") int quantity,
                                    @Field("money") double money,
                                    @Field("value") double value);

    @FormUrlEncoded
    @POST("/payments/subscribe")
    Call<PaymentResponse> buyVIP(@Field("iap") String iap,
                                 @Field("description") String description);

    @GET("/users/info")
    Call<BaseResponse<UserCreditInfo>> getUserCreditInfo();

    @GET("/sticker/list")
    Call<ListStickerResponse> getListSticker();

    @GET("/gift/list")
    Call<ListGiftResponse> getListGifts();

    @GET("users/currentmoney")
    Call<CurrentMoneyResponse> getCurrentMoney();

    @FormUrlEncoded
    @POST("/notification/{id}/push")
    Call<BaseResponse> pushNotifyToHoney(@Path("id") String id,
                                         @Field("roomId") String roomId,
                                         @Field("message") String message);

    /**
     * The recipient goes in the URL while the gift details are sent as a JSON body built from
     * GiftToSendObject.
     */
    @POST("/users/{receiver_user_id}/sendgift")
    Call<BaseResponse> sendGift(@Path("receiver_user_id") String receiver_user_id,
                                @Body GiftToSendObject giftToSend);

    /**
     * Uses the same field name as enterPromoCode but a different path; both parse into
     * ResponseAddCode.
     */
    @FormUrlEncoded
    @POST("/users/referral")
    Call<ResponseAddCode> enterReferralCode(@Field("code") String code);

    @FormUrlEncoded
    @POST("/promotion/apply")
    Call<ResponseAddCode> enterPromoCode(@Field("code") String code);

}
