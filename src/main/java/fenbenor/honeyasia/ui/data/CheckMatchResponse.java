package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the current user and the other one like each other.
 */
public class CheckMatchResponse {
    @SerializedName("matched")
    boolean matched;

    public boolean isMatched() {
        return matched;
    }
}
