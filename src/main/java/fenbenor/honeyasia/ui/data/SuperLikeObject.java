/*
 * Gson fills a package from seven JSON keys. The class only reads them back, plus
 * getValueInString, which drops a trailing ".0" from value for display.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * A super-like package paid with coins: quantity super likes for value coins (money USD).
 */
public class SuperLikeObject {
    @SerializedName("_id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("icon")
    String icon;
    @SerializedName("quantity")
    int quantity;
    @SerializedName("money")
    double money;
    /**
     * Coin price, held as a double; a missing key leaves it at 0.
     */
    @SerializedName("value")
    double value;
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

    public int getQuantity() {
        return quantity;
    }

    public double getMoney() {
        return money;
    }

    public double getValue() {
        return value;
    }

    public boolean isPopular() {
        return popular;
    }

    /**
     * The value without a trailing ".0": 12.0 gives "12", 0.5 stays "0.5".
     */
    public String getValueInString() {
        String s = String.valueOf(value);
        // Large values keep Java's exponent form: 1.0E7 ends in "E7", not ".0", so it comes back
        // unchanged.
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
