/*
 * Drives the honey details screen in two modes. Deck mode opens from the top card, or from an
 * intent with a page and a limit. Single mode opens from a chat, or with -1 for both page and
 * limit. Deck tests step through Lan, Mai, Hoa and Linh with like and dislike taps and check when
 * the screen loads the next page or finishes. In single mode the screen shows the default or the
 * liked action set, depending on whether the honey is already liked. Other tests cover the paid
 * actions' dialogs and purchase screens, the gift panel, and taps made before the deck arrives or
 * while the next honey or page is still loading.
 */
package fenbenor.honeyasia.ui.honey_details;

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

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.Taps;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivity;
import fenbenor.honeyasia.ui.data.FriendlyMessage;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.report_user.ReportUserActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.ui.settings.super_like.BuySuperLikeActivity;
import fenbenor.honeyasia.ui.widget.swipe_card.CardStackView;

@RunWith(RobolectricTestRunner.class)
public class HoneyDetailsActivityTest {
    /**
     * Each test sets this to the screen under test, and the helpers read it.
     */
    private HoneyDetailsActivity details;

    /** Taps the info of the top card and opens the details screen it starts (deck mode). */
    private void openFromCards(MainActivity main) throws Exception {
        CardStackView stack = main.findViewById(R.id.cardView);
        stack.getTopView().findViewById(R.id.fieldInfo).performClick();
        details = Screens.open(Taps.started(HoneyDetailsActivity.class));
        // The idle lets the deck's first honey show before the test goes on.
        Taps.idle(1);
    }

    private void tap(int id) {
        details.findViewById(id).performClick();
        Taps.idle(1);
    }

    private String shown() {
        // The shown text is the name followed by a comma, as in "Lan, ", so tests match by prefix.
        return details.binding.tvHoneyName.getText().toString();
    }

    private static void accept(Dialog dialog) {
        dialog.findViewById(R.id.btnDialogAccept).performClick();
    }

    /** Logs userId in with no filters; the intent of the deck at the given honey, page 1 of limit honeys. */
    private static Intent deck(String userId, String honey, int limit) throws Exception {
        // Resets the backend, logs in and stores a user with empty settings, so no filter narrows
        // the deck.
        TestBackend.reset();
        TestBackend.login(userId);
        Taps.storeUser("{\"settings\":{}}");
        // Page 1 with a positive limit puts the screen in deck mode, while -1 for both, as in the
        // single-mode test, opens a single honey.
        return new Intent(RuntimeEnvironment.getApplication(), HoneyDetailsActivity.class)
                .putExtra("HONEY_ID_BUNDLE", honey).putExtra("HONEY_ID_CURRENT_PAGE", 1).putExtra("HONEY_ID_CURRENT_LIMIT", limit);
    }

    @Test
    public void deckStepsThroughThePageAndLeavesOnAnEmptyNextPage() throws Exception {
        openFromCards(Taps.startAs("u1"));
        assertTrue(shown().startsWith("Lan, "));
        assertTrue(Screens.texts(details).containsAll(List.of("Cats and jazz", "Hanoi")));
        // Liking Lan gives two dialogs, and the second is the match notice. Once both are closed,
        // the next card, Mai, shows.
        tap(R.id.imvActionLike);
        List<Dialog> dialogs = Taps.dialogs();
        assertEquals(2, dialogs.size());
        assertTrue(Taps.texts(dialogs.get(1)).contains("You and Lan like each other."));
        accept(dialogs.get(0));
        dialogs.get(1).findViewById(R.id.btnDialogCancel).performClick();
        assertTrue(shown().startsWith("Mai, "));
        tap(R.id.imvActionDislike);
        assertTrue(shown().startsWith("Hoa, "));
        tap(R.id.imvActionDislike);
        assertTrue(shown().startsWith("Linh, "));
        // Linh is the last honey of the page. Disliking her finds the next page empty, so the
        // screen finishes with RESULT_OK and leaves no dialog open.
        assertFalse(details.isFinishing());
        tap(R.id.imvActionDislike);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals(0, Taps.dialogs().size());
    }

    @Test
    public void theLastCardOpensTheNextPageAtItsFirstHoney() throws Exception {
        TestBackend.reset();
        TestBackend.login("u1");
        Taps.storeUser("{\"settings\":{}}");
        details = Screens.open(new Intent(RuntimeEnvironment.getApplication(), HoneyDetailsActivity.class)
                .putExtra("HONEY_ID_BUNDLE", "u2").putExtra("HONEY_ID_CURRENT_PAGE", 1).putExtra("HONEY_ID_CURRENT_LIMIT", 3));
        Taps.idle(1);
        assertTrue(shown().startsWith("Lan, "));
        tap(R.id.imvActionDislike);
        tap(R.id.imvActionDislike);
        // The list is kept so the test can tell that the third dislike replaced it with a new list
        // for the next page, whose first honey is then current and shown.
        List<?> first = details.listHoney;
        tap(R.id.imvActionDislike);
        Taps.idle(1);
        assertNotSame(first, details.listHoney);
        assertSame(details.listHoney.get(0), details.currentHoney);
        assertTrue(shown().startsWith(details.listHoney.get(0).getName()));
    }

