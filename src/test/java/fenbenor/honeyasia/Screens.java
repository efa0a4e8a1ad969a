package fenbenor.honeyasia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Drives the app as a user does: opens the screens it starts, lets the main looper run, reads texts. */
public final class Screens {
    /** Opens (create, start, resume) the activity of an intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next intent the app started, or null. */
    public static Intent nextStarted() {
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the next screen the app started. */
    public static <T extends Activity> T openNext() throws Exception {
        return open(nextStarted());
    }

    /** Lets queued work and server replies reach the main looper for a short while. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown on the screen, in view order. */
    public static List<String> texts(Activity activity) {
        return Taps.texts(activity.getWindow().getDecorView());
    }
}
