/*
 * Shows the guide pages in a swipeable pager: GuidePageSliderAdapter, built on the support
 * fragment manager, supplies the pages.
 */
package fenbenor.honeyasia.ui.splash;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.GuidePageSliderAdapter;
import fenbenor.honeyasia.databinding.ActivityGuideBinding;

public class GuideActivity extends FragmentActivity {

    PagerAdapter adapter;
    ActivityGuideBinding binding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);

        adapter = new GuidePageSliderAdapter(getSupportFragmentManager());
        binding.viewPagerHeader.setAdapter(adapter);
        // The indicator is bound to the same pager after its adapter is set, so both refer to one
        // set of pages.
        binding.indicator.setViewPager(binding.viewPagerHeader);
    }
}
