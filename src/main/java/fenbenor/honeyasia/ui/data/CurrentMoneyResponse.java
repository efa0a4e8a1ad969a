/*
 * Maps a flat reply where the balance sits beside error and message rather than inside a data
 * envelope. A key missing from the JSON leaves Java's default of 0 or null.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * The coins the current user has.
 */
public class CurrentMoneyResponse {
    @SerializedName("error")
    int error;
    @SerializedName("message")
    String message;
    @SerializedName("currentMoney")
    double currentMoney;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public double getCurrentMoney() {
        return currentMoney;
    }
}
