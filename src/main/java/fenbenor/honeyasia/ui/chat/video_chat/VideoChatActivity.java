/*
 * Reads the account, channel, peer and direction from the intent, then replaces the App-wide
 * signaling callback so the peer's answers drive this screen. pickUpAt stays 0 until the call
 * connects, and ended turns true once. As a result, onConnected and endCall each act only the
 * first time, whether a button, a peer event or a failed charge reaches them. The presenter
 * supplies the peer's profile, the wallet balance that gates gifts and the per-minute charges, and
 * a failed charge ends the call.
 */
package fenbenor.honeyasia.ui.chat.video_chat;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.facebook.login.LoginManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.GiftAdapter;
import fenbenor.honeyasia.databinding.ActivityCallBinding;
import fenbenor.honeyasia.services.VideoCallServices;
import fenbenor.honeyasia.ui.data.GiftObject;
import fenbenor.honeyasia.ui.data.ListGiftResponse;
import fenbenor.honeyasia.ui.data.MessageEvent;
import fenbenor.honeyasia.ui.data.UserCreditInfo;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.utils.Constant;
import fenbenor.honeyasia.utils.CountUpTimer;

/**
 * The call screen, started by VideoCallServices for an incoming (CALL_IN) or outgoing (CALL_OUT)
 * call. It takes over the signaling callback while the call lasts; once connected it counts the
 * time and the caller pays once a minute; at the end it hands the callback back to the service and
 * posts a MessageEvent, from which the chat writes the call log.
 */
public class VideoChatActivity extends AppCompatActivity implements VideoChatContract.View, GiftAdapter.ClickListener {

