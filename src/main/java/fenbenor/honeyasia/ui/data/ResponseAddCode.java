package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a referral or promotion code: mess says what it gave, value how many coins.
 */
public class ResponseAddCode {
    @SerializedName("error")
    int error;
    @SerializedName("message")
    String message;
    @SerializedName("mess")
    String mess;
    @SerializedName("value")
    String value;

    public String getMessage() {
        return message;
    }

    public String getMess() {
        return mess;
    }

    public String getValue() {
        return value;
    }
}
