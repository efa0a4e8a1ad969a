package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a store purchase sent to the server; mess is the coins it added.
 */
public class PaymentResponse {
    @SerializedName("error")
    int error;
    @SerializedName("message")
    String message;
    @SerializedName("mess")
    String mess;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getMess() {
        return mess;
    }
}
