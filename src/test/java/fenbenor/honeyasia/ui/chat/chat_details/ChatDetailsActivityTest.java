/*
 * Robolectric tests of the chat details screen, run against BackendServer and the Firestore
 * collections that FireBaseStoreSupporter exposes. Each test logs a seed user in and shapes the
 * room through likes, sent messages or added message documents. Most tests then open the screen as
 * the first room of the chat tab. They check drawn rows, the stored room document, requests logged
 * by the backend, started activities and services, and coin balances. The static helpers read that
 * state back, and logged, last and callService each return only the newest matching entry.
 */
package fenbenor.honeyasia.ui.chat.chat_details;

import static fenbenor.honeyasia.ui.main.fragment.chat.ChatFragmentTest.chatTab;
import static fenbenor.honeyasia.ui.main.fragment.chat.ChatFragmentTest.login;
import static fenbenor.honeyasia.ui.main.fragment.chat.ChatFragmentTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

import backend.BackendServer;
import cn.jzvd.JzvdStd;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.services.VideoCallServices;
import fenbenor.honeyasia.ui.data.FriendlyMessage;
import fenbenor.honeyasia.ui.honey_details.HoneyDetailsActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.utils.FireBaseStoreSupporter;

@RunWith(RobolectricTestRunner.class)
public class ChatDetailsActivityTest {
    /** Chat details as a tap on the first room of the chat tab opens it. */
    public static ChatDetailsActivity openFirstRoom() throws Exception {
        MainActivity main = chatTab();
        ((RecyclerView) main.findViewById(R.id.rcvListConversation)).getChildAt(0).performClick();
        return Screens.openNext();
    }

    /** The room document as stored. */
    public static Map<?, ?> room(String id) {
        // This takes the task's result at once instead of waiting on it, so it relies on the read
        // having completed by the time get returns.
        return FireBaseStoreSupporter.getInstance().roomCollection().document(id).get().getResult().toObject(Map.class);
    }

    /** The form of the last request the backend recorded on that path, or null. */
    public static Map<?, ?> logged(String path) {
        Map<?, ?> form = null;
        // The whole log is scanned and the last match wins: after two pushes to
        // notification/u2/push, the second one's form is returned.
        for (Map<String, Object> entry : BackendServer.log()) if (entry.get("path").equals(path)) form = (Map<?, ?>) entry.get("form");
        return form;
    }