    @Test
    public void singleModeFromChatShowsTheLikedActions() throws Exception {
        MainActivity main = Taps.startAs("u1");
        // Dragging the top card, Lan, 200 to the right likes her and raises two dialogs. Accepting
        // the second one opens the chat.
        Taps.drag(main.findViewById(R.id.cardView), 200, 0);
        await(() -> Taps.dialogs().size() == 2);
        accept(Taps.dialogs().get(1));
        ChatDetailsActivity chat = Screens.open(Taps.started(ChatDetailsActivity.class));
        Taps.idle(1);
        chat.findViewById(R.id.tvHoneyName).performClick();
        details = Screens.open(Taps.started(HoneyDetailsActivity.class));
        Taps.idle(1);
        assertTrue(shown().startsWith("Lan, "));
        // An already liked honey shows actionsLiked instead of actionsDefault, and the message
        // action there closes the screen.
        assertEquals(View.GONE, details.binding.actionsDefault.getVisibility());
        assertEquals(View.VISIBLE, details.binding.actionsLiked.getVisibility());
        tap(R.id.imvActionMessage2);
        assertTrue(details.isFinishing());

        Intent single = new Intent(RuntimeEnvironment.getApplication(), HoneyDetailsActivity.class)
                .putExtra("HONEY_ID_BUNDLE", "u3").putExtra("HONEY_ID_CURRENT_PAGE", -1).putExtra("HONEY_ID_CURRENT_LIMIT", -1);
        details = Screens.open(single);
        await(() -> shown().startsWith("Mai, "));
        assertEquals(View.VISIBLE, details.binding.actionsDefault.getVisibility());
        // Liking in single mode closes the screen and records the like on the server. Reopening
        // the same intent then shows the liked actions.
        tap(R.id.imvActionLike);
        assertTrue(details.isFinishing());
        assertTrue(RetrofitApi.getAPIService().checkLiked("u3").execute().body().isLiked());
        details = Screens.open(single);
        assertEquals(View.VISIBLE, details.binding.actionsLiked.getVisibility());
        // The liked set's dislike undoes the like and returns to MainActivity at bottom menu index
        // 2.
        tap(R.id.imvActionDislike2);
        assertEquals(2, Taps.started(MainActivity.class).getIntExtra("MENU_BOTTOM_INDEX", 0));
        assertFalse(RetrofitApi.getAPIService().checkLiked("u3").execute().body().isLiked());
    }

    @Test
    public void actionsWithoutSuperLikesCoinsOrVipOpenTheirDialogsAndBackClosesGiftsFirst() throws Exception {
        // u7 has no super likes, coins or VIP, so each paid action answers with a dialog.
        // Accepting the super-like dialog opens the buy screen, and accepting the message dialog
        // leaves none open.
        openFromCards(Taps.startAs("u7"));
        String honey = details.currentHoney.getId();
        tap(R.id.imvActionSuperLike);
        accept(Taps.dialog());
        Taps.started(BuySuperLikeActivity.class);
        tap(R.id.imvActionMessage);
        accept(Taps.dialog());
        assertEquals(0, Taps.dialogs().size());
        tap(R.id.layoutReport);
        // The report screen gets the current honey's id.
        assertEquals(honey, Taps.started(ReportUserActivity.class).getStringExtra(ReportUserActivity.HONEY_ID));

        tap(R.id.imvActionGift);
        View panel = details.findViewById(R.id.viewBoundOfGifts);
        // The gift panel lists prices, and 0.5 is one of them.
        assertTrue(Taps.texts(panel).contains("0.5"));
        RecyclerView gifts = details.findViewById(R.id.rcvGifts);
        // Picking a gift hides the panel first, then asks to buy credit. Accepting that opens the
        // credit screen.
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        accept(Taps.dialog());
        Taps.started(BuyCreditActivity.class);
        tap(R.id.imvActionGift);
        // With the gift panel open, back only closes the panel. The back icon then closes the
        // screen.
        details.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(details.isFinishing());
        tap(R.id.imvBack);
        assertTrue(details.isFinishing());
    }