    ActivityCallBinding binding;
    VideoChatContract.Presenter mPresenter;
    private AgoraAPIOnlySignal mAgoraAPI;
    private String channelName;
    private String subscriber;
    private String myAccount;
    private int type;
    /**
     * Time the screen opened. It is passed to MessageEvent even when the call never connects.
     */
    private long startedAt;
    /**
     * 0 means not yet connected. Several branches test this instead of a separate flag.
     */
    private long pickUpAt;
    private boolean ended;
    /**
     * Minutes already billed, compared with elapsed whole minutes in onTick.
     */
    private int chargedMinutes;
    /**
     * The last balance from the presenter. It stays 0 until the first reply, so until then any
     * gift with a positive value opens the out-of-credit dialog.
     */
    private double currentCredits;
    private CountUpTimer timer;
    private GiftAdapter giftAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call);
        new VideoChatPresenter(this);

        myAccount = getIntent().getStringExtra("account");
        channelName = getIntent().getStringExtra("channelName");
        subscriber = getIntent().getStringExtra("subscriber");
        // A missing extra is treated as an outgoing call.
        type = getIntent().getIntExtra("type", Constant.CALL_OUT);
        startedAt = System.currentTimeMillis();

        mAgoraAPI = App.getInstance().getmAgoraAPI();
        mAgoraAPI.callbackSet(new NativeAgoraAPI.CallBack() {
            @Override
            public void onInviteReceivedByPeer(String channelID, String account, int uid) {
                binding.tvCallStatus.setText("Ringing...");
            }

            @Override
            public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
                onConnected();
            }

            @Override
            public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
                // A peer that refuses or hangs up is recorded as the one who stopped the call; a
                // failed invite counts as stopped by this user.
                endCall(subscriber);
            }

            @Override
            public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
                endCall(subscriber);
            }

            @Override
            public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {
                endCall(myAccount);
            }
        });

        boolean incoming = type == Constant.CALL_IN;
        binding.tvCallStatus.setText(incoming ? "Incoming call" : "Calling...");
        binding.btnAccept.setVisibility(incoming ? View.VISIBLE : View.GONE);
        binding.btnEnd.setText(incoming ? "Decline" : "End");
        binding.btnAccept.setOnClickListener(v -> {
            // Accepting locally connects at once instead of waiting for a peer event.
            mAgoraAPI.channelInviteAccept(channelName, subscriber, 0, "");
            onConnected();
        });
        binding.btnEnd.setOnClickListener(v -> {
            // Only an incoming call that has not been picked up is refused. An outgoing call still
            // ringing, or any connected call, is ended instead.
            if (incoming && pickUpAt == 0) {
                mAgoraAPI.channelInviteRefuse(channelName, subscriber, 0, "");
            } else {
                mAgoraAPI.channelInviteEnd(channelName, subscriber, 0);
            }
            endCall(myAccount);
        });

        giftAdapter = new GiftAdapter(this, this);
        // Two rows that scroll sideways.
        binding.rcvGifts.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        binding.rcvGifts.setAdapter(giftAdapter);
        ListGiftResponse gifts = ListGiftResponse.getListGift(this);
        if (gifts != null) {
            // With no stored gift list the grid stays empty.
            giftAdapter.getDiffer().submitList(gifts.getData());
        }
        binding.btnGift.setOnClickListener(v -> binding.viewBoundOfGifts.setVisibility(
                binding.viewBoundOfGifts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        mPresenter.getHoneyInfo(subscriber);
        mPresenter.getCurrentMoney();
    }

    private void onConnected() {
        // Repeated accept events, or a late accept after the call ended, are ignored.
        if (pickUpAt != 0 || ended) return;
        pickUpAt = System.currentTimeMillis();
        binding.btnAccept.setVisibility(View.GONE);
        binding.btnEnd.setText("End");
        binding.tvCallStatus.setText("Connected");
        // The media channel is joined only once connected, and endCall leaves it only in that
        // case.
        mAgoraAPI.channelJoin(channelName);
        timer = new CountUpTimer(1000) {
            @Override
            public void onTick(long t) {
                // The code treats t as milliseconds: t = 61000 shows "01:01". Past 99 minutes the
                // minutes field widens to three digits.
                binding.tvCallTime.setText(String.format(Locale.US, "%02d:%02d", t / 60000, t / 1000 % 60));
                // The caller pays at the start of every minute.
                if (type == Constant.CALL_OUT && t / 60000 >= chargedMinutes) {
                    // The first tick charges because 0 >= 0, so a 2:30 call is charged at about 0
                    // s, 60 s and 120 s, three times in all. Counting up before the request keeps
                    // a slow reply from charging one minute twice.
                    chargedMinutes++;
                    mPresenter.chargeMoney(channelName);
                }
            }
        };
        timer.start();
    }

    private void endCall(String stopedBy) {
        if (ended) return;
        ended = true;
        if (timer != null) timer.stop();
        if (pickUpAt != 0) mAgoraAPI.channelLeave(channelName);
        long stopedAt = System.currentTimeMillis();
        // Whole seconds, truncated: 95.8 s gives 95. A call that never connected gives 0.
        int duration = pickUpAt == 0 ? 0 : (int) ((stopedAt - pickUpAt) / 1000);
        startService(new Intent(this, VideoCallServices.class).putExtra("add_new_listener", "add_new"));
        // pickUpAt is 0 in the event for a call that never connected.
        EventBus.getDefault().post(new MessageEvent(duration, startedAt, pickUpAt, stopedAt, stopedBy));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the end button, so it refuses or ends the call rather than only
        // closing the screen.
        binding.btnEnd.performClick();
    }

    @Override
    public void onClickGift(GiftObject giftObject) {
        binding.viewBoundOfGifts.setVisibility(View.GONE);
        // Compares against the cached balance, which can lag behind the server.
        if (currentCredits < giftObject.getValue()) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_out_of_credit);
            dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(view -> {
                startActivity(new Intent(this, BuyCreditActivity.class));
                dialog.dismiss();
            });
            dialog.show();
        } else {
            // The balance is refreshed in sendGiftSuccess, so currentCredits stays stale until
            // that reply.
            mPresenter.sendGift(subscriber, giftObject.getGiftToSendObject());
        }
    }

    @Override
    public void setPresenter(VideoChatContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    public void getHoneyInfoSuccess(UserInfo userInfo) {
        binding.tvName.setText(userInfo.getName());
        Glide.with(this).load(userInfo.getAvatarURL()).into(binding.imvAvatar);
    }

    @Override
    public void getHoneyInfoFail(String message) {
    }

    @Override
    public void sendGiftSuccess() {
        mPresenter.getCurrentMoney();
    }

    @Override
    public void sendGiftFail(String message) {
    }

    @Override
    public void chargeMoneySuccess(UserCreditInfo userCreditInfo) {
        // The balance returned with a charge goes through the same display path as a fetched one.
        getCurrentMoneySuccess(userCreditInfo.getMoney());
    }

    @Override
    public void chargeMoneyFail(String message) {
        // A failed charge tells the peer and then closes the call as if this user had hung up.
        mAgoraAPI.channelInviteEnd(channelName, subscriber, 0);
        endCall(myAccount);
    }

    @Override
    public void getCurrentMoneySuccess(double amount) {
        currentCredits = amount;
        UserCreditInfo credit = new UserCreditInfo();
        credit.setMoney(amount);
        // The amount is formatted through UserCreditInfo so it matches the wallet text elsewhere.
        binding.tvWalletValue2.setText(credit.getMoneyInString());
    }

    @Override
    public void getCurrentMoneyFail(String message) {
    }

    @Override
    public void onUnAuthorized() {
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        // finishAffinity closes this task's activities before the login screen opens with code
        // 401.
        finishAffinity();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }
}
