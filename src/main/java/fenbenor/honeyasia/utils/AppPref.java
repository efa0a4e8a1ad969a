/*
 * Persists four boolean flags in one private SharedPreferences file, and each flag has a static
 * getter and setter pair. Every call goes through the application context, so callers share the
 * same preferences file whatever context they pass. When a key was never written, the first-open
 * and guide flags read as true and the kill-app and referral flags read as false. Setters save
 * with apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package fenbenor.honeyasia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {
    /**
     * This is the preferences file name; changing it makes every stored flag read as its default
     * again.
     */
    private static final String APP_SETTINGS_PREF = "AppSettings2512";
    private static final String KEY_FIRST_OPEN = "first_open_app";
    private static final String KEY_FIRST_GUIDE_WILL_MATCH = "first_guide_will_match";
    private static final String KEY_KILL_APP = "key_kill_app";
    /**
     * The stored key is "key_ref_code"; changing this string would reset the flag for existing
     * installs.
     */
    private static final String KEY_IS_ENTERED_REF_CODE = "key_ref_code";


    public static boolean isFirstTimeOpenApp(Context context){
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(APP_SETTINGS_PREF, Context.MODE_PRIVATE);
        // A fresh install reads true here until setFirstTimeOpenApp(context, false) is called.
        return prefs.getBoolean(KEY_FIRST_OPEN, true);
    }

    public static void setFirstTimeOpenApp(Context context, boolean value) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(APP_SETTINGS_PREF, Context.MODE_PRIVATE);
        pref.edit().putBoolean(KEY_FIRST_OPEN, value).apply();
    }

    public static boolean isFirstTimeGuideWillMatch(Context context){
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(APP_SETTINGS_PREF, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_FIRST_GUIDE_WILL_MATCH, true);
    }

    public static void setFirstTimeGuideWillMatch(Context context, boolean value) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(APP_SETTINGS_PREF, Context.MODE_PRIVATE);
        pref.edit().putBoolean(KEY_FIRST_GUIDE_WILL_MATCH, value).apply();
    }

    public static boolean isKillApp(Context context){
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(APP_SETTINGS_PREF, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_KILL_APP, false);
    }

    public static void setKillApp(Context context, boolean value) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(APP_SETTINGS_PREF, Context.MODE_PRIVATE);
        pref.edit().putBoolean(KEY_KILL_APP, value).apply();
    }

    public static boolean isEnteredRefCode(Context context){
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(APP_SETTINGS_PREF, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_IS_ENTERED_REF_CODE, false);
    }

    public static void setEnteredRefCode(Context context, boolean value) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(APP_SETTINGS_PREF, Context.MODE_PRIVATE);
        pref.edit().putBoolean(KEY_IS_ENTERED_REF_CODE, value).apply();
    }

}
