/*
 * Turns each card-screen action (loading a page of profiles, like, super like, dislike, undo,
 * sending a gift, reading credit) into an asynchronous request through RetrofitApi and reports the
 * outcome to the view it was built with. Every call has the same shape. A successful reply passes
 * the body's data, or nothing, to the matching success method. A 401 goes to onUnAuthorized, and
 * any other error status goes to the fail method with the text from errorMessage. A transport
 * failure passes the throwable's message instead. Only getCardHoneys drives the loading indicator,
 * switching it on before the request and off after either outcome.
 */
package fenbenor.honeyasia.ui.main.fragment.card_honey;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.LikeObject;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class CardHoneyPresenter implements CardHoneyContract.Presenter {

    private final CardHoneyContract.View view;

    /**
     * Registers itself through setPresenter, so creating the presenter is all a view needs to do
     * to get one; the final view reference is kept for every later callback.
     */
    public CardHoneyPresenter(CardHoneyContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getCardHoneys(int limit, int page, int gender, int ageFrom, int ageTo, String viewName) {
        // The indicator goes on before enqueuing, and both callbacks switch it off, including the
        // 401 path, which still reaches the last line of onResponse.
        view.setLoadingIndicator(true);
        RetrofitApi.getAPIService().getCardHoneys(limit, page, gender, ageFrom, ageTo, viewName).enqueue(new Callback<BaseResponse<List<UserInfo>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<UserInfo>>> call, Response<BaseResponse<List<UserInfo>>> response) {
                if (response.isSuccessful()) {
                    // isSuccessful covers 2xx statuses; the list wrapped in the reply's data is
                    // handed on as it is.
                    view.getCardHoneysSuccess(response.body().getData());
                } else {
                    // A 401 is checked before the generic failure, so an expired session ends in
                    // onUnAuthorized rather than an error message.
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        // Uses the message from the error body when there is one, otherwise
                        // RetrofitApi.UNKNOWN_ERROR.
                        view.getCardHoneysFail(errorMessage(response));
                    }
                }
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<UserInfo>>> call, Throwable t) {
                // Retrofit calls onFailure when there is no usable HTTP reply, such as a network
                // or conversion error; getMessage may be null, and that null is passed to the view
                // as is.
                t.printStackTrace();
                view.getCardHoneysFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void likeHoney(String id) {
        // Unlike the page load, like shows no loading indicator; the view only hears the outcome.
        RetrofitApi.getAPIService().likeHoney(id).enqueue(new Callback<BaseResponse<LikeObject>>() {
            @Override
            public void onResponse(Call<BaseResponse<LikeObject>> call, Response<BaseResponse<LikeObject>> response) {
                if (response.isSuccessful()) {
                    // The LikeObject from the reply's data goes to the view.
                    view.likeHoneySuccess(response.body().getData());
                } else {
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        view.likeHoneyFail(errorMessage(response));
                    }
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
    public void superLikeHoney(String id) {
        // Same flow as likeHoney against the super-like endpoint, reporting to the super-like
        // callbacks.
        RetrofitApi.getAPIService().superLikeHoney(id).enqueue(new Callback<BaseResponse<LikeObject>>() {
            @Override
            public void onResponse(Call<BaseResponse<LikeObject>> call, Response<BaseResponse<LikeObject>> response) {
                if (response.isSuccessful()) {
                    view.superLikeHoneySuccess(response.body().getData());
                } else {
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        view.superLikeHoneyFail(errorMessage(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<LikeObject>> call, Throwable t) {
                t.printStackTrace();
                view.superLikeHoneyFail(t.getMessage());
            }
        });
    }

    @Override
    public void dislikeHoney(String id) {
        // Declared with a raw BaseResponse because no payload is read; success calls the view with
        // no arguments.
        RetrofitApi.getAPIService().dislikeHoney(id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    view.dislikeHoneySuccess();
                } else {
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        view.dislikeHoneyFail(errorMessage(response));
                    }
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
    public void undoActionHoney(String userId) {
        // Sends the given user id to the undo endpoint and reports success or failure without
        // data.
        RetrofitApi.getAPIService().undoActionHoney(userId).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    view.undoActionHoneySuccess();
                } else {
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        view.undoActionHoneyFail(errorMessage(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                view.undoActionHoneyFail(t.getMessage());
            }
        });
    }

    @Override
    public void sendGift(String id, GiftToSendObject gift) {
        // Posts the gift object together with the recipient id; a success carries no data back to
        // the view.
        RetrofitApi.getAPIService().sendGift(id, gift).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    view.sendGiftSuccess();
                } else {
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        view.sendGiftFail(errorMessage(response));
                    }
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
    public void getCreditInfo() {
        // Reads the signed-in user's credit info; success passes the UserCreditInfo from the
        // reply's data.
        RetrofitApi.getAPIService().getUserCreditInfo().enqueue(new Callback<BaseResponse<UserCreditInfo>>()
        {
            @Override
            public void onResponse(Call<BaseResponse<UserCreditInfo>> call, Response<BaseResponse<UserCreditInfo>> response) {
                if (response.isSuccessful()) {
                    view.getCreditInfoSuccess(response.body().getData());
                } else {
                    if (response.code() == 401) {
                        view.onUnAuthorized();
                    } else {
                        view.getCreditInfoFail(errorMessage(response));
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

    /**
     * The message of an unsuccessful reply's error body, or RetrofitApi.UNKNOWN_ERROR when it has none.
     */
    private static String errorMessage(Response<?> response) {
        // Parses the error body with a fresh Gson as a BaseResponse and reads its message. Any
        // exception falls to UNKNOWN_ERROR. For example, an empty body makes fromJson return null,
        // the getMessage call throws, and the catch returns UNKNOWN_ERROR. A null errorBody or
        // malformed JSON ends the same way.
        try {
            String message = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class).getMessage();
            return message != null ? message : RetrofitApi.UNKNOWN_ERROR;
        } catch (Exception e) {
            return RetrofitApi.UNKNOWN_ERROR;
        }
    }

    /**
     * Nothing needs to run before the request methods are used.
     */
    @Override
    public void start() {

    }
}
