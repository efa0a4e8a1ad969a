package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a like or super like: status 1 means the two users now match.
 */
public class LikeObject {
    @SerializedName("like")
    String like;
    @SerializedName("status")
    int status;

    public String getLike() {
        return like;
    }

    public int getStatus() {
        return status;
    }
}
