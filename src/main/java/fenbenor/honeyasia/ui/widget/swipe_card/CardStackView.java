package fenbenor.honeyasia.ui.widget.swipe_card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fenbenor.honeyasia.ui.widget.swipe_card.internal.CardContainerView;

/**
 * A stack of cards fed by an ArrayAdapter. The card of adapter index getTopIndex() is on top and
 * the next ones are stacked under it. A swiped card leaves and the top index goes up by one;
 * reverse() brings the last swiped card back.
 */
public class CardStackView extends FrameLayout {
    public interface CardEventListener {
        void onCardDragging(float percentX, float percentY);

        /**
         * Called once the card is gone, when getTopIndex() already points past it.
         */
        void onCardSwiped(SwipeDirection direction);

        void onCardReversed();

        void onCardMovedToOrigin();

        void onCardClicked(int index);
    }

    private static final int VISIBLE_COUNT = 3;

    private final List<CardContainerView> containers = new ArrayList<>();
    private Class<? extends CardContainerView> containerClass = CardContainerView.class;
    private List<SwipeDirection> swipeDirection = Arrays.asList(SwipeDirection.values());
    private ArrayAdapter<?> adapter;
    private CardEventListener listener;
    private int topIndex;
    /**
     * True while a swiped card is flying off; touches and further swipes wait for it.
     */
    private boolean swiping;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bind();
        }

        @Override
        public void onInvalidated() {
            bind();
        }
    };

    private final CardContainerView.ContainerEventListener containerListener =
            new CardContainerView.ContainerEventListener() {
                @Override
                public void onContainerDragging(float percentX, float percentY) {
                    if (listener != null) {
                        listener.onCardDragging(percentX, percentY);
                    }
                }

                @Override
                public void onContainerSwiped(SwipeDirection direction) {
                    boolean horizontal = direction == SwipeDirection.Left || direction == SwipeDirection.Right;
                    int sign = direction == SwipeDirection.Left || direction == SwipeDirection.Top ? -1 : 1;
                    AnimatorSet set = new AnimatorSet();
                    set.play(ObjectAnimator.ofFloat(getTopView(), horizontal ? "translationX" : "translationY",
                            sign * 2f * (horizontal ? getWidth() : getHeight())));
                    set.setDuration(300);
                    swipe(direction, set);
                }

                @Override
                public void onContainerMovedToOrigin() {
                    if (listener != null) {
                        listener.onCardMovedToOrigin();
                    }
                }

                @Override
                public void onContainerClicked() {
                    if (listener != null) {
                        listener.onCardClicked(topIndex);
                    }
                }
            };

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainers();
    }

    public void setCardContainerViewClass(Class<? extends CardContainerView> containerClass) {
        this.containerClass = containerClass;
        initContainers();
    }

    public void setSwipeDirection(List<SwipeDirection> swipeDirection) {
        this.swipeDirection = swipeDirection;
        for (CardContainerView container : containers) {
            container.setSwipeDirection(swipeDirection);
        }
    }

    public void setCardEventListener(CardEventListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the adapter's cards from its first item. Later data changes keep the top index.
     */
    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        topIndex = 0;
        bind();
    }

    public int getTopIndex() {
        return topIndex;
    }

    public CardContainerView getTopView() {
        return containers.get(0);
    }

    /**
     * Plays animatorSet (meant to carry the top card away), then takes that card off the stack.
     * Any direction is accepted here, whatever setSwipeDirection allows for drags.
     */
    public void swipe(final SwipeDirection direction, AnimatorSet animatorSet) {
        if (swiping || adapter == null || topIndex >= adapter.getCount()) {
            return;
        }
        swiping = true;
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                swiping = false;
                topIndex++;
                bind();
                if (listener != null) {
                    listener.onCardSwiped(direction);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Puts the last swiped card back on top.
     */
    public void reverse() {
        if (swiping || topIndex == 0) {
            return;
        }
        topIndex--;
        bind();
        if (listener != null) {
            listener.onCardReversed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return swiping || super.dispatchTouchEvent(ev);
    }

    private void initContainers() {
        removeAllViews();
        containers.clear();
        // The top card (index 0 in the list) is added last so that it is drawn over the others.
        for (int i = 0; i < VISIBLE_COUNT; i++) {
            CardContainerView container;
            try {
                container = containerClass.getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            container.setContainerEventListener(containerListener);
            container.setSwipeDirection(swipeDirection);
            containers.add(0, container);
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        bind();
    }

    /**
     * Puts the cards from the top index onward into the containers, back at their resting places.
     */
    private void bind() {
        int count = adapter == null ? 0 : adapter.getCount();
        float step = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < containers.size(); i++) {
            CardContainerView container = containers.get(i);
            container.animate().cancel();
            container.setTranslationX(0);
            container.setTranslationY(i * step);
            container.setRotation(0);
            container.setScaleX(1 - 0.04f * i);
            container.setScaleY(1 - 0.04f * i);
            FrameLayout content = container.getContentContainer();
            if (topIndex + i < count) {
                View old = content.getChildAt(0);
                View view = adapter.getView(topIndex + i, old, content);
                if (view != old) {
                    content.removeAllViews();
                    content.addView(view);
                }
                container.setVisibility(VISIBLE);
            } else {
                container.setVisibility(GONE);
            }
        }
    }
}
