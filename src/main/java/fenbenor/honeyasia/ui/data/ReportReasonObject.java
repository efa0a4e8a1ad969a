package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * One reason a user can be reported for.
 */
public class ReportReasonObject {
    @SerializedName("_id")
    String id;
    @SerializedName("name")
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