    @Test
    public void superLikeGiftAndMessageWorkForAVipWithCoins() throws Exception {
        openFromCards(Taps.startAs("u5"));
        // u5 can pay for every action, and the first card is Minh.
        assertTrue(shown().startsWith("Minh, "));
        details.findViewById(R.id.imvActionSuperLike).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Waits up to 500 × 10 ms for the super-like to post a main-looper task, then runs exactly
        // one task so the centre image can be seen mid-animation. Taps.idle(2) then lets the
        // animation end and the next honey, Anh, appear.
        for (int i = 0; i < 500 && looper.isIdle(); i++) Thread.sleep(10);
        looper.runOneTask();
        assertEquals(View.VISIBLE, details.binding.imvSuperLikeCentre.getVisibility());
        Taps.idle(2);
        assertEquals(View.GONE, details.binding.imvSuperLikeCentre.getVisibility());
        assertTrue(shown().startsWith("Anh, "));

        tap(R.id.imvActionGift);
        ((RecyclerView) details.findViewById(R.id.rcvGifts)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Gift position 1 leaves u5 with 95 coins and writes a sendgift message first in room
        // u5-u7.
        await(() -> BackendServer.coins("u5") == 95);
        Taps.idle(1);
        List<FriendlyMessage> room = FirebaseFirestore.getInstance().collection("rooms").document("u5-u7")
                .collection("messages").get().getResult().toObjects(FriendlyMessage.class);
        assertEquals("sendgift", room.get(0).getType());
        tap(R.id.imvActionMessage);
        // The message action opens the chat with the shown honey, u7.
        assertEquals("u7", Taps.started(ChatDetailsActivity.class).getStringExtra("HONEY_ID_EXTRA"));
    }

    @Test
    public void actionTapsBeforeTheDeckArrivesDoNothing() throws Exception {
        Intent deck = deck("u1", "u2", 24);
        synchronized (BackendServer.class) { // the stand-in answers nothing while this is held
            details = Screens.open(deck);
            // These taps come before any honey has loaded and must change nothing: afterwards Lan
            // is shown and u2 is not liked.
            for (int id : new int[] {R.id.imvActionLike, R.id.imvActionDislike, R.id.imvActionSuperLike}) details.findViewById(id).performClick();
        }
        Taps.idle(0);
        Taps.idle(1);
        assertTrue(shown().startsWith("Lan, "));
        assertFalse(RetrofitApi.getAPIService().checkLiked("u2").execute().body().isLiked());
    }

    @Test
    public void aSecondTapWhileTheNextHoneyLoadsActsOnThatHoney() throws Exception {
        openFromCards(Taps.startAs("u1"));
        // The like on Lan is still in progress when the dislike arrives, so the dislike hits the
        // next honey, Mai. Hoa ends up shown and u2 liked.
        details.findViewById(R.id.imvActionLike).performClick();
        Taps.idle(0);
        details.findViewById(R.id.imvActionDislike).performClick();
        Taps.idle(1);
        assertTrue(shown().startsWith("Hoa, "));
        assertTrue(RetrofitApi.getAPIService().checkLiked("u2").execute().body().isLiked());
    }

    @Test
    public void aTapBetweenTwoQueuedHoneysActsOnTheNewest() throws Exception {
        openFromCards(Taps.startAs("u1"));
        details.findViewById(R.id.imvActionLike).performClick();
        // The 500 ms and 600 ms pauses fall while earlier taps are still advancing. The third tap
        // still likes u4, and Linh ends up shown.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        details.findViewById(R.id.imvActionDislike).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        details.findViewById(R.id.imvActionLike).performClick();
        Taps.idle(1);
        assertTrue(shown().startsWith("Linh, "));
        assertTrue(RetrofitApi.getAPIService().checkLiked("u4").execute().body().isLiked());
    }

    @Test
    public void aSecondTapOnTheLastCardWhileTheNextPageLoadsSkipsNoPage() throws Exception {
        details = Screens.open(deck("u1", "u2", 2));
        // This honey, read straight from the API with these arguments before the screen advances,
        // is where the screen must end up.
        String third = RetrofitApi.getAPIService().getCardHoneys(2, 3, 0, 0, 0, "card").execute().body().getData().get(0).getId();
        Taps.idle(1);
        tap(R.id.imvActionDislike);
        // This tap is not followed by an idle, so it lands while the previous one is still in
        // progress. The taps that follow step on, and the screen must stop at third without
        // skipping a page.
        details.findViewById(R.id.imvActionDislike).performClick();
        tap(R.id.imvActionDislike);
        tap(R.id.imvActionDislike);
        tap(R.id.imvActionDislike);
        Taps.idle(1);
        assertEquals(third, details.currentHoney.getId());
    }

    @Test
    public void giftPickedBeforeTheFirstHoneyShowsGoesToThatHoney() throws Exception {
        MainActivity main = Taps.startAs("u5");
        ((CardStackView) main.findViewById(R.id.cardView)).getTopView().findViewById(R.id.fieldInfo).performClick();
        details = Screens.open(Taps.started(HoneyDetailsActivity.class));
        // The gift panel opens before the first honey has loaded, so currentHoney is still null
        // when the gift is picked.
        details.findViewById(R.id.imvActionGift).performClick();
        Taps.idle(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(details.currentHoney);
        ((RecyclerView) details.findViewById(R.id.rcvGifts)).findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> BackendServer.coins("u5") == 95);
        Taps.idle(1);
        assertTrue(shown().startsWith("Minh, "));
        assertEquals("sendgift", FirebaseFirestore.getInstance().collection("rooms").document("u1-u5")
                .collection("messages").get().getResult().toObjects(FriendlyMessage.class).get(0).getType());
    }
}
