package fenbenor.honeyasia.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** SHELL: to be completed (a ViewPager whose page change scrolls for a set duration). */
public class ViewPagerCustomDuration extends ViewPager {
    public ViewPagerCustomDuration(Context context) { super(context); }
    public ViewPagerCustomDuration(Context context, AttributeSet attrs) { super(context, attrs); }
}
