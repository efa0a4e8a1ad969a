package fenbenor.honeyasia.ui.data.amz_credential;

import com.google.gson.annotations.SerializedName;

/**
 * Metadata of the credential request.
 */
public class ResponseMetadata {
    @SerializedName("RequestId")
    private String requestId;
}
