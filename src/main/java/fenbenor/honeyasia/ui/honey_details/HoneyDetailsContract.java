/*
 * Pairs the presenter and view for the screen that shows one other user's details, so the two
 * sides can be written and tested against these interfaces. Each request method on Presenter has a
 * matching success and fail callback on View; the match and like checks answer through three
 * callbacks each (yes, no, fail). Both interfaces are package-private, so implementations must sit
 * in this package.
 */
package fenbenor.honeyasia.ui.honey_details;

import java.util.List;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.LikeObject;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class HoneyDetailsContract {

  interface Presenter extends BasePresenter {
    void getHoneyInfo(String honeyId);

    void sendGift(String honeyId, GiftToSendObject object);

    void likeHoney(String honeyId);

    void superLikeHoney(String honeyId);

    void dislikeHoney(String honeyId);

    void checkMatched(String honeyId);

    void checkLiked(String honeyId);

    /**
     * The query of the users list: page size, 1-based page, gender, age range and view name,
     * forwarded unchanged.
     */
    void getCardHoneys(int limit, int page, int gender, int ageFrom, int ageTo,
        String viewName);

    /**
     * Takes no id, unlike the other requests here; the result comes back through
     * getCreditInfoSuccess or getCreditInfoFail.
     */
    void getCreditInfo();
  }

  interface View extends BaseView<Presenter> {
    void getHoneyInfoSuccess(UserInfo object);

    void getHoneyInfoFail(String message);

    void sendGiftSuccess();

    void sendGiftFail(String message);

    void likeHoneySuccess(LikeObject like);

    void likeHoneyFail(String message);

    void superLikeHoneySuccess(LikeObject like);

    void superLikeHoneyFail(String message);

    void dislikeHoneySuccess();

    void dislikeHoneyFail(String message);

    /**
     * A completed check calls isMatched or isNotMatched; getMatchedFail is only for a request that
     * could not be answered.
     */
    void isMatched();

    void isNotMatched();

    void getMatchedFail(String message);

    void likedThisHoney();

    void didNotLikeThisHoney();

    void checkLikedFail(String message);

    void getCardHoneysSuccess(List<UserInfo> honeys);

    void getCardHoneysFail(String message);

    void getCreditInfoSuccess(UserCreditInfo creditInfo);

    void getCreditInfoFail(String message);

    void setLoadingIndicator(boolean active);
  }
}
