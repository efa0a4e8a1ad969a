package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * One album photo: idx is its place (0 is the avatar), x1..x3 its URLs from small to large.
 */
public class Photo {
    @SerializedName("_id")
    String id;
    @SerializedName("idx")
    int idx;
    @SerializedName("x1")
    String x1;
    @SerializedName("x2")
    String x2;
    @SerializedName("x3")
    String x3;

    public String getId() {
        return id;
    }

    public int getIdx() {
        return idx;
    }

    public void setX1(String x1) {
        this.x1 = x1;
    }

    public void setX2(String x2) {
        this.x2 = x2;
    }

    public String getX3() {
        return x3;
    }

    public void setX3(String x3) {
        this.x3 = x3;
    }
}
