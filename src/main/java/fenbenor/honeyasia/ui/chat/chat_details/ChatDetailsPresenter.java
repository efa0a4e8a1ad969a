/*
 * Implements the chat details presenter, in which each method starts one asynchronous Retrofit
 * request through RetrofitApi and sends the outcome to the View method that matches it. A 2xx
 * response whose body error is 0 counts as success. A 2xx response with a non-zero error fails
 * with the server's message, a non-2xx response fails with the HTTP reason phrase, and a transport
 * failure fails with the exception message. Only getHoneyInfo and sendGift switch the loading
 * indicator on and off. checkMatched ignores the error field and branches on the body's matched
 * flag instead.
 */
package fenbenor.honeyasia.ui.chat.chat_details;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.CheckMatchResponse;
import fenbenor.honeyasia.ui.data.CurrentMoneyResponse;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.UserInfo;

public class ChatDetailsPresenter implements ChatDetailsContract.Presenter {
    /**
     * Every outcome of every request is reported to this view; the presenter keeps no other state.
     */
    private final ChatDetailsContract.View view;

    /**
     * The constructor wires both directions: it keeps the view, then hands itself to the view
     * through setPresenter, so creating the presenter is all the setup needed.
     */
    public ChatDetailsPresenter(ChatDetailsContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getHoneyInfo(String honeyId) {
        // The indicator goes on before the request is queued, and both onResponse and onFailure
        // turn it off, so every outcome clears it.
        view.setLoadingIndicator(true);
        RetrofitApi.getAPIService()
                .getHoneyDetailsInfo(honeyId)
                .enqueue(new Callback<BaseResponse<UserInfo>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                        // isSuccessful is true only for HTTP codes 200 to 299; a 404, for example,
                        // skips the body and passes response.message(), the reason phrase, to
                        // getHoneyInfoFail.
                        if (response.isSuccessful()) {
                            // The error field is the API's own status: 0 delivers the data, and
                            // any other value delivers the server message.
                            if (response.body().getError() == 0) {
                                view.getHoneyInfoSuccess(response.body().getData());
                            } else {
                                view.getHoneyInfoFail(response.body().getMessage());
                            }
                        } else {
                            view.getHoneyInfoFail(response.message());
                        }
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable e) {
                        // Retrofit calls onFailure when the request fails in transport or when the
                        // response body cannot be converted, so no HTTP code is available here.
                        e.printStackTrace();
                        view.getHoneyInfoFail(e.getMessage());
                        view.setLoadingIndicator(false);
                    }
                });
    }

    @Override
    public void sendGift(String honeyId, GiftToSendObject gift) {
        view.setLoadingIndicator(true);
        RetrofitApi.getAPIService()
                .sendGift(honeyId, gift)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                view.sendGiftSuccess();
                            } else {
                                view.sendGiftFail(response.body().getMessage());
                            }
                        } else {
                            view.sendGiftFail(response.message());
                        }
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable e) {
                        e.printStackTrace();
                        view.sendGiftFail(e.getMessage());
                        view.setLoadingIndicator(false);
                    }
                });
    }

    @Override
    public void getCurrentMoney() {
        RetrofitApi.getAPIService()
                .getCurrentMoney()
                .enqueue(new Callback<CurrentMoneyResponse>() {
                    @Override
                    public void onResponse(Call<CurrentMoneyResponse> call, Response<CurrentMoneyResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                view.getCurrentMoneySuccess(response.body().getCurrentMoney());
                            } else {
                                view.getCurrentMoneyFail(response.body().getMessage());
                            }
                        } else {
                            view.getCurrentMoneyFail(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CurrentMoneyResponse> call, Throwable e) {
                        e.printStackTrace();
                        view.getCurrentMoneyFail(e.getMessage());
                    }
                });
    }

    @Override
    public void checkMatched(String honeyId) {
        RetrofitApi.getAPIService()
                .checkMatched(honeyId)
                .enqueue(new Callback<CheckMatchResponse>() {
                    @Override
                    public void onResponse(Call<CheckMatchResponse> call, Response<CheckMatchResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isMatched()) {
                                view.isMatched();
                            } else {
                                view.isNotMatched();
                            }
                        } else {
                            view.getMatchedFail(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckMatchResponse> call, Throwable e) {
                        e.printStackTrace();
                        view.getMatchedFail(e.getMessage());
                    }
                });
    }

    @Override
    public void notifyVideoCall(String honeyId) {
        RetrofitApi.getAPIService()
                .notifyVideoCall(honeyId)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                view.notifyVideoCallSuccess();
                            } else {
                                view.notifyVideoCallFail(response.body().getMessage());
                            }
                        } else {
                            view.notifyVideoCallFail(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable e) {
                        e.printStackTrace();
                        view.notifyVideoCallFail(e.getMessage());
                    }
                });
    }

    @Override
    public void pushNotifyToHoney(String honeyId, String roomId, String message) {
        RetrofitApi.getAPIService()
                .pushNotifyToHoney(honeyId, roomId, message)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                view.pushNotifyToHoneySuccess();
                            } else {
                                view.pushNotifyToHoneyFail(response.body().getMessage());
                            }
                        } else {
                            view.pushNotifyToHoneyFail(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable e) {
                        e.printStackTrace();
                        view.pushNotifyToHoneyFail(e.getMessage());
                    }
                });
    }

    @Override
    public void writeCallLog(String callId, String startedAt, String pickUpAt, String stopedAt, String stopedBy) {
        RetrofitApi.getAPIService()
                .writeCallLog(callId, startedAt, pickUpAt, stopedAt, stopedBy)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.isSuccessful()) {
                            // The same error 0 rule decides success here, and the view gets no
                            // data back, only the success or failure call.
                            if (response.body().getError() == 0) {
                                view.writeCallLogSuccess();
                            } else {
                                view.writeCallLogFail(response.body().getMessage());
                            }
                        } else {
                            view.writeCallLogFail(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable e) {
                        e.printStackTrace();
                        view.writeCallLogFail(e.getMessage());
                    }
                });
    }
}
