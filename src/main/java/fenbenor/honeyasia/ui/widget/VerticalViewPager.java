package fenbenor.honeyasia.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** SHELL: to be completed (a ViewPager that pages vertically). */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) { super(context); }
    public VerticalViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
}
