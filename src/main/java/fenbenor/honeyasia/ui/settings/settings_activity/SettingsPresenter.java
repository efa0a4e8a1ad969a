/*
 * Sends the settings screen's user-info update to the server through Retrofit and reports the
 * outcome to the view. The constructor registers the presenter with its view. Each reply ends in
 * updateUserInfoSuccessfully or updateUserInfoFail, followed by turning the loading indicator off.
 */
package fenbenor.honeyasia.ui.settings.settings_activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class SettingsPresenter implements SettingsContract.Presenter {

    private final SettingsContract.View view;

    public SettingsPresenter(SettingsContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void updateUserInfo(BasicUserInfo me) {

        // The logout row's offline fields, with an empty token and device id, travel in this
        // request.
        RetrofitApi.getAPIService().getOrUpdateUserInfo(me).enqueue(new Callback<BaseResponse<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {

                if (response.isSuccessful()) {
                    // Error 0 passes the returned user on. Other codes pass the server message,
                    // and non-2xx statuses pass the HTTP reason phrase.
                    if (response.body().getError() == 0) {
                        view.updateUserInfoSuccessfully(response.body().getData());

                    } else {
                        view.updateUserInfoFail(response.body().getMessage());
                    }
                } else view.updateUserInfoFail(response.message());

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
