package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope: error 0 means success, message explains a failure.
 */
public class BaseResponse<T> {
    @SerializedName("error")
    int error;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    T data;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
