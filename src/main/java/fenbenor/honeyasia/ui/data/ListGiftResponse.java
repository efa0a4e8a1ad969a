/*
 * Models the gift-list API response (error code, message and gift list) and caches a whole
 * response as JSON in private SharedPreferences. saveListGift serializes with Gson and getListGift
 * parses it back, so reads return null until a save has happened. Both go through the application
 * context, so any Context reaches the same store.
 */
package fenbenor.honeyasia.ui.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListGiftResponse<T> {

    private static final String GIFTS_SHARE_PRF_NAME = "gift_share_prf";
    private static final String GIFT_INFO_KEY = "gift_info_key";

    @SerializedName("error")
    int error;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<GiftObject> data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<GiftObject> getData() {
        return data;
    }

    public void setData(List<GiftObject> data) {
        this.data = data;
    }

    /**
     * A missing key falls back to the empty string, which counts as nothing cached and returns
     * null. Otherwise Gson rebuilds the response, typing list elements as GiftObject from the
     * field's declaration.
     */
    public static ListGiftResponse getListGift(Context context) {
        Gson gson = new Gson();
        SharedPreferences sharedPrf = context.getApplicationContext().getSharedPreferences(GIFTS_SHARE_PRF_NAME, Context.MODE_PRIVATE);
        String giftsInfoJson = sharedPrf.getString(GIFT_INFO_KEY, "");
        if(TextUtils.isEmpty(giftsInfoJson)) {
            return null;
        }else {
            return gson.fromJson(giftsInfoJson, ListGiftResponse.class);
        }
    }

    public static void saveListGift(Context context, ListGiftResponse giftsResponse) {
        Gson gson = new Gson();
        SharedPreferences sharedPrf = context.getApplicationContext().getSharedPreferences(GIFTS_SHARE_PRF_NAME, Context.MODE_PRIVATE);
        String giftsInfoJson = gson.toJson(giftsResponse);
        // apply writes asynchronously and replaces any earlier cached list under the same key.
        sharedPrf.edit().putString(GIFT_INFO_KEY, giftsInfoJson).apply();
    }
}
