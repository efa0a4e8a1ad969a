/*
 * Exercises CardStackView on its own inside a bare Activity, with five text cards and only
 * horizontal swipes allowed. The listener writes swipe, reverse and return-to-origin events into
 * events as strings, and each swipe entry also records getTopIndex at that moment. drag feeds a
 * down, five evenly spaced moves and an up through dispatchTouchEvent, then idles the looper so
 * the settle animation ends. swipeRight skips touch and gives swipe an animator that slides the
 * top view 2000 px to the right. topText reads the first child of the top card's content
 * container, the row built by the ArrayAdapter.
 */
package fenbenor.honeyasia.ui.widget.swipe_card;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardStackViewTest {
    private CardStackView stack;
    private ArrayAdapter<String> adapter;
    /**
     * Filled by the listener in the order callbacks arrive; JUnit makes a new instance for each
     * test, so it starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        for (int i = 0; i < 5; i++) {
            adapter.add("card " + i);
        }
        stack = new CardStackView(activity);
        activity.setContentView(stack);
        // Only left and right count as swipes, so a long vertical drag has to go back to origin.
        stack.setSwipeDirection(SwipeDirection.HORIZONTAL);
        stack.setAdapter(adapter);
        stack.setCardEventListener(new CardStackView.CardEventListener() {
            @Override
            public void onCardDragging(float percentX, float percentY) {
            }

            @Override
            public void onCardSwiped(SwipeDirection direction) {
                events.add("swiped " + direction + " top " + stack.getTopIndex());
            }

            @Override
            public void onCardReversed() {
                events.add("reversed");
            }

            @Override
            public void onCardMovedToOrigin() {
                events.add("origin");
            }

            @Override
            public void onCardClicked(int index) {
            }
        });
        // Idling runs layout, so the stack has a size and a bound top card before any test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Every drag starts at the centre of the stack.
        float x = stack.getWidth() / 2f;
        float y = stack.getHeight() / 2f;
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Moves are spread evenly: with dx of -600 they land at x-120, x-240 and so on to
            // x-600, 10 ms apart, with the up at 60 ms.
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x + dx * i / 5, y + dy * i / 5, 0));
        }
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // One second of looper time covers the swipe-out or return animation.
        ShadowLooper.idleMainLooper(1, SECONDS);
    }

    private void swipeRight() {
        AnimatorSet set = new AnimatorSet();
        // The animator runs from 0 to 2000 px over 300 ms; swipe plays it and then reports a right
        // swipe.
        set.play(ObjectAnimator.ofFloat(stack.getTopView(), "translationX", 0, 2000).setDuration(300));
        stack.swipe(SwipeDirection.Right, set);
        ShadowLooper.idleMainLooper(1, SECONDS);
    }

    private String topText() {
        return ((TextView) stack.getTopView().getContentContainer().getChildAt(0)).getText().toString();
    }

    @Test
    public void dragPastThresholdInAllowedDirectionSwipesTopCard() {
        assertTrue(stack.getWidth() > 0);
        // Sixty percent of the width to the left with 10 px of vertical drift counts as a left
        // swipe.
        drag(-stack.getWidth() * 0.6f, 10);

        // The index has already moved past the swiped card when the listener hears of it.
        assertEquals(List.of("swiped Left top 1"), events);
        assertEquals(1, stack.getTopIndex());
        assertEquals("card 1", topText());
    }

    @Test
    public void shortOrDisallowedDragMovesBackToOrigin() {
        drag(stack.getWidth() * 0.1f, 0);
        // The first drag is only ten percent of the width, and the second is vertical, which
        // HORIZONTAL does not allow; both return to origin.
        drag(0, stack.getHeight() * 0.6f);

        assertEquals(List.of("origin", "origin"), events);
        assertEquals(0, stack.getTopIndex());
        assertEquals("card 0", topText());
        // Returning to origin also resets the offsets the drags left on the top view.
        assertEquals(0f, stack.getTopView().getTranslationX(), 0.01f);
        assertEquals(0f, stack.getTopView().getTranslationY(), 0.01f);
    }

    @Test
    public void reverseBringsBackLastSwipedCard() {
        swipeRight();
        swipeRight();
        // reverse undoes only the last swipe, so the top index goes from 2 back to 1 and card 1
        // returns to its place.
        stack.reverse();

        assertEquals(List.of("swiped Right top 1", "swiped Right top 2", "reversed"), events);
        assertEquals(1, stack.getTopIndex());
        assertEquals("card 1", topText());
        assertEquals(0f, stack.getTopView().getTranslationX(), 0.01f);
    }

    @Test
    public void appendedDataKeepsTopIndex() {
        for (int i = 0; i < 5; i++) {
            swipeRight();
        }
        // After five swipes the index equals the card count, so no card is left on top.
        assertEquals(5, stack.getTopIndex());

        adapter.add("card 5");
        adapter.add("card 6");

        assertEquals(5, stack.getTopIndex());
        assertEquals("card 5", topText());
        // Data added after the stack ran out shows at index 5 instead of restarting from card 0.
        assertTrue(stack.getTopView().isShown());
    }
}
