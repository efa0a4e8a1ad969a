/*
 * Runs the two super-like requests asynchronously through Retrofit and turns each outcome into a
 * view callback. For each request, an HTTP success whose body has error 0 goes to the success
 * callback, and a nonzero error passes the body's message to the fail callback. A non-2xx status
 * passes the HTTP status message, and a transport failure passes the exception's message. Every
 * path then calls setLoadingIndicator(false).
 */
package fenbenor.honeyasia.ui.settings.super_like;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.SuperLikeObject;

public class BuySuperLikePresenter implements BuySuperLikeContract.Presenter {
    private final BuySuperLikeContract.View view;

    public BuySuperLikePresenter(BuySuperLikeContract.View view) {
        this.view = view;
        // Registers itself with the view during construction, so the view has a presenter as soon
        // as this returns.
        this.view.setPresenter(this);
    }

    @Override
    public void getListSuperLike() {
        RetrofitApi.getAPIService().getListSuperLike().enqueue(new Callback<BaseResponse<List<SuperLikeObject>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<SuperLikeObject>>> call, Response<BaseResponse<List<SuperLikeObject>>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        view.getListSuperLikeSuccess(response.body().getData());
                    } else {
                        view.getListSuperLikeFail(response.body().getMessage());
                    }
                } else {
                    // response.message() is the HTTP reason phrase, such as Not Found for a 404.
                    view.getListSuperLikeFail(response.message());
                }

                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<SuperLikeObject>>> call, Throwable t) {
                // The stack trace goes to the log; the view only receives the message, which may
                // be null.
                t.printStackTrace();
                view.getListSuperLikeFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void buySuperLike(String type, String packageName, int quantity, double money, double value) {
        // Declared with the raw BaseResponse type; only its error code and message are read, since
        // buySuperLikeSuccess takes no data.
        RetrofitApi.getAPIService().buySuperLike(type, packageName, quantity, money, value).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        view.buySuperLikeSuccess();
                    } else {
                        view.buySuperLikeFail(response.body().getMessage());
                    }
                } else {
                    view.buySuperLikeFail(response.message());
                }

                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                view.buySuperLikeFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void start() {

    }
}
