/*
 * Pairs the settings screen with a presenter that sends a user-info update to the server. The
 * presenter answers with a success callback carrying the returned user or a fail callback with a
 * message.
 */
package fenbenor.honeyasia.ui.settings.settings_activity;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class SettingsContract {

    interface Presenter extends BasePresenter {

        void updateUserInfo(BasicUserInfo me);
    }

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void updateUserInfoSuccessfully(UserInfo info);

        void updateUserInfoFail(String mess);
    }
}
