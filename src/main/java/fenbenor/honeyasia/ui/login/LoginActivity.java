/*
 * Shows the login screen, with a four-page image slider and a Facebook sign-in button, and moves
 * the user on to the main screen once the server accepts them. A click either reuses the cached
 * Facebook token or starts the SDK's own login button, and every successful path passes a token
 * string to the presenter's loginFacebook. When the presenter reports that login succeeded, the
 * user is saved and device details from the FIREBASE_INFO preferences are sent through
 * updateUserInfo. Either result of that update opens MainActivity and finishes this screen.
 * mPresenter and callbackManager are filled in onCreate before any click or activity result can
 * reach them.
 */
package fenbenor.honeyasia.ui.login;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.LoginImageSliderAdapter;
import fenbenor.honeyasia.databinding.ActivityLoginBinding;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.settings.PrivacyActivity;
import fenbenor.honeyasia.ui.settings.TermsActivity;

public class LoginActivity extends AppCompatActivity implements LoginContract.View {
    /**
     * The adapter's image list is assigned directly in initImageSlider and refreshed with
     * notifyDataSetChanged.
     */
    LoginImageSliderAdapter adapterPagerHeaderDetail;
    ActivityLoginBinding binding;
    CallbackManager callbackManager;
    private LoginContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the init methods run, because each of them reads views
        // from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // The constructor calls setPresenter on this activity, which fills mPresenter; that field
        // is the only reference kept to the presenter.
        new LoginPresenter(this);

        initFacebookButton();
        initImageSlider();

