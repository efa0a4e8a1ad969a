/*
 * Declares the contract between a card screen's view and its presenter: the presenter interface
 * lists the requests (load a page of profiles, like, super like, dislike or undo by profile id,
 * send a gift, fetch credit info), and the view interface pairs each with success and failure
 * callbacks, failures carrying a message string.
 */
package fenbenor.honeyasia.ui.main.fragment.card_honey;

import java.util.List;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.LikeObject;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class CardHoneyContract {
    interface View extends BaseView<Presenter> {
        /**
         * Lets the presenter toggle a loading indicator on the view.
         */
        void setLoadingIndicator(boolean active);
        void getCardHoneysSuccess(List<UserInfo> honeyList);
        void getCardHoneysFail(String message);
        void likeHoneySuccess(LikeObject likeObject);
        void likeHoneyFail(String message);
        void superLikeHoneySuccess(LikeObject likeObject);
        void superLikeHoneyFail(String message);
        /**
         * Dislike and undo success carry no data, while like and super like return a LikeObject.
         */
        void dislikeHoneySuccess();
        void dislikeHoneyFail(String message);
        void undoActionHoneySuccess();
        void undoActionHoneyFail(String message);
        void sendGiftSuccess();
        void sendGiftFail(String message);
        void getCreditInfoSuccess(UserCreditInfo creditInfo);
        void getCreditInfoFail(String message);
    }

    interface Presenter extends BasePresenter {
        void getCardHoneys(int limit, int page, int gender, int ageFrom, int ageTo, String viewName);
        void likeHoney(String honeyId);
        void superLikeHoney(String honeyId);
        void dislikeHoney(String honeyId);
        void undoActionHoney(String honeyId);
        void sendGift(String honeyId, GiftToSendObject gift);
        void getCreditInfo();
    }
}
