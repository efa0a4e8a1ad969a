/*
 * Shows the notification settings layout through data binding and wires only the back image, which
 * acts like the system back button; no other setting is read or saved here.
 */
package fenbenor.honeyasia.ui.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.databinding.ActivityNotificationsBinding;

public class NotificationActivity extends AppCompatActivity {
    ActivityNotificationsBinding binding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be created before its views, such as imvBack below, can be used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);

        binding.imvBack.setOnClickListener(v -> onBackPressed());
    }
}
