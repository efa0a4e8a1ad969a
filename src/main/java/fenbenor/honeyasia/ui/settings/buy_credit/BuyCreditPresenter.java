/*
 * Talks to the server for the buy-credit screen and turns each reply into a view callback. Both
 * requests run asynchronously through Retrofit. A reply counts as success only when the HTTP
 * status succeeds and the body's error field is 0.
 */
package fenbenor.honeyasia.ui.settings.buy_credit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.CreditObject;
import fenbenor.honeyasia.ui.data.PaymentResponse;

public class BuyCreditPresenter implements BuyCreditContract.Presenter {

    private final BuyCreditContract.View view;

    public BuyCreditPresenter(BuyCreditContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getListCredit() {

        RetrofitApi.getAPIService().getListCredit().enqueue(new Callback<BaseResponse<List<CreditObject>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CreditObject>>> call, Response<BaseResponse<List<CreditObject>>> response) {

                // A non-2xx HTTP status goes to the fail callback with the HTTP reason phrase
                // rather than a message from the body.
                if (response.isSuccessful()) {

                    // Error code 0 means success; any other code comes with a server message,
                    // which is passed to the fail callback.
                    if (response.body().getError() == 0) {

                        view.getListCreditSuccess(response.body().getData());

                    } else {

                        view.getListCreditFail(response.body().getMessage());
                    }

                } else view.getListCreditFail(response.message());

                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CreditObject>>> call, Throwable t) {

                t.printStackTrace();
                // Transport failures, such as no connection or a body that cannot be parsed,
                // report the exception's message.
                view.getListCreditFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });

    }

    @Override
    public void buyCredit(String iapCode, String receipt) {
        RetrofitApi.getAPIService().buyCredit(iapCode,receipt).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {

                if (response.isSuccessful()) {

                    // The whole PaymentResponse goes to the view here, because its message field
                    // holds the coin amount shown in the success alert.
                    if (response.body().getError() == 0) {

                        view.buyCreditSuccess(response.body());

                    } else {

                        view.buyCreditFail(response.body().getMessage());
                    }

                } else view.buyCreditFail(response.message());



            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {

                t.printStackTrace();
                view.buyCreditFail(t.getMessage());
            }
        });
    }
}