    /** The last VideoCallServices intent the app started since the last look, or null. */
    public static Intent callService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent last = null;
        // This drains the queue of started services, so each call consumes what it saw. That is
        // why tests call it once to clear the service the main screen started before the check
        // they care about.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(VideoCallServices.class.getName())) last = i;
        }
        return last;
    }

    /** Row i as the chat draws it: shown texts, and the ids of shown pictures. */
    static List<String> row(ChatDetailsActivity a, int i) {
        // A fresh holder is created and bound to position i instead of reading the RecyclerView's
        // children, so rows that were never laid out can still be checked.
        RecyclerView.ViewHolder h = a.messengerAdapter.createViewHolder(a.binding.recyclerChat, a.messengerAdapter.getItemViewType(i));
        a.messengerAdapter.bindViewHolder(h, i);
        List<String> shown = new ArrayList<>();
        collect(h.itemView, shown);
        return shown;
    }

    private static void collect(View v, List<String> shown) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Unlike Taps.texts, empty texts are kept, so a visible empty TextView shows up as an
        // empty string in the row.
        if (v instanceof TextView) shown.add(((TextView) v).getText().toString());
        // Pictures are recorded by their resource entry name, leaving out the partner's avatar, so
        // a photo row reads as [messageImage].
        if (v instanceof ImageView && v.getId() != R.id.imvHoneyAvatar) shown.add(v.getResources().getResourceEntryName(v.getId()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), shown);
    }

    static void add(String from, String to, String type, String text) throws InterruptedException {
        // Keeps messages added one after another at least 2 ms apart, so ordering by creation time
        // follows the order of the calls.
        Thread.sleep(2);
        FriendlyMessage m = new FriendlyMessage();
        m.setFrom(from);
        m.setTo(to);
        m.setType(type);
        m.setMessage(text);
        // Every added message points at the same seed picture on the test backend; the video row
        // check later expects this URL as the player's source.
        m.setContentUrl(BackendServer.start() + "/honeyasia-media/seed/u2.png");
        // Messages always go to room u1-u2, whatever from and to are set to.
        FireBaseStoreSupporter.getInstance().messageCollection("u1-u2").add(m);
    }

    @Test
    public void showsThePartnerAndSendsTrimmedText() throws Exception {
        login("u1");
        RetrofitApi.getAPIService().likeHoney("u2").execute();
        // u2 signs in through the API after the like, which is the state in which the header reads
        // Online.
        RetrofitApi.getAPIService().loginByFacebook(BackendServer.fbToken("u2")).execute();
        ChatDetailsActivity chat = openFirstRoom();
        assertEquals("u1-u2", chat.roomIdRequestFirebase);
        // The first two texts on the screen are the partner's name and the status.
        assertEquals(Arrays.asList("Lan", "Online"), Screens.texts(chat).subList(0, 2));

        chat.binding.edtTextChat.setText("  hi there  ");
        chat.binding.tvSendMessage.performClick();
        Screens.settle();
        // Row 0 holds the message the like left in the room, so the sent text lands in row 1 with
        // its surrounding spaces trimmed.
        assertEquals(2, chat.messengerAdapter.getItemCount());
        assertEquals(Arrays.asList("hi there"), row(chat, 1));
        assertEquals("hi there", last("u1-u2").get("message"));
        // The push to the partner is prefixed with the sender's name.
        assertEquals("Minh: hi there", logged("notification/u2/push").get("message"));
        // Text made only of whitespace sends nothing, so the count stays at 2.
        chat.binding.edtTextChat.setText("   ");
        chat.binding.tvSendMessage.performClick();
        Screens.settle();
        assertEquals(2, chat.messengerAdapter.getItemCount());

        chat.binding.tvHoneyName.performClick();
        Intent details = Screens.nextStarted();
        assertEquals(HoneyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("u2", details.getStringExtra("HONEY_ID_BUNDLE"));
        assertEquals(-1, details.getIntExtra("HONEY_ID_CURRENT_PAGE", 0));
    }

    @Test
    public void drawsEveryMessageTypeOldestFirst() throws Exception {
        login("u1");
        RetrofitApi.getAPIService().likeHoney("u2").execute();
        add("u2", "u1", "message", "hey");
        add("u2", "u1", "sticker", "Sticker");
        add("u2", "u1", "sendgift", "Gift");
        add("u2", "u1", "image", "Photo");
        add("u2", "u1", "video", "Video");
        add("u2", "u1", "superlike", "");
        add("u1", "u2", "superlike", "");
        add("u1", "u2", "image", "Photo");
        add("", "u1", "calllog", "Missed call");
        add("", "u2", "calllog", "Missed call");
        add("", "u2", "calllog", "Video call ended 5s");
        add(null, "u2", "timebreak", null);
        add("u2", "u1", "matched", "matched");
        ChatDetailsActivity chat = openFirstRoom();
        // Times are formatted from each message's own creation time, so the expected rows don't
        // depend on the clock.
        IntFunction<String> time = i -> DateFormat.format("EEE, MMM d - h:mm a", chat.messengerAdapter.getItem(i).getCreatedAt()).toString();
        // Thirteen added messages plus the row the like left make 14 rows. A missed call reads
        // "from Lan" only when it was addressed to u1, the viewer, and a time break shows only its
        // time.
        List<List<String>> expected = Arrays.asList(Arrays.<String>asList(), Arrays.asList("hey"), Arrays.asList("messageSticker"),
                Arrays.asList("messageGift"), Arrays.asList("messageImage"), Arrays.asList("messageVideo", "Play"),
                Arrays.asList("Lan super like you"), Arrays.asList("You super like Lan"), Arrays.asList("messageImage"),
                Arrays.asList("Missed call from Lan", time.apply(9)), Arrays.asList("Missed call", time.apply(10)),
                Arrays.asList("Video call ended 5s", time.apply(11)), Arrays.asList(time.apply(12)), Arrays.asList("You got match!!"));
        assertEquals(expected.size(), chat.messengerAdapter.getItemCount());
        for (int i = 0; i < expected.size(); i++) assertEquals("row " + i, expected.get(i), row(chat, i));

        RecyclerView.ViewHolder image = chat.messengerAdapter.createViewHolder(chat.binding.recyclerChat, chat.messengerAdapter.getItemViewType(4));
        chat.messengerAdapter.bindViewHolder(image, 4);
        // Tapping a photo opens a preview dialog that holds the picture.
        image.itemView.findViewById(R.id.messageImage).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(preview.findViewById(R.id.imvImage));
        RecyclerView.ViewHolder video = chat.messengerAdapter.createViewHolder(chat.binding.recyclerChat, chat.messengerAdapter.getItemViewType(5));
        chat.messengerAdapter.bindViewHolder(video, 5);
        // Tapping a video adds a JzvdStd player as the last child of the content view, playing the
        // message's content URL.
        video.itemView.findViewById(R.id.messageVideo).performClick();
        ViewGroup content = chat.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof JzvdStd);
        assertEquals(BackendServer.start() + "/honeyasia-media/seed/u2.png", ((JzvdStd) content.getChildAt(content.getChildCount() - 1)).jzDataSource.getCurrentUrl());
    }

    static Map<?, ?> last(String room) {
        // The room document keeps a copy of its newest message under lastMessage.
        return (Map<?, ?>) room(room).get("lastMessage");
    }

    static byte[] stored(String url) throws Exception {
        // Downloads what is stored at the URL, so an upload's size can be compared with the file
        // given to the app.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void sendsStickerGiftPhotoAndVideo() throws Exception {
        login("u1");
        RetrofitApi.getAPIService().likeHoney("u2").execute();
        ChatDetailsActivity chat = openFirstRoom();
        chat.binding.imvShowSticker.performClick();
        Screens.settle();
        // The second sticker is sent; sending also closes the sticker panel.
        chat.binding.rcvStickers.getChildAt(1).performClick();
        Screens.settle();
        assertEquals(View.GONE, chat.binding.viewBoundOfStickers.getVisibility());
        assertTrue(((String) last("u1-u2").get("contentUrl")).endsWith("sticker-heart.png"));
        assertEquals("Minh send a sticker", logged("notification/u2/push").get("message"));

        chat.binding.imvShowGift.performClick();
        Screens.settle();
        chat.binding.rcvGifts.getChildAt(1).performClick();
        // A gift goes through the backend before it is stored, so the test waits for the room to
        // show it instead of only settling.
        TestBackend.await(() -> "sendgift".equals(last("u1-u2").get("type")));
        assertTrue(((String) last("u1-u2").get("contentUrl")).endsWith("gift-teddy.png"));
        assertEquals(45, BackendServer.coins("u1"), 0);

        chat.binding.imvShowGallery.performClick();
        IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(553, picker.requestCode);
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // A file Uri is returned as the gallery result; the app reads the path straight from it
        // and uploads the 3 bytes written here.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestBackend.await(() -> "image".equals(last("u1-u2").get("type")));
        assertEquals(3, stored((String) last("u1-u2").get("contentUrl")).length);
        assertEquals("Minh send a photo", logged("notification/u2/push").get("message"));

        chat.binding.imvShowCamera.performClick();
        // The first camera tap shows a dialog, and accepting it asks for three permissions; only
        // after they are granted does a second tap start video capture.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogAccept).performClick();
        assertEquals(3, shadowOf(chat).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        chat.binding.imvShowCamera.performClick();
        IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        File video = File.createTempFile("video", ".mp4");
        Files.write(video.toPath(), new byte[]{4, 5, 6, 7});
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        TestBackend.await(() -> "video".equals(last("u1-u2").get("type")));
        assertEquals(4, stored((String) last("u1-u2").get("contentUrl")).length);
        assertEquals("Minh send a video", logged("notification/u2/push").get("message"));
        // The loading layer is hidden once the video upload has finished.
        assertEquals(View.GONE, chat.binding.loadingLayer.getVisibility());
    }

    @Test
    public void callNeedsAMatchOrBothSidesHavingWritten() throws Exception {
        login("u1");
        // u1 has written to u3 and there is no like between them, so calling is refused, the
        // can't-call title shows and no call service starts.
        message("u1", "u3", "hi");
        ChatDetailsActivity chat = openFirstRoom();
        callService(); // main's start, signing u1 in to calls
        chat.binding.imvCamera.performClick();
        assertTrue(Screens.texts(chat).contains(chat.getString(R.string.can_not_call_title)));
        assertNull(callService());

        // Once u3 replies, both sides have written and the same tap starts the call service with
        // both accounts and the app id.
        message("u3", "u1", "hello");
        Screens.settle();
        chat.binding.imvCamera.performClick();
        Intent call = callService();
        assertEquals("u1", call.getStringExtra("mMyAccount"));
        assertEquals("u3", call.getStringExtra("mOtherAccount"));
        assertEquals(chat.getString(R.string.agora_app_id), call.getStringExtra("appId"));
        Screens.settle();
        assertNotNull(logged("call/u3/notification"));
    }

    @Test
    public void aMatchAloneAllowsTheCall() throws Exception {
        login("u1");
        RetrofitApi.getAPIService().likeHoney("u2").execute();
        // With a like in place, u1's own message alone is enough for the call to start.
        message("u1", "u2", "hi");
        ChatDetailsActivity chat = openFirstRoom();
        chat.binding.imvCamera.performClick();
        assertNotNull(callService());
    }

    @Test
    public void giftAndCallNeedTheCoins() throws Exception {
        login("u7");
        RetrofitApi.getAPIService().likeHoney("u4").execute();
        ChatDetailsActivity chat = openFirstRoom();
        callService(); // main's start, signing u7 in to calls
        chat.binding.imvCamera.performClick();
        // For u7 the call tap opens a dialog with an accept button, and no call service starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogAccept));
        assertNull(callService());
        ShadowDialog.getLatestDialog().dismiss();

        chat.binding.imvShowGift.performClick();
        Screens.settle();
        chat.binding.rcvGifts.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogAccept).performClick();
        // Accepting the gift dialog leads to BuyCreditActivity. The balance is 0.5 afterwards and
        // the room's last message is still the matched one, so no gift was sent.
        assertEquals(BuyCreditActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(0.5, BackendServer.coins("u7"), 0);
        assertEquals("matched", last("u4-u7").get("type"));
    }

    @Test
    public void inputCoverStaysUntilEitherSideIsVip() throws Exception {
        login("u1");
        message("u5", "u1", "hi");
        // Three rooms, each opened as the first room of the logged-in user's chat tab: the cover
        // is hidden for u1 with u5 and for u2 with u3, and shown for u1 with u3.
        assertEquals(View.GONE, openFirstRoom().binding.layoutCoverInput.getVisibility());
        login("u2");
        message("u2", "u3", "hi");
        assertEquals(View.GONE, openFirstRoom().binding.layoutCoverInput.getVisibility());
        login("u1");
        message("u1", "u3", "hi");
        assertEquals(View.VISIBLE, openFirstRoom().binding.layoutCoverInput.getVisibility());
    }

    @Test
    public void anEmptyRoomOffersThreeGifts() throws Exception {
        login("u1");
        MainActivity main = chatTab();
        // The screen is opened straight from an intent naming u3, with no messages between u1 and
        // u3, which brings up the new-match panel with three gift choices.
        ChatDetailsActivity chat = Screens.open(new Intent(main, ChatDetailsActivity.class).putExtra(ChatDetailsActivity.HONEY_ID_EXTRA, "u3"));
        assertEquals(View.VISIBLE, chat.binding.layoutNewMatch.getVisibility());
        assertEquals(3, chat.binding.rcvNewMatchSomeGifts.getChildCount());
        chat.binding.rcvNewMatchSomeGifts.getChildAt(0).performClick();
        // Sending the first gift hides the panel once the reply lands, and the gift becomes the
        // room's last message.
        TestBackend.await(() -> chat.binding.layoutNewMatch.getVisibility() == View.GONE);
        assertEquals("sendgift", last("u1-u3").get("type"));
        assertEquals(49, BackendServer.coins("u1"), 0);
    }

    @Test
    public void longPressRemovesAnOwnMessage() throws Exception {
        login("u1");
        RetrofitApi.getAPIService().likeHoney("u2").execute();
        message("u1", "u2", "oops");
        ChatDetailsActivity chat = openFirstRoom();
        RecyclerView.ViewHolder own = chat.messengerAdapter.createViewHolder(chat.binding.recyclerChat, chat.messengerAdapter.getItemViewType(1));
        chat.messengerAdapter.bindViewHolder(own, 1);
        // A long press on the user's own text opens a menu; removing the message leaves only the
        // row from the like.
        own.itemView.findViewById(R.id.messageText).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRemoveMessage).performClick();
        Screens.settle();
        assertEquals(1, chat.messengerAdapter.getItemCount());
        assertEquals("matched", chat.messengerAdapter.getItem(0).getType());
    }

    @Test
    public void anOwnRowReboundToASuperLikeOffersNoRemoval() throws Exception {
        login("u1");
        RetrofitApi.getAPIService().likeHoney("u2").execute();
        message("u1", "u2", "oops");
        add("u1", "u2", "superlike", "");
        ChatDetailsActivity chat = openFirstRoom();
        RecyclerView.ViewHolder own = chat.messengerAdapter.createViewHolder(chat.binding.recyclerChat, chat.messengerAdapter.getItemViewType(1));
        chat.messengerAdapter.bindViewHolder(own, 1);
        // The holder is bound first to the user's own text row and then rebound to a super-like
        // row, so a long press must not keep the earlier row's removal menu.
        chat.messengerAdapter.bindViewHolder(own, 2);
        own.itemView.findViewById(R.id.messageText).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void openedFromANotificationWithoutAPartnerItStopsCleanly() throws Exception {
        login("u1");
        chatTab();
        Intent fromNotification = new Intent().putExtra(ChatDetailsActivity.START_FROM_EXTRA, ChatDetailsActivity.START_FROM_NOTIFICATION);
        // Started from a notification with no partner named, the activity gets through pause and
        // stop without a crash and sends the user to MainActivity.
        Robolectric.buildActivity(ChatDetailsActivity.class, fromNotification).setup().pause().stop();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void backClosesTheStickerThenTheGiftPanelThenLeavesMarkingSeen() throws Exception {
        login("u1");
        RetrofitApi.getAPIService().likeHoney("u2").execute();
        message("u2", "u1", "hi");
        ChatDetailsActivity chat = openFirstRoom();
        chat.binding.imvShowGift.performClick();
        chat.binding.imvShowSticker.performClick();
        // Back closes the sticker panel first and leaves the gift panel open; the next back closes
        // the gift panel; only the third finishes the screen.
        chat.onBackPressed();
        assertEquals(View.GONE, chat.binding.viewBoundOfStickers.getVisibility());
        assertEquals(View.VISIBLE, chat.binding.viewBoundOfGifts.getVisibility());
        chat.onBackPressed();
        assertEquals(View.GONE, chat.binding.viewBoundOfGifts.getVisibility());
        assertFalse(chat.isFinishing());
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        // Leaving returns RESULT_OK and marks the room's last message as seen.
        assertEquals(true, last("u1-u2").get("seen"));
    }
}
