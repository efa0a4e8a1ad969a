/*
 * Pairs the buy-credit screen with its presenter. The presenter fetches the package list and sends
 * a purchase receipt, and the view receives each outcome as a success callback with the data or a
 * fail callback with an error message.
 */
package fenbenor.honeyasia.ui.settings.buy_credit;

import java.util.List;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.CreditObject;
import fenbenor.honeyasia.ui.data.PaymentResponse;

public class BuyCreditContract {

    interface Presenter extends BasePresenter {

        void getListCredit();

        void buyCredit(String iapCode, String receipt);

    }

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void getListCreditSuccess(List<CreditObject> list);

        void getListCreditFail(String mess);

        void buyCreditSuccess(PaymentResponse creditObject);

        void buyCreditFail(String mess);
    }
}
