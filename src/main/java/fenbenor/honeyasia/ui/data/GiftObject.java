/*
 * Gson fills a gift from the JSON keys _id, name, icon and value. getValueInString formats value
 * for display, and getGiftToSendObject turns the gift into a GiftToSendObject carrying the same
 * four fields.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * A gift that can be sent for value coins.
 */
public class GiftObject {
    @SerializedName("_id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("icon")
    String icon;
    @SerializedName("value")
    double value;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public double getValue() {
        return value;
    }

    /**
     * The value without a trailing ".0": 12.0 gives "12", 0.5 stays "0.5".
     */
    public String getValueInString() {
        String s = String.valueOf(value);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /**
     * Each call builds a new object, so editing it leaves this gift as it is.
     */
    public GiftToSendObject getGiftToSendObject() {
        GiftToSendObject gift = new GiftToSendObject();
        gift.giftId = id;
        gift.giftName = name;
        gift.giftIcon = icon;
        gift.giftValue = value;
        return gift;
    }
}
