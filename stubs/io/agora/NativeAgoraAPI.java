// Stand-in for the Agora signaling SDK's NativeAgoraAPI (not served): the callback type of AgoraAPIOnlySignal.
package io.agora;

/**
 * Only part of the SDK's callback set is kept, with nothing for messages, and AgoraAPIOnlySignal
 * never calls onLoginFailed or onError.
 */
public class NativeAgoraAPI {

    /** Every callback does nothing unless overridden. */
    public static class CallBack {
        public void onLoginSuccess(int uid, int fd) {}
        public void onLogout(int ecode) {}
        public void onLoginFailed(int ecode) {}
        public void onInviteReceived(String channelID, String account, int uid, String extra) {}
        public void onInviteReceivedByPeer(String channelID, String account, int uid) {}
        public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {}
        public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {}
        public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {}
        public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {}
        public void onInviteEndByMyself(String channelID, String account, int uid) {}
        public void onError(String name, int ecode, String desc) {}
        public void onQueryUserStatusResult(String name, String status) {}
        public void onChannelJoined(String channelID) {}
        public void onChannelUserJoined(String account, int uid) {}
        public void onChannelLeaved(String channelID, int ecode) {}
        public void onChannelUserLeaved(String account, int uid) {}
    }
}
