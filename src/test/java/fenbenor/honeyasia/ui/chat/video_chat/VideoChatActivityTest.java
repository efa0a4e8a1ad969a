/*
 * Drives video calls between the signed-in user u1 and a second signaling client in the same
 * process, which answers as u2, under Robolectric. setUp resets the signaling singleton, logs u1
 * in, likes u2, opens the first chat room and starts the call service, and only then creates the
 * Peer. Each test places a call through call() or receives one through the Peer's invite methods.
 * It then checks the call screen's texts, the wallet shown on screen and held by BackendServer,
 * the last message of room u1-u2 and the log stored under call/u1/log. Between calls,
 * backToService delivers the start that a closing call screen sends.
 */
package fenbenor.honeyasia.ui.chat.video_chat;

import static fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivityTest.callService;
import static fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivityTest.logged;
import static fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivityTest.openFirstRoom;
import static fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivityTest.room;
import static fenbenor.honeyasia.ui.main.fragment.chat.ChatFragmentTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import backend.BackendServer;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.services.VideoCallServices;
import fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivity;
import fenbenor.honeyasia.ui.data.GiftToSendObject;
import fenbenor.honeyasia.ui.data.MessageEvent;
import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;

@RunWith(RobolectricTestRunner.class)
public class VideoChatActivityTest {
    /** A second signaling client of this process, playing the other user. */
    static class Peer extends NativeAgoraAPI.CallBack {
        final AgoraAPIOnlySignal api = AgoraAPIOnlySignal.getInstance(RuntimeEnvironment.getApplication(), "honeyasia");
        final List<String> heard = new ArrayList<>();

        Peer(String account) {
            api.login2("honeyasia", account, "_no_need_token", 0, "", 5, 1);
            // The callback is set after login2, so only events that arrive after this line are
            // recorded in heard.
            api.callbackSet(this);
        }

