/*
 * Lets the user pick a reason for reporting another user and sends that report. On creation it
 * reads the reported user's id from the launching intent, creates its presenter (which registers
 * itself back through setPresenter) and asks for the list of reasons, which the adapter shows once
 * it arrives. Tapping a reason sends the report. Success shows an alert that closes the screen
 * when hidden, any failure shows a toast and closes it at once, and a 401 logs the user out and
 * restarts at login.
 */
package fenbenor.honeyasia.ui.report_user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.tapadoo.alerter.Alerter;

import java.util.List;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.ReportUserAdapter;
import fenbenor.honeyasia.databinding.ActivityReportBinding;
import fenbenor.honeyasia.ui.data.ReportReasonObject;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;

public class ReportUserActivity extends AppCompatActivity implements ReportUserContract.View,
        ReportUserAdapter.ClickListener {
    ActivityReportBinding binding;
    ReportUserContract.Presenter mPresenter;
    ReportUserAdapter adapter;
    /**
     * Id of the user being reported, read from the intent extra under HONEY_ID; it is passed
     * unchanged to every sendReport call.
     */
    private String honeyId;

    /**
     * Intent extra key that callers must use to pass the reported user's id.
     */
    public static String HONEY_ID = "honey_id";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        honeyId = getIntent().getStringExtra(HONEY_ID);

        // The presenter constructor calls setPresenter, so mPresenter is already set when it is
        // used on the next line.
        new ReportUserPresenter(this);

        // The request is asynchronous, so the adapter created just below is in place before the
        // callback delivers the list.
        mPresenter.getListReportReason();

        adapter = new ReportUserAdapter(this);
        binding.rcvListReason.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcvListReason.setAdapter(adapter);

        binding.imvBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void getListReportSuccess(List<ReportReasonObject> reasons) {
        // The adapter's differ compares the new list with the current one and updates only the
        // rows that changed.
        adapter.getDiffer().submitList(reasons);
    }

    @Override
    public void getListReportFail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        // Without a list of reasons there is nothing to choose from, so the screen closes after
        // the toast.
        onBackPressed();
    }

    @Override
    public void sendReportSuccess() {
        // Shows a confirmation banner; its hide listener closes the screen, so the user returns to
        // the previous page only after the alert is gone.
        Alerter.create(ReportUserActivity.this)
                .setTitle(getString(R.string.report_alert_title))
                .setTitleTypeface(Typeface.createFromAsset(getAssets(), "sfpro_regular.otf"))
                .setText(getString(R.string.report_alert_message))
                .setTextTypeface(Typeface.createFromAsset(getAssets(), "sfpro_regular.otf"))
                .setIcon(R.drawable.icon_tick)
                .setIconColorFilter(Color.parseColor("#64DD17"))
                .setOnHideListener(() -> ReportUserActivity.this.onBackPressed())
                .show();
    }

    @Override
    public void sendReportFail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        onBackPressed();
    }

    @Override
    public void setPresenter(ReportUserContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Left empty, so the presenter's calls that clear the indicator have no visible effect here.
     */
    @Override
    public void setLoadingIndicator(boolean loading) {

    }

    @Override
    public void onUnAuthorized() {
        // Ends both the Facebook login and the app's stored session, then finishAffinity closes
        // every activity in this task before the login screen opens with code 401.
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        finishAffinity();

        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }

    @Override
    public void onClickReason(ReportReasonObject object) {
        // Only the reason's name is sent, together with the id taken from the intent.
        mPresenter.sendReport(honeyId, object.getName());
    }
}
