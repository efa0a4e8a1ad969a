// Stand-in for com.tapadoo:alerter's Alerter (the served versions need AndroidX).
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A banner over the top of the activity that hides itself after 3 s. */
public class Alerter {
    private final Activity activity;
    private final LinearLayout banner;
    private final ImageView icon;
    private final TextView title;
    private final TextView text;
    private OnHideAlertListener onHideListener;

    private Alerter(Activity activity) {
        this.activity = activity;
        banner = new LinearLayout(activity);
        banner.setBackgroundColor(Color.parseColor("#323232"));
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(32, 32, 32, 32);
        icon = new ImageView(activity);
        banner.addView(icon, new LinearLayout.LayoutParams(96, 96));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(32, 0, 0, 0);
        title = new TextView(activity);
        title.setTextColor(Color.WHITE);
        texts.addView(title);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        texts.addView(text);
        banner.addView(texts);
    }

    /**
     * Earlier banners stay until their own timers remove them, whereas the library clears any
     * alert already showing when a new one is created.
     */
    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title.setText(title);
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text.setText(text);
        return this;
    }

    public Alerter setIcon(int iconRes) {
        icon.setImageResource(iconRes);
        return this;
    }

    public Alerter setIconColorFilter(int color) {
        icon.setColorFilter(color);
        return this;
    }

    public Alerter setTitleTypeface(Typeface typeface) {
        title.setTypeface(typeface);
        return this;
    }

    public Alerter setTextTypeface(Typeface typeface) {
        text.setTypeface(typeface);
        return this;
    }

    public Alerter setOnHideListener(OnHideAlertListener listener) {
        onHideListener = listener;
        return this;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The banner appears at once, without the slide-in animation the library plays.
        decor.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            decor.removeView(banner);
            if (onHideListener != null) onHideListener.onHide();
        }, 3000);
    }
}
