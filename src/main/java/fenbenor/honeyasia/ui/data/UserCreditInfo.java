/*
 * Holds a user's balance, VIP flag, superlike count and remaining VIP days, as delivered by the
 * presenter's chargeMoney success callback.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

public class UserCreditInfo {

    @SerializedName("money")
    double money;
    @SerializedName("isVip")
    boolean isVip;
    @SerializedName("superlike")
    int superlike;
    @SerializedName("vipDayRemaining")
    int vipDayRemaining;

    public double getMoney() {
        return money;
    }

    /**
     * Formats money without trailing zeros, and only strings containing a dot are trimmed. For
     * 100.0, String.valueOf gives "100.0", stripping trailing zeros leaves "100." and removing the
     * dangling dot gives "100". 12.5 stays "12.5".
     */
    public String getMoneyInString() {
        String s = String.valueOf(money);
        if(s.indexOf(".") >= 0)
            return s.replaceAll("0*$", "").replaceAll("\\.$", "");
        else
            return s;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getSuperlike() {
        return superlike;
    }

    public void setSuperlike(int superlike) {
        this.superlike = superlike;
    }

    public int getVipDayRemaining() {
        return vipDayRemaining;
    }

    public void setVipDayRemaining(int vipDayRemaining) {
        this.vipDayRemaining = vipDayRemaining;
    }
}
