/*
 * Settings screen whose rows open the account, notification, privacy and terms pages, and whose
 * logout row ends the session. Logout goes through the presenter, which sends an offline status to
 * the server. Whether that reply succeeds or fails, the view callbacks clear the stored user.
 */
package fenbenor.honeyasia.ui.settings.settings_activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.facebook.login.LoginManager;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.databinding.ActivitySettingsBinding;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.settings.AccountActivity;
import fenbenor.honeyasia.ui.settings.NotificationActivity;
import fenbenor.honeyasia.ui.settings.PrivacyActivity;
import fenbenor.honeyasia.ui.settings.TermsActivity;

public class SettingsActivity extends AppCompatActivity implements SettingsContract.View {

    ActivitySettingsBinding binding ;
    SettingsContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        new SettingsPresenter(this);

        initEvent();
    }

    private void initEvent() {

        binding.imvBack.setOnClickListener(v-> onBackPressed());
        // Logout first tells the server the user is offline, with an empty device token and id.
        // Then it clears the Facebook session and restarts at login without waiting for the reply;
        // the stored user, whose token the request reads when it runs, is cleared on the reply.
        binding.layoutLogout.setOnClickListener(v-> {
            BasicUserInfo me = new BasicUserInfo();
            me.online = "false";
            me.osType = "android";
            me.deviceToken = "";
            me.deviceId = "";
            mPresenter.updateUserInfo(me);

            LoginManager.getInstance().logOut();
            // finishAffinity closes every activity in this task before login opens, so the back
            // button cannot return to signed-in screens.
            finishAffinity();

            startActivity(new Intent(this, LoginActivity.class));
        });

        // Each remaining row just starts its page on top of settings, so back returns here.
        binding.layoutPrivacy.setOnClickListener(v-> startActivity(new Intent(this, PrivacyActivity.class)));

        binding.layoutTerms.setOnClickListener(v-> startActivity(new Intent(this,TermsActivity.class)));

        binding.layoutNotifications.setOnClickListener(v-> startActivity(new Intent(this, NotificationActivity.class)));

        binding.layoutAccount.setOnClickListener(v-> startActivity(new Intent(this, AccountActivity.class)));

        // The version label is fixed text and is not read from the app's package info.
        binding.tvVersion.setText("Version 2.0");
    }

    @Override
    public void setPresenter(SettingsContract.Presenter presenter) {
        this.mPresenter = presenter;

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    /**
     * Success and failure both clear the stored user, so logout completes on the device even when
     * the server call errors or the network fails.
     */
    @Override
    public void updateUserInfoSuccessfully(UserInfo info) {
        UserInfo.logOut(this);

    }

    @Override
    public void updateUserInfoFail(String mess) {
        UserInfo.logOut(this);
    }

    /**
     * Unlike the logout row, a 401 clears the stored user immediately and passes code 401 to the
     * login screen.
     */
    @Override
    public void onUnAuthorized() {
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        finishAffinity();

        Intent intent =  new Intent(this, LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }
}
