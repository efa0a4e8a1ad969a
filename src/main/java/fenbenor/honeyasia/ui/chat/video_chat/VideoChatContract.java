/*
 * Defines the video chat screen's two sides. The presenter starts requests for a user's profile, a
 * gift send, the current balance and a call charge. The view receives loading toggles and one
 * success or fail callback per request.
 */
package fenbenor.honeyasia.ui.chat.video_chat;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class VideoChatContract {

    /**
     * Each method only starts an asynchronous request, and its result comes back through the
     * matching View callback.
     */
    interface Presenter extends BasePresenter {

        void getHoneyInfo(String honeyId);

        void sendGift(String honeyId, GiftToSendObject giftToSendObject);

        void getCurrentMoney();

        void chargeMoney(String callId);
    }

    /**
     * Fail callbacks get a message string to show, not an exception.
     */
    interface View extends BaseView<Presenter> {
        void setLoadingIndicator(boolean active);

        void getHoneyInfoSuccess(UserInfo userInfo);

        void getHoneyInfoFail(String message);

        void sendGiftSuccess();

        void sendGiftFail(String message);

        void chargeMoneySuccess(UserCreditInfo userCreditInfo);

        void chargeMoneyFail(String message);

        void getCurrentMoneySuccess(double amount);

        void getCurrentMoneyFail(String message);
    }
}
