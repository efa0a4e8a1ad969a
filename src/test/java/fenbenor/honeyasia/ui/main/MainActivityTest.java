/*
 * Robolectric tests of the main screen's four bottom tabs, its startup downloads and its handling
 * of a session the server refuses. A tab is identified by the class of the fragment in
 * R.id.container. TABS lists those classes in bottom-menu order, so index i pairs menu item i with
 * its fragment.
 */
package fenbenor.honeyasia.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.Taps;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.data.ListGiftResponse;
import fenbenor.honeyasia.ui.data.ListStickerResponse;
import fenbenor.honeyasia.ui.data.amz_credential.CredentialObject;
import fenbenor.honeyasia.ui.main.fragment.card_honey.CardHoneyFragment;
import fenbenor.honeyasia.ui.main.fragment.chat.ChatFragment;
import fenbenor.honeyasia.ui.main.fragment.list_honey.ListHoneyFragment;
import fenbenor.honeyasia.ui.main.fragment.profile.ProfileFragment;
import fenbenor.honeyasia.ui.settings.settings_activity.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Index i matches menu item i and MENU_BOTTOM_INDEX value i.
     */
    private static final Class<?>[] TABS = {CardHoneyFragment.class, ListHoneyFragment.class, ChatFragment.class, ProfileFragment.class};

    private static Fragment tab(MainActivity main) {
        // Whatever fragment the container holds at the moment is the tab on screen.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void fourTabsSettingsAndTheListsStoredAtStart() throws Exception {
        MainActivity main = Taps.startAs("u1");
        Menu menu = main.binding.bottomNavigation.getMenu();
        assertEquals(4, menu.size());
        assertEquals(CardHoneyFragment.class, tab(main).getClass());
        Context app = RuntimeEnvironment.getApplication();
        // Startup is expected to store the gift list, the sticker list and the upload credentials,
        // each readable from the context afterwards.
        assertEquals(3, ListGiftResponse.getListGift(app).getData().size());
        assertEquals(3, ListStickerResponse.getListSticker(app).getData().size());
        assertFalse(CredentialObject.getCurrentCrediential(app).getCredentials().getAccessKeyId().isEmpty());
        // The loop goes from last to first because tab 0 is already shown, so every click switches
        // to a different tab.
        for (int i = 3; i >= 0; i--) {
            main.findViewById(menu.getItem(i).getItemId()).performClick();
            Taps.idle(1);
            assertEquals(TABS[i], tab(main).getClass());
        }
        main.binding.imvSettings.performClick();
        Taps.started(SettingsActivity.class);
    }

    @Test
    public void anExpiredSessionOpensAtMostTwoLoginScreens() throws Exception {
        TestBackend.reset();
        TestBackend.login("u1");
        // The stored user carries a token the backend never issued, so the first authenticated
        // call is refused.
        Taps.storeUser("{\"token\":\"made-up\"}");
        Taps.start();
        List<Intent> logins = new ArrayList<>();
        // Drains every screen started so far, in start order.
        for (Intent next; (next = Screens.nextStarted()) != null; ) logins.add(next);
        // One or two login screens are accepted. Each must be LoginActivity, the first must carry
        // code 401, and the stored user must be gone.
        assertTrue(logins.size() + " login screens", logins.size() >= 1 && logins.size() <= 2);
        for (Intent login : logins) assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(401, logins.get(0).getIntExtra("code", 0));
        assertNull(UserInfo.getCurrentUserLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void menuBottomIndexPicksTheTab() throws Exception {
        Taps.startAs("u1");
        for (int i = 0; i < 4; i++) {
            // The extra picks both the fragment shown and the selected bottom item, for each of
            // the four indexes.
            MainActivity main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MENU_BOTTOM_INDEX", i));
            assertEquals(TABS[i], tab(main).getClass());
            assertEquals(main.binding.bottomNavigation.getMenu().getItem(i).getItemId(), main.binding.bottomNavigation.getSelectedItemId());
        }
    }
}
