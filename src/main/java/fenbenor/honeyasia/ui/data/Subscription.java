/*
 * Gson reads active from the JSON key of that name, and setActive lets the app flip the flag
 * locally without a new response.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * The user's VIP subscription.
 */
public class Subscription {
    @SerializedName("active")
    boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
