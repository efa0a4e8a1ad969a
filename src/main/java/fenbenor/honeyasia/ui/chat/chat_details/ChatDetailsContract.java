package fenbenor.honeyasia.ui.chat.chat_details;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.UserInfo;

public class ChatDetailsContract {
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

    interface Presenter extends BasePresenter {
        void getHoneyInfo(String chatRoomId);
        void sendGift(String honeyId, GiftToSendObject gift);
        void getCurrentMoney();
        void checkMatched(String chatRoomId);
        void notifyVideoCall(String honeyId);
        void pushNotifyToHoney(String honeyId, String type, String message);
        void writeCallLog(String callerId, String calleeId, String channelName, String duration, String type);
    }
}
