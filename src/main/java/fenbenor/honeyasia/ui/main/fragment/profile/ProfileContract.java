/*
 * Declares what the profile screen and its presenter exchange. The presenter saves basic user
 * info, reads credit info and submits referral and promo codes, and the view gets one success and
 * one failure callback for each.
 */
package fenbenor.honeyasia.ui.main.fragment.profile;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class ProfileContract {
    interface View extends BaseView<Presenter> {
        void setLoadingIndicator(boolean isLoading);
        void updateUserInfoSuccessfully(UserInfo userInfo);
        void updateUserInfoFail(String message);
        void getCreditInfoSuccess(UserCreditInfo info);
        void getCreditInfoFail(String message);
        void enterReferralCodeSuccess(String message);
        void enterReferralCodeFail(String message);
        void enterPromoCodeSuccess(String message);
        void enterPromoCodeFail(String message);
    }

    interface Presenter extends BasePresenter {
        void updateUserInfo(BasicUserInfo userInfo);
        /**
         * Takes no arguments; the answer arrives through getCreditInfoSuccess or
         * getCreditInfoFail.
         */
        void getCreditInfo();
        void enterReferralCode(String code);
        void enterPromoCode(String code);
    }
}
