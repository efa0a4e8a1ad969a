package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * A sticker that can be sent in a chat.
 */
public class StickerObject {
    @SerializedName("_id")
    String id;
    @SerializedName("icon")
    String icon;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }
}
