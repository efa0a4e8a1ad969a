package fenbenor.honeyasia.ui.widget.swipe_card;

import java.util.Arrays;
import java.util.List;

/**
 * Directions a card can leave the stack in.
 */
public enum SwipeDirection {
    Left, Right, Top, Bottom;

    public static final List<SwipeDirection> HORIZONTAL = Arrays.asList(Left, Right);
}
