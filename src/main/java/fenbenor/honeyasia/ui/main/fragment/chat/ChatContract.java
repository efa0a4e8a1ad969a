/*
 * Pairs the chat screen's view and presenter: the presenter fetches one page of notifications, and
 * the view receives the list, a failure message or loading toggles. The presenter is attached
 * through setPresenter.
 */
package fenbenor.honeyasia.ui.main.fragment.chat;

import java.util.List;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.NotificationObject;

public class ChatContract {
    interface View extends BaseView<Presenter> {
        void setLoadingIndicator(boolean active);

        void getListNotificationSuccess(List<NotificationObject> data);
        void getListNotificationFail(String text);
    }

    interface Presenter extends BasePresenter {
        void getListNotification(int page, int limit);
    }
}
