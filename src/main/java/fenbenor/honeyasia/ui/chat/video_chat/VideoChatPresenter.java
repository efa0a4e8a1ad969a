/*
 * Turns each screen request into an asynchronous Retrofit call and maps its outcome onto the
 * view's success or fail callbacks. The constructor binds presenter and view to each other, so the
 * view exists before any request is made. Profile and gift requests switch the loading indicator
 * on before the call and off after it. Balance and charge requests leave the indicator alone. The
 * only shared state is the view reference, which every callback reports to.
 */
package fenbenor.honeyasia.ui.chat.video_chat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.CurrentMoneyResponse;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class VideoChatPresenter implements VideoChatContract.Presenter {

    private VideoChatContract.View view;

    public VideoChatPresenter(VideoChatContract.View view) {
        this.view = view;
        // Registers itself with the view so the view can call back into this presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getHoneyInfo(String honeyId) {
        // Shown before enqueueing and hidden in both onResponse and onFailure, so every outcome
        // clears it.
        view.setLoadingIndicator(true);
        RetrofitApi.getAPIService().getHoneyDetailsInfo(honeyId).enqueue(new Callback<BaseResponse<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                // There are three outcomes. HTTP 2xx with error 0 delivers the data, and 2xx with
                // a nonzero error passes the server's message. Any other status passes the HTTP
                // reason phrase from response.message().
                if(response.isSuccessful()) {
                    if(response.body().getError() == 0) {
                        view.getHoneyInfoSuccess(response.body().getData());
                    }else {
                        view.getHoneyInfoFail(response.body().getMessage());
                    }
                }else {
                    view.getHoneyInfoFail(response.message());
                }
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
                // Covers network or parsing failures; the throwable's message, which may be null,
                // goes to the view.
                t.printStackTrace();
                view.getHoneyInfoFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void sendGift(String honeyId, GiftToSendObject giftToSendObject) {
        view.setLoadingIndicator(true);
        // Raw BaseResponse is enough here because only the error code and message are read, never
        // any data.
        RetrofitApi.getAPIService().sendGift(honeyId, giftToSendObject).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().getError() == 0) {
                        view.sendGiftSuccess();
                    }else {
                        view.sendGiftFail(response.body().getMessage());
                    }
                }else {
                    view.sendGiftFail(response.message());
                }
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                view.sendGiftFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void getCurrentMoney() {
        // Unlike the two calls above, the balance request does not toggle the loading indicator.
        RetrofitApi.getAPIService().getCurrentMoney().enqueue(new Callback<CurrentMoneyResponse>() {
            @Override
            public void onResponse(Call<CurrentMoneyResponse> call, Response<CurrentMoneyResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().getError() == 0) {
                        // The amount is read from the response's own field rather than from a data
                        // wrapper.
                        view.getCurrentMoneySuccess(response.body().getCurrentMoney());
                    }else {
                        view.getCurrentMoneyFail(response.body().getMessage());
                    }
                }else {
                    view.getCurrentMoneyFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<CurrentMoneyResponse> call, Throwable t) {
                t.printStackTrace();
                view.getCurrentMoneyFail(t.getMessage());
            }
        });
    }

    @Override
    public void chargeMoney(String callId) {
        // Here success depends only on an HTTP 2xx status; the body's error field is not
        // consulted.
        RetrofitApi.getAPIService().callPayment(callId).enqueue(new Callback<BaseResponse<UserCreditInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserCreditInfo>> call, Response<BaseResponse<UserCreditInfo>> response) {
                if(response.isSuccessful()) {
                    view.chargeMoneySuccess(response.body().getData());
                }else {
                    // A 401 goes to the view's onUnAuthorized instead of chargeMoneyFail. Other
                    // statuses use the body's message when a body exists, and
                    // RetrofitApi.UNKNOWN_ERROR otherwise.
                    if(response.code() == 401) {
                        view.onUnAuthorized();
                    }else {
                        view.chargeMoneyFail((response != null && response.body() != null) ? response.body().getMessage() : RetrofitApi.UNKNOWN_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserCreditInfo>> call, Throwable t) {
                t.printStackTrace();
                view.chargeMoneyFail(t.getMessage());
            }
        });
    }
}
