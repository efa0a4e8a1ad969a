/*
 * Gift payload passed to the API by the presenter's sendGift; Gson writes each field under its
 * SerializedName key.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

public class GiftToSendObject {
    @SerializedName("giftIcon")
    public String giftIcon;
    @SerializedName("giftId")
    public String giftId;
    @SerializedName("giftName")
    public String giftName;
    @SerializedName("giftValue")
    public double giftValue;
}
