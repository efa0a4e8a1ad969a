/*
 * Robolectric tests of the swipe-card tab, run as stored test users against the test backend. A
 * right drag of 200 likes, a left drag dislikes, and buttons on the top card send super likes,
 * gifts, chats or info requests. The fragment is looked up fresh on each use because a reload
 * replaces it, and several tests assert that replacement. Paging tests check that the next page is
 * fetched five cards before the end, that none are skipped, that an empty page ends loading and
 * that swiping the last card reloads.
 */
package fenbenor.honeyasia.ui.main.fragment.card_honey;

import static fenbenor.honeyasia.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.Taps;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivity;
import fenbenor.honeyasia.ui.data.FriendlyMessage;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.honey_details.HoneyDetailsActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.ui.settings.super_like.BuySuperLikeActivity;
import fenbenor.honeyasia.ui.widget.swipe_card.CardStackView;

@RunWith(RobolectricTestRunner.class)
public class CardHoneyFragmentTest {
    /**
     * Main screen of the user currently started.
     */
    private MainActivity main;
    /**
     * Card stack view taken from the main screen after each start.
     */
    private CardStackView stack;

    private void start(String user) throws Exception {
        main = Taps.startAs(user);
        stack = main.findViewById(R.id.cardView);
    }

    private CardHoneyFragment cards() {
        // Re-read on each call because a reload puts a new fragment in the container.
        return (CardHoneyFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String top() {
        // Id of the user on the card at the stack's top index.
        return cards().mAdapter.getItem(stack.getTopIndex()).getId();
    }

    private void tap(int id) {
        // Clicks a view inside the top card, then idles so any resulting call and callback finish.
        stack.getTopView().findViewById(id).performClick();
        Taps.idle(1);
    }

    private static void accept(Dialog dialog) {
        dialog.findViewById(R.id.btnDialogAccept).performClick();
    }

    /** The ids the server deals as cards to the stored user, in its order. */
    private static List<String> dealt() throws Exception {
        List<String> ids = new ArrayList<>();
        // Asks the API directly for 100 cards of page 1 with no gender or age filter. This is the
        // reference order the stack must follow.
        for (UserInfo u : RetrofitApi.getAPIService().getCardHoneys(100, 1, 0, 0, 0, "card").execute().body().getData()) ids.add(u.getId());
        return ids;
    }

    @Test
    public void swipeRightMatchesAndLeftCanBeUndone() throws Exception {
        start("u1");
        assertEquals("u2", top());
        // A like on u2 raises two dialogs: the "You liked" guide first, then the match, since u2
        // likes u1 back.
        Taps.drag(stack, 200, 0);
        await(() -> Taps.dialogs().size() == 2);
        assertTrue(Taps.texts(Taps.dialogs().get(0)).contains("You liked Lan. If she likes you back, it's a match!"));
        Dialog match = Taps.dialogs().get(1);
        assertTrue(Taps.texts(match).contains("You and Lan like each other."));
        accept(match);
        assertEquals("u2", Taps.started(ChatDetailsActivity.class).getStringExtra("HONEY_ID_EXTRA"));

        assertEquals("u3", top());
        // Left drag on u3 shows the undo button. Undo brings u3 back to the top and hides the
        // button again.
        Taps.drag(stack, -200, 0);
        assertEquals(View.VISIBLE, main.imvUndo.getVisibility());
        main.imvUndo.performClick();
        Taps.idle(1);
        assertEquals("u3", top());
        assertEquals(View.GONE, main.imvUndo.getVisibility());
    }

    @Test
    public void willMatchGuideShowsOnEachLikeUntilItsButtonIsTapped() throws Exception {
        start("u1");
        // A dislike shows no guide, and each like adds one. After the second guide is accepted, a
        // third like adds no guide, leaving one dialog.
        Taps.drag(stack, -200, 0);
        assertEquals(0, Taps.dialogs().size());
        Taps.drag(stack, 200, 0);
        Taps.drag(stack, 200, 0);
        assertEquals(2, Taps.dialogs().size());
        accept(Taps.dialogs().get(1));
        Taps.drag(stack, 200, 0);
        assertEquals(1, Taps.dialogs().size());
    }

    @Test
    public void acceptingTheGuideOfTheLastCardAfterTheDeckReloadedKeepsItAccepted() throws Exception {
        start("u1");
        // Three dislikes reach the last card. Liking it reloads the deck into a new fragment, and
        // the guide accepted there must stay accepted.
        for (int i = 0; i < 3; i++) Taps.drag(stack, -200, 0);
        CardHoneyFragment first = cards();
        Taps.drag(stack, 200, 0);
        assertNotSame(first, cards());
        accept(Taps.dialog());
        Taps.drag(main.findViewById(R.id.cardView), 200, 0);
        // No dialog shown after the next like may be the guide.
        for (Dialog dialog : Taps.dialogs()) assertFalse(Taps.texts(dialog).toString().contains("You liked"));
    }

    @Test
    public void superLikeFliesTheCardOffAndMatchesThenRunsOut() throws Exception {
        start("u8");
        // u8 dislikes two cards so that u3 is on top for the super like.
        Taps.drag(stack, -200, 0);
        Taps.drag(stack, -200, 0);
        assertEquals("u3", top());
        stack.getTopView().findViewById(R.id.imvActionSuperLike).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The super like's reply reaches the main looper from another thread. This waits up to 500
        // × 10 ms = 5 s for a task to be queued, then runs just that one.
        for (int i = 0; i < 500 && looper.isIdle(); i++) Thread.sleep(10);
        looper.runOneTask();
        // After that single task the centre image is shown and the card has already left, moving
        // the top index from 1 to 2.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imvSuperLikeCentre).getVisibility());
        assertEquals(2, stack.getTopIndex());
        Taps.idle(1);
        Dialog match = Taps.dialog();
        assertTrue(Taps.texts(match).contains("You and Mai like each other."));
        accept(match);
        assertEquals("u3", Taps.started(ChatDetailsActivity.class).getStringExtra("HONEY_ID_EXTRA"));
        Taps.idle(1);
        assertEquals(View.GONE, main.findViewById(R.id.imvSuperLikeCentre).getVisibility());
        assertEquals(3, stack.getTopIndex());

        // The second super like finds none left: the card stays at index 3, and accepting the
        // dialog opens the purchase screen.
        tap(R.id.imvActionSuperLike);
        Dialog out = Taps.dialog();
        assertEquals(3, stack.getTopIndex());
        accept(out);
        Taps.started(BuySuperLikeActivity.class);
        assertFalse(out.isShowing());
    }

    @Test
    public void giftNeedsTheCoinsElseLandsInThePairsRoom() throws Exception {
        start("u3");
        assertEquals("u1", top());
        View panel = main.findViewById(R.id.viewBoundOfGifts);
        RecyclerView gifts = main.findViewById(R.id.rcvGifts);
        tap(R.id.imvActionGift);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(3, gifts.getAdapter().getItemCount());
        // The gift panel's texts include "5".
        assertTrue(Taps.texts(panel).contains("5"));
        // The gift at position 2 is more than u3 can pay for. The panel closes and the dialog's
        // accept leads to buying credit.
        gifts.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        accept(Taps.dialog());
        Taps.started(BuyCreditActivity.class);

        tap(R.id.imvActionGift);
        // Gift 0 is affordable. After it u3 has 4 coins, and the pair's room "u1-u3" holds one
        // sendgift message from u3 to u1.
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> "You just sent a gift".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, BackendServer.coins("u3"), 0);
        List<FriendlyMessage> room = FirebaseFirestore.getInstance().collection("rooms").document("u1-u3")
                .collection("messages").get().getResult().toObjects(FriendlyMessage.class);
        assertEquals(1, room.size());
        assertEquals("sendgift", room.get(0).getType());
        assertEquals("u3", room.get(0).getFrom());
        assertEquals("u1", room.get(0).getTo());
    }

    @Test
    public void chatButtonOpensChatOnlyForVip() throws Exception {
        start("u1");
        // u1 gets a dialog instead of a chat; accepting it starts nothing. For u5 the same button
        // opens chat with the top card's user.
        tap(R.id.imvActionChat);
        accept(Taps.dialog());
        assertEquals(0, Taps.dialogs().size());
        assertNull(shadowOf(main).getNextStartedActivity());

        start("u5");
        String honey = top();
        tap(R.id.imvActionChat);
        assertEquals(honey, Taps.started(ChatDetailsActivity.class).getStringExtra("HONEY_ID_EXTRA"));
    }

    @Test
    public void infoOpensDetailsOfThePageAndOkReloads() throws Exception {
        start("u1");
        CardHoneyFragment before = cards();
        tap(R.id.fieldInfo);
        Intent details = Taps.started(HoneyDetailsActivity.class);
        assertEquals("u2", details.getStringExtra("HONEY_ID_BUNDLE"));
        // Details are opened with the card's id, page 1 and the page size of 24. Returning
        // RESULT_OK reloads the deck into a new fragment.
        assertEquals(1, details.getIntExtra("HONEY_ID_CURRENT_PAGE", 0));
        assertEquals(24, details.getIntExtra("HONEY_ID_CURRENT_LIMIT", 0));
        shadowOf(main).receiveResult(details, Activity.RESULT_OK, new Intent());
        Taps.idle(1);
        assertNotSame(before, cards());
    }

    @Test
    public void infoAfterTheNextPageCameOpensDetailsOfTheTappedHoney() throws Exception {
        main = Taps.startAsU1(50, "{}");
        stack = main.findViewById(R.id.cardView);
        // 19 dislikes reach the point where the second page is appended, giving 48 cards. Details
        // must then open for the card actually on top.
        for (int i = 0; i < 19; i++) Taps.drag(stack, -200, 0);
        await(() -> cards().mAdapter.getCount() == 48);
        String name = cards().mAdapter.getItem(stack.getTopIndex()).getName();
        tap(R.id.fieldInfo);
        Activity details = Screens.open(Taps.started(HoneyDetailsActivity.class));
        Taps.idle(1);
        assertTrue(((TextView) details.findViewById(R.id.tvHoneyName)).getText().toString().startsWith(name + ", "));
    }

    @Test
    public void pagesFiveBeforeTheEndWithNoneSkippedUntilAnEmptyPageThenReloadsWhenAllSwiped() throws Exception {
        main = Taps.startAsU1(50, "{}");
        stack = main.findViewById(R.id.cardView);
        CardHoneyFragment first = cards();
        // Each page holds 24 cards. Eighteen swipes fetch nothing more; the nineteenth, with 24 −
        // 19 = 5 cards left, fetches page 2.
        assertEquals(24, first.mAdapter.getCount());
        for (int i = 0; i < 18; i++) Taps.drag(stack, -200, 0);
        Taps.idle(1);
        assertEquals(24, first.mAdapter.getCount());
        Taps.drag(stack, -200, 0);
        await(() -> first.mAdapter.getCount() > 24);
        List<String> deck = new ArrayList<>();
        for (int i = 0; i < first.mAdapter.getCount(); i++) deck.add(first.mAdapter.getItem(i).getId());
        // The appended deck must equal the server's first 48 ids in order, so no card is lost or
        // repeated at the page seam.
        assertEquals(dealt().subList(0, 48), deck);
        // Swipes continue until loadToEnd is set, capped at 40 so a missing flag fails the asserts
        // instead of looping.
        for (int i = 0; i < 40 && !first.loadToEnd; i++) Taps.drag(stack, -200, 0);
        assertEquals(4, first.currentPage);
        // 58 cards is 24 + 24 + 10 from pages 1 to 3; page 4 came back empty and set loadToEnd.
        assertEquals(58, first.mAdapter.getCount());
        main.imvUndo.performClick();
        Taps.drag(stack, -200, 0);
        // With loading finished, the swipe after undo shows "NO MORE". Four more swipes keep the
        // same fragment, and the last card's swipe reloads.
        assertEquals("NO MORE", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 4; i++) Taps.drag(stack, -200, 0);
        assertSame(first, cards());
        Taps.drag(stack, -200, 0);
        assertNotSame(first, cards());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyState() throws Exception {
        // With an age range of 90 to 99 no card qualifies, so the first page is empty, the empty
        // state shows and loading is marked finished.
        main = Taps.startAsU1(0, "{\"ageFrom\":90,\"ageTo\":99}");
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyState).getVisibility());
        assertTrue(cards().loadToEnd);
    }
}
