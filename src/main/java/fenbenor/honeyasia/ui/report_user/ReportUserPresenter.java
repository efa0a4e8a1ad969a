/*
 * Loads the list of report reasons and sends a report about a user, passing each result to the
 * view that created it. The constructor registers itself with the view. Each method enqueues one
 * asynchronous Retrofit call, and both apply the same two checks: the HTTP status first, then an
 * error field in the body, where only zero counts as success. Every path ends by turning the
 * view's loading indicator off.
 */
package fenbenor.honeyasia.ui.report_user;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.ReportReasonObject;

public class ReportUserPresenter implements ReportUserContract.Presenter {
    private final ReportUserContract.View view;

    public ReportUserPresenter(ReportUserContract.View view) {
        this.view = view;

        view.setPresenter(this);
    }

    @Override
    public void getListReportReason() {
        RetrofitApi.getAPIService().getListReportReason().enqueue(new Callback<BaseResponse<List<ReportReasonObject>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ReportReasonObject>>> call, Response<BaseResponse<List<ReportReasonObject>>> response) {
                if (response.isSuccessful()) {
                    // A 2xx response can still carry a failure; any non-zero error value sends the
                    // body's message to the fail callback instead of the data.
                    if (response.body().getError() == 0) {
                        view.getListReportSuccess(response.body().getData());
                    }
                    else {
                        view.getListReportFail(response.body().getMessage());
                    }
                }
                else
                {
                    // Non-2xx status: the HTTP reason phrase is shown, since the body is not read
                    // in this branch.
                    view.getListReportFail(response.message());
                }
                // Reached after all three outcomes above, so the indicator is reset whatever the
                // result.
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ReportReasonObject>>> call, Throwable t) {
                t.printStackTrace();
                view.getListReportFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void sendReport(String id, String reason) {
        // The response type is a raw BaseResponse because only the error field and message are
        // read, never any data.
        RetrofitApi.getAPIService().reportUser(id, reason).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        view.sendReportSuccess();
                    }
                    else {
                        view.sendReportFail(response.body().getMessage());
                    }
                }
                else
                {
                    // Same fallback as the reason list: the HTTP reason phrase from the status
                    // line.
                    view.sendReportFail(response.message());
                }
                view.setLoadingIndicator(false);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                // A network or parsing failure reaches the view as the exception's own message.
                view.sendReportFail(t.getMessage());
                view.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void start() {

    }
}
