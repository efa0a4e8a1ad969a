package fenbenor.honeyasia;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import fenbenor.honeyasia.ui.splash.SplashActivity;

/**
 * The start command (see README): starts the backend stand-in on 127.0.0.1, points the app at it,
 * opens the launcher activity under Robolectric and follows the screens it opens, printing each
 * one and its visible texts. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + BackendServer.start());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
            print(Screens.open(next));
        }
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName() + " " + Screens.texts(screen));
    }
}
