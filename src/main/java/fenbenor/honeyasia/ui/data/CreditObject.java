/*
 * Maps one coin package from JSON through its SerializedName keys. Price and coin count are both
 * doubles, and the coin count is exposed only as text through getValueInString.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * A coin package sold through the store: value coins for money USD.
 */
public class CreditObject {
    @SerializedName("_id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("icon")
    String icon;
    @SerializedName("money")
    double money;
    @SerializedName("value")
    double value;
    @SerializedName("iapCode")
    String iapCode;
    @SerializedName("popular")
    boolean popular;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public double getMoney() {
        return money;
    }

    public String getIapCode() {
        return iapCode;
    }

    public boolean isPopular() {
        return popular;
    }

    /**
     * The value without a trailing ".0": 12.0 gives "12", 0.5 stays "0.5".
     */
    public String getValueInString() {
        // String.valueOf switches to scientific notation at 1.0E7 and above, so 12345678.0 gives
        // "1.2345678E7", which does not end in ".0" and stays unchanged.
        String s = String.valueOf(value);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
