/*
 * Shows the privacy policy: the layout is inflated through data binding, the back image closes the
 * screen like the system back button, and the web view loads the policy page bundled with the app.
 */
package fenbenor.honeyasia.ui.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends AppCompatActivity {
    ActivityPrivacyBinding binding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);

        binding.imvBack.setOnClickListener(v -> onBackPressed());
        binding.webview.loadUrl("file:///android_asset/privacy.htm");
    }
}
