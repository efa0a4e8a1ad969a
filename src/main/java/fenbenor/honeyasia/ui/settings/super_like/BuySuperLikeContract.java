/*
 * Pairs the super-like purchase view with its presenter: the presenter loads packages and submits
 * a purchase, and the view receives each outcome and the loading state.
 */
package fenbenor.honeyasia.ui.settings.super_like;

import java.util.List;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.SuperLikeObject;

public class BuySuperLikeContract {
    interface View extends BaseView<Presenter> {
        void getListSuperLikeSuccess(List<SuperLikeObject> superLikeObjects);

        void getListSuperLikeFail(String message);

        void buySuperLikeSuccess();

        void buySuperLikeFail(String s);

        void setLoadingIndicator(boolean active);
    }

    interface Presenter extends BasePresenter {
        void getListSuperLike();

        /**
         * The activity passes an empty type plus the chosen package's name, quantity, money and
         * value.
         */
        void buySuperLike(String type, String packageName, int quantity, double money, double value);
    }

}
