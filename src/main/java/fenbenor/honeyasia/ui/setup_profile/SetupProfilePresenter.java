/*
 * Runs the setup screen's two Retrofit calls and turns each result into View callbacks. Both
 * follow the same rule: an HTTP success whose body has error 0 goes to the success method. A
 * nonzero error sends the body's message, a non-success HTTP status sends the status message, and
 * a network failure sends the exception message to the fail method. The loading indicator is
 * hidden after every outcome.
 */
package fenbenor.honeyasia.ui.setup_profile;

import android.support.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.data.amz_credential.CredentialObject;

public class SetupProfilePresenter implements SetupProfileContract.Presenter {
    private final SetupProfileContract.View view;

    public SetupProfilePresenter(@NonNull SetupProfileContract.View view) {
        this.view = view;
        // Registers itself with the view, so the view gets its presenter simply by constructing
        // it.
        this.view.setPresenter(this);
    }

    @Override
    public void uploadAvatar(String avatarId, String url) {
        view.setLoadingIndicator(true);
        // Shows the indicator first, then sends the album entry id, the new URL and the literal
        // "false"; both callbacks hide the indicator again.
        RetrofitApi.getAPIService().updateAlbum(avatarId,url,"false").enqueue(new Callback<BaseResponse<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                if (response.isSuccessful()){
                    // An error value of 0 means success; any other value sends the server's
                    // message to the failure path.
                    if (response.body().getError() == 0){
                        view.uploadAvatarSuccessfully(response.body().getData());
                    }else {
                        view.uploadAvatarFail(response.body().getMessage());
                    }

                }else {
                    // A non-success HTTP status; the message is the response's status message.
                    view.uploadAvatarFail(response.message());
                }
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
                t.printStackTrace();
                // Network or conversion failure; the exception message becomes the failure text.
                view.uploadAvatarFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });

    }

    @Override
    public void getS3Credential() {
        // Unlike uploadAvatar, this call does not show the indicator first; both callbacks still
        // hide it.
        RetrofitApi.getAPIService().getS3Credential().enqueue(new Callback<BaseResponse<CredentialObject>>() {
            @Override
            public void onResponse(Call<BaseResponse<CredentialObject>> call, Response<BaseResponse<CredentialObject>> response) {
                if (response.isSuccessful()){
                    // Uses the same rule as uploadAvatar: error 0 sends the data on, and any other
                    // value sends the body's message.
                    if (response.body().getError() == 0){
                        view.getS3CredentialSuccess(response.body().getData());

                    }else {
                        view.getS3CredentialFail(response.body().getMessage());
                    }

                }else {
                    view.getS3CredentialFail(response.message());
                }
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<CredentialObject>> call, Throwable t) {
                t.printStackTrace();
                view.getS3CredentialFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    /**
     * Empty, because work starts only when the view calls uploadAvatar or getS3Credential.
     */
    @Override
    public void start() {

    }
}
