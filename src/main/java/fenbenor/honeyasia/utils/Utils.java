package fenbenor.honeyasia.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import fenbenor.honeyasia.App;

public class Utils {

    /**
     * Appends the text as one line to the named file in the app's files folder.
     */
    public static void appendLog(String text, String fileName) {
        try (FileWriter writer = new FileWriter(new File(App.getInstance().getFilesDir(), fileName), true)) {
            writer.append(text).append('\n');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The time as ISO 8601 in UTC, e.g. "2019-03-01T08:30:00.000Z"; "" for 0 (no time).
     */
    public static String convertDateTime(long millis) {
        if (millis == 0) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * The file path behind a content or file Uri, or null when the provider has none.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
