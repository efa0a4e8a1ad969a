/*
 * Checks the super-like shop that opens from the profile tab;
 * BuyCreditActivityTest.pickAndContinue chooses a package by its list position, and BackendServer
 * reports the coin balance. Package 1 is bought: the shop shows the gain, sets RESULT_OK after a
 * delay, and u1's coins fall from 50 to 30. Package 2 fails for lack of coins, so a dialog offers
 * the credit shop and the balance stays at 50.
 */
package fenbenor.honeyasia.ui.settings.super_like;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.main.fragment.profile.ProfileFragmentTest;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivityTest;

@RunWith(RobolectricTestRunner.class)
public class BuySuperLikeActivityTest {
    @Test
    public void superLikesArePaidWithCoins() throws Exception {
        MainActivity main = ProfileFragmentTest.openProfile("u1");
        Activity shop = BuyCreditActivityTest.pickAndContinue(main, R.id.cvSuperLike, R.id.rcvSuperLike, 1, "Choose a superlike package");
        ProfileFragmentTest.shows(shop, "+5 Superlikes");
        // The shop sets its result only after a delayed step; idling three seconds of main-looper
        // time runs that step.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        // coins is compared with zero tolerance, so it is a floating value; 50 minus the 20 this
        // package costs leaves 30.
        assertEquals(30, BackendServer.coins("u1"), 0);
        // Robolectric does not pass the shop's result back on its own; receiveResult hands
        // MainActivity the OK so the profile reloads, and the count rises by the five bought to 8.
        shadowOf(main).receiveResult(new Intent(main, BuySuperLikeActivity.class), Activity.RESULT_OK, new Intent());
        ProfileFragmentTest.shows(main, "8 Superlikes");
    }

    @Test
    public void tooFewCoinsOpensTheCreditShop() throws Exception {
        MainActivity main = ProfileFragmentTest.openProfile("u1");
        Activity shop = BuyCreditActivityTest.pickAndContinue(main, R.id.cvSuperLike, R.id.rcvSuperLike, 2, "Choose a superlike package");
        // The dialog appears only after the backend has answered the purchase, so the test waits
        // for it.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnDialogAccept).performClick();
        assertEquals(BuyCreditActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(false, dialog.isShowing());
        // Accepting the dialog starts the credit shop on top and leaves the super-like shop open
        // beneath it.
        assertEquals(false, shop.isFinishing());
        assertEquals(50, BackendServer.coins("u1"), 0);
    }
}
