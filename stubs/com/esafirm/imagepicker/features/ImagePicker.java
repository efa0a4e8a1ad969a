// Stand-in for com.github.esafirm:android-image-picker's ImagePicker (the served versions need AndroidX).
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Opens the system picker for one image; the options only the real picker's own screen used are accepted and ignored. */
public class ImagePicker {
    private static final int RC_IMAGE_PICKER = 553;
    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker single() {
        return this;
    }

    public ImagePicker theme(int theme) {
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        return this;
    }

    public void start() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /** A file Uri is used in place; other content is copied to the cache dir. Null when there is none or it can't be read. */
    public static Image getFirstImageOrNull(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) {
            return new Image(new File(uri.getPath()).getName(), uri.getPath());
        }
        // The call brings no Context: the process's application gives the resolver.
        Context context = ActivityThread.currentApplication();
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        }
        if (name == null) name = "image_" + System.currentTimeMillis() + ".jpg";
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) return null;
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return null;
        }
        return new Image(name, file.getPath());
    }
}
