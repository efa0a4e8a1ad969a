/*
 * Tests LoginPresenter directly, with a View stub that records each callback in the got map under
 * a fixed key. Each test calls a presenter method and then awaits its key, because the presenter
 * replies asynchronously. The backend is reset before every test. The update test has to save the
 * logged-in user first, so the update carries that user's session.
 */
package fenbenor.honeyasia.ui.login;

import static fenbenor.honeyasia.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import fenbenor.honeyasia.App;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.UserFirebaseObject;
import fenbenor.honeyasia.ui.data.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    /**
     * Key to callback argument; "login", "update" and the "…Fail" keys hold what the presenter
     * passed back.
     */
    private final Map<String, Object> got = new HashMap<>();
    private LoginPresenter presenter;

    @Before
    public void setUp() {
        TestBackend.reset();
        presenter = new LoginPresenter(new LoginContract.View() {
            public void setLoadingIndicator(boolean active) {}
            public void loginFacebookSuccessfully(UserInfo userInfo) { got.put("login", userInfo); }
            public void loginFacebookFail(String message) { got.put("loginFail", message); }
            public void updateUserInfoSuccessfully(UserInfo userInfo) { got.put("update", userInfo); }
            public void updateUserInfoFail(String message) { got.put("updateFail", message); }
            public void setPresenter(LoginContract.Presenter presenter) {}
            public void onUnAuthorized() { got.put("unauthorized", true); }
        });
    }

    @Test
    public void loginThenProfileUpdate() throws Exception {
        presenter.loginFacebook(BackendServer.fbToken("u1"));
        // Polls until the presenter's asynchronous callback has stored its result.
        await(() -> got.containsKey("login"));
        UserInfo user = (UserInfo) got.get("login");
        assertEquals("u1", user.getId());
        assertEquals("Minh", user.getName());
        assertFalse(user.getToken().isEmpty());
        // The album is expected to hold six entries here, and also for a new user with no avatar.
        assertEquals(6, user.getAlbum().size());
        // The avatar URL must really be served by the backend as a PNG, not just be well formed.
        HttpURLConnection avatar = (HttpURLConnection) new URL(user.getAvatarURL()).openConnection();
        assertEquals(200, avatar.getResponseCode());
        assertEquals("image/png", avatar.getContentType());

        // Stored as the current user because the update below is expected to use this login's
        // token, which the later token assert confirms.
        UserInfo.saveCurrentUserLogin(App.getInstance(), user);
        BasicUserInfo info = new BasicUserInfo();
        info.about = "Tea, not coffee";
        info.ageToSettings = 33;
        // online travels as the string "false"; the Firestore user document must then read as not
        // online.
        info.online = "false";
        presenter.updateUserInfo(info);
        await(() -> got.containsKey("update"));
        UserInfo updated = (UserInfo) got.get("update");
        assertEquals("Tea, not coffee", updated.getAbout());
        assertEquals("Minh", updated.getName());
        // Only ageTo was sent: ageFrom keeps 18 and the name stays "Minh", so fields left out are
        // not cleared.
        assertEquals(33, updated.getSettings().getAgeTo());
        assertEquals(18, updated.getSettings().getAgeFrom());
        assertEquals(user.getToken(), updated.getToken());
        assertFalse(FirebaseFirestore.getInstance().collection("users").document("u1").get().getResult()
                .toObject(UserFirebaseObject.class).isOnline());
    }

    @Test
    public void newFacebookUserGetsEmptyAlbum() throws Exception {
        // An unknown token makes a new user with no avatar, an empty avatar URL and a non-empty
        // code.
        presenter.loginFacebook("EAAsomeoneNew42");
        await(() -> got.containsKey("login"));
        UserInfo user = (UserInfo) got.get("login");
        assertTrue(user.isNoHasAvatar());
        assertEquals("", user.getAvatarURL());
        assertEquals(6, user.getAlbum().size());
        assertFalse(user.getCode().isEmpty());
    }

    @Test
    public void badTokenShowsServerMessage() throws Exception {
        // A malformed token comes back through loginFacebookFail with the server's text.
        presenter.loginFacebook("not a token!");
        await(() -> got.containsKey("loginFail"));
        assertEquals("Invalid Facebook access token", got.get("loginFail"));
    }
}
