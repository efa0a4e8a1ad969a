/*
 * Tests of the profile tab. They cover server-fed name and age, referral code, coins, superlikes,
 * VIP state and avatar border; the referral and promo code dialogs with empty and refused input;
 * and each entry's target screen, with a reload after an OK result. startApp restores the seed,
 * stores the user and goes from the splash screen to main. openProfile adds the tab tap and waits
 * for "Superlikes", so the credit info is on screen before any test reads it. shows, which polls
 * on-screen text, is also used by the shop tests.
 */
package fenbenor.honeyasia.ui.main.fragment.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.edit_profile.EditProfileActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.ui.settings.super_like.BuySuperLikeActivity;
import fenbenor.honeyasia.ui.settings.vip_member.BuyVipActivity;
import fenbenor.honeyasia.ui.splash.SplashActivity;
import fenbenor.honeyasia.utils.AppPref;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /** Starts the app from the launcher with a seed user stored; returns the main screen. */
    public static MainActivity startApp(String user) throws Exception {
        TestBackend.reset();
        TestBackend.login(user);
        AppPref.setFirstTimeOpenApp(App.getInstance(), false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Screens.openNext returns the main screen that the splash screen went on to start.
        return Screens.openNext();
    }

    public static MainActivity openProfile(String user) throws Exception {
        MainActivity main = startApp(user);
        main.findViewById(R.id.navigation_profile).performClick();
        // "Superlikes" only appears once the credit info has loaded, so this wait covers the tab's
        // server calls.
        shows(main, "Superlikes");
        return main;
    }

    /** Waits until some text on the screen contains the given part. */
    public static void shows(Activity screen, String part) throws Exception {
        // Matches on a substring, so a part such as "60 Coins" would also be found inside a longer
        // text that contains it.
        TestBackend.await(() -> Screens.texts(screen).stream().anyMatch(t -> t.contains(part)));
    }

    private static Dialog enterCode(MainActivity main, int card, String code) {
        main.findViewById(card).performClick();
        // The latest dialog is the one the tapped card has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtreferralCode)).setText(code);
        dialog.findViewById(R.id.btnDialogAccept).performClick();
        // Returned so callers can check whether the dialog stayed open after accept.
        return dialog;
    }

    @Test
    public void profileShowsServerStateAndTakesReferralCode() throws Exception {
        MainActivity main = openProfile("u1");
        // Computed from the current year and the seed's birth year of 1995, so the expected "Minh,
        // " text holds in any year.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1995;
        assertTrue(Screens.texts(main).containsAll(java.util.List.of("Minh, " + age, "Your referral code: HAU1",
                "50 Coins", "3 Superlikes", "Become VIP now")));
        // The avatar border colour for a user who is not VIP; the VIP test checks a different
        // colour.
        assertEquals(0xfffafafa, ((RoundedImageView) main.findViewById(R.id.imvProfileAvatar)).getBorderColor());
        // The code is padded with spaces, and it is still accepted, so surrounding blanks do not
        // make it fail.
        enterCode(main, R.id.cvEnterReferralCode, " HAU2 ");
        // The accept message carries the 10 coins gained, which take u1 from 50 to 60.
        shows(main, "Referral code accepted\n10");
        shows(main, "60 Coins");
        assertEquals(View.GONE, main.findViewById(R.id.cvEnterReferralCode).getVisibility());
        main.findViewById(R.id.navigation_card).performClick();
        main.findViewById(R.id.navigation_profile).performClick();
        Screens.settle();
        // The card is still hidden after leaving the tab and coming back, so its state comes from
        // reloaded data and not only from the old view.
        assertEquals(View.GONE, main.findViewById(R.id.cvEnterReferralCode).getVisibility());
    }

    @Test
    public void vipSeesGoldBorderAndDaysLeft() throws Exception {
        MainActivity main = openProfile("u2");
        shows(main, "You are VIP");
        assertEquals(0xffffb31a, ((RoundedImageView) main.findViewById(R.id.imvProfileAvatar)).getBorderColor());
        main.findViewById(R.id.cvVipMember).performClick();
        shows(main, "You have 30 more VIP days");
        // For a VIP, the VIP card shows the days left instead of starting any screen.
        assertNull(Screens.nextStarted());
    }

    @Test
    public void emptyAndRefusedCodesAreTurnedDown() throws Exception {
        MainActivity main = openProfile("u1");
        // A blank code is turned down with a toast, and the dialog stays open until cancel is
        // tapped.
        Dialog dialog = enterCode(main, R.id.cvEnterReferralCode, "  ");
        assertEquals("Referral code can not be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnDialogCancel).performClick();
        // u1's own code is refused by the server, and the entry card stays visible.
        enterCode(main, R.id.cvEnterReferralCode, "HAU1");
        shows(main, "This referral code is not valid.");
        assertEquals(View.VISIBLE, main.findViewById(R.id.cvEnterReferralCode).getVisibility());
        assertTrue(enterCode(main, R.id.cvEnterPromoCode, "").isShowing());
        assertEquals("Promotion code can not be empty", ShadowToast.getTextOfLatestToast());
        enterCode(main, R.id.cvEnterPromoCode, "NOPE");
        shows(main, "This promotion code is not valid.");
        // WELCOME10 is accepted and adds 10 coins, again taking u1 from 50 to 60.
        enterCode(main, R.id.cvEnterPromoCode, "WELCOME10");
        shows(main, "Promotion code applied\n10");
        shows(main, "60 Coins");
    }

    @Test
    public void entriesOpenTheirScreensAndOkReloads() throws Exception {
        MainActivity main = openProfile("u1");
        // This list and the list of screens below pair up by index: entry i must start screens[i].
        int[] entries = {R.id.imvCamera, R.id.tvName, R.id.imvProfileAvatar, R.id.tvEditProfile, R.id.cvAddCredit, R.id.cvVipMember, R.id.cvSuperLike};
        Class<?>[] screens = {EditProfileActivity.class, EditProfileActivity.class, EditProfileActivity.class, EditProfileActivity.class,
                BuyCreditActivity.class, BuyVipActivity.class, BuySuperLikeActivity.class};
        Intent last = null;
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            last = Screens.nextStarted();
            assertEquals(screens[i].getName(), last.getComponent().getClassName());
        }
        // Redeemed straight through the API while the profile is not refreshed, so the 75 can only
        // come from the reload.
        RetrofitApi.getAPIService().enterPromoCode("SPRING25").execute();
        // An OK result for the last screen started, the superlike shop, makes the profile reload
        // and show the new balance.
        shadowOf(main).receiveResult(last, Activity.RESULT_OK, new Intent());
        shows(main, "75 Coins");
    }
}
