/*
 * Models the sticker-list API response (error code, message and sticker list) and persists one
 * whole response as JSON in its own private SharedPreferences file. saveListSticker stores it and
 * getListSticker restores it, returning null until something has been saved. The application
 * context is used, so the caller's Context type does not matter.
 */
package fenbenor.honeyasia.ui.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListStickerResponse<T> {

    private static final String STICKER_SHARE_PRF_NAME = "sticker_share_prf";
    private static final String STICKER_INFO_KEY = "sticker_info_key";

    @SerializedName("error")
    int error;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<StickerObject> data;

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

    public List<StickerObject> getData() {
        return data;
    }

    public void setData(List<StickerObject> data) {
        this.data = data;
    }

    /**
     * An empty or absent stored string means no cache and yields null. Otherwise Gson parses the
     * JSON, typing list elements as StickerObject from the field's generic declaration.
     */
    public static ListStickerResponse getListSticker(Context context) {
        Gson gson = new Gson();
        SharedPreferences sharedPrf = context.getApplicationContext().getSharedPreferences(STICKER_SHARE_PRF_NAME, Context.MODE_PRIVATE);
        String stickersInfoJson = sharedPrf.getString(STICKER_INFO_KEY, "");
        if(TextUtils.isEmpty(stickersInfoJson)) {
            return null;
        }else {
            return gson.fromJson(stickersInfoJson, ListStickerResponse.class);
        }
    }

    public static void saveListSticker(Context context, ListStickerResponse stickersResponse) {
        Gson gson = new Gson();
        SharedPreferences sharedPrf = context.getApplicationContext().getSharedPreferences(STICKER_SHARE_PRF_NAME, Context.MODE_PRIVATE);
        String stickersInfoJson = gson.toJson(stickersResponse);
        // apply commits asynchronously and overwrites the previous cached sticker list.
        sharedPrf.edit().putString(STICKER_INFO_KEY, stickersInfoJson).apply();
    }
}
