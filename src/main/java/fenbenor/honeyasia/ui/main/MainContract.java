package fenbenor.honeyasia.ui.main;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.ListGiftResponse;
import fenbenor.honeyasia.ui.data.ListStickerResponse;
import fenbenor.honeyasia.ui.data.amz_credential.CredentialObject;

/**
 * Couples the main screen's presenter and view: each of the three loads on the presenter ends in
 * the matching View success callback or in loadFail.
 */
public class MainContract {

    interface Presenter extends BasePresenter {

        /**
         * Loads the gifts, the stickers and the storage credential that the other screens read.
         */
        void getListGift();

        void getListSticker();

        void getS3Credential();
    }

    interface View extends BaseView<Presenter> {

        void getListGiftSuccess(ListGiftResponse response);

        void getListStickerSuccess(ListStickerResponse response);

        void getS3CredentialSuccess(CredentialObject credential);

        /**
         * Receives either an HTTP reason phrase or an exception message, and the message can be
         * null.
         */
        void loadFail(String message);
    }
}
