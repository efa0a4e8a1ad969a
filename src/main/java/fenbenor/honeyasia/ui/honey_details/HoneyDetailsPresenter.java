/*
 * Sends the details-screen requests for one user (profile fetch, gift, like, super-like, dislike,
 * match and like checks, card list, credit info) through Retrofit's asynchronous enqueue and
 * reports each outcome to the view through the contract's callbacks. Most BaseResponse replies
 * count as success only when HTTP is 2xx and the body's error field is 0; otherwise the body
 * message, HTTP status message or exception message goes to the matching fail method.
 * getCreditInfo and the two check calls skip the error-code test. Only getHoneyInfo,
 * superLikeHoney and getCardHoneys drive the loading indicator.
 */
package fenbenor.honeyasia.ui.honey_details;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.CheckLikedResponse;
import fenbenor.honeyasia.ui.data.CheckMatchResponse;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.LikeObject;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class HoneyDetailsPresenter implements HoneyDetailsContract.Presenter {
   private final HoneyDetailsContract.View view;

   public HoneyDetailsPresenter(HoneyDetailsContract.View view){
      this.view = view;
      // The view field is set first, so the presenter is usable if the view calls back while
      // registering it.
      view.setPresenter(this);
   }

   @Override
   public void start() {

   }

   @Override
   public void getHoneyInfo(String userID) {
      view.setLoadingIndicator(true);
      // The id parameter is named userID here but carries the same value the contract calls
      // honeyId.
      RetrofitApi.getAPIService().getHoneyDetailsInfo(userID).enqueue(new Callback<BaseResponse<UserInfo>>() {
         @Override
         public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
            if(response.isSuccessful()){
               if(response.body().getError() == 0){
                  view.getHoneyInfoSuccess(response.body().getData());
               }else{
                  view.getHoneyInfoFail(response.body().getMessage());
               }
            }else{
               view.getHoneyInfoFail(response.message());
            }
            // Reached on both the 2xx and non-2xx branches, so the indicator is cleared after
            // whichever callback the view received.
            view.setLoadingIndicator(false);
         }

         @Override
         public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
            t.printStackTrace();
            view.getHoneyInfoFail(t.getMessage());
            view.setLoadingIndicator(false);
         }
      });
   }

   @Override
   public void sendGift(String honeyId, GiftToSendObject gift) {
      // Uses the raw BaseResponse because only the error code and message are read; no indicator
      // is shown, so the view gets no busy state while the gift is being sent.
      RetrofitApi.getAPIService().sendGift(honeyId, gift).enqueue(new Callback<BaseResponse>() {
         @Override
         public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            if(response.isSuccessful()){
               if(response.body().getError() == 0){
                  view.sendGiftSuccess();
               }else{
                  view.sendGiftFail(response.body().getMessage());
               }
            }else{
               view.sendGiftFail(response.message());
            }
         }

         @Override
         public void onFailure(Call<BaseResponse> call, Throwable t) {
            t.printStackTrace();
            view.sendGiftFail(t.getMessage());
         }
      });
   }

   @Override
   public void likeHoney(String honeyId) {
      // Runs without the loading indicator; on success the view receives the LikeObject from the
      // reply's data field.
      RetrofitApi.getAPIService().likeHoney(honeyId).enqueue(new Callback<BaseResponse<LikeObject>>() {
         @Override
         public void onResponse(Call<BaseResponse<LikeObject>> call, Response<BaseResponse<LikeObject>> response) {
            if(response.isSuccessful()){
               if(response.body().getError() == 0){
                  view.likeHoneySuccess(response.body().getData());
               }else{
                  view.likeHoneyFail(response.body().getMessage());
               }
            }else{
               view.likeHoneyFail(response.message());
            }
         }

         @Override
         public void onFailure(Call<BaseResponse<LikeObject>> call, Throwable t) {
            t.printStackTrace();
            view.likeHoneyFail(t.getMessage());
         }
      });
   }

   @Override
   public void superLikeHoney(String honeyId) {
      view.setLoadingIndicator(true);
      RetrofitApi.getAPIService().superLikeHoney(honeyId).enqueue(new Callback<BaseResponse<LikeObject>>() {
         @Override
         public void onResponse(Call<BaseResponse<LikeObject>> call, Response<BaseResponse<LikeObject>> response) {
            if(response.isSuccessful()){
               // Here the indicator is cleared before the success or fail callback, unlike
               // getHoneyInfo, so the view's handler already sees it off and may turn it on again
               // without being overridden.
               view.setLoadingIndicator(false);
               if(response.body().getError() == 0){
                  view.superLikeHoneySuccess(response.body().getData());
               }else{
                  view.superLikeHoneyFail(response.body().getMessage());
               }
            }else{
               view.setLoadingIndicator(false);
               view.superLikeHoneyFail(response.message());
            }
         }

         @Override
         public void onFailure(Call<BaseResponse<LikeObject>> call, Throwable t) {
            t.printStackTrace();
            view.setLoadingIndicator(false);
            // The order matches the branches above: indicator off first, then the failure message.
            view.superLikeHoneyFail(t.getMessage());
         }
      });
   }

   @Override
   public void dislikeHoney(String honeyId) {
      // A successful dislike carries no data to the view, so only the error code and message are
      // read.
      RetrofitApi.getAPIService().dislikeHoney(honeyId).enqueue(new Callback<BaseResponse>() {
         @Override
         public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            if(response.isSuccessful()){
               if(response.body().getError() == 0){
                  view.dislikeHoneySuccess();
               }else{
                  view.dislikeHoneyFail(response.body().getMessage());
               }
            }else{
               view.dislikeHoneyFail(response.message());
            }
         }

         @Override
         public void onFailure(Call<BaseResponse> call, Throwable t) {
            t.printStackTrace();
            view.dislikeHoneyFail(t.getMessage());
         }
      });
   }

   @Override
   public void checkMatched(String honeyId) {
      RetrofitApi.getAPIService().checkMatched(honeyId).enqueue(new Callback<CheckMatchResponse>() {
         @Override
         public void onResponse(Call<CheckMatchResponse> call, Response<CheckMatchResponse> response) {
            // The reply is read through isMatched with no error-code check, so any 2xx reply ends
            // in isMatched or isNotMatched, never getMatchedFail.
            if(response.isSuccessful()){
               if(response.body().isMatched())
                  view.isMatched();
               else view.isNotMatched();
            }else{
               view.getMatchedFail(response.message());
            }
         }

         @Override
         public void onFailure(Call<CheckMatchResponse> call, Throwable t) {
            t.printStackTrace();
            view.getMatchedFail(t.getMessage());
         }
      });
   }

   @Override
   public void checkLiked(String honeyId) {
      RetrofitApi.getAPIService().checkLiked(honeyId).enqueue(new Callback<CheckLikedResponse>() {
         @Override
         public void onResponse(Call<CheckLikedResponse> call, Response<CheckLikedResponse> response) {
            if(response.isSuccessful()){
               // Same pattern as checkMatched: a 2xx reply's isLiked flag picks likedThisHoney or
               // didNotLikeThisHoney.
               if(response.body().isLiked())
                  view.likedThisHoney();
               else view.didNotLikeThisHoney();
            }else{
               view.checkLikedFail(response.message());
            }
         }

         @Override
         public void onFailure(Call<CheckLikedResponse> call, Throwable t) {
            t.printStackTrace();
            view.checkLikedFail(t.getMessage());
         }
      });
   }

   @Override
   public void getCardHoneys(int limit, int page, int gender, int ageFrom, int ageTo, String viewName) {
      view.setLoadingIndicator(true);
      // The query values are forwarded unchanged, and on success the view receives the reply's
      // data list as it is.
      RetrofitApi.getAPIService().getCardHoneys(limit, page, gender, ageFrom, ageTo, viewName).enqueue(new Callback<BaseResponse<List<UserInfo>>>() {
         @Override
         public void onResponse(Call<BaseResponse<List<UserInfo>>> call, Response<BaseResponse<List<UserInfo>>> response) {
            if(response.isSuccessful()){
               if(response.body().getError() == 0)
                  view.getCardHoneysSuccess(response.body().getData());
               else view.getCardHoneysFail(response.body().getMessage());
            }else{
               view.getCardHoneysFail(response.message());
            }
            view.setLoadingIndicator(false);
         }

         @Override
         public void onFailure(Call<BaseResponse<List<UserInfo>>> call, Throwable t) {
            t.printStackTrace();
            view.getCardHoneysFail(t.getMessage());
            view.setLoadingIndicator(false);
         }
      });
   }

   @Override
   public void getCreditInfo() {
      // No loading indicator here, and success is any 2xx reply: the data goes to the view without
      // looking at the body's error field.
      RetrofitApi.getAPIService().getUserCreditInfo().enqueue(new Callback<BaseResponse<UserCreditInfo>>() {
         @Override
         public void onResponse(Call<BaseResponse<UserCreditInfo>> call, Response<BaseResponse<UserCreditInfo>> response) {
            if(response.isSuccessful()){
               view.getCreditInfoSuccess(response.body().getData());
            }else{
               // onUnAuthorized is not declared in HoneyDetailsContract.View, so it comes from
               // BaseView; a 401 therefore never reaches getCreditInfoFail.
               if(response.code() == 401)
                  view.onUnAuthorized();
               else view.getCreditInfoFail(response == null
                       ? RetrofitApi.UNKNOWN_ERROR
                       : (response.body() == null
                       ? RetrofitApi.UNKNOWN_ERROR
                       : response.body().getMessage()));
            }
         }

         @Override
         public void onFailure(Call<BaseResponse<UserCreditInfo>> call, Throwable t) {
            t.printStackTrace();
            // Network or parsing errors land here, again with a message that may be null.
            view.getCreditInfoFail(t.getMessage());
         }
      });
   }
}
