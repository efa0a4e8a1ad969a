/*
 * Fetches one page of notifications through RetrofitApi and reports to the chat view. Success
 * passes the data, a 401 goes to onUnAuthorized, and any other status passes a failure message.
 * The loading indicator is on for the length of the request. The constructor registers itself with
 * the view.
 */
package fenbenor.honeyasia.ui.main.fragment.chat;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.NotificationObject;

public class ChatPresenter implements ChatContract.Presenter {

    private final ChatContract.View view;

    public ChatPresenter(ChatContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getListNotification(int page, int limit) {
        view.setLoadingIndicator(true);
        // Page and limit are passed straight to the endpoint and not checked here.
        RetrofitApi.getAPIService().getListNotification(page, limit).enqueue(new Callback<BaseResponse<List<NotificationObject>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NotificationObject>>> call, Response<BaseResponse<List<NotificationObject>>> response) {
                if (response.isSuccessful()) {
                    view.getListNotificationSuccess(response.body().getData());
                } else {
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        // Passes the HTTP status text from response.message(), not a message
                        // parsed from the error body.
                        view.getListNotificationFail(response.message());
                    }
                }
                // Switched off after every reply, including a 401.
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NotificationObject>>> call, Throwable t) {
                t.printStackTrace();
                // getMessage may be null for some failures, and it is passed on unchanged.
                view.getListNotificationFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void start() {

    }
}
