/*
 * Defines the model-view-presenter contract for the chat details screen: what the presenter can
 * ask the backend for, and how each result returns to the view. Presenter requests have no return
 * value, and each result comes back later through one of the View methods.
 */
package fenbenor.honeyasia.ui.chat.chat_details;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.UserInfo;

public class ChatDetailsContract {
    /**
     * Most requests map to a Success/Fail pair, and each Fail method carries a message string for
     * the user. The match check has two success outcomes, isMatched and isNotMatched.
     */
    interface View extends BaseView<Presenter> {
        void setLoadingIndicator(boolean active);
        void getHoneyInfoSuccess(UserInfo userInfo);
        void getHoneyInfoFail(String message);
        void sendGiftSuccess();
        void sendGiftFail(String message);
        void getCurrentMoneySuccess(double money);
        void getCurrentMoneyFail(String message);
        void isMatched();
        void isNotMatched();
        void getMatchedFail(String message);
        void notifyVideoCallSuccess();
        void notifyVideoCallFail(String message);
        void pushNotifyToHoneySuccess();
        void pushNotifyToHoneyFail(String message);
        void writeCallLogSuccess();
        void writeCallLogFail(String message);
    }

    /**
     * The view calls these methods and receives results only through its own callbacks, never as
     * return values.
     */
    interface Presenter extends BasePresenter {
        void getHoneyInfo(String honeyId);
        void sendGift(String honeyId, GiftToSendObject gift);
        void getCurrentMoney();
        void checkMatched(String honeyId);
        void notifyVideoCall(String honeyId);
        void pushNotifyToHoney(String honeyId, String roomId, String message);
        void writeCallLog(String callId, String startedAt, String pickUpAt, String stopedAt, String stopedBy);
    }
}
