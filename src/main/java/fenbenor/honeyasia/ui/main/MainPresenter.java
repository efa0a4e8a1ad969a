/*
 * Calls from MainActivity go out back to back and run in parallel, each answering through its own
 * anonymous Callback. HTTP errors share the fail helper, while network or parsing failures go
 * straight to loadFail.
 */
package fenbenor.honeyasia.ui.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BaseResponse;
import fenbenor.honeyasia.ui.data.ListGiftResponse;
import fenbenor.honeyasia.ui.data.ListStickerResponse;
import fenbenor.honeyasia.ui.data.amz_credential.CredentialObject;

/**
 * Each method sends one Retrofit request and passes the result to the view. A 401 goes to
 * onUnAuthorized in place of the fail callback.
 */
public class MainPresenter implements MainContract.Presenter {

    private final MainContract.View view;

    /**
     * Registers itself on the view, so creating the presenter is enough to wire the two together.
     */
    public MainPresenter(MainContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getListGift() {
        // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread, so the view can touch its UI.
        RetrofitApi.getAPIService().getListGifts().enqueue(new Callback<ListGiftResponse>() {
            @Override
            public void onResponse(Call<ListGiftResponse> call, Response<ListGiftResponse> response) {
                // Only 2xx codes count as success, and the body is passed on as parsed, even if it
                // is null.
                if (response.isSuccessful()) {
                    view.getListGiftSuccess(response.body());
                } else {
                    fail(response);
                }
            }

            @Override
            public void onFailure(Call<ListGiftResponse> call, Throwable t) {
                // Reached when no HTTP answer arrives or the body cannot be converted; the message
                // can be null.
                view.loadFail(t.getMessage());
            }
        });
    }

    @Override
    public void getListSticker() {
        RetrofitApi.getAPIService().getListSticker().enqueue(new Callback<ListStickerResponse>() {
            @Override
            public void onResponse(Call<ListStickerResponse> call, Response<ListStickerResponse> response) {
                if (response.isSuccessful()) {
                    view.getListStickerSuccess(response.body());
                } else {
                    fail(response);
                }
            }

            @Override
            public void onFailure(Call<ListStickerResponse> call, Throwable t) {
                view.loadFail(t.getMessage());
            }
        });
    }

    @Override
    public void getS3Credential() {
        RetrofitApi.getAPIService().getS3Credential().enqueue(new Callback<BaseResponse<CredentialObject>>() {
            @Override
            public void onResponse(Call<BaseResponse<CredentialObject>> call, Response<BaseResponse<CredentialObject>> response) {
                if (response.isSuccessful()) {
                    // Unwraps BaseResponse, so the view gets only the CredentialObject inside.
                    view.getS3CredentialSuccess(response.body().getData());
                } else {
                    fail(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CredentialObject>> call, Throwable t) {
                view.loadFail(t.getMessage());
            }
        });
    }

    /**
     * Example: a 401 calls onUnAuthorized, while a 500 calls loadFail with the reason phrase as
     * the server sent it.
     */
    private void fail(Response<?> response) {
        if (response.code() == 401) {
            view.onUnAuthorized();
        } else {
            view.loadFail(response.message());
        }
    }
}
