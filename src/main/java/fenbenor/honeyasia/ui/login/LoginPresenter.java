/*
 * Sends the Facebook token and basic device info to the server through Retrofit and passes each
 * outcome to the view. Requests are enqueued asynchronously. A successful HTTP response with error
 * 0 gives a success callback with the data. A nonzero error gives a fail callback with the server
 * message, a failing HTTP status gives one with the reason phrase, and a network failure gives one
 * with the exception message. After any of these outcomes the loading indicator is turned off.
 */
package fenbenor.honeyasia.ui.login;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class LoginPresenter implements LoginContract.Presenter {
    private final LoginContract.View view;

    /**
     * Instantiates a new Login presenter.
     *
     * @param view the view
     */
    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        // Registering here makes the view's mPresenter usable as soon as construction finishes.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loginFacebook(String accessToken) {
        view.setLoadingIndicator(true);

        RetrofitApi.getAPIService().loginByFacebook(accessToken).enqueue(new Callback<BaseResponse<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                if (response.isSuccessful()) {
                    // A body error of 0 means success; for example, an error of 1 routes the
                    // body's message to loginFacebookFail.
                    if (response.body().getError() == 0) {
                        view.loginFacebookSuccessfully(response.body().getData());
                    } else {
                        view.loginFacebookFail(response.body().getMessage());
                    }
                } else {
                    // A non-2xx status has no parsed body here, so the HTTP reason phrase is
                    // reported instead.
                    view.loginFacebookFail(response.message());
                }
                // This runs after either callback, so the indicator is cleared even when the view
                // moves on.
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
                t.printStackTrace();
                view.loginFacebookFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void updateUserInfo(BasicUserInfo basicUserInfo) {
        // Unlike loginFacebook, this method does not turn the indicator on, but its callbacks
        // still turn it off.
        RetrofitApi.getAPIService().getOrUpdateUserInfo(basicUserInfo)
                .enqueue(new Callback<BaseResponse<UserInfo>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                view.updateUserInfoSuccessfully(response.body().getData());
                            } else {
                                view.updateUserInfoFail(response.body().getMessage());
                            }
                        } else {
                            view.updateUserInfoFail(response.message());
                        }
                        // This runs after both the success and the fail branch, so the indicator
                        // is reset either way.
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
