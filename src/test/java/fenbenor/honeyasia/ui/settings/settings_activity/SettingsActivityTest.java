/*
 * Drives the settings screen in Robolectric for user u1, who is started through
 * ProfileFragmentTest. The first test opens each settings row and closes it with its back arrow.
 * It then taps logout and checks the stored login, the Facebook access token, the user's online
 * flag in Firestore and the screen started next. The second test holds the BackendServer class
 * lock while logout is tapped, so the logout request has to wait behind busy calls. The online
 * helper maps the user document to UserFirebaseObject and calls getResult at once, which throws
 * unless the read task has already completed.
 */
package fenbenor.honeyasia.ui.settings.settings_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.AccessToken;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import fenbenor.honeyasia.App;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.UserFirebaseObject;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.main.fragment.profile.ProfileFragmentTest;
import fenbenor.honeyasia.ui.setup_profile.SetupProfileActivityTest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private static boolean online(String id) {
        return FirebaseFirestore.getInstance().collection("users").document(id).get().getResult().toObject(UserFirebaseObject.class).isOnline();
    }

    @Test
    public void pagesOpenAndCloseAndLogoutEndsTheSession() throws Exception {
        MainActivity main = ProfileFragmentTest.startApp("u1");
        main.findViewById(R.id.imvSettings).performClick();
        Activity settings = Screens.openNext();
        assertTrue(Screens.texts(settings).contains("Version 2.0"));
        // The two arrays are paired by index: pages[i] must open a screen whose first text is
        // titles[i], so an entry added to one needs its partner at the same place in the other.
        int[] pages = {R.id.layoutPrivacy, R.id.layoutTerms, R.id.layoutNotifications, R.id.layoutAccount};
        String[] titles = {"Privacy policy", "Terms of use", "Notifications", "Account"};
        for (int i = 0; i < pages.length; i++) {
            settings.findViewById(pages[i]).performClick();
            Activity page = Screens.openNext();
            assertEquals(titles[i], Screens.texts(page).get(0));
            page.findViewById(R.id.imvBack).performClick();
            // Back finishes only the page; settings stays open, so the next row is clicked on the
            // same activity.
            assertTrue(page.isFinishing());
        }
        // Checking the flag first gives the later assertFalse its meaning: logout has to turn it
        // off, not find it already off.
        assertTrue(online("u1"));
        // A current token is installed here so that the null check after logout shows logout
        // cleared it.
        SetupProfileActivityTest.setFacebookToken("EAAtestminh0001");
        settings.findViewById(R.id.layoutLogout).performClick();
        // Logout finishes only after network replies, so the test polls until the stored login is
        // gone before checking anything else.
        TestBackend.await(() -> UserInfo.getCurrentUserLogin(App.getInstance()) == null);
        assertFalse(online("u1"));
        assertNull(AccessToken.getCurrentAccessToken());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** The offline update may wait behind other requests: it must still carry the user's token. */
    @Test
    @SuppressWarnings("unchecked")
    public void logoutBehindBusyRequestsStillReachesServer() throws Exception {
        Activity settings = Screens.open(new android.content.Intent(ProfileFragmentTest.startApp("u1"), SettingsActivity.class));
        Callback none = new Callback() {
            public void onResponse(Call call, Response response) {}
            public void onFailure(Call call, Throwable t) {}
        };
        synchronized (BackendServer.class) { // the stand-in answers nothing while this is held
            for (int i = 0; i < 5; i++) RetrofitApi.getAPIService().getListCredit().enqueue(none); // OkHttp runs 5 per host
            // The click happens while the lock is held, so the logout request queues behind the
            // five stalled calls and is served only after the block exits.
            settings.findViewById(R.id.layoutLogout).performClick();
        }
        TestBackend.await(() -> UserInfo.getCurrentUserLogin(App.getInstance()) == null);
        assertFalse(online("u1"));
    }
}
