/*
 * Holds only an error code and a message, filled by Gson from the SerializedName keys.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /notification/latest.
 */
public class CreateRoomResponse {
    @SerializedName("error")
    int error;
    @SerializedName("message")
    String message;
}
