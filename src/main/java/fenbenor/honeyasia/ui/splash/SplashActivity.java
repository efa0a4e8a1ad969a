package fenbenor.honeyasia.ui.splash;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.utils.AppPref;

/**
 * The launcher. The first open shows the guide over the login screen; later opens go to the main
 * screen when a user is stored, else to login.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);

        if (AppPref.isFirstTimeOpenApp(this)) {
            AppPref.setFirstTimeOpenApp(this, false);
            startActivities(new Intent[]{new Intent(this, LoginActivity.class), new Intent(this, GuideActivity.class)});
        } else if (UserInfo.getCurrentUserLogin(this) != null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
