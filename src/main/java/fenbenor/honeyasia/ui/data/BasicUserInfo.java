/*
 * Holds a user's basic profile as public fields that Gson fills from JSON. SerializedName maps
 * server keys such as ageFrom_setting and flag_img_fb onto Java names. The gender and the
 * *_setting values are int codes, while online is typed as a String rather than a boolean.
 */
package fenbenor.honeyasia.ui.data;

import com.google.gson.annotations.SerializedName;

public class BasicUserInfo {
    @SerializedName("about")
    public String about;
    @SerializedName("ageFrom_setting")
    public int ageFromSettings;
    @SerializedName("ageTo_setting")
    public int ageToSettings;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("deviceToken")
    public String deviceToken;
    @SerializedName("flag_img_fb")
    public String flagImageFacebook;
    @SerializedName("gender")
    public int gender;
    @SerializedName("gender_setting")
    public int genderSettings;
    @SerializedName("location")
    public String location;
    @SerializedName("name")
    public String name;
    @SerializedName("online")
    public String online;
    @SerializedName("osType")
    public String osType;
}
