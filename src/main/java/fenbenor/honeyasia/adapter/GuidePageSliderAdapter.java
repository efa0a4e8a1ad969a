/*
 * Supplies the guide pages to a view pager: getCount fixes the page count at three, and getItem
 * builds a new guide fragment for the asked position each time the pager calls it.
 */
package fenbenor.honeyasia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import fenbenor.honeyasia.ui.splash.Guide1Fragment;
import fenbenor.honeyasia.ui.splash.Guide2Fragment;
import fenbenor.honeyasia.ui.splash.Guide3Fragment;

/**
 * Pager of the three fixed guide pages.
 */
public class GuidePageSliderAdapter extends FragmentPagerAdapter {

    public GuidePageSliderAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 get the first two guides, and any other position, 2 included, falls
        // through to the third.
        if (position == 0) {
            return new Guide1Fragment();
        }
        if (position == 1) {
            return new Guide2Fragment();
        }
        return new Guide3Fragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
