/*
 * Declares the two interfaces the report-user screen and its presenter talk through: the presenter
 * fetches reasons and sends reports, and the view receives a success or fail call for each.
 */
package fenbenor.honeyasia.ui.report_user;

import java.util.List;

import fenbenor.honeyasia.base.BasePresenter;
import fenbenor.honeyasia.base.BaseView;
import fenbenor.honeyasia.ui.data.ReportReasonObject;

public class ReportUserContract {
    interface Presenter extends BasePresenter{
        void getListReportReason();

        /**
         * id is the reported user's id and reason is the chosen reason's name.
         */
        void sendReport(String id, String reason);
    }

    interface View extends BaseView<Presenter>{
        void getListReportSuccess(List<ReportReasonObject> reasons);
        void getListReportFail(String message);

        void sendReportSuccess();
        void sendReportFail(String message);

        /**
         * Called by the presenter after every request ends, with false.
         */
        void setLoadingIndicator(boolean loading);
    }
}
