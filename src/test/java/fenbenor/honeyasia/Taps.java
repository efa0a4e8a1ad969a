package fenbenor.honeyasia;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;

import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.splash.SplashActivity;
import fenbenor.honeyasia.utils.AppPref;

/** A user's run of the app: started from the splash with a stored user, drags, dialogs, waits. */
public final class Taps {
    /** Resets the backend, logs userId in and starts the app up to the main screen's cards. */
    public static MainActivity startAs(String userId) throws Exception {
        TestBackend.reset();
        TestBackend.login(userId);
        return start();
    }

    /** Resets the backend, adds that many new users, logs u1 in with the given settings and starts the app. */
    public static MainActivity startAsU1(int newcomers, String settings) throws Exception {
        TestBackend.reset();
        for (int i = 10; i < 10 + newcomers; i++) RetrofitApi.getAPIService().loginByFacebook("EAAnewcomer" + i).execute();
        TestBackend.login("u1");
        storeUser("{\"settings\":" + settings + "}");
        return start();
    }

    /** Starts the app from the splash with the stored user; waits for the cards tab to load. */
    public static MainActivity start() throws Exception {
        AppPref.setFirstTimeOpenApp(RuntimeEnvironment.getApplication(), false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Screens.openNext();
        idle(0);
        idle(0);
        return main;
    }

    /** Stores a changed copy of the stored user (e.g. other settings). */
    public static void storeUser(String json) {
        UserInfo user = UserInfo.getCurrentUserLogin(RuntimeEnvironment.getApplication());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        com.google.gson.JsonObject j = gson.toJsonTree(user).getAsJsonObject();
        gson.fromJson(json, com.google.gson.JsonObject.class).entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        UserInfo.saveCurrentUserLogin(RuntimeEnvironment.getApplication(), gson.fromJson(j, UserInfo.class));
    }

    /** Drags from the middle of view by (dx, dy) and lets go, then lets animations and replies finish. */
    public static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(1);
    }

    /** Lets seconds pass on the main looper (animations, delayed posts), then the server replies land. */
    public static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, SECONDS);
        Dispatcher calls = ((OkHttpClient) RetrofitApi.getClient(null).callFactory()).dispatcher();
        try {
            TestBackend.await(() -> calls.runningCallsCount() == 0);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Screens.settle();
    }

    /** The dialogs showing now, newest last. */
    public static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(d);
        return shown;
    }

    /** The one dialog showing now (asserts there is exactly one). */
    public static Dialog dialog() {
        List<Dialog> shown = dialogs();
        assertEquals("dialogs showing", 1, shown.size());
        return shown.get(0);
    }

    /** The texts of a view tree, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The class name of the next screen started (asserting it is cls) and the intent. */
    public static Intent started(Class<?> cls) {
        Intent next = Screens.nextStarted();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }
}