        public void onInviteReceived(String channelID, String account, int uid, String extra) { heard.add("invite " + channelID + " " + account); }
        public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) { heard.add("accepted"); }
        public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) { heard.add("refused"); }
        public void onInviteEndByPeer(String channelID, String account, int uid, String extra) { heard.add("ended"); }
    }

    /**
     * These are rebuilt in every setUp. chat is the u1-u2 chat screen whose camera button places
     * calls, and service is the running call service that later starts must reach.
     */
    ChatDetailsActivity chat;
    Peer peer;
    ServiceController<VideoCallServices> service;

    @Before
    public void setUp() throws Exception {
        AgoraAPIOnlySignal.resetForTests();
        login("u1");
        RetrofitApi.getAPIService().likeHoney("u2").execute();
        chat = openFirstRoom();
        // the service main started signs u1 in to the calling service
        service = Robolectric.buildService(VideoCallServices.class, callService()).create().startCommand(0, 1);
        peer = new Peer("u2");
    }

    /** Taps the call button and runs the service the way the system would; the call screen it opens. */
    VideoChatActivity call() throws Exception {
        chat.findViewById(R.id.imvCamera).performClick();
        service.withIntent(callService()).startCommand(0, 2);
        VideoChatActivity call = Screens.openNext();
        // The stand-in answers the invite at once, before the call screen takes the callback over,
        // so the service opens the same call screen a second time; that second one is not opened.
        Screens.nextStarted();
        return call;
    }

    /** The start a closing call screen sends (the callback back to the service), delivered to the running service. */
    void backToService() {
        service.withIntent(callService()).startCommand(0, 2);
    }

    /**
     * Reads the lastMessage of room u1-u2, where a call's ending writes its type and text.
     */
    static Map<?, ?> last() {
        return (Map<?, ?>) room("u1-u2").get("lastMessage");
    }

    @Test
    public void outgoingCallAnsweredChargesAndLogsItsLength() throws Exception {
        VideoChatActivity call = call();
        // Placing the call invites u2 on channel u1-u2 with the caller's account, and nothing else
        // reaches the peer before it answers.
        assertEquals(Arrays.asList("invite u1-u2 u1"), peer.heard);
        assertEquals(Arrays.asList("Lan", "Calling..."), Screens.texts(call).subList(0, 2));
        peer.api.channelInviteAccept("u1-u2", "u1", 0, "");
        // Answering charges at once, so the wallet drops from 50 (the balance the missed-call test
        // keeps) to 49.1.
        TestBackend.await(() -> "49.1".equals(call.binding.tvWalletValue2.getText().toString()));
        assertEquals("Connected", call.binding.tvCallStatus.getText().toString());
        // Sixty-one seconds of main-looper time cross a minute mark, which takes another 0.9 and
        // leaves 48.2, and the server's balance matches the screen.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        TestBackend.await(() -> "48.2".equals(call.binding.tvWalletValue2.getText().toString()));
        assertEquals(48.2, BackendServer.coins("u1"), 1e-9);

        // The logged length must fall in 1 to 9 seconds even after the 61 idle seconds, so it
        // counts real time. This sleep is what lifts it to at least one second.
        Thread.sleep(1100);
        call.binding.btnEnd.performClick();
        Screens.settle();
        assertTrue(call.isFinishing());
        // When the caller hangs up, the peer hears an end rather than a refusal, and the room's
        // last message becomes a calllog entry.
        assertEquals("ended", heard());
        assertEquals("calllog", last().get("type"));
        assertTrue(((String) last().get("message")).matches("Video call ended [1-9]s"));
        Map<?, ?> log = logged("call/u1/log");
        // stopedBy names the side that hung up. For an answered call, pickUpAt sorts before
        // stopedAt when compared as strings.
        assertEquals("u1", log.get("stopedBy"));
        assertTrue(((String) log.get("pickUpAt")).compareTo((String) log.get("stopedAt")) < 0);
    }

    String heard() {
        return peer.heard.get(peer.heard.size() - 1);
    }

    @Test
    public void incomingCallAcceptedOrDeclined() throws Exception {
        VideoChatActivity out = call();
        // The refusal closes the outgoing screen, and backToService then hands the callback back
        // before u2 calls in.
        peer.api.channelInviteRefuse("u1-u2", "u1", 0, "");
        Screens.settle();
        assertTrue(out.isFinishing());
        backToService();

        // An invite from u2 opens a call screen on its own, in its incoming state, with the end
        // button labelled Decline.
        peer.api.channelInviteUser("u1-u2", "u1", 0);
        VideoChatActivity in = Screens.openNext();
        assertEquals(Arrays.asList("Lan", "Incoming call"), Screens.texts(in).subList(0, 2));
        assertEquals("Decline", in.binding.btnEnd.getText().toString());
        in.binding.btnAccept.performClick();
        Screens.settle();
        assertEquals("accepted", heard());
        assertEquals("Connected", in.binding.tvCallStatus.getText().toString());
        // As in the first test, the sleep gives the call a nonzero length.
        Thread.sleep(1100);
        peer.api.channelInviteEnd("u1-u2", "u1", 0);
        Screens.settle();
        assertTrue(in.isFinishing());
        assertTrue(((String) last().get("message")).matches("Video call ended [1-9]s"));
        // The peer ended this call, so stopedBy is u2, and the callee's wallet stays at 50 because
        // only the caller pays.
        assertEquals("u2", logged("call/u1/log").get("stopedBy"));
        assertEquals(50, BackendServer.coins("u1"), 0);
        backToService();

        peer.api.channelInviteUser("u1-u2", "u1", 0);
        VideoChatActivity declined = Screens.openNext();
        // Declining an incoming call reaches the peer as a refusal and is logged as Missed call.
        declined.binding.btnEnd.performClick();
        Screens.settle();
        assertEquals("refused", heard());
        assertEquals("Missed call", last().get("message"));
    }

    @Test
    public void aCallNeverAnsweredIsLoggedMissedAndLongCallsInMinutes() throws Exception {
        VideoChatActivity out = call();
        // Ending before any answer sends an end and logs Missed call. It also stores the same time
        // in pickUpAt and stopedAt and charges nothing.
        out.binding.btnEnd.performClick();
        Screens.settle();
        assertEquals("ended", heard());
        assertEquals("Missed call", last().get("message"));
        Map<?, ?> log = logged("call/u1/log");
        assertEquals(log.get("stopedAt"), log.get("pickUpAt"));
        assertEquals(50, BackendServer.coins("u1"), 0);

        long now = System.currentTimeMillis();
        // An event posted straight to the bus also writes the call log. Its 125 seconds, which the
        // two timestamps also span, are shown as minutes plus the remaining seconds: 2m5s.
        EventBus.getDefault().post(new MessageEvent(125, now - 130000, now - 125000, now, "u1"));
        Screens.settle();
        assertEquals("Video call ended 2m5s", last().get("message"));
    }

    @Test
    public void runningOutOfCoinsEndsTheCall() throws Exception {
        // These gifts to u2 drain u1's wallet so that after the connect charge only 0.1 is left,
        // which is short of the next minute's charge.
        for (String gift : new String[]{"g3", "g3", "g2", "g1", "g1", "g1", "g1"}) {
            GiftToSendObject g = new GiftToSendObject();
            g.giftId = gift;
            RetrofitApi.getAPIService().sendGift("u2", g).execute();
        }
        VideoChatActivity call = call();
        peer.api.channelInviteAccept("u1-u2", "u1", 0, "");
        TestBackend.await(() -> "0.1".equals(call.binding.tvWalletValue2.getText().toString()));
        // After the minute mark the call ends by itself and the peer hears an end.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        TestBackend.await(call::isFinishing);
        assertEquals("ended", heard());
    }
}
