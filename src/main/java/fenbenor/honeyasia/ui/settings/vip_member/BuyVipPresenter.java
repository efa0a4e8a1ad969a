/*
 * Runs the VIP package list and purchase confirmation requests asynchronously through Retrofit and
 * maps each outcome to a view callback. An HTTP success whose body has error 0 calls the success
 * callback, and a nonzero error passes the body's message to the fail callback. A non-2xx status
 * passes the HTTP status message, and a transport failure passes the exception's message. Every
 * path then calls setLoadingIndicator(false).
 */
package fenbenor.honeyasia.ui.settings.vip_member;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.PaymentResponse;
import fenbenor.honeyasia.ui.data.VipObject;

public class BuyVipPresenter implements BuyVipContract.Presenter {
    private final BuyVipContract.View view;

    public BuyVipPresenter(BuyVipContract.View view) {
        this.view = view;
        // Registers itself with the view during construction, so the view's mPresenter points here
        // once this returns.
        this.view.setPresenter(this);
    }

    @Override
    public void getListVIPPackage() {
        RetrofitApi.getAPIService().getListVIP().enqueue(new Callback<BaseResponse<List<VipObject>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<VipObject>>> call, Response<BaseResponse<List<VipObject>>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        view.getListVIPPackageSuccess(response.body().getData());
                    } else {
                        view.getListVIPPackageFail(response.body().getMessage());
                    }
                } else {
                    view.getListVIPPackageFail(response.message());
                }

                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<VipObject>>> call, Throwable t) {
                t.printStackTrace();
                view.getListVIPPackageFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void buyVipPackage(String iapCode, String receipt) {
        // Unlike the list request, this response is a PaymentResponse read directly. The whole
        // body goes to buyVipPackageSuccess so the view can show the bonus it carries.
        RetrofitApi.getAPIService().buyVIP(iapCode, receipt).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        view.buyVipPackageSuccess(response.body());
                    } else {
                        view.buyVipPackageFail(response.body().getMessage());
                    }
                } else {
                    view.buyVipPackageFail(response.message());
                }

                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // The stack trace goes to the log; the view only gets the message, which may be
                // null.
                t.printStackTrace();
                view.buyVipPackageFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void start() {

    }
}
