package fenbenor.honeyasia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.UserInfo;

/** The backend stand-in for presenter tests: seed state, logging a seed user in, waiting for callbacks. */
public final class TestBackend {
    /** Starts the stand-in (once) and puts it and the Firestore stand-in back to the seed. */
    public static void reset() {
        BackendServer.start();
        FirebaseFirestore.clearForTests();
        BackendServer.reset();
    }

    /** Logs a seed user in as the app does: /auth/fb-login, then the returned user saved. */
    public static UserInfo login(String userId) throws Exception {
        UserInfo user = RetrofitApi.getAPIService().loginByFacebook(BackendServer.fbToken(userId)).execute().body().getData();
        UserInfo.saveCurrentUserLogin(App.getInstance(), user);
        return user;
    }

    /** Idles the main looper, where Retrofit delivers, until done holds (5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no callback", done.getAsBoolean());
    }
}
