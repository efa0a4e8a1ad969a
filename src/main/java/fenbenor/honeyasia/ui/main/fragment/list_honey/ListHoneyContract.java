/*
 * Pairs the honey list screen's callbacks with a presenter that fetches one page of honeys,
 * filtered by gender and age range. The result comes back to the view as a list or as a failure
 * message.
 */
package fenbenor.honeyasia.ui.main.fragment.list_honey;

import java.util.List;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.HoneyInfoInListObject;

public class ListHoneyContract {

    interface View extends BaseView<Presenter> {
        void setLoadingIndicator(boolean isLoading);
        void getListHoneySuccess(List<HoneyInfoInListObject> honeys);
        void getListHoneyFail(String message);
    }

    interface Presenter extends BasePresenter {
        void getListHoney(int limit, int page, int gender, int ageFrom, int ageTo, String type);
    }
}
