/*
 * Tests the profile setup screen that follows login, and shares helpers with other tests.
 * setFacebookToken installs a Facebook AccessToken under the app's id. pickPhoto accepts the
 * permission dialog, grants the permissions and returns a temporary file to the picker. stored
 * checks that a URL lies under the user's album path and serves that file's bytes. openSetup
 * relaunches SplashActivity with the first-run flag cleared and returns the screen MainActivity
 * passes on to. The tests cover a full first upload and the two exits to login: no credential, and
 * pressing back.
 */
package fenbenor.honeyasia.ui.setup_profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.splash.SplashActivity;
import fenbenor.honeyasia.utils.AppPref;

@RunWith(RobolectricTestRunner.class)
public class SetupProfileActivityTest {
    public static void setFacebookToken(String token) {
        // The Facebook user id is "fb" plus the token, so different tokens give different users;
        // the permission, source and time arguments are all left null.
        AccessToken.setCurrentAccessToken(new AccessToken(token, App.getInstance().getString(R.string.facebook_app_id),
                "fb" + token, null, null, null, null, null, null, null));
    }

    /** Accepts the permission dialog, grants what is asked and hands the picker a small real file. */
    public static File pickPhoto(Activity screen) throws Exception {
        // This must run after the screen has shown its permission dialog; otherwise
        // getLatestDialog is not that dialog or is null.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogAccept).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // Granting through the shadow does not call the activity back, so the result is delivered
        // by hand; both entries are 0, PackageManager.PERMISSION_GRANTED, which fits a request for
        // two permissions.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The picker's request code is pinned at 553, so changing it in the screen means changing
        // it here as well.
        assertEquals(553, picker.requestCode);
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), "picked photo".getBytes());
        // The picker returns a file: URI to the temporary file, so the upload reads real bytes
        // that stored can compare afterwards.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    /** The URL points into the file store and holds the file's bytes. */
    public static void stored(String url, File file) throws Exception {
        // Only the end of the URL is matched, so host and scheme may vary; the path must hold the
        // current user's id and the file name unchanged.
        assertTrue(url, url.endsWith("/images/users/" + UserInfo.getCurrentUserLogin(App.getInstance()).getId() + "/albums/" + file.getName()));
        try (java.io.InputStream in = new URL(url).openStream()) {
            // The served bytes must equal the temporary file exactly, not just have the same
            // length.
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    private static Activity openSetup() throws Exception {
        // Clearing the first-run flag keeps the splash from starting the guide, so the next screen
        // is MainActivity.
        AppPref.setFirstTimeOpenApp(App.getInstance(), false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Screens.openNext();
        // MainActivity finishes itself at once for a user without a profile, and the screen it
        // started is returned.
        assertTrue(main.isFinishing());
        return Screens.openNext();
    }

    @Test
    public void newUserUploadsFirstPhotoThenMainOpens() throws Exception {
        TestBackend.reset();
        setFacebookToken("EAAnewuser0042");
        AppPref.setFirstTimeOpenApp(App.getInstance(), false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The Facebook login uses the token set above, and the await holds until the login reply
        // has been saved.
        Screens.<LoginActivity>openNext().findViewById(R.id.loginByFacebook).performClick();
        TestBackend.await(() -> UserInfo.getCurrentUserLogin(App.getInstance()) != null);
        // Relaunching from the splash with a login now stored leads through MainActivity to setup.
        Activity setup = openSetup();
        assertEquals("Choose one photo", Screens.texts(setup).get(0));
        setup.findViewById(R.id.imvFirstPhoto).performClick();
        File photo = pickPhoto(setup);
        assertTrue(Screens.texts(setup).containsAll(java.util.List.of("Nice photo!", "Upload it to finish your profile.")));
        setup.findViewById(R.id.uploadPhotos).performClick();
        TestBackend.await(setup::isFinishing);
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        UserInfo user = UserInfo.getCurrentUserLogin(App.getInstance());
        stored(user.getAvatarURL(), photo);
        // The first album photo's id is the user id with p0 appended.
        assertEquals(user.getAlbum().get(0).getId(), user.getId() + "p0");
    }

    @Test
    public void noCredentialOrBackLogsOut() throws Exception {
        TestBackend.reset();
        // No token is installed before this, and the screen must report the missing credential,
        // log out and return to login.
        UserInfo.saveCurrentUserLogin(App.getInstance(), new Gson().fromJson("{\"token\":\"stale\",\"flag_img_fb\":true}", UserInfo.class));
        Activity setup = openSetup();
        TestBackend.await(setup::isFinishing);
        assertEquals("Can not get credential", ShadowToast.getTextOfLatestToast());
        assertNull(UserInfo.getCurrentUserLogin(App.getInstance()));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        setFacebookToken("EAAnewuser0043");
        // The second case logs in directly through the API with a fresh token, so the screen has a
        // credential and pressing back is the only way out.
        UserInfo.saveCurrentUserLogin(App.getInstance(), RetrofitApi.getAPIService().loginByFacebook("EAAnewuser0043").execute().body().getData());
        setup = openSetup();
        // Back logs out fully: both the saved login and the Facebook token are cleared before
        // login is started.
        setup.onBackPressed();
        assertTrue(setup.isFinishing());
        assertNull(UserInfo.getCurrentUserLogin(App.getInstance()));
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
