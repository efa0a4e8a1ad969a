/*
 * Robolectric tests of the chat tab's conversation list, run from the launcher against a seeded
 * backend and Firestore. Each test calls login first, which restores the seed and stores the user,
 * then writes rooms with message, then calls chatTab, which starts from the splash screen, so
 * login's state must already be in place. Assertions read laid-out rows of the list: partner name,
 * last message, name style and status dot. They also cover deleted and partnerless rooms, the
 * empty state, pull-to-refresh and what an old, replaced fragment keeps.
 */
package fenbenor.honeyasia.ui.main.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import backend.BackendServer;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.FriendlyMessage;
import fenbenor.honeyasia.ui.data.RoomFirebaseObject;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.main.fragment.card_honey.CardHoneyFragment;
import fenbenor.honeyasia.ui.splash.SplashActivity;
import fenbenor.honeyasia.utils.AppPref;
import fenbenor.honeyasia.utils.FireBaseStoreSupporter;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    /** Backend and Firestore back at the seed, with the seed user stored as logged in. */
    public static void login(String me) throws Exception {
        // Resetting first means rooms and likes written by an earlier test never reach this one.
        TestBackend.reset();
        TestBackend.login(me);
        // Clears the first-open flag, so the launch in chatTab starts as for an app that was
        // opened before.
        AppPref.setFirstTimeOpenApp(RuntimeEnvironment.getApplication(), false);
    }

    /** The app from the launcher to main, then a tap on the chat tab. */
    public static MainActivity chatTab() throws Exception {
        // setup() takes the splash activity through create, start and resume, and Screens.openNext
        // then hands back the main screen it went on to start.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Screens.openNext();
        main.findViewById(R.id.navigation_chat).performClick();
        // Lets the fragment swap and its first list load finish before callers look up views.
        Screens.settle();
        return main;
    }

    /** The room and message the app writes when from sends to a text. */
    public static void message(String from, String to, String text) throws Exception {
        // Spaces writes 5 ms apart, so messages written back to back never share a clock
        // millisecond and keep the order they were written in.
        Thread.sleep(5);
        // The lower id comes first, so both directions name one room: from "u9" to "u1" gives
        // "u1-u9", the same as from "u1" to "u9".
        String room = from.compareTo(to) < 0 ? from + "-" + to : to + "-" + from;
        FriendlyMessage m = new FriendlyMessage();
        m.setType("message");
        m.setMessage(text);
        m.setFrom(from);
        m.setTo(to);
        RoomFirebaseObject r = new RoomFirebaseObject();
        r.setCode(room);
        r.setUsers(Arrays.asList(from, to));
        r.setLastMessage(m);
        // The room, with this message as its last one, is stored before the message itself is sent
        // into it.
        FireBaseStoreSupporter.getInstance().createRoom(room, r);
        FireBaseStoreSupporter.getInstance().sendMessage(room, m, null, null);
    }

    /**
     * row is a child index among laid-out views, not an adapter position; the two match only while
     * every row fits on screen.
     */
    static TextView text(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void listsRoomsNewestFirstWithPartnerAndOpensChat() throws Exception {
        login("u1");
        // u1 likes u2, which gives the match row that later reads "You got match!!".
        RetrofitApi.getAPIService().likeHoney("u2").execute();
        // u2 signs in through the API, and Lan's row is later checked for the active status dot.
        RetrofitApi.getAPIService().loginByFacebook(BackendServer.fbToken("u2")).execute();
        // Written last, so u9's room is the newest and lands in row 0.
        message("u9", "u1", "hello");
        MainActivity main = chatTab();
        RecyclerView list = main.findViewById(R.id.rcvListConversation);
        ImageView avatar = list.getChildAt(1).findViewById(R.id.imvProfileAvatar);
        // The second row's avatar is loaded later than its text, so the test waits for it to
        // become a bitmap before checking any row.
        TestBackend.await(() -> avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals(2, list.getChildCount());
        assertEquals("Nam", text(list, 0, R.id.tvHoneyName).getText().toString());
        assertEquals("hello", text(list, 0, R.id.tvLatestMessage).getText().toString());
        // Row 0 holds a message received from u9 and has a bold name, while the match row in row 1
        // stays normal.
        assertEquals(Typeface.BOLD, text(list, 0, R.id.tvHoneyName).getTypeface().getStyle());
        assertEquals(R.drawable.dot_inactive, shadowOf(list.getChildAt(0).findViewById(R.id.statusDot).getBackground()).getCreatedFromResId());
        assertEquals("Lan", text(list, 1, R.id.tvHoneyName).getText().toString());
        assertEquals("You got match!!", text(list, 1, R.id.tvLatestMessage).getText().toString());
        assertEquals(Typeface.NORMAL, text(list, 1, R.id.tvHoneyName).getTypeface().getStyle());
        assertEquals(R.drawable.dot_active, shadowOf(list.getChildAt(1).findViewById(R.id.statusDot).getBackground()).getCreatedFromResId());

        // Tapping a row starts the chat screen with that room's partner id as the extra.
        list.getChildAt(0).performClick();
        Intent chat = Screens.nextStarted();
        assertEquals("u9", chat.getStringExtra("HONEY_ID_EXTRA"));
    }

    @Test
    public void emptyStateLeadsBackToCards() throws Exception {
        login("u1");
        MainActivity main = chatTab();
        // u1 has no rooms after the reset, so the empty view shows and the list is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyState).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rcvListConversation).getVisibility());
        main.findViewById(R.id.layoutContinueSwipe).performClick();
        Screens.settle();
        // The continue button swaps the container's fragment for the cards fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CardHoneyFragment);
    }

    @Test
    public void hidesDeletedRoomsNamesAMissingPartnerUnknownAndReloadsOnPull() throws Exception {
        login("u1");
        message("u1", "u3", "hi");
        // Marking the room deleted hides it, so only the u99 room is left and the list holds one
        // row.
        FireBaseStoreSupporter.getInstance().roomCollection().document("u1-u3").update("deleted", true);
        // u99 is not a seeded user, so its row falls back to "Unknown" and the inactive dot.
        message("u1", "u99", "anyone?");
        MainActivity main = chatTab();
        RecyclerView list = main.findViewById(R.id.rcvListConversation);
        assertEquals(1, list.getChildCount());
        assertEquals("Unknown", text(list, 0, R.id.tvHoneyName).getText().toString());
        assertEquals(R.drawable.dot_inactive, shadowOf(list.getChildAt(0).findViewById(R.id.statusDot).getBackground()).getCreatedFromResId());

        // Kept so the test can tell whether the refresh replaced the fragment.
        Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.container);
        SwipeRefreshLayout pull = main.findViewById(R.id.swipeRefreshLayout);
        // The widget's own drag animation doesn't run here: what it does at its end, as a pull does.
        pull.setRefreshing(true);
        // The listener sits in a private field of the support SwipeRefreshLayout, so reflection is
        // the only way to call onRefresh directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        Screens.settle();
        // A refresh replaces the whole fragment instead of reloading it in place.
        assertNotSame(before, main.getSupportFragmentManager().findFragmentById(R.id.container));
        // Looked up again because the new fragment inflated a new list view.
        list = main.findViewById(R.id.rcvListConversation);
        assertEquals("Unknown", text(list, 0, R.id.tvHoneyName).getText().toString());
    }

    @Test
    public void aRoomWithNoPartnerAndAReplacedTabLeaveTheListRight() throws Exception {
        login("u1");
        message("u1", "u3", "hi");
        // A room written by u1 to u1 has no other user in it, yet it still makes a second row.
        message("u1", "u1", "note to self");
        MainActivity main = chatTab();
        RecyclerView list = main.findViewById(R.id.rcvListConversation);
        assertEquals(2, list.getChildCount());
        // The adapter field is reachable from this package, so the test can read the first
        // fragment's count after that fragment is gone.
        ChatFragment first = (ChatFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Going to cards and back replaces the first ChatFragment with a new one.
        main.loadCardHoney();
        main.loadListChat();
        Screens.settle();
        message("u1", "u4", "yo");
        Screens.settle();
        // The replaced fragment's adapter stays at its two rows and does not take in the u1-u4
        // room written afterwards.
        assertEquals(2, first.adapter.getItemCount());
    }

    @Test
    public void changesArrivingWhilePartnersLoadShowTheNewestRooms() throws Exception {
        login("u1");
        message("u1", "u3", "hi");
        message("u1", "u4", "yo");
        MainActivity main = chatTab();
        // These writes land right after the tab opens, while partner details for the first load
        // may still be arriving.
        message("u1", "u4", "again");
        FireBaseStoreSupporter.getInstance().roomCollection().document("u1-u4").update("deleted", true);
        message("u1", "u3", "later");
        Screens.settle();
        RecyclerView list = main.findViewById(R.id.rcvListConversation);
        // u1-u4 was marked deleted, so only u1-u3 is left, and it shows "later", the latest
        // message it received.
        assertEquals(1, list.getChildCount());
        assertEquals("later", text(list, 0, R.id.tvLatestMessage).getText().toString());
    }
}
