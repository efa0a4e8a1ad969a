/*
 * Turns a finger drag on one card into translation, tilt and callbacks to the owning stack.
 * onInterceptTouchEvent records the raw touch-down point and takes the gesture from the card's
 * content once shouldDrag passes. onTouchEvent then moves the card by the raw offset, tilts it by
 * the horizontal share, and on release either reports a swipe or animates back. Both touch paths
 * share downX, downY and dragging, and each ACTION_DOWN resets them. The listener and the allowed
 * direction list are called on moves and releases, so both must be set before the first drag.
 */
package fenbenor.honeyasia.ui.widget.swipe_card.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.List;

import fenbenor.honeyasia.ui.widget.swipe_card.SwipeDirection;

/**
 * One card of a CardStackView. The adapter's view goes into the content container. A drag moves
 * the card with the finger; on release it is reported as swiped when it went past the threshold
 * in an allowed direction, otherwise it slides back to its origin.
 */
public class CardContainerView extends FrameLayout {
    /**
     * Tells the owning stack what the finger did with this card.
     */
    public interface ContainerEventListener {
        /**
         * Each share is the card's translation over its width or height, clamped to -1..1; a 400
         * px wide card dragged 100 px right reports 0.25 for x.
         */
        void onContainerDragging(float percentX, float percentY);

        /**
         * The direction is taken from the larger of the two shares, and it is reported only if it
         * is in the allowed list.
         */
        void onContainerSwiped(SwipeDirection direction);

        /**
         * Called as soon as the return animation starts, not when it ends.
         */
        void onContainerMovedToOrigin();

        /**
         * Called when the finger lifts before moving past the touch slop.
         */
        void onContainerClicked();
    }

    /**
     * Share of the card's width (or height) it must be dragged to be swiped.
     */
    private static final float SWIPE_THRESHOLD = 0.3f;

    /**
     * Fills this view and is its child, so the adapter's view moves and rotates with the card's
     * translation and rotation.
     */
    private final FrameLayout contentContainer;
    /**
     * The distance in density-scaled pixels a finger must move before the gesture counts as a
     * drag.
     */
    private final int touchSlop;
    private ContainerEventListener listener;
    private List<SwipeDirection> swipeDirection;
    /**
     * These are raw screen coordinates, because the view itself moves while dragging; view-local
     * coordinates would shift under the finger.
     */
    private float downX;
    private float downY;
    /**
     * Becomes true once the slop is passed and stays true until the next ACTION_DOWN.
     */
    private boolean dragging;

    public CardContainerView(Context context) {
        this(context, null);
    }

    public CardContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getContentContainer() {
        return contentContainer;
    }

    public void setContainerEventListener(ContainerEventListener listener) {
        this.listener = listener;
    }

    public void setSwipeDirection(List<SwipeDirection> swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    /**
     * Whether a finger move of (dx, dy) from the touch-down point drags the card.
     */
    protected boolean shouldDrag(float dx, float dy) {
        // The test uses straight-line distance: a move of (6, 8) is 10 px, so it drags only when
        // the slop is under 10. Subclasses narrow this, for example to horizontal moves only.
        return Math.hypot(dx, dy) > touchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A ViewGroup always consults this method on ACTION_DOWN, so the down point is set even
        // when onTouchEvent gets the rest of the gesture. Returning false here lets a child still
        // receive a tap.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            // Once this returns true, the framework cancels the child's gesture and sends every
            // later event to onTouchEvent.
            dragging = shouldDrag(ev.getRawX() - downX, ev.getRawY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // When no child took the down event, moves come straight here without passing
                    // through interception, so the slop test is repeated here.
                    dragging = shouldDrag(dx, dy);
                }
                if (dragging) {
                    setTranslationX(dx);
                    setTranslationY(dy);
                    // The tilt is 20 degrees per full width: a share of 0.25 gives 5 degrees, and
                    // the clamp caps it at ±20.
                    setRotation(20 * getPercentX());
                    listener.onContainerDragging(getPercentX(), getPercentY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    release();
                } else {
                    listener.onContainerClicked();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag always goes back to its origin and is never reported as a
                // swipe.
                if (dragging) {
                    moveToOrigin();
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view, even when it started
        // as a tap.
        return true;
    }

    private float getPercentX() {
        // For example, a translation of 600 on a 400 px card gives 1.5, which is clamped to 1.
        return Math.max(-1f, Math.min(1f, getTranslationX() / getWidth()));
    }

    private float getPercentY() {
        return Math.max(-1f, Math.min(1f, getTranslationY() / getHeight()));
    }

    private void release() {
        float percentX = getPercentX();
        float percentY = getPercentY();
        SwipeDirection direction;
        // On a tie the vertical axis wins. A release at (0.4, -0.1) is Right, and one at (0.1,
        // -0.4) is Top.
        if (Math.abs(percentX) > Math.abs(percentY)) {
            direction = percentX < 0 ? SwipeDirection.Left : SwipeDirection.Right;
        } else {
            direction = percentY < 0 ? SwipeDirection.Top : SwipeDirection.Bottom;
        }
        // The larger share is the chosen axis's share. At 0.25 the card slides back; at 0.35
        // toward an allowed side it is reported. A swiped card is not animated here.
        if (Math.max(Math.abs(percentX), Math.abs(percentY)) > SWIPE_THRESHOLD
                && swipeDirection.contains(direction)) {
            listener.onContainerSwiped(direction);
        } else {
            moveToOrigin();
        }
    }

    private void moveToOrigin() {
        // The card eases back over 300 ms, and the listener is told at once rather than when the
        // animation finishes.
        animate().translationX(0).translationY(0).rotation(0).setDuration(300).start();
        listener.onContainerMovedToOrigin();
    }
}
