/*
 * Robolectric tests that drive the login screen against the test backend and check which screen
 * each action opens. openLogin resets the backend, clears the first-open flag and runs the splash,
 * then takes the next opened screen as the LoginActivity under test. logInWithFacebook puts a
 * token into the Facebook SDK's static current token before tapping the login button, so the
 * screen picks that token up. The @After hook clears the token again, because the SDK keeps it in
 * static state across tests.
 */
package fenbenor.honeyasia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.AccessToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.Taps;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.honey_details.HoneyDetailsActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.settings.PrivacyActivity;
import fenbenor.honeyasia.ui.settings.TermsActivity;
import fenbenor.honeyasia.ui.setup_profile.SetupProfileActivity;
import fenbenor.honeyasia.ui.splash.SplashActivity;
import fenbenor.honeyasia.ui.widget.swipe_card.CardStackView;
import fenbenor.honeyasia.utils.AppPref;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Application context used for SharedPreferences and for reading the stored user after login.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private LoginActivity login;

    @After
    public void forgetFacebookToken() {
        // Without this, a token set by one test would still be current when the next test's screen
        // starts.
        AccessToken.setCurrentAccessToken(null);
    }

    private void openLogin() throws Exception {
        // Reset comes first so the splash sees an empty backend log and no stored user.
        TestBackend.reset();
        // The test then expects the splash to lead straight to the login screen, which openNext
        // returns.
        AppPref.setFirstTimeOpenApp(app, false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        login = Screens.openNext();
    }

    /** Taps an arrow and lets the pager's scroll run its frames; returns the header then shown. */
    private String slide(int arrow) {
        login.findViewById(arrow).performClick();
        // One second of main-looper time lets the click's posted work run before the header is
        // read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // computeScroll moves the pager to its scroller's current position, so the header text
        // reflects the page the arrow scrolled to.
        login.binding.viewPagerHeader.computeScroll();
        return login.binding.tvLoginHeader.getText().toString();
    }

    private void logInWithFacebook(String token) {
        // The token string and the user id "100" are what the test sets; the trailing nulls leave
        // the token's optional fields unset.
        AccessToken.setCurrentAccessToken(new AccessToken(token, "app", "100", null, null, null, null, null, null, null));
        login.binding.loginByFacebook.performClick();
        // Lets the login request and its callback finish before the caller asserts.
        Taps.idle(1);
    }

    @Test
    public void sliderLinksAndFacebookLoginOpenMain() throws Exception {
        openLogin();
        // A plain login start shows no dialog; contrast this with the 401 start in
        // code401ShowsTheReLoginNoticeUntilItsButton.
        assertEquals(0, Taps.dialogs().size());
        assertEquals(login.getString(R.string.login_header_1), login.binding.tvLoginHeader.getText().toString());
        // On the first of the four headers the left arrow is hidden. Three right taps reach header
        // 4, where the right arrow hides, and one left tap goes back to header 3.
        assertEquals(View.GONE, login.binding.imvSlideLeft.getVisibility());
        assertEquals(login.getString(R.string.login_header_2), slide(R.id.imvSlideRight));
        assertEquals(View.VISIBLE, login.binding.imvSlideLeft.getVisibility());
        assertEquals(login.getString(R.string.login_header_3), slide(R.id.imvSlideRight));
        assertEquals(login.getString(R.string.login_header_4), slide(R.id.imvSlideRight));
        assertEquals(View.GONE, login.binding.imvSlideRight.getVisibility());
        assertEquals(login.getString(R.string.login_header_3), slide(R.id.imvSlideLeft));
        login.binding.tvLoginTerm.performClick();
        Taps.started(TermsActivity.class);
        login.binding.tvLoginPrivacy.performClick();
        Taps.started(PrivacyActivity.class);

        // The push token is stored before login so the profile update sent after login can carry
        // it. The asserts at the end of the test check this.
        app.getSharedPreferences("FIREBASE_INFO", Context.MODE_PRIVATE).edit().putString("FIREBASE_INFO_DEVICE_TOKEN", "push-1").apply();
        logInWithFacebook(BackendServer.fbToken("u1"));
        Taps.started(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("u1", UserInfo.getCurrentUserLogin(app).getId());
        // The first request in the backend log is the profile update from u1. Its JSON body must
        // include the push token and the OS type.
        Map<String, Object> update = BackendServer.log().get(0);
        assertEquals("users/profile", update.get("path"));
        assertEquals("u1", update.get("from"));
        assertTrue((String) update.get("body"), ((String) update.get("body")).contains("\"deviceToken\":\"push-1\""));
        assertTrue(((String) update.get("body")).contains("\"osType\":\"android\""));
    }

    @Test
    public void refusedTokenShowsTheServersMessageAndANewOneMakesAUser() throws Exception {
        openLogin();
        // A rejected token shows the server's message as a toast, stores no user and leaves the
        // login screen open. A new unknown token then creates a user with the default name.
        logInWithFacebook("bad");
        assertEquals("Invalid Facebook access token", ShadowToast.getTextOfLatestToast());
        assertNull(UserInfo.getCurrentUserLogin(app));
        assertFalse(login.isFinishing());

        logInWithFacebook("EAAsomebodyNew77");
        UserInfo user = UserInfo.getCurrentUserLogin(app);
        assertEquals("Facebook user", user.getName());
        assertNotEquals(null, user.getToken());
        // Opening MainActivity for this brand-new user must lead on to profile setup.
        Screens.open(Taps.started(MainActivity.class));
        Taps.started(SetupProfileActivity.class);
    }

    @Test
    public void code401ShowsTheReLoginNoticeUntilItsButton() throws Exception {
        TestBackend.reset();
        // The "code" extra of 401 makes the screen show a notice dialog on start.
        login = Screens.open(new Intent(app, LoginActivity.class).putExtra("code", 401));
        Dialog notice = Taps.dialog();
        // Back does not dismiss the notice; only its accept button closes it.
        notice.onBackPressed();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.btnDialogAccept).performClick();
        assertFalse(notice.isShowing());
    }

    /** A token the server no longer knows (the user logged in elsewhere) logs out to login with the notice. */
    @Test
    public void refusedSessionLogsOutToLoginWithTheNotice() throws Exception {
        // 0 swipes the top card right, a positive value taps that bottom-navigation item, and -1
        // opens the top card's details. Each path makes a backend call with the session
        // MainActivity already holds.
        int[] tabs = {0, R.id.navigation_list, R.id.navigation_profile, -1};
        for (int tab : tabs) {
            MainActivity main = Taps.startAs("u1");
            // Calling the login API directly, outside the app, gives u1 a fresh server session.
            // The token MainActivity holds is then the refused one.
            RetrofitApi.getAPIService().loginByFacebook(BackendServer.fbToken("u1")).execute();
            // Set so the assert below can show that the logout also cleared the Facebook token.
            AccessToken.setCurrentAccessToken(new AccessToken(BackendServer.fbToken("u1"), "app", "100", null, null, null, null, null, null, null));
            CardStackView cards = main.findViewById(R.id.cardView);
            if (tab == 0) {
                Taps.drag(cards, 200, 0);
            } else if (tab > 0) {
                main.findViewById(tab).performClick();
            } else {
                cards.getTopView().findViewById(R.id.fieldInfo).performClick();
                Screens.open(Taps.started(HoneyDetailsActivity.class));
            }
            Taps.idle(1);
            Intent next = Taps.started(LoginActivity.class);
            assertEquals(401, next.getIntExtra("code", 0));
            assertNull(UserInfo.getCurrentUserLogin(app));
            assertNull(AccessToken.getCurrentAccessToken());
            // Opening the 401 intent must add exactly one dialog, the re-login notice, on top of
            // the dialogs that already exist.
            List<Dialog> before = Taps.dialogs();
            Screens.open(next);
            assertEquals(before.size() + 1, Taps.dialogs().size());
        }
    }
}
