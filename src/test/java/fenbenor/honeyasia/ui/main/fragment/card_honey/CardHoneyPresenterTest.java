/*
 * Tests CardHoneyPresenter directly against the test backend, with a View stub that records each
 * callback in got under its own key. The cards and like helpers remove the old key before each
 * call and await the new one, so a reply from an earlier call cannot satisfy the wait. cards also
 * checks each returned user against the requested filters. The like test then reads Firestore to
 * check the room and message that a match creates.
 */
package fenbenor.honeyasia.ui.main.fragment.card_honey;

import static fenbenor.honeyasia.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import fenbenor.honeyasia.App;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.ui.data.FriendlyMessage;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.LikeObject;
import fenbenor.honeyasia.ui.data.RoomFirebaseObject;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class CardHoneyPresenterTest {
    /**
     * Callback name to argument; failure keys hold the server's message.
     */
    private final Map<String, Object> got = new HashMap<>();
    private CardHoneyPresenter presenter;

    @Before
    public void setUp() {
        TestBackend.reset();
        presenter = new CardHoneyPresenter(new CardHoneyContract.View() {
            public void setLoadingIndicator(boolean active) {}
            public void getCardHoneysSuccess(List<UserInfo> honeyList) { got.put("cards", honeyList); }
            public void getCardHoneysFail(String message) { got.put("cardsFail", message); }
            public void likeHoneySuccess(LikeObject likeObject) { got.put("like", likeObject); }
            public void likeHoneyFail(String message) { got.put("likeFail", message); }
            public void superLikeHoneySuccess(LikeObject likeObject) { got.put("superLike", likeObject); }
            public void superLikeHoneyFail(String message) { got.put("superLikeFail", message); }
            public void dislikeHoneySuccess() { got.put("dislike", true); }
            public void dislikeHoneyFail(String message) { got.put("dislikeFail", message); }
            public void undoActionHoneySuccess() { got.put("undo", true); }
            public void undoActionHoneyFail(String message) { got.put("undoFail", message); }
            public void sendGiftSuccess() { got.put("gift", true); }
            public void sendGiftFail(String message) { got.put("giftFail", message); }
            public void getCreditInfoSuccess(UserCreditInfo creditInfo) { got.put("credit", creditInfo); }
            public void getCreditInfoFail(String message) { got.put("creditFail", message); }
            public void setPresenter(CardHoneyContract.Presenter presenter) {}
            public void onUnAuthorized() { got.put("unauthorized", true); }
        });
    }

    /** The fragment's argument order: limit, page, gender, ageFrom, ageTo, view. */
    @SuppressWarnings("unchecked")
    private List<String> cards(int limit, int page, int gender, int ageFrom, int ageTo, String view) throws Exception {
        // The old result is removed first, so await waits for the reply to this call.
        got.remove("cards");
        presenter.getCardHoneys(limit, page, gender, ageFrom, ageTo, view);
        await(() -> got.containsKey("cards"));
        List<String> ids = new ArrayList<>();
        for (UserInfo u : (List<UserInfo>) got.get("cards")) {
            // Age is whole years between the birthday's first ten characters, read as an ISO date,
            // and today in UTC.
            int age = Period.between(LocalDate.parse(u.getBirthday().substring(0, 10)), LocalDate.now(ZoneOffset.UTC)).getYears();
            // ageTo of 0 means no upper bound; gender 0 means any gender.
            assertTrue(u.getId() + " aged " + age, age >= ageFrom && (ageTo == 0 || age <= ageTo));
            assertTrue(gender == 0 || u.getGender() == gender);
            ids.add(u.getId());
        }
        return ids;
    }

    private LikeObject like(String id) throws Exception {
        // The same remove-then-await as cards, so repeated likes each wait for their own reply.
        got.remove("like");
        presenter.likeHoney(id);
        await(() -> got.containsKey("like"));
        return (LikeObject) got.get("like");
    }

    @Test
    public void cardListFiltersAndPages() throws Exception {
        TestBackend.login("u1");
        List<String> all = cards(100, 1, 2, 18, 60, "card");
        assertFalse(all.isEmpty());
        assertFalse(all.contains("u1"));
        List<String> paged = new ArrayList<>();
        // Pages of two are fetched until the first empty one. Together they must equal the single
        // 100-card list, in the same order.
        for (int page = 1; ; page++) {
            List<String> ids = cards(2, page, 2, 18, 60, "card");
            assertTrue(ids.size() <= 2);
            if (ids.isEmpty()) break;
            paged.addAll(ids);
        }
        assertEquals(all, paged);
        // With no view and ages 18 to 30, u6 is left out.
        assertFalse(cards(100, 1, 0, 18, 30, null).contains("u6"));

        // A liked user still appears among the cards, and view "card" returns the same list as no
        // view.
        like("u3");
        assertTrue(cards(100, 1, 2, 18, 60, "card").contains("u3"));
        assertEquals(cards(100, 1, 2, 18, 60, "card"), cards(100, 1, 2, 18, 60, null));
    }

    @Test
    public void likeMatchesOnlyWhenLikedBack() throws Exception {
        TestBackend.login("u1");
        // u2 likes u1 back, so status 1 creates room "u1-u2" with both users and a single
        // "matched" message with a creation time.
        LikeObject match = like("u2");
        assertEquals("u2", match.getLike());
        assertEquals(1, match.getStatus());
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        RoomFirebaseObject room = db.collection("rooms").document("u1-u2").get().getResult().toObject(RoomFirebaseObject.class);
        assertEquals(Arrays.asList("u1", "u2"), room.getUsers());
        assertEquals("matched", room.getLastMessage().getType());
        List<FriendlyMessage> messages = db.collection("rooms").document("u1-u2").collection("messages").get().getResult()
                .toObjects(FriendlyMessage.class);
        assertEquals(1, messages.size());
        assertEquals("matched", messages.get(0).getType());
        assertNotNull(messages.get(0).getCreatedAt());
        // A repeat like on u2 must not add a second matched message.
        like("u2");
        assertEquals(1, db.collection("rooms").document("u1-u2").collection("messages").get().getResult().size());

        // u3 does not like back: status 0 and no room document.
        assertEquals(0, like("u3").getStatus());
        assertFalse(db.collection("rooms").document("u1-u3").get().getResult().exists());
    }

    @Test
    public void superLikeWithNoneLeftFailsWithTheServersMessage() throws Exception {
        TestBackend.login("u7");
        // u7 has no super likes, so only the failure callback fires, with the server's message.
        presenter.superLikeHoney("u2");
        await(() -> got.containsKey("superLikeFail"));
        assertFalse(got.containsKey("superLike"));
        assertEquals("No super likes left", got.get("superLikeFail"));
    }

    @Test
    public void giftWithTooFewCoinsFails() throws Exception {
        TestBackend.login("u7");
        GiftToSendObject gift = new GiftToSendObject();
        gift.giftId = "g2";
        // u7 cannot afford a gift worth 5; after the failure u7 has 0.5 coins and u2 has 20.
        gift.giftValue = 5;
        presenter.sendGift("u2", gift);
        await(() -> got.containsKey("giftFail"));
        assertEquals(0.5, BackendServer.coins("u7"), 0);
        assertEquals(20, BackendServer.coins("u2"), 0);
    }

    @Test
    public void badSessionTokenIsUnauthorized() throws Exception {
        UserInfo stranger = new UserInfo();
        // A stored user whose token the server never issued makes the card request end in
        // onUnAuthorized.
        stranger.setToken("no-such-session");
        UserInfo.saveCurrentUserLogin(App.getInstance(), stranger);
        presenter.getCardHoneys(10, 1, 0, 0, 0, "card");
        await(() -> got.containsKey("unauthorized"));
    }
}
