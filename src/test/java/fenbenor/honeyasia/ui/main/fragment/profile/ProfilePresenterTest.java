/*
 * Drives ProfilePresenter directly, with a view that records each callback in the got map under a
 * key named for that callback, with the callback's argument as value. setUp restores the seed
 * before each test. referral clears the map, calls the presenter, then waits for the key it
 * expects. The test checks that u1's own code is refused, that u2's code is accepted once with the
 * coins on both accounts, and that any later code is refused.
 */
package fenbenor.honeyasia.ui.main.fragment.profile;

import static fenbenor.honeyasia.TestBackend.await;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class ProfilePresenterTest {
    /**
     * Holds at most one value per callback, and referral empties it between calls.
     */
    private final Map<String, Object> got = new HashMap<>();
    private ProfilePresenter presenter;

    @Before
    public void setUp() {
        TestBackend.reset();
        // Every callback other than the loading indicator and setPresenter writes into got, so any
        // outcome can be waited for.
        presenter = new ProfilePresenter(new ProfileContract.View() {
            public void setLoadingIndicator(boolean isLoading) {}
            public void updateUserInfoSuccessfully(UserInfo userInfo) { got.put("update", userInfo); }
            public void updateUserInfoFail(String message) { got.put("updateFail", message); }
            public void getCreditInfoSuccess(UserCreditInfo info) { got.put("credit", info); }
            public void getCreditInfoFail(String message) { got.put("creditFail", message); }
            public void enterReferralCodeSuccess(String message) { got.put("referral", message); }
            public void enterReferralCodeFail(String message) { got.put("referralFail", message); }
            public void enterPromoCodeSuccess(String message) { got.put("promo", message); }
            public void enterPromoCodeFail(String message) { got.put("promoFail", message); }
            public void setPresenter(ProfileContract.Presenter presenter) {}
            public void onUnAuthorized() { got.put("unauthorized", true); }
        });
    }

    private void referral(String code, String expect) throws Exception {
        // Clearing first means a key left over from an earlier call can never satisfy this wait.
        got.clear();
        presenter.enterReferralCode(code);
        await(() -> got.containsKey(expect));
    }

    @Test
    public void referralCodeAcceptedOnceThenRefused() throws Exception {
        TestBackend.login("u1");
        referral("HAU1", "referralFail");
        referral("HAU2", "referral");
        assertEquals("Referral code accepted\n10", got.get("referral"));
        // Accepting u2's code takes u1 from 50 to 60 coins, the 10 the message reports.
        assertEquals(60, BackendServer.coins("u1"), 0);
        // The owner of the accepted code, u2, ends at 30 coins.
        assertEquals(30, BackendServer.coins("u2"), 0);
        // A second code is refused, and u1's coins stay at 60.
        referral("HAU3", "referralFail");
        assertEquals(60, BackendServer.coins("u1"), 0);
    }
}
