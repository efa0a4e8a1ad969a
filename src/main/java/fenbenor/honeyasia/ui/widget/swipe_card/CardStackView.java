package fenbenor.honeyasia.ui.widget.swipe_card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** SHELL: to be completed (a swipeable stack of cards). */
public class CardStackView extends FrameLayout {
    public CardStackView(Context context) { super(context); }
    public CardStackView(Context context, AttributeSet attrs) { super(context, attrs); }
}
