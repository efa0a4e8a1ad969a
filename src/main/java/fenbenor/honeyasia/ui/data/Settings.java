package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * Whom the user wants to see: gender 1 male, 2 female, 0 both, and an age range.
 */
public class Settings {
    @SerializedName("gender")
    int gender;
    @SerializedName("ageFrom")
    int ageFrom;
    @SerializedName("ageTo")
    int ageTo;

    public int getGender() {
        return gender;
    }

    public int getAgeFrom() {
        return ageFrom;
    }

    public int getAgeTo() {
        return ageTo;
    }
}
