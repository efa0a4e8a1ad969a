/*
 * Tests the coin shop reached from u1's profile. pickAndContinue drives any package shop given its
 * card, list id, position and header, and is public static so other shop tests can reuse it.
 * purchased hands a purchase to the shop as its billing handler, then expects the success alert
 * and a finish with RESULT_OK. unsignedReply builds a purchase reply that carries no signature,
 * and refused checks that such a reply changed nothing. The second test checks that the server
 * adds the coins and that the profile shows them after an OK result.
 */
package fenbenor.honeyasia.ui.settings.buy_credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.Taps;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.main.fragment.profile.ProfileFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class BuyCreditActivityTest {
    /**
     * From u1's profile tab: opens the shop of a card, checks the header row and the "pick one"
     * refusal, picks the package at a position and taps continue; returns the shop.
     */
    public static Activity pickAndContinue(MainActivity main, int card, int list, int position, String header) throws Exception {
        main.findViewById(card).performClick();
        Activity shop = Screens.openNext();
        ProfileFragmentTest.shows(shop, "Continue");
        RecyclerView packages = shop.findViewById(list);
        // More than one child means that at least one package has loaded below the header row.
        TestBackend.await(() -> packages.getChildCount() > 1);
        // Child 0 is the header row, a plain TextView.
        assertEquals(header, ((android.widget.TextView) packages.getChildAt(0)).getText().toString());
        shop.findViewById(R.id.tvContinue).performClick();
        // Continue without a pick is turned down with a toast.
        assertEquals("Please pick one", ShadowToast.getTextOfLatestToast());
        packages.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
        // The picked package shows its check mark.
        assertEquals(View.VISIBLE, packages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imvCheck).getVisibility());
        shop.findViewById(R.id.tvContinue).performClick();
        Screens.settle();
        return shop;
    }

    /** Hands the screen a purchase as the store would, waits for the success alert to close it with OK. */
    public static void purchased(Activity shop, String productId, String alert) throws Exception {
        ((BillingProcessor.IBillingHandler) shop).onProductPurchased(productId, new TransactionDetails(new PurchaseInfo(
                "{\"orderId\":\"GPA.1\",\"productId\":\"" + productId + "\",\"purchaseTime\":1,\"purchaseToken\":\"t\"}", "")));
        ProfileFragmentTest.shows(shop, alert);
        // Idling 3 seconds lets the success alert run its timed close of the shop.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(true, shop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
    }

    /** A purchase reply for productId made up without a store: right code and data, no signature. */
    public static Intent unsignedReply(String productId) {
        return new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"GPA.2\",\"productId\":\"" + productId + "\",\"purchaseTime\":1,\"purchaseToken\":\"t\"}");
    }

    /** After a refused reply: u1's 50 coins as they were, no success shown, the shop still open. */
    public static void refused(Activity shop) {
        Taps.idle(1);
        // u1 still has the seed's 50 coins, so nothing was credited.
        assertEquals(50, BackendServer.coins("u1"), 0);
        assertFalse(Screens.texts(shop).toString(), Screens.texts(shop).contains("Payment successful"));
        assertFalse(shop.isFinishing());
    }

    @Test
    public void unsignedPurchaseReplyIsRefused() throws Exception {
        MainActivity main = ProfileFragmentTest.openProfile("u1");
        BuyCreditActivity shop = (BuyCreditActivity) pickAndContinue(main, R.id.cvAddCredit, R.id.rcvCredits, 3, "Choose a coin package");
        // The reply for credit_800, the package at position 3, is fed in directly as the
        // activity's result.
        shop.onActivityResult(32459, Activity.RESULT_OK, unsignedReply("credit_800"));
        refused(shop);
    }

    @Test
    public void purchasedCoinsAreAddedByTheServer() throws Exception {
        MainActivity main = ProfileFragmentTest.openProfile("u1");
        Activity shop = pickAndContinue(main, R.id.cvAddCredit, R.id.rcvCredits, 2, "Choose a coin package");
        // Picking and continuing alone credits nothing.
        assertEquals(50, BackendServer.coins("u1"), 0);
        purchased(shop, "credit_350", "You've buy 350 Coins\n+ 350 Coins");
        // The server adds the package's 350 coins: 50 + 350 = 400.
        assertEquals(400, BackendServer.coins("u1"), 0);
        // An OK result from the shop makes the profile reload, so it now shows the server's 400.
        shadowOf(main).receiveResult(new Intent(main, BuyCreditActivity.class), Activity.RESULT_OK, new Intent());
        ProfileFragmentTest.shows(main, "400 Coins");
    }
}
