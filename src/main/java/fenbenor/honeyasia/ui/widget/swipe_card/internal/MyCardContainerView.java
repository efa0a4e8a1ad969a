package fenbenor.honeyasia.ui.widget.swipe_card.internal;

import android.content.Context;
import android.util.AttributeSet;

import fenbenor.honeyasia.ui.widget.VerticalViewPager;

/**
 * A card holding a vertical photo pager: mostly vertical drags are left to the pager to page the
 * photos, mostly horizontal ones drag the card.
 */
public class MyCardContainerView extends CardContainerView {
    private VerticalViewPager viewPager;

    public MyCardContainerView(Context context) {
        super(context);
    }

    public MyCardContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(VerticalViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    protected boolean shouldDrag(float dx, float dy) {
        return super.shouldDrag(dx, dy) && (viewPager == null || Math.abs(dx) > Math.abs(dy));
    }
}
