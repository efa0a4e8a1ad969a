/*
 * Pairs the login presenter and view interfaces: the presenter sends the Facebook token and the
 * device info to the server, and the view gets one success or fail callback for each request, plus
 * loading on and off calls.
 */
package fenbenor.honeyasia.ui.login;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class LoginContract {
    interface Presenter extends BasePresenter {
        void loginFacebook(String accessToken);

        void updateUserInfo(BasicUserInfo basicUserInfo);

    }

    interface View extends BaseView<Presenter> {
        void setLoadingIndicator(boolean active);

        void loginFacebookSuccessfully(UserInfo userInfo);

        void loginFacebookFail(String message);

        void updateUserInfoSuccessfully(UserInfo userInfo);

        void updateUserInfoFail(String message);
    }
}
