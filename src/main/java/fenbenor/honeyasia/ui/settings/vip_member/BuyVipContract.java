/*
 * Pairs the VIP purchase view with its presenter: the presenter loads packages and confirms a
 * purchase, and the view receives each outcome and the loading state.
 */
package fenbenor.honeyasia.ui.settings.vip_member;

import java.util.List;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.PaymentResponse;
import fenbenor.honeyasia.ui.data.VipObject;

public class BuyVipContract {
    interface View extends BaseView<Presenter> {
        void getListVIPPackageSuccess(List<VipObject> vipObjects);

        void getListVIPPackageFail(String message);

        void buyVipPackageSuccess(PaymentResponse paymentResponse);

        void buyVipPackageFail(String s);

        void setLoadingIndicator(boolean active);
    }

    interface Presenter extends BasePresenter {
        void getListVIPPackage();

        /**
         * receipt is the purchase response data from the billing library, sent with the package's
         * IAP code.
         */
        void buyVipPackage(String iapCode, String receipt);
    }
}
