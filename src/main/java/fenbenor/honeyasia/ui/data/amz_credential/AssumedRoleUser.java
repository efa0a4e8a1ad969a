package fenbenor.honeyasia.ui.data.amz_credential;

import com.google.gson.annotations.SerializedName;

/**
 * The role the temporary credentials act as.
 */
public class AssumedRoleUser {
    @SerializedName("AssumedRoleId")
    private String assumedRoleId;
    @SerializedName("Arn")
    private String arn;
}
