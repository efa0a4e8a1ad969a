/*
 * Sends profile-editing requests (album photo update, photo reordering, photo removal, profile
 * info update) through Retrofit's asynchronous enqueue and relays each outcome to the view. Every
 * request method has the same three-way split in its callback: a transport error arrives in
 * onFailure, a non-2xx HTTP reply gives the status message, and a 2xx reply is success only when
 * the body's error field is 0. The only state is the view, fixed at construction, and no request
 * is tracked against another, so overlapping calls each report on their own.
 */
package fenbenor.honeyasia.ui.edit_profile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

/**
 * Presenter for profile editing. Each request reports back through exactly one success or fail
 * method on the view (a 401 on the profile update through onUnAuthorized instead), and every
 * callback path ends by turning the loading indicator off.
 */
public class EditProfilePresenter implements EditProfileContract.Presenter {
   private final EditProfileContract.View view;

   public EditProfilePresenter(EditProfileContract.View view){
      // The field is assigned before setPresenter so the view already holds a presenter whose view
      // is set if it calls back during registration.
      this.view = view;
      view.setPresenter(this);
   }

   /**
    * Left empty: nothing is loaded up front, and work starts only when the view calls one of the
    * request methods.
    */
   @Override
   public void start() {

   }

   @Override
   public void updateAlbum(String photoId, String url) {
      view.setLoadingIndicator(true);
      // The reply is handled later on Retrofit's callback, so this method returns at once with the
      // indicator still on; the third argument is always the fixed string "false" here.
      RetrofitApi.getAPIService().updateAlbum(photoId, url, "false").enqueue(new Callback<BaseResponse<UserInfo>>() {
         @Override
         public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
            if(response.isSuccessful()){
               // An HTTP 2xx reply can still carry an application error, as in removePhoto.
               if(response.body().getError() == 0)
                  view.updateAlbumSuccessfully(response.body().getData());
               else view.updateAlbumFail(response.body().getMessage());
            }else{
               // For a non-2xx reply such as 500 the view gets the HTTP reason phrase, not any
               // message from the server's body.
               view.updateAlbumFail(response.message());
            }
            view.setLoadingIndicator(false);
         }

         @Override
         public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
            t.printStackTrace();
            // Throwable.getMessage can be null, so the fail callback may receive null for errors
            // that carry no message.
            view.updateAlbumFail(t.getMessage());
            view.setLoadingIndicator(false);
         }
      });

   }

   @Override
   public void reOrderPhoto(String photoIds) {
      // The ids arrive as one string and are sent as given; the presenter does no splitting,
      // ordering or validation of its own.
      view.setLoadingIndicator(true);
      RetrofitApi.getAPIService().orderPhoto(photoIds).enqueue(new Callback<BaseResponse<UserInfo>>() {
         @Override
         public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
            if(response.isSuccessful()){
               if(response.body().getError() == 0)
                  view.reOrderSuccessfully(response.body().getData());
               else view.reOrderFail(response.body().getMessage());
            }else{
               view.reOrderFail(response.message());
            }
            view.setLoadingIndicator(false);
         }

         @Override
         public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
            t.printStackTrace();
            view.reOrderFail(t.getMessage());
            view.setLoadingIndicator(false);
         }
      });
   }

   @Override
   public void removePhoto(String photoId) {
      view.setLoadingIndicator(true);
      // Same request shape as updateAlbum: on success the view receives the user info from the
      // reply's data field.
      RetrofitApi.getAPIService().removePhoto(photoId).enqueue(new Callback<BaseResponse<UserInfo>>() {
         @Override
         public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
            if(response.isSuccessful()){
               if(response.body().getError() == 0)
                  view.removePhotoSuccessfully(response.body().getData());
               else view.removePhotoFail(response.body().getMessage());
            }else{
               view.removePhotoFail(response.message());
            }
            view.setLoadingIndicator(false);
         }

         @Override
         public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
            t.printStackTrace();
            view.removePhotoFail(t.getMessage());
            view.setLoadingIndicator(false);
         }
      });
   }

   @Override
   public void updateUserInfo(BasicUserInfo userInfo) {
      // Unlike the three photo calls, this one does not switch the loading indicator on, yet every
      // path below switches it off, so a caller that wants a spinner must enable it itself.
      RetrofitApi.getAPIService().getOrUpdateUserInfo(userInfo).enqueue(new Callback<BaseResponse<UserInfo>>() {
         @Override
         public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
            if(response.isSuccessful()){
               if(response.body().getError() == 0)
                  view.updateUserInfoSuccessfully(response.body().getData());
               else view.updateUserInfoFail(response.body().getMessage());
            }else if(response.code() == 401){
               view.onUnAuthorized();
            }else{
               view.updateUserInfoFail(response.message());
            }
            // Reached for all three outcomes, including the 401 case, so the indicator is cleared
            // even when the view is sent to onUnAuthorized.
            view.setLoadingIndicator(false);
         }

         @Override
         public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
            t.printStackTrace();
            view.updateUserInfoFail(t.getMessage());
            view.setLoadingIndicator(false);
         }
      });
   }
}
