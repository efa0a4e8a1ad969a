/*
 * Runs as a started Android service that logs one account into the Agora signaling API and turns
 * signaling events into launches of VideoChatActivity. The first start that carries an intent
 * reads appId and the own account, takes the shared API object from App, logs in and installs the
 * callback. Every start with an intent then reads mOtherAccount and, if it is set, queries that
 * user's status. The status result builds the shared channel name, sends the invite and opens the
 * call screen as outgoing. An incoming invite opens it as incoming, and removing the app's task
 * logs out.
 */
package fenbenor.honeyasia.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.ui.chat.video_chat.VideoChatActivity;
import fenbenor.honeyasia.utils.Constant;

public class VideoCallServices extends Service {
    private final String TAG = "VideoCallServices";
    /**
     * Shared signaling object taken from App; while it is null the next start with an intent still
     * does the one-time login and callback setup.
     */
    private AgoraAPIOnlySignal mAgoraAPI;
    private String appId = "";
    private String channelName = "";
    private String mMyAccount = "";
    private String mOtherAccount = "";
    private boolean isLogin = false;
    private final int REQUEST_CODE = 1;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "Service onStartCommand");
        // A restart after START_STICKY can deliver a null intent, so login runs only on a real
        // intent and only while no API object is held yet.
        if (intent != null && mAgoraAPI == null) {
            appId = intent.getStringExtra("appId");
            mMyAccount = intent.getStringExtra("mMyAccount");
            mAgoraAPI = App.getInstance().getmAgoraAPI();
            App.getInstance().getmAgoraAPI().login2(appId, mMyAccount, "_no_need_token", 0, "", 5, 1);

            addCallback();
        }
        if (intent != null) {
            // Overwritten on every start; getStringExtra gives null when the extra is absent, and
            // TextUtils.isEmpty treats null like an empty string, so no query is made.
            mOtherAccount = intent.getStringExtra("mOtherAccount");
            if (!TextUtils.isEmpty(mOtherAccount)) {
                mAgoraAPI.queryUserStatus(mOtherAccount);
            }

            // hasExtra is checked before equals, so equals is never called on a missing extra; the
            // value "add_new" makes this service set its callback on the API object again.
            if (intent.hasExtra("add_new_listener") && intent.getStringExtra("add_new_listener")
                    .equals("add_new")) {
                addCallback();
            }
        }


        // START_STICKY lets the system recreate the service after it is killed, which is why both
        // blocks above tolerate a null intent.
        return START_STICKY;
    }

    /**
     * Installs one callback object whose handlers log signaling events and start
     * VideoChatActivity; it does nothing before the API object exists.
     */
    private void addCallback() {
        if (mAgoraAPI == null) return;
        mAgoraAPI.callbackSet(new NativeAgoraAPI.CallBack() {

            @Override
            public void onLoginSuccess(int uid, int fd) {
                Log.i(TAG, "onLoginSuccess " + uid + "  " + fd);
            }

            @Override
            public void onLogout(int ecode) {
                Log.i(TAG, "onLogout  ecode = " + ecode);
            }

            @Override
            public void onLoginFailed(int ecode) {
                Log.i(TAG, "onLoginFailed  ecode = " + ecode);
            }

            @Override
            public void onInviteReceived(final String channelID, final String account, final int uid, String extra) {
                Log.i(TAG, "onInviteReceived  channelID = " + channelID + " account = " + account);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context;
                // the caller's account goes in as subscriber and the call type is CALL_IN.
                Intent intent = new Intent(VideoCallServices.this, VideoChatActivity.class);
                intent.putExtra("account", mMyAccount);
                intent.putExtra("channelName", channelID);
                intent.putExtra("subscriber", account);
                intent.putExtra("type", Constant.CALL_IN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

            @Override
            public void onInviteReceivedByPeer(final String channelID, final String account, int uid) {
                Log.i(TAG, "onInviteReceivedByPeer  channelID = " + channelID + "  account = " + account);
                // Runs when the peer has received our invite; it opens the same screen with the
                // peer as subscriber and the call type CALL_OUT.
                Intent intent = new Intent(VideoCallServices.this, VideoChatActivity.class);
                intent.putExtra("account", mMyAccount);
                intent.putExtra("channelName", channelID);
                intent.putExtra("subscriber", account);
                intent.putExtra("type", Constant.CALL_OUT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {
                Log.i(TAG, "onInviteFailed  channelID = " + channelID + " account = " + account + " extra: " + extra + " ecode: " + ecode);
            }

            @Override
            public void onError(String name, int ecode, String desc) {
                Log.e(TAG, "onError name = " + name + " ecode = " + ecode + " desc = " + desc);
            }

            @Override
            public void onQueryUserStatusResult(final String name, String status) {
                Log.i(TAG, "onQueryUserStatusResult name = " + name + " status = " + status);

                // Order the two accounts so both sides build the same channel name
                if (mMyAccount.compareTo(mOtherAccount) < 0) {
                    channelName = mMyAccount + "-" + mOtherAccount;
                } else {
                    channelName = mOtherAccount + "-" + mMyAccount;
                }

                // Both "1" and "0" send the invite; any other status sends none, but the call
                // screen below still opens.
                if (status.equals("1")) {
                    mAgoraAPI.channelInviteUser(channelName, mOtherAccount, 0);
                } else if (status.equals("0")) {
                    Log.e(TAG, name + " is offline ");
                    mAgoraAPI.channelInviteUser(channelName, mOtherAccount, 0);
                }
                Intent intent = new Intent(VideoCallServices.this, VideoChatActivity.class);
                intent.putExtra("account", mMyAccount);
                intent.putExtra("channelName", channelName);
                // The subscriber is the name from the query result, not the stored mOtherAccount.
                intent.putExtra("subscriber", name);
                intent.putExtra("type", Constant.CALL_OUT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e(TAG, "END");
        if (mAgoraAPI != null){
            mAgoraAPI.logout();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