        // The extra defaults to 0 when absent, so the re-login dialog appears only when the caller
        // passed 401.
        int code = getIntent().getIntExtra("code", 0);
        if (code != 0 && code == 401) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Back presses and outside taps cannot close the dialog; only the accept button
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_alert_re_login);
            dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }

    private void initImageSlider() {
        adapterPagerHeaderDetail = new LoginImageSliderAdapter();
        binding.viewPagerHeader.setAdapter(adapterPagerHeaderDetail);

        // There are four pages, indexes 0 to 3, and the right-arrow limit and the page cases below
        // depend on that count.
        ArrayList<String> stringArray = new ArrayList<>();
        stringArray.add("image_1");
        stringArray.add("image_2");
        stringArray.add("image_3");
        stringArray.add("image_4");

        adapterPagerHeaderDetail.listImageName = stringArray;
        adapterPagerHeaderDetail.notifyDataSetChanged();
        final LoginActivity activity = this;

        // The indicator is attached after the adapter has its data, so it sees all four pages.
        binding.indicator.setViewPager(binding.viewPagerHeader);
        binding.imvSlideLeft.setOnClickListener(v -> {
            // This stops at page 0, so the left arrow never moves before the first image.
            if (binding.viewPagerHeader.getCurrentItem() > 0) {
                binding.viewPagerHeader.setCurrentItem(binding.viewPagerHeader.getCurrentItem() - 1, true);
            }
        });
        binding.imvSlideRight.setOnClickListener(v -> {
            // 3 is the last index of the four images; if the list length changes, this bound and
            // the position cases must change with it.
            if (binding.viewPagerHeader.getCurrentItem() < 3) {
                binding.viewPagerHeader.setCurrentItem(binding.viewPagerHeader.getCurrentItem() + 1, true);
            }
        });
        binding.viewPagerHeader.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position passed here is the leftmost visible page, so the header and arrows
                // change while a drag is still in progress, not only when a page settles.
                if (position == 0) {
                    binding.imvSlideLeft.setVisibility(View.GONE);
                    binding.imvSlideRight.setVisibility(View.VISIBLE);
                    binding.tvLoginHeader.setText(getString(R.string.login_header_1));
                }
                if (position == 1) {
                    binding.imvSlideLeft.setVisibility(View.VISIBLE);
                    binding.imvSlideRight.setVisibility(View.VISIBLE);
                    binding.tvLoginHeader.setText(getString(R.string.login_header_2));
                }
                if (position == 2) {
                    binding.imvSlideLeft.setVisibility(View.VISIBLE);
                    binding.imvSlideRight.setVisibility(View.VISIBLE);
                    binding.tvLoginHeader.setText(getString(R.string.login_header_3));
                }
                if (position == 3) {
                    binding.imvSlideLeft.setVisibility(View.VISIBLE);
                    binding.imvSlideRight.setVisibility(View.GONE);
                    binding.tvLoginHeader.setText(getString(R.string.login_header_4));
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 is shown first and no scroll callback has fired yet, so the left arrow is hidden
        // here by hand.
        binding.imvSlideLeft.setVisibility(View.GONE);

        binding.tvLoginTerm.setOnClickListener(view -> activity.startActivity(new Intent(activity, TermsActivity.class)));
        binding.tvLoginPrivacy.setOnClickListener(view -> activity.startActivity(new Intent(activity, PrivacyActivity.class)));
    }

    private void initFacebookButton() {
        // This must be created before registerCallback below and before onActivityResult forwards
        // anything to it.
        callbackManager = CallbackManager.Factory.create();

        LoginActivity activity = this;

        binding.loginByFacebook.setOnClickListener(v -> {
            // With a cached token the Facebook dialog is skipped; otherwise the hidden SDK button
            // is clicked so that its permissions and registered callback apply.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken == null) {
                activity.binding.loginButton.performClick();
            } else {
                mPresenter.loginFacebook(accessToken.getToken());
            }
        });
        // The permissions must be set before the button is clicked, since the SDK reads them when
        // the login starts.
        binding.loginButton.setReadPermissions("email", "user_gender", "user_birthday", "user_location");
        binding.loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                mPresenter.loginFacebook(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                Toast.makeText(LoginActivity.this, "cancel", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(LoginActivity.this, "error", Toast.LENGTH_SHORT).show();
                Log.e("onError", error.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Facebook SDK deliver the login result to the registered
        // FacebookCallback; without it, onSuccess would never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Computes a SHA-1 digest of each signing certificate, encodes it as Base64 without line
     * breaks, logs it, and copies it to the clipboard; when there are several signatures, the
     * clipboard ends up holding the last one.
     */
    public void getHashkey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest is created for each signature, so each hash covers exactly one
                // certificate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // digest() resets the digest, so compute the hash once
                String hashKey = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                Log.i("Base64", hashKey);
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("fb", hashKey);
                clipboard.setPrimaryClip(clip);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("Name not found", e.getMessage(), e);

        } catch (NoSuchAlgorithmException e) {
            Log.d("Error", e.getMessage(), e);

        }
    }

    @Override
    public void onUnAuthorized() {

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void loginFacebookSuccessfully(UserInfo userInfo) {
        // The user is stored before the device-info request, so it stays saved whatever that
        // request returns.
        UserInfo.saveCurrentUserLogin(this, userInfo);
        SharedPreferences preferencesFireBase = App.getInstance().getApplicationContext().getSharedPreferences("FIREBASE_INFO", Context.MODE_PRIVATE);
        BasicUserInfo basicUserInfo = new BasicUserInfo();
        // When the keys are missing, these fall back to "android" and empty strings.
        basicUserInfo.osType = preferencesFireBase.getString("FIREBASE_INFO_OS_TYPE", "android");
        basicUserInfo.deviceToken = preferencesFireBase.getString("FIREBASE_INFO_DEVICE_TOKEN", "");
        basicUserInfo.deviceId = preferencesFireBase.getString("FIREBASE_INFO_DEVICE_ID", "");

        // This catch sees only exceptions thrown while the request starts; failures that come back
        // asynchronously arrive in updateUserInfoFail instead.
        try {
            mPresenter.updateUserInfo(basicUserInfo);
        } catch (Exception e) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void loginFacebookFail(String message) {
        // The message can be the server's own text, the HTTP reason phrase, or a network
        // exception's message, depending on where the presenter failed.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateUserInfoSuccessfully(UserInfo userInfo) {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void updateUserInfoFail(String message) {
        // A failed update takes the same route as a successful one, so the login still ends on the
        // main screen.
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        // The presenter's constructor calls this during onCreate.
        mPresenter = presenter;
    }
}
