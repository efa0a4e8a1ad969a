/*
 * Fetches one page of honeys from the API and routes the outcome to the list view. The constructor
 * registers the presenter through setPresenter. Each getListHoney call enqueues one request built
 * from the given paging and filter values.
 */
package fenbenor.honeyasia.ui.main.fragment.list_honey;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.HoneyInfoInListObject;

public class ListHoneyPresenter implements ListHoneyContract.Presenter {

    private final ListHoneyContract.View view;

    public ListHoneyPresenter(ListHoneyContract.View view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getListHoney(int limit, int page, int gender, int ageFrom, int ageTo, String type) {
        view.setLoadingIndicator(true);

        RetrofitApi.getAPIService().getListHoneys(limit, page, gender, ageFrom, ageTo, type)
                .enqueue(new Callback<BaseResponse<List<HoneyInfoInListObject>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<HoneyInfoInListObject>>> call, Response<BaseResponse<List<HoneyInfoInListObject>>> response) {
                        // Any successful reply passes the body's data on, and that data may be
                        // null or empty.
                        if (response.isSuccessful()){
                            view.getListHoneySuccess(response.body().getData());
                        } else if (response.code() == 401){
                            // A 401 signs the user out instead of going to the failure callback.
                            view.onUnAuthorized();
                        } else {
                            view.getListHoneyFail(response.message());
                        }

                        // Reached after every kind of reply, so the indicator is always switched
                        // off once an answer arrives.
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<HoneyInfoInListObject>>> call, Throwable t) {
                        t.printStackTrace();
                        // Network and conversion errors pass on the exception's message, which may
                        // be null.
                        view.getListHoneyFail(t.getMessage());
                        view.setLoadingIndicator(false);
                    }
                });
    }

    @Override
    public void start() {

    }
}
