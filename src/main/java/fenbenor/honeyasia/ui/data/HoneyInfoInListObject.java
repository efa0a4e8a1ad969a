package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A user as the list view shows one.
 */
public class HoneyInfoInListObject {
    @SerializedName("_id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("albums")
    List<Photo> album;
    @SerializedName("online")
    boolean online;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * The x3 URL of the photo whose idx is 0, or "" when there is none.
     */
    public String getAvatarURL() {
        String url = "";
        if (album != null) {
            for (Photo photo : album) {
                if (photo.getIdx() == 0) {
                    url = photo.getX3();
                }
            }
        }
        return url;
    }
}
