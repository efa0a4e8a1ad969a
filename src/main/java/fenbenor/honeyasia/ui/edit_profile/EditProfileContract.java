/*
 * Pairs the edit-profile screen with its presenter: the presenter sends reorder, removal, profile
 * and album updates, and the view gets a success or failure callback for each, success carrying
 * the updated user.
 */
package fenbenor.honeyasia.ui.edit_profile;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

public class EditProfileContract {
    interface View extends BaseView<EditProfileContract.Presenter> {
        void setLoadingIndicator(boolean active);
        void reOrderSuccessfully(UserInfo userInfo);
        void reOrderFail(String mess);
        void removePhotoSuccessfully(UserInfo userInfo);
        void removePhotoFail(String mess);
        void updateUserInfoSuccessfully(UserInfo userInfo);
        void updateUserInfoFail(String mess);
        void updateAlbumSuccessfully(UserInfo userInfo);
        void updateAlbumFail(String mess);
    }

    interface Presenter extends BasePresenter {
        /**
         * listId is the photo ids joined by commas in display order, e.g. "a,b,c".
         */
        void reOrderPhoto(String listId);
        void removePhoto(String photo_id);
        void updateUserInfo(BasicUserInfo basicUserInfo);
        void updateAlbum(String photo_id , String url);

    }
}
