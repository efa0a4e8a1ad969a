/*
 * Checks the VIP shop reached from the profile tab. One test feeds onActivityResult a reply
 * without a signature and lets BuyCreditActivityTest.refused confirm that it was turned down. The
 * other completes a vip_3m purchase and then reads the profile: VIP status, a balance of 450 (the
 * 50 coins u1 starts with plus the 400 bonus) and 90 days left.
 */
package fenbenor.honeyasia.ui.settings.vip_member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.main.fragment.profile.ProfileFragmentTest;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivityTest;

@RunWith(RobolectricTestRunner.class)
public class BuyVipActivityTest {
    @Test
    public void unsignedPurchaseReplyIsRefused() throws Exception {
        MainActivity main = ProfileFragmentTest.openProfile("u1");
        BuyVipActivity shop = (BuyVipActivity) BuyCreditActivityTest.pickAndContinue(main, R.id.cvVipMember, R.id.rcvVips, 2, "Choose a VIP package");
        // The reply goes straight into onActivityResult rather than arriving through a started
        // activity, so only the shop's reply handling is exercised.
        shop.onActivityResult(32459, Activity.RESULT_OK, BuyCreditActivityTest.unsignedReply("vip_3m"));
        BuyCreditActivityTest.refused(shop);
    }

    @Test
    public void subscriptionMakesTheUserVip() throws Exception {
        MainActivity main = ProfileFragmentTest.openProfile("u1");
        Activity shop = BuyCreditActivityTest.pickAndContinue(main, R.id.cvVipMember, R.id.rcvVips, 2, "Choose a VIP package");
        assertEquals(50, BackendServer.coins("u1"), 0);
        BuyCreditActivityTest.purchased(shop, "vip_3m", "You've subscribed VIP 3 months\nBonus 400 Coins");
        // receiveResult stands in for the shop finishing with OK, which makes MainActivity reload
        // the profile numbers checked next.
        shadowOf(main).receiveResult(new Intent(main, BuyVipActivity.class), Activity.RESULT_OK, new Intent());
        ProfileFragmentTest.shows(main, "You are VIP");
        ProfileFragmentTest.shows(main, "450 Coins");
        main.findViewById(R.id.cvVipMember).performClick();
        // Once the user is VIP, tapping the card reports the remaining days instead; three months
        // show as 90 here.
        ProfileFragmentTest.shows(main, "You have 90 more VIP days");
    }
}
