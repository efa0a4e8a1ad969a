package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the current user has liked the other one.
 */
public class CheckLikedResponse {
    @SerializedName("liked")
    boolean liked;

    public boolean isLiked() {
        return liked;
    }
}
