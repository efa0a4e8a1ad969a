/*
 * Pairs the setup-profile screen with its presenter: the presenter requests storage credentials
 * and avatar updates, and reports each outcome back through the View's success and fail methods
 * and its loading indicator.
 */
package fenbenor.honeyasia.ui.setup_profile;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.data.amz_credential.CredentialObject;

public class SetupProfileContract {
    interface View extends BaseView<Presenter>{

        void setLoadingIndicator(boolean active);

        void uploadAvatarSuccessfully(UserInfo data);

        void uploadAvatarFail(String message);

        void getS3CredentialSuccess(CredentialObject data);

        void getS3CredentialFail(String message);
    }

    interface Presenter extends BasePresenter{
        void uploadAvatar(String id, String avatar);

        void getS3Credential();
    }
}
