package fenbenor.honeyasia.ui.data.amz_credential;

import com.google.gson.annotations.SerializedName;

/**
 * Temporary storage credentials: a key pair and the session token that goes with it.
 */
public class Credentials {
    @SerializedName("AccessKeyId")
    private String accessKeyId;
    @SerializedName("SecretAccessKey")
    private String secretAccessKey;
    @SerializedName("SessionToken")
    private String sessionToken;
    @SerializedName("Expiration")
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
