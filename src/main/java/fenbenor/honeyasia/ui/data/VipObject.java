/*
 * Gson fills a package from the JSON keys _id, name, icon, money, iapCode and popular, and the
 * class only hands them back through getters.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * A VIP subscription package sold through the store.
 */
public class VipObject {
    @SerializedName("_id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("icon")
    String icon;
    @SerializedName("money")
    double money;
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

    /**
     * Price as a double; when the key is absent, Gson leaves it at 0.
     */
    public double getMoney() {
        return money;
    }

    public String getIapCode() {
        return iapCode;
    }

    public boolean isPopular() {
        return popular;
    }
}
