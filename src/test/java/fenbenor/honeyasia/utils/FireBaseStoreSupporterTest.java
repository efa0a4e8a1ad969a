/*
 * Tests FireBaseStoreSupporter against a Firestore that FirebaseFirestore.clearForTests empties
 * before every test, using the single room "u1-u2". Each test writes, idles the main looper and
 * only then reads with getResult. The tests cover the time-break marker sendMessage adds before a
 * message whose date is more than 30 minutes old, and the room lastMessage update that fails when
 * the room document is missing. They also cover soft deletion through the deleted flag, and a
 * listener tied to an activity that delivers on the main thread and stops with the activity.
 */
package fenbenor.honeyasia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import fenbenor.honeyasia.ui.data.FriendlyMessage;
import fenbenor.honeyasia.ui.data.RoomFirebaseObject;

@RunWith(RobolectricTestRunner.class)
public class FireBaseStoreSupporterTest {
    private static final String ROOM = "u1-u2";
    /**
     * The supporter is one instance shared by all tests; only the store contents are cleared
     * between them.
     */
    private final FireBaseStoreSupporter store = FireBaseStoreSupporter.getInstance();

    @Before
    public void clearStore() {
        // Each test starts with no rooms or messages, so positions and counts below start from
        // zero.
        FirebaseFirestore.clearForTests();
    }

    private static FriendlyMessage message(String text, String from, String to) {
        FriendlyMessage m = new FriendlyMessage();
        m.setType("message");
        m.setMessage(text);
        m.setFrom(from);
        m.setTo(to);
        return m;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(QuerySnapshot snapshot) {
        List<String> out = new ArrayList<>();
        // Each message becomes type:text, so a time-break, which has no text, shows as
        // timebreak:null.
        for (FriendlyMessage m : snapshot.toObjects(FriendlyMessage.class)) out.add(m.getType() + ":" + m.getMessage());
        return out;
    }

    private List<String> allMessages() {
        // Ordering by createdAt makes the list follow the order the writes were made in.
        return texts(store.messageCollection(ROOM).orderBy("createdAt").get().getResult());
    }

    @Test
    public void timeBreakIsWrittenBeforeTheMessageOnlyWhenTheDateIsMoreThan30MinutesAway() {
        long now = System.currentTimeMillis();
        // The date one minute back is within 30 minutes and the null date is ignored, so neither
        // adds a marker; the date forty minutes back puts a timebreak just before "late".
        store.sendMessage(ROOM, message("recent", "u1", "u2"), new Date(now - 60_000), null);
        store.sendMessage(ROOM, message("first", "u1", "u2"), null, null);
        store.sendMessage(ROOM, message("late", "u1", "u2"), new Date(now - 40 * 60_000), null);
        idle();

        assertEquals(Arrays.asList("message:recent", "message:first", "timebreak:null", "message:late"), allMessages());
        FriendlyMessage marker = store.messageCollection(ROOM).whereEqualTo("type", "timebreak").get().getResult()
                .toObjects(FriendlyMessage.class).get(0);
        // The marker takes the message's recipient and is saved as already seen.
        assertEquals("u2", marker.getTo());
        assertTrue(marker.isSeen());
    }

    @Test
    public void sendMessageUpdatesTheLastMessageOfAnExistingRoomOnly() {
        List<Task<Void>> results = new ArrayList<>();
        // With no room document the message is still written, but the callback gets a failed task
        // from the lastMessage update.
        store.sendMessage(ROOM, message("no room yet", "u1", "u2"), null, results::add);
        idle();
        assertFalse(results.get(0).isSuccessful());
        assertTrue(results.get(0).getException() instanceof FirebaseFirestoreException);
        assertEquals(Collections.singletonList("message:no room yet"), allMessages());

        RoomFirebaseObject room = new RoomFirebaseObject();
        room.setCode(ROOM);
        room.setUsers(Arrays.asList("u1", "u2"));
        FriendlyMessage old = message("hello", "u2", "u1");
        // The old message has a content URL and seen set, so the test can tell which fields the
        // update overwrites.
        old.setContentUrl("sticker.png");
        old.setSeen(true);
        room.setLastMessage(old);
        store.createRoom(ROOM, room);
        store.sendMessage(ROOM, message("hi", "u1", "u2"), null, results::add);
        idle();

        assertTrue(results.get(1).isSuccessful());
        RoomFirebaseObject saved = store.roomCollection().document(ROOM).get().getResult().toObject(RoomFirebaseObject.class);
        FriendlyMessage last = saved.getLastMessage();
        // The new lastMessage takes its text, sender and recipient from the sent message and is
        // marked unseen.
        assertEquals(Arrays.asList("hi", "u1", "u2", false), Arrays.asList(last.getMessage(), last.getFrom(), last.getTo(), last.isSeen()));
        // dotted paths leave the other fields of lastMessage in place
        assertEquals("sticker.png", last.getContentUrl());
        assertEquals(Arrays.asList("u1", "u2"), saved.getUsers());
    }

    @Test
    public void markMessageDeletedDropsTheMessageFromTheNotDeletedQueryButKeepsIt() {
        store.sendMessage(ROOM, message("keep", "u1", "u2"), null, null);
        store.sendMessage(ROOM, message("drop", "u1", "u2"), null, null);
        idle();
        // Both sends must appear here, so sendMessage has to store deleted as false rather than
        // leave the field out.
        Query shown = store.messageCollection(ROOM).whereEqualTo("deleted", false).orderBy("createdAt");
        DocumentSnapshot drop = shown.get().getResult().getDocuments().get(1);
        assertEquals("drop", drop.toObject(FriendlyMessage.class).getMessage());

        // Marking sets the flag without removing the document, so the unfiltered count below stays
        // at 2.
        store.markMessageDeleted(ROOM, drop.getId());
        idle();

        assertEquals(Collections.singletonList("message:keep"), texts(shown.get().getResult()));
        assertEquals(2, store.messageCollection(ROOM).get().getResult().size());
    }

    @Test
    public void activitySnapshotListenerSeesNewMessagesOnTheMainThreadUntilTheActivityStops() throws Exception {
        // setup brings the activity to resumed, which the listener below is tied to.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        List<List<String>> seen = new ArrayList<>();
        List<Boolean> onMain = new ArrayList<>();
        store.messageCollection(ROOM).whereEqualTo("deleted", false).orderBy("createdAt")
                .addSnapshotListener(activity.get(), (value, error) -> {
                    onMain.add(Looper.myLooper() == Looper.getMainLooper());
                    seen.add(texts(value));
                });
        idle();
        // The listener fires once straight away with an empty result before any message exists.
        assertEquals(Collections.singletonList(Collections.emptyList()), seen);

        Thread other = new Thread(() -> store.sendMessage(ROOM, message("hi", "u2", "u1"), null, null));
        other.start();
        // join makes sure the send from the other thread has been made before the looper is idled.
        other.join();
        idle();
        assertEquals(Collections.singletonList("message:hi"), seen.get(seen.size() - 1));
        // Every delivery, the first one included, ran on the main looper.
        assertFalse(onMain.contains(false));

        // A listener registered with an activity is detached when that activity stops, so the
        // later send adds no delivery.
        activity.pause().stop();
        int events = seen.size();
        store.sendMessage(ROOM, message("after stop", "u1", "u2"), null, null);
        idle();
        assertEquals(events, seen.size());
    }
}
