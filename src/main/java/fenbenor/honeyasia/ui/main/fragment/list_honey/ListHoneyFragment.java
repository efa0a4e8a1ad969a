/*
 * Shows honeys in a three-column grid, loaded page by page through the presenter with the
 * logged-in user's gender and age settings. The first page is requested when the view is created.
 * Scrolling near the end asks for the next page, and pull-to-refresh goes back to page one.
 * Replies arrive in getListHoneySuccess, which replaces the rows on page one and appends them on
 * later pages; currentPage, loadMoreProgressing and loadToEnd are shared between the scroll
 * listener, the refresh listener and the callbacks. Tapping a honey opens its details with the
 * page it sits on, and an OK result from there has the main activity reload.
 */
package fenbenor.honeyasia.ui.main.fragment.list_honey;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.ListHoneyAdapter;
import fenbenor.honeyasia.databinding.FragmentListBinding;
import fenbenor.honeyasia.ui.data.HoneyInfoInListObject;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.honey_details.HoneyDetailsActivity;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.MainActivity;

public class ListHoneyFragment extends Fragment implements ListHoneyContract.View, ListHoneyAdapter.ClickListener{

    FragmentListBinding binding;
    /**
     * Assigned only by setPresenter, which the ListHoneyPresenter constructor calls from onCreate.
     */
    private ListHoneyContract.Presenter mPresenter;
    private ListHoneyAdapter adapter;
    private UserInfo userInfo;
    /**
     * 1-based page of the latest request. The scroll listener raises it before asking, refresh
     * resets it, and a failed scroll load steps it back.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every request, and the divisor onSelectHoney uses to find a honey's
     * page.
     */
    private int limit = 24;
    /**
     * True while a scroll-triggered page is in flight, so further scroll events don't ask again.
     */
    private boolean loadMoreProgressing;
    /**
     * Set when a page comes back null or empty. It stops scroll loading until pull-to-refresh
     * clears it.
     */
    private boolean loadToEnd = false;

    /**
     * Rows handed to the adapter's differ: a new list on page one, the same list extended on later
     * pages.
     */
    private ArrayList<HoneyInfoInListObject> listData = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor hands itself to setPresenter, so mPresenter is filled before
        // onCreateView uses it.
        new ListHoneyPresenter(this);
        // Read once here. Its settings supply the gender and age filters for every request below.
        userInfo = UserInfo.getCurrentUserLogin(getActivity());
        currentPage = 1;
        limit = 24;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);

        // The reply comes back through an enqueued Retrofit call, which is delivered after this
        // method returns, so initData has built the adapter by the time getListHoneySuccess uses
        // it.
        mPresenter.getListHoney(limit, currentPage, userInfo.getSettings().getGender(),
                userInfo.getSettings().getAgeFrom(), userInfo.getSettings().getAgeTo(), "list");

        initData();

        return binding.getRoot();
    }

    private void initData(){

        adapter = new ListHoneyAdapter(getActivity(), this);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);

        binding.rcvListHoney.setLayoutManager(layoutManager);
        binding.rcvListHoney.setAdapter(adapter);
        binding.rcvListHoney.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more when the last visible position is within six of the end; with 24
                // rows, reaching position 18 asks for page 2. The flags block a second request
                // while one is pending, or after an empty page.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 6 && !loadMoreProgressing && !loadToEnd){
                    loadMoreProgressing = true;
                    currentPage = currentPage + 1;
                    mPresenter.getListHoney(limit, currentPage, userInfo.getSettings().getGender(),
                            userInfo.getSettings().getAgeFrom(), userInfo.getSettings().getAgeTo(), "list");
                }
            }
        });

        // Refresh starts paging again from page one and clears loadToEnd, so scroll loading works
        // again after the list had reached its end.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            limit = 24;
            loadToEnd = false;
            // The differ keeps showing the old rows until page one arrives and is submitted as a
            // new list.
            listData = new ArrayList<>();
            mPresenter.getListHoney(limit, currentPage, userInfo.getSettings().getGender(),
                    userInfo.getSettings().getAgeFrom(), userInfo.getSettings().getAgeTo(), "list");
        });
    }

    @Override
    public void getListHoneySuccess(List<HoneyInfoInListObject> honeys) {
        // Cleared on any successful reply, so the scroll listener may ask again.
        loadMoreProgressing = false;

        if (binding.swipeRefreshLayout.isRefreshing()) binding.swipeRefreshLayout.setRefreshing(false);

        // A null or empty page means there is nothing more to load: loadToEnd stops further scroll
        // requests, and only on page one is the empty state shown.
        if (honeys != null && honeys.size() != 0){
            binding.emptyState.setVisibility(View.GONE);
            if (currentPage == 1){
                // Page one submits a fresh list object, unlike later pages, which resubmit the
                // same listData.
                listData = new ArrayList<>(honeys);
                adapter.getDiffer().submitList(listData);
            } else {
                // Size taken before appending, as the position where the new page begins. listData
                // is the differ's own list, so the differ ignores the resubmit and the insert of
                // the page's rows is notified here.
                int previousSize = adapter.getItemCount();
                listData.addAll(new ArrayList<>(honeys));
                adapter.getDiffer().submitList(listData);
                adapter.notifyItemRangeInserted(previousSize, honeys.size());
            }
        } else {
            loadToEnd = true;
            // An empty later page leaves the rows already shown and keeps the empty state hidden.
            if (currentPage == 1) binding.emptyState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getListHoneyFail(String message) {
        // A failed scroll-triggered page is asked for again on the next scroll.
        if (loadMoreProgressing) currentPage = currentPage - 1;
        loadMoreProgressing = false;
        if (binding.swipeRefreshLayout.isRefreshing()) binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setPresenter(ListHoneyContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean isActive) {

    }

    /**
     * The presenter calls this on HTTP 401. It signs out of Facebook and the stored session,
     * finishes this activity and those below it in its task, and opens login with code 401.
     */
    @Override
    public void onUnAuthorized() {
        LoginManager.getInstance().logOut();
        UserInfo.logOut(getActivity());
        getActivity().finishAffinity();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }

    @Override
    public void onSelectHoney(String honeyID) {
        Intent intent = new Intent(getActivity(), HoneyDetailsActivity.class);

        // Stays 0 when the ID is not in listData, so the details screen then gets page 1.
        int indexOfHoney = 0;

        // The loop does not stop at a match, so if IDs repeat, the last index wins.
        for (int i = 0; i < listData.size(); i++){
            if (honeyID.equals(listData.get(i).getId())){
                indexOfHoney = i;
            }
        }

        // 1-based page that holds the selected honey. With limit 24, index 30 gives 1 + 30 / 24 =
        // page 2.
        int pageOfHoney = 1;
        pageOfHoney = pageOfHoney + indexOfHoney / limit;

        intent.putExtra(HoneyDetailsActivity.HONEY_ID_BUNDLE, honeyID);
        intent.putExtra(HoneyDetailsActivity.HONEY_ID_CURRENT_PAGE, pageOfHoney);
        // The page and limit sent are the same values this list was paged with.
        intent.putExtra(HoneyDetailsActivity.HONEY_ID_CURRENT_LIMIT, limit);
        // Request code 1223 is the one onActivityResult checks for.
        startActivityForResult(intent, 1223);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the details screen reloads through the host, which is cast to
        // MainActivity. Other results leave the list as it is.
        if (requestCode == 1223 && resultCode == Activity.RESULT_OK) {
            ((MainActivity)getActivity()).loadListHoney();
        }
    }
}
