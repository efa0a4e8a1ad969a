/*
 * Checks launch routing from SplashActivity and that each tappable entry point starts its screen.
 * TestBackend.reset runs before every test, and startLoggedIn logs a user in, clears the first-run
 * flag and returns the MainActivity that opens. Taps.started is given the class each step should
 * start, and Screens.nextStarted returning null afterwards shows nothing more was started. The
 * long test walks the settings rows, the profile entries, a user's details and its report row, and
 * the chat tab after a match has been made.
 */
package fenbenor.honeyasia.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.Taps;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivity;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.honey_details.HoneyDetailsActivity;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.report_user.ReportUserActivity;
import fenbenor.honeyasia.ui.settings.AccountActivity;
import fenbenor.honeyasia.ui.settings.NotificationActivity;
import fenbenor.honeyasia.ui.settings.PrivacyActivity;
import fenbenor.honeyasia.ui.settings.TermsActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.ui.settings.settings_activity.SettingsActivity;
import fenbenor.honeyasia.ui.settings.super_like.BuySuperLikeActivity;
import fenbenor.honeyasia.ui.settings.vip_member.BuyVipActivity;
import fenbenor.honeyasia.ui.edit_profile.EditProfileActivity;
import fenbenor.honeyasia.ui.setup_profile.SetupProfileActivity;
import fenbenor.honeyasia.utils.AppPref;

/** The start from the launcher, and every screen reached by the tap a user makes. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Robolectric's application, which is the context the preference calls below read and write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test starts from a fresh backend, so logins and likes made in one test don't reach
        // the next.
        TestBackend.reset();
    }

    private MainActivity startLoggedIn(String userId) throws Exception {
        TestBackend.login(userId);
        // Without this the splash treats the launch as a first open and starts the guide.
        AppPref.setFirstTimeOpenApp(app, false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Screens.openNext();
    }

    @Test
    public void firstOpenShowsGuideOverLoginThenLoginAlone() throws Exception {
        // The first-run flag is untouched in this test, so this launch counts as a first open.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // started together, the guide last: it shows over login
        Taps.started(GuideActivity.class);
        Taps.started(LoginActivity.class);
        assertNull(Screens.nextStarted());

        // The test never sets the flag, so a login-only second launch shows that the first launch
        // cleared it by itself.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Taps.started(LoginActivity.class);
        assertNull(Screens.nextStarted());
        // the will-match guide keeps its own flag
        assertTrue(AppPref.isFirstTimeGuideWillMatch(app));
    }

    @Test
    public void storedUserOpensMainWithFourTabs() throws Exception {
        MainActivity main = startLoggedIn("u1");
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigation);
        assertEquals(4, tabs.getMenu().size());
        // The card tab is selected when MainActivity opens.
        assertEquals(R.id.navigation_card, tabs.getSelectedItemId());
    }

    @Test
    public void newUserWithoutAvatarLandsOnSetupProfile() throws Exception {
        // The newcomer logs in through the API directly; as a new account it has no avatar, which
        // should make MainActivity pass the user on to setup.
        UserInfo user = RetrofitApi.getAPIService().loginByFacebook("EAAnewcomer0001").execute().body().getData();
        UserInfo.saveCurrentUserLogin(app, user);
        AppPref.setFirstTimeOpenApp(app, false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // MainActivity opens first, and the setup screen is the one it starts after that.
        Screens.openNext();
        Taps.started(SetupProfileActivity.class);
    }

    @Test
    public void everyScreenOpensByItsTap() throws Exception {
        MainActivity main = startLoggedIn("u1");
        main.findViewById(R.id.imvSettings).performClick();
        SettingsActivity settings = Screens.openNext();
        int[] rows = {R.id.layoutPrivacy, R.id.layoutTerms, R.id.layoutNotifications, R.id.layoutAccount};
        Class<?>[] rowScreens = {PrivacyActivity.class, TermsActivity.class, NotificationActivity.class, AccountActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Taps.started(rowScreens[i]);
        }

        main.findViewById(R.id.navigation_profile).performClick();
        // settle lets the tab switch finish so that the profile views exist before they are
        // tapped.
        Screens.settle();
        int[] entries = {R.id.tvName, R.id.cvAddCredit, R.id.cvVipMember, R.id.cvSuperLike};
        Class<?>[] entryScreens = {EditProfileActivity.class, BuyCreditActivity.class, BuyVipActivity.class, BuySuperLikeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Taps.started(entryScreens[i]);
        }

        main.findViewById(R.id.navigation_list).performClick();
        Screens.settle();
        RecyclerView list = main.findViewById(R.id.rcvListHoney);
        // Needs at least one user loaded in the list, since findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        HoneyDetailsActivity details = Screens.openNext();
        details.findViewById(R.id.layoutReport).performClick();
        Taps.started(ReportUserActivity.class);

        // u2 already likes u1: u1's like makes a match and the room that the chat tab lists
        RetrofitApi.getAPIService().likeHoney("u2").execute();
        // The like was sent with execute, so it has completed before the chat tab loads its rooms.
        main.findViewById(R.id.navigation_chat).performClick();
        Screens.settle();
        RecyclerView rooms = main.findViewById(R.id.rcvListConversation);
        // The first room, the one the match just created, opens the chat details screen.
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        Taps.started(ChatDetailsActivity.class);
    }
}
