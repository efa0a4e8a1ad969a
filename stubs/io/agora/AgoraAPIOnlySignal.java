// Stand-in for the Agora signaling SDK's AgoraAPIOnlySignal (not served): calls between clients of this process, no network.
package io.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Each callback is posted to the main looper and goes to the client's callback at that time. */
public class AgoraAPIOnlySignal extends NativeAgoraAPI {
    private static final Object LOCK = new Object();
    /** Logged-in account → its client. */
    private static final Map<String, AgoraAPIOnlySignal> online = new HashMap<>();
    /** Channel → clients in it. */
    private static final Map<String, List<AgoraAPIOnlySignal>> channels = new HashMap<>();

    private volatile CallBack callback;
    private String account;

    /**
     * Nothing here connects to Agora's servers: the context and app ID go unused, and each call
     * makes a new client that reaches only other clients in this process.
     */
    public static AgoraAPIOnlySignal getInstance(Context context, String appId) {
        return new AgoraAPIOnlySignal();
    }

    public static void resetForTests() {
        synchronized (LOCK) {
            online.clear();
            channels.clear();
        }
    }

    public void callbackSet(CallBack callback) {
        this.callback = callback;
    }

    public CallBack callbackGet() {
        return callback;
    }

    private void post(Consumer<CallBack> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            CallBack cb = callback;
            if (cb != null) event.accept(cb);
        });
    }

    private String me() {
        synchronized (LOCK) {
            return account;
        }
    }

    private static AgoraAPIOnlySignal find(String account) {
        synchronized (LOCK) {
            return online.get(account);
        }
    }

    /**
     * Login never fails here, since the token, app ID and device ID are not checked and the retry
     * settings are ignored; the SDK can answer with onLoginFailed instead.
     */
    public void login2(String appId, String account, String token, int uid, String deviceID, int retryTimeInS, int retryCount) {
        synchronized (LOCK) {
            if (this.account != null) online.remove(this.account, this);
            this.account = account;
            online.put(account, this);
        }
        post(cb -> cb.onLoginSuccess(uid, 0));
    }

    public void logout() {
        synchronized (LOCK) {
            if (account != null) online.remove(account, this);
            account = null;
        }
        post(cb -> cb.onLogout(0));
    }

    public int isOnline() {
        return me() != null ? 1 : 0;
    }

    public void queryUserStatus(String account) {
        String status = find(account) != null ? "1" : "0";
        post(cb -> cb.onQueryUserStatusResult(account, status));
    }

    public void channelInviteUser(String channelID, String account, int uid) {
        AgoraAPIOnlySignal peer = find(account);
        String me = me();
        if (peer != null) {
            peer.post(cb -> cb.onInviteReceived(channelID, me, 0, ""));
            post(cb -> cb.onInviteReceivedByPeer(channelID, account, 0));
        } else {
            post(cb -> cb.onInviteFailed(channelID, account, 0, 1, ""));
        }
    }

    public void channelInviteAccept(String channelID, String account, int uid, String extra) {
        AgoraAPIOnlySignal peer = find(account);
        String me = me();
        if (peer != null) peer.post(cb -> cb.onInviteAcceptedByPeer(channelID, me, 0, extra));
    }

    public void channelInviteRefuse(String channelID, String account, int uid, String extra) {
        AgoraAPIOnlySignal peer = find(account);
        String me = me();
        if (peer != null) peer.post(cb -> cb.onInviteRefusedByPeer(channelID, me, 0, extra));
    }

    public void channelInviteEnd(String channelID, String account, int uid) {
        AgoraAPIOnlySignal peer = find(account);
        String me = me();
        if (peer != null) peer.post(cb -> cb.onInviteEndByPeer(channelID, me, 0, ""));
        post(cb -> cb.onInviteEndByMyself(channelID, account, 0));
    }

    public void channelJoin(String channelID) {
        String me;
        List<AgoraAPIOnlySignal> others;
        List<String> otherAccounts = new ArrayList<>();
        synchronized (LOCK) {
            me = account;
            List<AgoraAPIOnlySignal> members = channels.computeIfAbsent(channelID, k -> new ArrayList<>());
            members.remove(this);
            others = new ArrayList<>(members);
            for (AgoraAPIOnlySignal other : others) otherAccounts.add(other.account);
            members.add(this);
        }
        post(cb -> cb.onChannelJoined(channelID));
        for (AgoraAPIOnlySignal other : others) other.post(cb -> cb.onChannelUserJoined(me, 0));
        for (String other : otherAccounts) post(cb -> cb.onChannelUserJoined(other, 0));
    }

    public void channelLeave(String channelID) {
        String me;
        List<AgoraAPIOnlySignal> others = new ArrayList<>();
        synchronized (LOCK) {
            me = account;
            List<AgoraAPIOnlySignal> members = channels.get(channelID);
            if (members != null) {
                members.remove(this);
                others.addAll(members);
                if (members.isEmpty()) channels.remove(channelID);
            }
        }
        post(cb -> cb.onChannelLeaved(channelID, 0));
        for (AgoraAPIOnlySignal other : others) other.post(cb -> cb.onChannelUserLeaved(me, 0));
    }
}
