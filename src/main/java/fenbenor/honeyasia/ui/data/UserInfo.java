/*
 * Models the logged-in user's profile, filled by Gson from the server's JSON keys, and keeps one
 * copy of it in a private SharedPreferences file. The birthday helpers cut the stored timestamp
 * down to its date part and split it on dashes. They fall back to fixed defaults when the birthday
 * is absent or malformed. saveCurrentUserLogin writes the whole object as JSON,
 * getCurrentUserLogin reads it back as a fresh instance, and logOut deletes that entry. All three
 * use the same file name and key, so a read sees only what the last save wrote.
 */
package fenbenor.honeyasia.ui.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.utils.AppPref;

public class UserInfo {
    //UserInfo
    @SerializedName("_id")
    String id ;

    @SerializedName("name")
    String name ;

    @SerializedName("email")
    String email ;

    @SerializedName("gender")
    int gender ;

    @SerializedName("about")
    String about ;

    @SerializedName("facebookId")
    String facebookId ;

    @SerializedName("token")
    String token ;

    @SerializedName("birthday")
    String birthday;

    @SerializedName("flag_img_fb")
    boolean noHasAvatar ;

    @SerializedName("location")
    String location ;

    @SerializedName("subscription")
    Subscription subscription ;


    @Expose
    @SerializedName("albums")
    List<Photo> album ;

    @SerializedName("online")
    boolean online ;

    @SerializedName("code")
    String code ;

    @SerializedName("referralCode")
    String referralCode ;


    @SerializedName("settings")
    Settings settings ;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Every gender other than 1, including 0 and 2, gives the female form; getObjectPronoun
     * follows the same rule.
     */
    public String getSubjectPronoun() {
        if (gender == 1) return "he";
        return "she";
    }

    public String getObjectPronoun() {
        if (gender == 1) return "him";
        return "her";
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getGenderString() {
        if (gender == 1) return  App.getInstance().getString(R.string.value_gender_male);
        else if(gender == 2) return App.getInstance().getString(R.string.value_gender_female);
        else return App.getInstance().getString(R.string.value_gender_not_selected);
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }
    /**
     * Reads the year from the date part that getBirthdayString returns: "1995-07-14T00:00:00Z"
     * becomes "1995-07-14", and splitting on "-" gives 1995. A null or empty birthday, a
     * non-numeric piece or a missing piece all fall back to 1990; the month and day methods below
     * work the same way with indexes 1 and 2 and a default of 1.
     */
    public int getYearOfBirth(){
        if (birthday == null || birthday.isEmpty()) return 1990;
        else {
            try {
                return Integer.parseInt(getBirthdayString().split("-")[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return 1990;
            }
        }
    }
    public int getMonthOfBirth(){
        if (birthday == null || birthday.isEmpty()) return 1;
        else {
            try {
                return Integer.parseInt(getBirthdayString().split("-")[1]);
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }
    }
    public int getDateOfBirth(){
        if (birthday == null || birthday.isEmpty()) return 1;
        else {
            try {
                return Integer.parseInt(getBirthdayString().split("-")[2]);
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }
    }
    /**
     * Unlike the int versions, these return the raw text pieces with leading zeros kept and no
     * digit check, so "1995-07-14" gives "07" as the month string where getMonthOfBirth gives 7.
     */
    public String getYearOfBirthString(){
        if (birthday == null || birthday.isEmpty()) return "1990";
        else {
            try {
                return getBirthdayString().split("-")[0];
            } catch (Exception e) {
                e.printStackTrace();
                return "1990";
            }
        }
    }
    public String getMonthOfBirthString(){
        if (birthday == null || birthday.isEmpty()) return "01";
        else {
            try {
                return getBirthdayString().split("-")[1];
            } catch (Exception e) {
                e.printStackTrace();
                return "01";
            }
        }
    }
    public String getDateOfBirthString(){
        if (birthday == null || birthday.isEmpty()) return "01";
        else {
            try {
                return getBirthdayString().split("-")[2];
            } catch (Exception e) {
                e.printStackTrace();
                return "01";
            }
        }
    }
    
    /**
     * Keeps everything before the first "T", so a date-only value passes through whole; a null or
     * empty birthday gives "".
     */
    private String getBirthdayString(){
        if (birthday != null && !birthday.isEmpty()){
            try {
                return birthday.split("T")[0];
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }else return "";
    }

    public boolean isNoHasAvatar() {
        return noHasAvatar;
    }

    public void setNoHasAvatar(boolean noHasAvatar) {
        this.noHasAvatar = noHasAvatar;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * Returns getX3() of the last photo in album whose getIdx() is 0, because the loop keeps going
     * after a match. With no such photo or an empty list the result is "". album must be non-null,
     * since size() is called on it directly.
     */
    public String getAvatarURL(){
        String url = "";
        if(album.size() > 0) {
            for (int i = 0; i < album.size(); i++) {
                if(album.get(i).getIdx() == 0){
                    url = album.get(i).getX3();
                }
            }
        }
        return url;
    }

    public List<Photo> getAlbum() {
        return album;
    }

    public void setAlbum(List<Photo> album) {
        this.album = album;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }


    /*
    local storage user info
     */
    private static final String LOGIN_INFO_SHARE_PRF_NAME = "login_share_prf";
    private static final String USER_INFO_KEY = "key_user_info";

    /**
     * Builds a new UserInfo from the stored JSON on each call, so edits to the returned object are
     * kept only by another saveCurrentUserLogin. Returns null when nothing is stored, including
     * after logOut.
     */
    public static UserInfo getCurrentUserLogin(Context context){
        Gson gson = new Gson();
        SharedPreferences prf = context.getApplicationContext().getSharedPreferences(LOGIN_INFO_SHARE_PRF_NAME, Context.MODE_PRIVATE);
        String json =prf.getString(USER_INFO_KEY,"");

        if (TextUtils.isEmpty(json)) {
            return null;
        }else {
            return gson.fromJson(json, UserInfo.class);
        }

    }

    /**
     * Overwrites any earlier saved user. apply() updates the in-memory preferences at once, so a
     * following getCurrentUserLogin already sees the new value. info must be non-null because its
     * referral code is read afterwards.
     */
    public static void saveCurrentUserLogin(Context context, UserInfo info){
        Gson gson = new Gson();
        SharedPreferences prf = context.getApplicationContext().getSharedPreferences(LOGIN_INFO_SHARE_PRF_NAME, Context.MODE_PRIVATE);
        String json =gson.toJson(info);
        prf.edit().putString(USER_INFO_KEY,json).apply();

        // Sets the flag only when a code is present; a null or empty code leaves the flag as it
        // was rather than clearing it.
        if(info.getReferralCode() != null && !info.getReferralCode().isEmpty()){
            AppPref.setEnteredRefCode(context, true);
        }
    }

    /**
     * Removes only the saved user entry and leaves the referral flag that saveCurrentUserLogin
     * set.
     */
    public static void logOut(Context context){
        SharedPreferences prf = context.getApplicationContext().getSharedPreferences(LOGIN_INFO_SHARE_PRF_NAME, Context.MODE_PRIVATE);
        prf.edit().remove(USER_INFO_KEY).apply();
    }
}
