/*
 * Sends profile-screen requests through the shared Retrofit service and reports each outcome back
 * to the view it was built with. The constructor registers itself with the view, after which the
 * view may call any of the four request methods. Each method enqueues one asynchronous call and
 * returns at once. Every answer is sorted three ways: a successful HTTP response passes its parsed
 * body on, a 401 sends the view to onUnAuthorized, and any other status or a transport failure
 * goes to the matching fail callback with a message. The only state kept is the final view
 * reference.
 */
package fenbenor.honeyasia.ui.main.fragment.profile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.ResponseAddCode;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class ProfilePresenter implements ProfileContract.Presenter {
    /**
     * Set once in the constructor and used by every callback, so results always go back to the
     * view that created this presenter.
     */
    private final ProfileContract.View view;

    public ProfilePresenter(ProfileContract.View view) {
        this.view = view;

        // Hands this instance back to the view; the view has no other way to obtain its presenter.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void updateUserInfo(final BasicUserInfo info) {
        // The same call both reads and updates the profile, depending on the fields in info; the
        // answer arrives in the callback after this method has returned.
        RetrofitApi.getAPIService().getOrUpdateUserInfo(info).enqueue(new Callback<BaseResponse<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                // isSuccessful means a 2xx status; the body is then unwrapped with getData and
                // given to the view as a UserInfo.
                if (response.isSuccessful()) {
                    view.updateUserInfoSuccessfully(response.body().getData());
                } else {
                    // A 401 is handled apart from other errors so the view can end the session
                    // instead of showing a message.
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        // Prefers the server's own message from the body and falls back to
                        // RetrofitApi.UNKNOWN_ERROR when there is no body to read.
                        view.updateUserInfoFail((response == null || response.body() == null)
                                ? RetrofitApi.UNKNOWN_ERROR : response.body().getMessage());
                    }
                }

                // Runs after every branch above, so the spinner stops whether the update worked or
                // not.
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

    @Override
    public void getCreditInfo() {
        // Neither callback of this request touches the loading indicator; only the success or fail
        // view method is called.
        RetrofitApi.getAPIService().getUserCreditInfo().enqueue(new Callback<BaseResponse<UserCreditInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserCreditInfo>> call, Response<BaseResponse<UserCreditInfo>> response) {
                if (response.isSuccessful()) {
                    // The credit data is passed on as the UserCreditInfo found in the body's data
                    // field.
                    view.getCreditInfoSuccess(response.body().getData());
                } else {
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        view.getCreditInfoFail((response == null || response.body() == null)
                                ? RetrofitApi.UNKNOWN_ERROR : response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserCreditInfo>> call, Throwable t) {
                t.printStackTrace();

                view.getCreditInfoFail(t.getMessage());
            }
        });
    }

    @Override
    public void enterReferralCode(final String code) {
        // The response is a ResponseAddCode rather than a BaseResponse wrapper, so success reads
        // getMess and getValue instead of getData.
        RetrofitApi.getAPIService().enterReferralCode(code).enqueue(new Callback<ResponseAddCode>() {
            @Override
            public void onResponse(Call<ResponseAddCode> call, Response<ResponseAddCode> response) {
                if (response.isSuccessful()) {
                    // Joins the two fields into one message for the view, for example "Code added"
                    // and "50" become "Code added\n50".
                    view.enterReferralCodeSuccess(response.body().getMess() + "\n" + response.body().getValue());
                } else {
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        // Same fallback as in updateUserInfo: the body's message if a body exists,
                        // otherwise UNKNOWN_ERROR.
                        view.enterReferralCodeFail((response == null || response.body() == null)
                                ? RetrofitApi.UNKNOWN_ERROR : response.body().getMessage());
                    }
                }
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<ResponseAddCode> call, Throwable t) {
                t.printStackTrace();
                view.enterReferralCodeFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void enterPromoCode(String code) {
        // Same flow as enterReferralCode, only against the promo-code endpoint and the promo view
        // callbacks.
        RetrofitApi.getAPIService().enterPromoCode(code).enqueue(new Callback<ResponseAddCode>() {
            @Override
            public void onResponse(Call<ResponseAddCode> call, Response<ResponseAddCode> response) {
                if (response.isSuccessful()) {
                    view.enterPromoCodeSuccess(response.body().getMess() + "\n" + response.body().getValue());
                } else {
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        // Unlike the other methods, this branch reports the HTTP reason phrase
                        // from response.message() rather than a message read from the body.
                        view.enterPromoCodeFail(response.message());
                    }
                }
                // Clears the spinner on every HTTP answer, including the 401 path.
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<ResponseAddCode> call, Throwable t) {
                t.printStackTrace();

                view.enterPromoCodeFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }
}
