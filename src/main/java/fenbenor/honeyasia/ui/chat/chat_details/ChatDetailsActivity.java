/*
 * Shows one two-person chat room as a live Firestore list and lets the signed-in user send text,
 * stickers, gifts, photos and short videos, or start a video call. onCreate builds the room id
 * from both user ids and sets up the message adapter and the gift and sticker panels. onStart asks
 * the presenter for the other user's profile, and only that success callback starts the live
 * query; onStop stops it. Presenter callbacks, adapter data changes and posted call-end events all
 * update the shared flags isMatch, isCallable and currentCredits, which gate calling and the input
 * cover.
 */
package fenbenor.honeyasia.ui.chat.chat_details;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.facebook.login.LoginManager;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.firebase.ui.firestore.SnapshotParser;
import com.google.firebase.firestore.Query;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import fenbenor.honeyasia.GlideApp;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.GiftAdapter;
import fenbenor.honeyasia.adapter.StickerAdapter;
import fenbenor.honeyasia.databinding.ActivityChatDetailsBinding;
import fenbenor.honeyasia.databinding.ItemMessageBinding;
import fenbenor.honeyasia.databinding.ItemMessageCallLogBinding;
import fenbenor.honeyasia.databinding.ItemMessageLatestStatusBinding;
import fenbenor.honeyasia.databinding.ItemMessageReceivedBinding;
import fenbenor.honeyasia.databinding.ItemMessageTimeBlockBinding;
import fenbenor.honeyasia.services.UploadWithTransferUtility;
import fenbenor.honeyasia.services.VideoCallServices;
import fenbenor.honeyasia.ui.data.FriendlyMessage;
import fenbenor.honeyasia.ui.data.GiftObject;
import fenbenor.honeyasia.ui.data.ListGiftResponse;
import fenbenor.honeyasia.ui.data.ListStickerResponse;
import fenbenor.honeyasia.ui.data.MessageEvent;
import fenbenor.honeyasia.ui.data.RoomFirebaseObject;
import fenbenor.honeyasia.ui.data.StickerObject;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.honey_details.HoneyDetailsActivity;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.settings.buy_credit.BuyCreditActivity;
import fenbenor.honeyasia.ui.settings.vip_member.BuyVipActivity;
import fenbenor.honeyasia.utils.FireBaseStoreSupporter;
import fenbenor.honeyasia.utils.Utils;

/**
 * Serves as the presenter's view, as the click target of the gift and sticker grids, and as the
 * callback of photo and video uploads. Every outgoing item follows the same pattern: write a
 * FriendlyMessage to the room, then rewrite the room document with that message as its last
 * message.
 */
public class ChatDetailsActivity extends AppCompatActivity implements ChatDetailsContract.View, GiftAdapter.ClickListener, StickerAdapter.ClickListener, UploadWithTransferUtility.UploadStatus {

    private static final String TAGS = "ChatDetailsActivity";

    public static final String START_FROM_EXTRA = "START_FROM_EXTRA";
    /**
     * Value of START_FROM_EXTRA that makes back navigation open MainActivity instead of finishing
     * with a result.
     */
    public static final int START_FROM_NOTIFICATION = 2702;
    /**
     * Request code for the profile screen opened by tapping the header name; a successful return
     * fetches the profile again.
     */
    public static final int REQUEST_RELOAD_PROFILE = 293;
    /**
     * Request code for the camera capture started in captureVideo; a successful result is uploaded
     * and then sent as a video message.
     */
    public static final int REQUEST_TAKE_VIDEO = 299;
    public static final String HONEY_ID_EXTRA = "HONEY_ID_EXTRA";

    /**
     * Rationale text and request code passed together to EasyPermissions when asking for camera,
     * microphone and storage access.
     */
    public static final String RC_CAPTURE_VIDEO_TEXT = "video_capture";
    public static final int RC_CAPTURE_VIDEO = 1967;

    ActivityChatDetailsBinding binding;
    ChatDetailsContract.Presenter mPresenter;

    /**
     * Row kinds chosen per message in getItemViewType, and matched against in onCreateViewHolder
     * and onBindViewHolder.
     */
    private static final int TYPE_THIS_DEVICE_USER = 1;
    private static final int TYPE_ANOTHER_DEVICE_USER = 2;
    private static final int TYPE_DATE_TIME_BLOCK = 3;
    private static final int TYPE_DATE_LATEST_STATUS = 4;
    private static final int TYPE_CALL_LOG = 5;

    /**
     * Loaded from the stored login in onCreate; its id decides which side a message is drawn on
     * and is used as the sender of outgoing messages.
     */
    UserInfo myUserInfo;
    /**
     * Stays null until getHoneyInfoSuccess, yet the send paths read its id for the push
     * notification.
     */
    UserInfo honeyUserInfo;


    /**
     * Read from the launching intent; a null or empty value sends the user back before any room or
     * adapter is built.
     */
    String honeyId;
    /**
     * Set in getHoneyInfoSuccess before the adapter starts listening, so every view holder created
     * afterwards receives the loaded name and avatar.
     */
    String honeyName;
    String honeyAvatar;

    /**
     * Holds START_FROM_EXTRA, or 0 when the extra is absent; only onBackPressed reads it.
     */
    private int startFromCode = 0;
    GiftAdapter giftAdapter;
    List<GiftObject> giftObjectList;
    /**
     * Remembered in onClickGift so sendGiftSuccess knows which icon to post once the presenter
     * confirms the purchase.
     */
    private GiftObject currentGiftObject;

    StickerAdapter stickerAdapter;
    List<StickerObject> stickerObjectList;

    /**
     * Updated only by getCurrentMoneySuccess and 0 until the first response, so a gift or call
     * tapped before then gets the out-of-credit dialog.
     */
    private double currentCredits = 0.;

    /**
     * isMatch is set by the match check and by a "matched" message; isCallable is also set once
     * both users have written in the room. The camera click handler requires at least one of them.
     */
    boolean isMatch;
    boolean isCallable = false;
    /**
     * Creation time of the newest message in the list, passed along with every later send; it
     * stays null until the first data load.
     */
    Date lastMsgCreatedAt = null;
    /**
     * Empty until onCreate fills it, so every Firestore path built before that point would target
     * an empty room id.
     */
    String roomIdRequestFirebase = "";

    /**
     * Created only when a honey id exists, so lifecycle and back handling check it for null.
     */
    FirestoreRecyclerAdapter<FriendlyMessage, RecyclerView.ViewHolder> messengerAdapter;
    /**
     * Filled only when the room is empty; it shows a short row of gifts on the new-match panel.
     */
    GiftAdapter sampleGiftAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_details);
        // mPresenter is read right after this line, so the presenter's constructor is relied on to
        // hand itself back through setPresenter.
        new ChatDetailsPresenter(this);
        mPresenter.getCurrentMoney();
        giftObjectList = ListGiftResponse.getListGift(this).getData();
        stickerObjectList = ListStickerResponse.getListSticker(this).getData();
        myUserInfo = UserInfo.getCurrentUserLogin(this);

        honeyId = getIntent().getStringExtra(HONEY_ID_EXTRA);
        startFromCode = getIntent().getIntExtra(START_FROM_EXTRA, 0);

        // The early return path skips loadFirebaseData and initData, leaving messengerAdapter null
        // and no click handlers attached.
        if (honeyId == null || honeyId.isEmpty()) {
            this.onBackPressed();
            Toast.makeText(this, "Honey not found!", Toast.LENGTH_SHORT).show();
        } else {
            // the room id is the two user ids in sorted order
            if (myUserInfo.getId().compareTo(honeyId) < 0) {
                // Both devices compute the same id: for ids "u2" and "u7" either side produces
                // "u2-u7", because the smaller id always comes first.
                roomIdRequestFirebase = myUserInfo.getId() + "-" + honeyId;
            } else {
                roomIdRequestFirebase = honeyId + "-" + myUserInfo.getId();
            }
            loadFirebaseData();
            initData();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

        mPresenter.getHoneyInfo(honeyId);
    }

    @Override
    protected void onStop() {
        super.onStop();


        // This pairs with startListening in getHoneyInfoSuccess, so the live query runs only while
        // the screen is started. Without a honey id no adapter was made.
        if (messengerAdapter != null) {
            messengerAdapter.stopListening();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }

        int duration = event.duration;

        if (duration > 0) {
            Log.e("onMessageEvent 1", "duration = " + duration);
            FriendlyMessage msg = new FriendlyMessage();
            if (duration < 60) {
                msg.setMessage("Video call ended " + duration + "s");
            } else {
                msg.setMessage("Video call ended " + (duration / 60) + "m" + (duration % 60) + "s");
            }
            msg.setType("calllog");
            msg.setRoom(roomIdRequestFirebase);
            msg.setContentUrl("");
            // The empty sender is never compared with a user id, because getItemViewType routes
            // every "calllog" message to the call-log row first.
            msg.setFrom("");
            msg.setTo(honeyId);

            FireBaseStoreSupporter.getInstance().sendMessage(roomIdRequestFirebase, msg, null, null);
        } else {
            Log.e("onMessageEvent 2", "duration = " + duration);
            FriendlyMessage msg = new FriendlyMessage();
            msg.setContentUrl("");
            msg.setType("calllog");
            msg.setRoom(roomIdRequestFirebase);
            msg.setMessage("Missed call");
            msg.setFrom("");
            msg.setTo(honeyId);

            FireBaseStoreSupporter.getInstance().sendMessage(roomIdRequestFirebase, msg, null, null);
        }


        // Reloads the balance after each call event, then records the call times with the
        // presenter.
        mPresenter.getCurrentMoney();
        try {
            // When pickUpAt formats to an empty string, the stop time is sent as the pickup time.
            // Any exception from the conversions is printed and swallowed, so the event handler
            // still returns normally.
            mPresenter.writeCallLog(myUserInfo.getId(), Utils.convertDateTime(event.startedAt), Utils.convertDateTime(Utils.convertDateTime(event.pickUpAt).isEmpty() ? event.stopedAt : event.pickUpAt), Utils.convertDateTime(event.stopedAt), event.stopedBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFirebaseData() {
        // Only messages whose deleted flag is false are listed, ordered by createdAt. Deleting a
        // message through markMessageDeleted makes its row drop out of this live query.
        Query query = FireBaseStoreSupporter.getInstance().messageCollection(roomIdRequestFirebase).whereEqualTo("deleted", false).orderBy("createdAt");

        // Copies the Firestore document id into the message, because the delete actions pass that
        // id to markMessageDeleted.
        SnapshotParser<FriendlyMessage> parser = snapshot -> {
            FriendlyMessage friendlyMessage = snapshot.toObject(FriendlyMessage.class);
            friendlyMessage.id = snapshot.getId();
            return friendlyMessage;
        };

        FirestoreRecyclerOptions<FriendlyMessage> options =
                new FirestoreRecyclerOptions.Builder<FriendlyMessage>()
                        .setQuery(query, parser)
                        .build();

        messengerAdapter = new FirestoreRecyclerAdapter<FriendlyMessage, RecyclerView.ViewHolder>(options) {


            @Override
            public void onDataChanged() {
                super.onDataChanged();

                int posLastItem = messengerAdapter.getItemCount() - 1;

                if (posLastItem != -1) {
                    binding.layoutNewMatch.setVisibility(View.GONE);
                    binding.recyclerChat.smoothScrollToPosition(posLastItem);

                    lastMsgCreatedAt = messengerAdapter.getItem(posLastItem).getCreatedAt();
                    // The room is marked seen only when the newest message is addressed to this
                    // user; one's own last message leaves the flag untouched.
                    if (messengerAdapter.getItem(messengerAdapter.getItemCount() - 1).getTo().equals(myUserInfo.getId())) {
                        FireBaseStoreSupporter.getInstance().markLastMessageSeen(roomIdRequestFirebase, true);
                    }

                    // A gift as the newest message refreshes the balance, whichever side sent it.
                    if (messengerAdapter.getItem(posLastItem).getType().equals("sendgift")) {
                        mPresenter.getCurrentMoney();
                    }

                    // A "matched" message unlocks calling and the input at once, without the
                    // two-query check below.
                    if (messengerAdapter.getItem(posLastItem).getType().equals("matched")) {
                        isCallable = true;
                        isMatch = true;

                        binding.layoutCoverInput.setVisibility(View.GONE);
                        binding.imvCamera.setAlpha(1f);
                    }

                    if (!isCallable) {
                        // Calling is allowed once each user has at least one message in the room;
                        // the second query runs only after the first finds one. These queries do
                        // not filter deleted messages, so deleted ones still count. The input
                        // cover then lifts only if either user's subscription is active.
                        FireBaseStoreSupporter.getInstance().messageCollection(roomIdRequestFirebase).whereEqualTo("from", myUserInfo.getId()).get().addOnCompleteListener(task1 -> {
                            if (task1.isSuccessful() && task1.getResult().size() > 0) {
                                FireBaseStoreSupporter.getInstance().messageCollection(roomIdRequestFirebase).whereEqualTo("from", honeyId).get().addOnCompleteListener(task2 -> {
                                    if (task2.isSuccessful() && task2.getResult().size() > 0) {
                                        isCallable = true;

                                        Log.e("imvCamera", "120");
                                        binding.imvCamera.setAlpha(1f);

                                        if (myUserInfo.getSubscription().isActive()) {
                                            binding.layoutCoverInput.setVisibility(View.GONE);
                                        } else {
                                            // honeyUserInfo is already set here, because
                                            // listening, and with it this callback, starts only
                                            // after getHoneyInfoSuccess has stored the profile.
                                            if (honeyUserInfo.getSubscription().isActive()) {
                                                binding.layoutCoverInput.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                } else {
                    binding.layoutNewMatch.setVisibility(View.VISIBLE);
                }
            }


            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder vh = null;
                switch (viewType) {
                    case TYPE_THIS_DEVICE_USER:
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
                        vh = new CommingOutMessageViewHolder(view, myUserInfo.getId(), honeyName);
                        break;
                    case TYPE_ANOTHER_DEVICE_USER:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_received, parent, false);
                        vh = new IncomingMessageViewHolder(view, honeyAvatar, myUserInfo.getId(), honeyName);
                        break;
                    case TYPE_DATE_TIME_BLOCK:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_time_block, parent, false);
                        // The avatar argument is accepted but not stored by TimeBlockViewHolder.
                        vh = new TimeBlockViewHolder(view, honeyAvatar);
                        break;
                    case TYPE_CALL_LOG:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_call_log, parent, false);
                        vh = new CallLogViewHolder(view, myUserInfo.getId(), honeyName);
                        break;
                    case TYPE_DATE_LATEST_STATUS:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_latest_status, parent, false);
                        vh = new TimeBlockViewHolder(view, honeyAvatar);
                        break;
                }

                return vh;
            }

            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull FriendlyMessage model) {
                // Casts by the holder's own view type, so each cast matches the class built for
                // that type in onCreateViewHolder.
                switch (holder.getItemViewType()) {
                    case TYPE_THIS_DEVICE_USER:
                        ((CommingOutMessageViewHolder) holder).bind(model);
                        break;
                    case TYPE_ANOTHER_DEVICE_USER:
                        ((IncomingMessageViewHolder) holder).bind(model);
                        break;
                    case TYPE_DATE_TIME_BLOCK:
                        ((TimeBlockViewHolder) holder).bind(model);
                        break;
                    case TYPE_DATE_LATEST_STATUS:
                        ((LatestStatusViewHolder) holder).bind(model);
                        break;
                    case TYPE_CALL_LOG:
                        ((CallLogViewHolder) holder).bind(model);
                        break;
                }
            }

            @Override
            public int getItemViewType(int position) {
                // "timebreak" and "calllog" messages are chosen by type. Every other message is
                // placed by sender: a null or empty sender, or another user's id, gives the
                // incoming side. For example, a "matched" message with an empty sender is drawn as
                // incoming.
                if (getItem(position).getType().equals("timebreak")) {
                    return TYPE_DATE_TIME_BLOCK;
                } else if (getItem(position).getType().equals("calllog")) {
                    return TYPE_CALL_LOG;
                } else {
                    if (getItem(position).getFrom() == null || getItem(position).getFrom().isEmpty() || !myUserInfo.getId().equals(getItem(position).getFrom())) {
                        return TYPE_ANOTHER_DEVICE_USER;
                    } else {
                        return TYPE_THIS_DEVICE_USER;
                    }
                }
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerChat.setLayoutManager(layoutManager);

        // Keeps the newest message in view when messages arrive, without pulling away a user who
        // has scrolled up to read older ones.
        messengerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                int friendlyMessageCount = messengerAdapter.getItemCount();
                int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // If the recycler view is initially being loaded or the
                // user is at the bottom of the list, scroll to the bottom
                // of the list to show the newly added message.
                boolean loading = lastVisiblePosition == -1;
                // With 10 items after an insert at 9 and item 8 fully visible, atBottom is true
                // and the list scrolls; if only item 5 is fully visible, the list stays put.
                boolean atBottom =
                        positionStart >= friendlyMessageCount - 1
                                && lastVisiblePosition == positionStart - 1;
                if (loading || atBottom) {
                    binding.recyclerChat.scrollToPosition(positionStart);
                }
            }
        });

        binding.recyclerChat.setAdapter(messengerAdapter);

        // scroll to the last message when the keyboard shrinks the list
        binding.recyclerChat.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // The listener fires on every layout pass, but only a drop in the bottom edge
                    // starts the scroll.
                    if (bottom < oldBottom) {
                        // The last position is read again when the delayed task runs, so messages
                        // added during the 100 ms wait are included.
                        binding.recyclerChat.postDelayed(
                                () -> {
                                    int posLastItem = messengerAdapter.getItemCount() - 1;

                                    if (posLastItem != -1) {
                                        binding.recyclerChat.smoothScrollToPosition(posLastItem);
                                    }
                                },
                                100);
                    }
                });
        // A second scroll to the end runs 2000 ms after the first frame, reading the item count at
        // that time.
        binding.recyclerChat.post(
                () -> {
                    binding.recyclerChat.postDelayed(
                            () -> {
                                int posLastItem = messengerAdapter.getItemCount() - 1;

                                if (posLastItem != -1) {
                                    binding.recyclerChat.smoothScrollToPosition(posLastItem);


                                }
                            },
                            2000);//delay 2000ms
                });
    }

    private void initData() {

        // Gifts and stickers are each laid out two rows high and scroll sideways.
        giftAdapter = new GiftAdapter(this, this);
        GridLayoutManager giftGridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        binding.rcvGifts.setLayoutManager(giftGridLayoutManager);
        binding.rcvGifts.setAdapter(giftAdapter);

        stickerAdapter = new StickerAdapter(this, this);
        GridLayoutManager stickerGridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        binding.rcvStickers.setLayoutManager(stickerGridLayoutManager);
        binding.rcvStickers.setAdapter(stickerAdapter);


        binding.imvBack.setOnClickListener(view -> onBackPressed());
        binding.tvSendMessage.setOnClickListener(view -> {
            // The text is trimmed first, so input made only of spaces sends nothing and leaves the
            // field unchanged.
            String text = binding.edtTextChat.getText().toString().trim();
            if (text != null && !TextUtils.isEmpty(text)) {
                FriendlyMessage message = new FriendlyMessage();
                message.setMessage(text);
                message.setType("message");
                message.setRoom(roomIdRequestFirebase);
                message.setContentUrl("");
                message.setFrom(myUserInfo.getId());
                message.setTo(honeyId);

                // The message is written first; the room document is then rewritten with the same
                // message as its last message so room lists can show a preview.
                FireBaseStoreSupporter.getInstance().sendMessage(roomIdRequestFirebase, message, lastMsgCreatedAt, null);
                binding.edtTextChat.setText(null);


                RoomFirebaseObject roomFirebaseObject = new RoomFirebaseObject();
                roomFirebaseObject.setCode(roomIdRequestFirebase);
                List<String> userIds = new ArrayList<>();
                userIds.add(myUserInfo.getId());
                userIds.add(honeyId);
                roomFirebaseObject.setUsers(userIds);
                roomFirebaseObject.setLastMessage(message);

                FireBaseStoreSupporter.getInstance().createRoom(roomIdRequestFirebase, roomFirebaseObject);

                // Notifies the other user with the sender's name and the text, for example "Ann:
                // hi". This reads honeyUserInfo, which is set only after the profile has loaded.
                mPresenter.pushNotifyToHoney(honeyUserInfo.getId(), roomIdRequestFirebase, myUserInfo.getName() + ": " + text);
            }
        });

        binding.edtTextChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is dimmed to 0.3 only for an empty field; spaces alone make it
                // fully opaque even though sending ignores them.
                if (s.length() == 0) {
                    binding.tvSendMessage.setAlpha(0.3f);
                } else {
                    binding.tvSendMessage.setAlpha(1f);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.imvShowCamera.setOnClickListener(v -> {
            requestCaptureVideoPermission();
        });

        // Opens a single-image picker that also offers the camera; its result comes back through
        // onActivityResult.
        binding.imvShowGallery.setOnClickListener(v -> {
            ImagePicker.create(this)
                    .showCamera(true)
                    .single()
                    .theme(R.style.PickPhotoTheme)
                    .toolbarImageTitle(getString(R.string.setup_profile_title_choose_one_photo))
                    .start();
        });

        // Opens the panel only when it is hidden. It hides the keyboard, reloads the balance for
        // the next gift check and submits the full gift list again on each opening.
        binding.imvShowGift.setOnClickListener(v -> {
            if (binding.viewBoundOfGifts.getVisibility() == View.GONE) {
                hideKeyboard();
                mPresenter.getCurrentMoney();
                binding.viewBoundOfGifts.setVisibility(View.VISIBLE);
                giftAdapter.getDiffer().submitList(giftObjectList);
            }
        });

        binding.imvShowSticker.setOnClickListener(v -> {
            if (binding.viewBoundOfStickers.getVisibility() == View.GONE) {
                hideKeyboard();
                binding.viewBoundOfStickers.setVisibility(View.VISIBLE);
                stickerAdapter.getDiffer().submitList(stickerObjectList);
            }
        });

        //bound of giftAdapter
        binding.viewBoundOfGifts.setOnClickListener(v -> {
            if (binding.viewBoundOfGifts.getVisibility() == View.VISIBLE) {
                binding.viewBoundOfGifts.setVisibility(View.GONE);
            }
        });

        //bound of stickers
        binding.viewBoundOfStickers.setOnClickListener(v -> {
            if (binding.viewBoundOfStickers.getVisibility() == View.VISIBLE) {
                binding.viewBoundOfStickers.setVisibility(View.GONE);
            }
        });

        binding.layoutBecomeVIP.setOnClickListener(v -> {

            startActivity(new Intent(this, BuyVipActivity.class));
        });

        // Three checks run in order: no match and no two-way conversation shows an alert; a
        // balance below 0.9 shows the out-of-credit dialog; otherwise the call service is started
        // when isCallable is set.
        binding.imvCamera.setOnClickListener(view -> {
            if (!isMatch && !isCallable) {
                Alerter.create(this)
                        .setTitle(getString(R.string.can_not_call_title))
                        .setTitleTypeface(Typeface.createFromAsset(getAssets(), "sfpro_regular.otf"))
                        .setText(getString(R.string.can_not_call_not_match))
                        .setTextTypeface(Typeface.createFromAsset(getAssets(), "sfpro_regular.otf"))
                        .setIcon(R.drawable.icon_info)
                        .setIconColorFilter(Color.parseColor("#e22527"))
                        .show();
                return;
            }

            if (currentCredits < 0.9) {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The dialog cannot be dismissed by tapping outside it, so the user must choose
                // either cancel or buying credit.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_out_of_credit);

                dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(v -> {
                    dialog.dismiss();
                });

                dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v -> {
                    startActivity(new Intent(this, BuyCreditActivity.class));
                    dialog.dismiss();
                });
                dialog.show();

                return;
            }

            if (isCallable) {
                String appId = getString(R.string.agora_app_id);
                String myAccount = myUserInfo.getId();
                String otherAccount = honeyId;

                // The call service receives the app id from resources and both account ids, and
                // the presenter then notifies the other user of the incoming call.
                Intent intent = new Intent(this, VideoCallServices.class);
                intent.putExtra("appId", appId);
                intent.putExtra("mMyAccount", myAccount);
                intent.putExtra("mOtherAccount", otherAccount);
                startService(intent);

                mPresenter.notifyVideoCall(honeyId);
            }

        });
    }

    private void requestCaptureVideoPermission() {
        // Capture starts only when all three permissions are held; otherwise an explainer dialog
        // is shown, and accepting it triggers the system request.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            captureVideo();
        } else {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_video_request_permission);
            dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v -> {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, RC_CAPTURE_VIDEO_TEXT, RC_CAPTURE_VIDEO, perms);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    private void captureVideo() {
        Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at 5 seconds.
        videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5);

        // set the video image quality to high
        videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        // The result arrives in onActivityResult under REQUEST_TAKE_VIDEO and is uploaded from
        // there.
        startActivityForResult(videoCaptureIntent, REQUEST_TAKE_VIDEO);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            binding.loadingLayer.setVisibility(View.VISIBLE);
        } else {
            binding.loadingLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHoneyInfoSuccess(UserInfo userInfo) {
        honeyUserInfo = userInfo;

        honeyAvatar = honeyUserInfo.getAvatarURL();

        honeyName = honeyUserInfo.getName();

        messengerAdapter.startListening();

        //set info to header
        binding.tvHoneyName.setText(honeyUserInfo.getName());

        // The header name opens the profile screen; passing -1 for page and limit, it waits for a
        // result that triggers a reload.
        binding.tvHoneyName.setOnClickListener(v -> {
            Intent intent = new Intent(this, HoneyDetailsActivity.class);

            intent.putExtra(HoneyDetailsActivity.HONEY_ID_BUNDLE, honeyUserInfo.getId());
            intent.putExtra(HoneyDetailsActivity.HONEY_ID_CURRENT_PAGE, -1);
            intent.putExtra(HoneyDetailsActivity.HONEY_ID_CURRENT_LIMIT, -1);
            startActivityForResult(intent, REQUEST_RELOAD_PROFILE);
        });

        if (honeyUserInfo.isOnline()) {
            binding.tvHoneyStatus.setText(getString(R.string.status_online));
            binding.statusDot.setBackgroundResource(R.drawable.dot_active);
        } else {
            binding.tvHoneyStatus.setText(getString(R.string.status_offline));
            binding.statusDot.setBackgroundResource(R.drawable.dot_inactive);
        }

        //set info to new match layout
        if (messengerAdapter == null || messengerAdapter.getItemCount() == 0) {
            binding.layoutNewMatch.setVisibility(View.VISIBLE);

            GlideApp.with(this).load(honeyUserInfo.getAvatarURL()).placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.placeholder_gray))).circleCrop().into(binding.imvProfileAvatar);
            binding.tvNewMatchTitle.setText(String.format(getString(R.string.text_show_that_you_like), honeyUserInfo.getName(), honeyUserInfo.getObjectPronoun()));
            sampleGiftAdapter = new GiftAdapter(this, this);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            binding.rcvNewMatchSomeGifts.setLayoutManager(layoutManager);
            binding.rcvNewMatchSomeGifts.setAdapter(sampleGiftAdapter);
            // Shows the first three gifts; the gift list must hold at least three entries, or
            // subList throws.
            sampleGiftAdapter.getDiffer().submitList(giftObjectList.subList(0, 3));
        } else {
            binding.layoutNewMatch.setVisibility(View.GONE);
        }

        // The input cover lifts when either side has an active subscription, no matter what the
        // match check answers.
        if (myUserInfo.getSubscription().isActive()) {
            binding.layoutCoverInput.setVisibility(View.GONE);
        } else {
            if (honeyUserInfo.getSubscription().isActive()) {
                binding.layoutCoverInput.setVisibility(View.GONE);
            }
        }

        // The answer arrives through isMatched, isNotMatched or getMatchedFail.
        mPresenter.checkMatched(honeyId);
    }

    @Override
    public void getHoneyInfoFail(String error) {
        this.onBackPressed();
        Toast.makeText(this, "Honey not found!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickGift(GiftObject giftObject) {
        currentGiftObject = giftObject;

        if (binding.viewBoundOfGifts.getVisibility() == View.VISIBLE) {
            binding.viewBoundOfGifts.setVisibility(View.GONE);
        }

        if (currentCredits < giftObject.getValue()) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_out_of_credit);

            dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v -> {
                startActivity(new Intent(this, BuyCreditActivity.class));
                dialog.dismiss();
            });
            dialog.show();

            return;
        }

        // The gift message is written only after the presenter reports success, in
        // sendGiftSuccess.
        mPresenter.sendGift(honeyId, currentGiftObject.getGiftToSendObject());
    }

    @Override
    public void onClickSticker(StickerObject stickerObject) {
        if (binding.viewBoundOfStickers.getVisibility() == View.VISIBLE) {
            binding.viewBoundOfStickers.setVisibility(View.GONE);
        }


        FriendlyMessage message = new FriendlyMessage();
        message.setContentUrl(stickerObject.getIcon());
        message.setType("sticker");
        message.setMessage("Sticker");
        message.setRoom(roomIdRequestFirebase);
        message.setFrom(myUserInfo.getId());
        message.setTo(honeyId);

        FireBaseStoreSupporter.getInstance().sendMessage(roomIdRequestFirebase, message, lastMsgCreatedAt, null);

        RoomFirebaseObject roomFirebaseObject = new RoomFirebaseObject();
        roomFirebaseObject.setCode(roomIdRequestFirebase);
        List<String> userIds = new ArrayList<>();
        userIds.add(myUserInfo.getId());
        userIds.add(honeyId);
        roomFirebaseObject.setUsers(userIds);
        roomFirebaseObject.setLastMessage(message);

        FireBaseStoreSupporter.getInstance().createRoom(roomIdRequestFirebase, roomFirebaseObject);

        mPresenter.pushNotifyToHoney(honeyUserInfo.getId(), roomIdRequestFirebase, myUserInfo.getName() + " send a sticker");
    }

    @Override
    public void sendGiftSuccess() {
        if (currentGiftObject == null) return;
        mPresenter.getCurrentMoney();
        binding.loadingLayer.setVisibility(View.GONE);
        FriendlyMessage message = new FriendlyMessage();
        message.setContentUrl(currentGiftObject.getIcon());
        message.setType("sendgift");
        message.setMessage("Gift");
        message.setRoom(roomIdRequestFirebase);
        message.setFrom(myUserInfo.getId());
        message.setTo(honeyId);


        RoomFirebaseObject roomFirebaseObject = new RoomFirebaseObject();
        roomFirebaseObject.setCode(roomIdRequestFirebase);
        List<String> userIds = new ArrayList<>();
        userIds.add(myUserInfo.getId());
        userIds.add(honeyId);
        roomFirebaseObject.setUsers(userIds);
        roomFirebaseObject.setLastMessage(message);

        FireBaseStoreSupporter.getInstance().createRoom(roomIdRequestFirebase, roomFirebaseObject);

        FireBaseStoreSupporter.getInstance().sendMessage(roomIdRequestFirebase, message, lastMsgCreatedAt, null);

        binding.recyclerChat.postDelayed(
                () -> {
                    int posLastItem = messengerAdapter.getItemCount() - 1;

                    if (posLastItem != -1) {
                        binding.recyclerChat.smoothScrollToPosition(posLastItem);
                    }
                },
                2000);
    }

    @Override
    public void sendGiftFail(String error) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_out_of_credit);

        dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v -> {
            startActivity(new Intent(this, BuyCreditActivity.class));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Results of the notification, call notice and call-log requests are ignored; nothing on
     * screen depends on them.
     */
    @Override
    public void pushNotifyToHoneySuccess() {

    }

    @Override
    public void pushNotifyToHoneyFail(String error) {

    }

    @Override
    public void notifyVideoCallSuccess() {

    }

    @Override
    public void notifyVideoCallFail(String error) {

    }


    @Override
    public void writeCallLogSuccess() {

    }

    @Override
    public void writeCallLogFail(String error) {

    }

    @Override
    public void getCurrentMoneySuccess(double credits) {
        this.currentCredits = credits;
        binding.tvWalletValue2.setText("" + credits);
    }

    @Override
    public void getCurrentMoneyFail(String error) {

    }

    @Override
    public void isMatched() {
        this.isMatch = true;
        this.isCallable = true;
        Log.e("imvCamera", "121");

        binding.imvCamera.setAlpha(1f);
        binding.layoutCoverInput.setVisibility(View.GONE);
    }

    @Override
    public void isNotMatched() {
        this.isMatch = false;

        binding.imvCamera.setAlpha(0.2f);

        // both users have written in the room, so calling is allowed
        FireBaseStoreSupporter.getInstance().messageCollection(roomIdRequestFirebase).whereEqualTo("from", myUserInfo.getId()).get().addOnCompleteListener(task1 -> {
            if (task1.isSuccessful() && task1.getResult().size() > 0) {
                FireBaseStoreSupporter.getInstance().messageCollection(roomIdRequestFirebase).whereEqualTo("from", honeyId).get().addOnCompleteListener(task2 -> {
                    if (task2.isSuccessful() && task2.getResult().size() > 0) {
                        isCallable = true;
                        Log.e("imvCamera", "122");

                        binding.imvCamera.setAlpha(1f);

                        if (myUserInfo.getSubscription().isActive()) {
                            binding.layoutCoverInput.setVisibility(View.GONE);
                        } else {
                            if (honeyUserInfo.getSubscription().isActive()) {
                                binding.layoutCoverInput.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getMatchedFail(String error) {
        this.isMatch = false;
        binding.imvCamera.setAlpha(0.2f);
        FireBaseStoreSupporter.getInstance().messageCollection(roomIdRequestFirebase).whereEqualTo("from", myUserInfo.getId()).get().addOnCompleteListener(task1 -> {
            if (task1.isSuccessful() && task1.getResult().size() > 0) {
                FireBaseStoreSupporter.getInstance().messageCollection(roomIdRequestFirebase).whereEqualTo("from", honeyId).get().addOnCompleteListener(task2 -> {
                    if (task2.isSuccessful() && task2.getResult().size() > 0) {
                        isCallable = true;
                        Log.e("imvCamera", "123");

                        binding.imvCamera.setAlpha(1f);

                        if (myUserInfo.getSubscription().isActive()) {
                            binding.layoutCoverInput.setVisibility(View.GONE);
                        } else {
                            if (honeyUserInfo.getSubscription().isActive()) {
                                binding.layoutCoverInput.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
    }


    @Override
    public void setPresenter(ChatDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onUnAuthorized() {
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        this.finishAffinity();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        if (binding.viewBoundOfStickers.getVisibility() == View.VISIBLE) {
            binding.viewBoundOfStickers.setVisibility(View.GONE);
        } else if (binding.viewBoundOfGifts.getVisibility() == View.VISIBLE) {
            binding.viewBoundOfGifts.setVisibility(View.GONE);
        } else {
            if (startFromCode == START_FROM_NOTIFICATION) {
                // Opened from a notification, back goes to MainActivity with CLEAR_TOP; this
                // activity is not finished here.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // Before finishing normally, the room is marked seen if the newest message is
                // addressed to this user, and RESULT_OK is returned to the caller.
                if (messengerAdapter != null && messengerAdapter.getItemCount() > 0) {
                    int posLastItem = messengerAdapter.getItemCount() - 1;
                    if (messengerAdapter.getItem(posLastItem).getTo().equals(myUserInfo.getId())) {
                        FireBaseStoreSupporter.getInstance().markLastMessageSeen(roomIdRequestFirebase, true);
                    }
                }
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled capture, pick or profile visit does
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_VIDEO:
                    //upload video here
                    String videoPath = Utils.getRealPathFromURI(this, data.getData());

                    UploadWithTransferUtility uploadWithTransferUtility = new UploadWithTransferUtility(this, this);
                    // For room "u2-u7" and user "u2", the file goes to
                    // "images/conversations/u2-u7/u2/videos/" and is named from the current time
                    // in milliseconds plus ".mp4".
                    uploadWithTransferUtility.uploadWithTransferUtility("file_type_video",
                            "images/conversations/" + roomIdRequestFirebase + "/" + myUserInfo.getId() + "/videos/",
                            System.currentTimeMillis() + ".mp4",
                            videoPath);
                    break;
                case REQUEST_RELOAD_PROFILE:
                    mPresenter.getHoneyInfo(honeyId);
                    break;
                case 553:
                    // result of the image picker
                    Image image = ImagePicker.getFirstImageOrNull(data);

                    // The picked image keeps its own file name and goes to the user's images
                    // folder in the room.
                    new UploadWithTransferUtility(this, this).uploadWithTransferUtility("file_type_photo", "images/conversations/" + roomIdRequestFirebase + "/" + myUserInfo.getId() + "/images/", image.getName(), image.getPath());
                    break;
            }
        }
    }

    private void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onUploadStart() {
        binding.loadingLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadPhotoComplete(String fileURL) {
        binding.loadingLayer.setVisibility(View.GONE);
        FriendlyMessage message = new FriendlyMessage();
        message.setContentUrl(fileURL);
        message.setType("image");
        message.setRoom(roomIdRequestFirebase);
        message.setMessage("Photo");
        message.setFrom(myUserInfo.getId());
        message.setTo(honeyId);

        FireBaseStoreSupporter.getInstance().sendMessage(roomIdRequestFirebase, message, lastMsgCreatedAt, null);

        RoomFirebaseObject roomFirebaseObject = new RoomFirebaseObject();
        roomFirebaseObject.setCode(roomIdRequestFirebase);
        List<String> userIds = new ArrayList<>();
        userIds.add(myUserInfo.getId());
        userIds.add(honeyId);
        roomFirebaseObject.setUsers(userIds);
        roomFirebaseObject.setLastMessage(message);

        FireBaseStoreSupporter.getInstance().createRoom(roomIdRequestFirebase, roomFirebaseObject);

        mPresenter.pushNotifyToHoney(honeyUserInfo.getId(), roomIdRequestFirebase, myUserInfo.getName() + " send a photo");
        binding.recyclerChat.postDelayed(
                () -> {
                    int posLastItem = messengerAdapter.getItemCount() - 1;

                    if (posLastItem != -1) {
                        binding.recyclerChat.smoothScrollToPosition(posLastItem);
                    }
                },
                2000);
    }

    @Override
    public void onUploadVideoComplete(String fileURL) {
        binding.loadingLayer.setVisibility(View.GONE);
        FriendlyMessage message = new FriendlyMessage();
        message.setContentUrl(fileURL);
        message.setType("video");
        message.setMessage("Video");
        message.setRoom(roomIdRequestFirebase);
        message.setFrom(myUserInfo.getId());
        message.setTo(honeyId);

        RoomFirebaseObject roomFirebaseObject = new RoomFirebaseObject();
        roomFirebaseObject.setCode(roomIdRequestFirebase);
        List<String> userIds = new ArrayList<>();
        userIds.add(myUserInfo.getId());
        userIds.add(honeyId);
        roomFirebaseObject.setUsers(userIds);
        roomFirebaseObject.setLastMessage(message);

        FireBaseStoreSupporter.getInstance().createRoom(roomIdRequestFirebase, roomFirebaseObject);

        FireBaseStoreSupporter.getInstance().sendMessage(roomIdRequestFirebase, message, lastMsgCreatedAt, null);

        mPresenter.pushNotifyToHoney(honeyUserInfo.getId(), roomIdRequestFirebase, myUserInfo.getName() + " send a video");
        binding.recyclerChat.postDelayed(
                () -> {
                    int posLastItem = messengerAdapter.getItemCount() - 1;

                    if (posLastItem != -1) {
                        binding.recyclerChat.smoothScrollToPosition(posLastItem);
                    }
                },
                2000);
    }

    @Override
    public void onUploadFail() {
        binding.loadingLayer.setVisibility(View.GONE);
        Toast.makeText(this, "Upload Fail", Toast.LENGTH_SHORT).show();
    }

    public class TimeBlockViewHolder extends RecyclerView.ViewHolder {

        ItemMessageTimeBlockBinding binding;

        public TimeBlockViewHolder(View itemView, String honeyAvatar) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Formats the weekday, month, day and 12-hour time; nothing is set when createdAt is null.
         */
        public void bind(FriendlyMessage message) {
            if (message.getCreatedAt() != null) {

                binding.messageTime.setText(DateFormat.format("EEE, MMM d - h:mm a", message.getCreatedAt()));
            }
        }
    }

    public class LatestStatusViewHolder extends RecyclerView.ViewHolder {

        ItemMessageLatestStatusBinding binding;

        public LatestStatusViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Ignores the message and always shows "Sent".
         */
        public void bind(FriendlyMessage message) {
            binding.messageText.setText("Sent");
        }
    }

    /**
     * Draws this user's own messages. Holders are recycled across message types, so each branch
     * sets the visibility of every content view itself.
     */
    public class CommingOutMessageViewHolder extends RecyclerView.ViewHolder {
        ItemMessageBinding binding;
        String myUserId;
        String honeyName;

        public CommingOutMessageViewHolder(View itemView, String myUserId, String honeyName) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.myUserId = myUserId;
            this.honeyName = honeyName;
        }

        public void bind(FriendlyMessage message) {
            //Display message by type
            if (message.getType().equals("sticker")) {
                binding.messageText.setVisibility(View.GONE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);

                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.VISIBLE);
                binding.messageStickerLayout.setVisibility(View.VISIBLE);

                GlideApp.with(binding.getRoot().getContext()).load(message.getContentUrl()).into(binding.messageSticker);

                // Long-pressing a sticker offers removal, which sets the message's deleted flag so
                // the live query drops the row.
                binding.messageSticker.setOnLongClickListener(v -> {
                    View view = getChatDetailsActivity().getLayoutInflater().inflate(R.layout.delete_msg_bottom_sheet_dialog, null);
                    BottomSheetDialog dialog = new BottomSheetDialog(getChatDetailsActivity());
                    dialog.setContentView(view);

                    dialog.findViewById(R.id.layoutRemoveMessage).setOnClickListener(view1 -> {
                        FireBaseStoreSupporter.getInstance().markMessageDeleted(getChatDetailsActivity().roomIdRequestFirebase, message.id);
                        dialog.dismiss();
                    });

                    dialog.show();
                    // Returning false leaves the long press unconsumed.
                    return false;
                });
            } else if (message.getType().equals("sendgift")) {
                binding.messageText.setVisibility(View.GONE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.VISIBLE);
                binding.messageGiftLayout.setVisibility(View.VISIBLE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);
                GlideApp.with(binding.getRoot().getContext()).load(message.getContentUrl()).into(binding.messageGift);
            } else if (message.getType().equals("matched")) {
                binding.messageText.setVisibility(View.GONE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);
            } else if (message.getType().equals("superlike")) {
                // The wording depends on who sent the super like, so the same message reads
                // differently on the two devices.
                if (message.getFrom().equals(myUserId)) {
                    binding.messageText.setText("You super like " + honeyName);
                } else {
                    binding.messageText.setText(honeyName + " super like you");
                }
                // A holder last bound to a text message keeps its delete action otherwise.
                binding.messageText.setOnLongClickListener(null);

                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);
            } else if (message.getType().equals("message")) {
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);
                // Text messages get a long-press delete, which is set again on every bind for the
                // current message.
                binding.messageText.setText(message.getMessage());

                binding.messageText.setOnLongClickListener(v -> {
                    View view = getChatDetailsActivity().getLayoutInflater().inflate(R.layout.delete_msg_bottom_sheet_dialog, null);
                    BottomSheetDialog dialog = new BottomSheetDialog(getChatDetailsActivity());
                    dialog.setContentView(view);

                    dialog.findViewById(R.id.layoutRemoveMessage).setOnClickListener(view1 -> {
                        FireBaseStoreSupporter.getInstance().markMessageDeleted(getChatDetailsActivity().roomIdRequestFirebase, message.id);
                        dialog.dismiss();
                    });

                    dialog.show();
                    return false;
                });
            } else if (message.getType().equals("image")) {
                GlideApp.with(binding.getRoot().getContext()).load(message.getContentUrl()).fitCenter().into(binding.messageImage);
                binding.messageText.setVisibility(View.GONE);
                binding.messageImage.setVisibility(View.VISIBLE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);

                // Tapping the image opens a full-screen preview; tapping the image or the
                // background closes it.
                binding.messageImage.setOnClickListener(v -> {
                    Dialog dialog = new Dialog(getChatDetailsActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.dialog_fullscreen_preview);
                    ImageView imv = dialog.findViewById(R.id.imvImage);
                    GlideApp.with(imv.getContext()).load(message.getContentUrl()).fitCenter().into(imv);
                    ConstraintLayout root = dialog.findViewById(R.id.root);
                    root.setOnClickListener(v1 -> {
                        dialog.dismiss();
                    });

                    imv.setOnClickListener(v1 -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                });

                binding.messageImage.setOnLongClickListener(v -> {
                    View view = getChatDetailsActivity().getLayoutInflater().inflate(R.layout.delete_msg_bottom_sheet_dialog, null);
                    BottomSheetDialog dialog = new BottomSheetDialog(getChatDetailsActivity());
                    dialog.setContentView(view);

                    dialog.findViewById(R.id.layoutRemoveMessage).setOnClickListener(view1 -> {
                        FireBaseStoreSupporter.getInstance().markMessageDeleted(getChatDetailsActivity().roomIdRequestFirebase, message.id);
                        dialog.dismiss();
                    });

                    dialog.show();
                    // Returning true consumes the long press, so releasing the finger does not
                    // also open the preview.
                    return true;
                });
            } else if (message.getType().equals("video")) {
                binding.messageText.setVisibility(View.GONE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.VISIBLE);
                binding.imvPlayButtonVideo.setVisibility(View.VISIBLE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);

                binding.messageVideo.setOnClickListener(v -> {
                    // Tapping the thumbnail plays the content URL in the full-screen player.
                    JzvdStd.startFullscreen(getChatDetailsActivity(), JzvdStd.class, message.getContentUrl(), "");
                });
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.isMemoryCacheable();
                // The thumbnail is loaded from the same content URL as the video.
                GlideApp.with(binding.getRoot().getContext())
                        .setDefaultRequestOptions(requestOptions)
                        .load(message.getContentUrl()).into(binding.messageVideo);

                binding.messageVideo.setOnLongClickListener(v -> {
                    View view = getChatDetailsActivity().getLayoutInflater().inflate(R.layout.delete_msg_bottom_sheet_dialog, null);
                    BottomSheetDialog dialog = new BottomSheetDialog(getChatDetailsActivity());
                    dialog.setContentView(view);

                    dialog.findViewById(R.id.layoutRemoveMessage).setOnClickListener(view1 -> {
                        FireBaseStoreSupporter.getInstance().markMessageDeleted(getChatDetailsActivity().roomIdRequestFirebase, message.id);
                        dialog.dismiss();
                    });

                    dialog.show();
                    return true;
                });
            }
        }

        /**
         * Gives the holder's lambdas the enclosing activity for inflating dialogs and reading the
         * room id.
         */
        private ChatDetailsActivity getChatDetailsActivity() {
            return ChatDetailsActivity.this;
        }
    }

    public class CallLogViewHolder extends RecyclerView.ViewHolder {
        ItemMessageCallLogBinding binding;
        String myUserId;
        String honeyName;

        public CallLogViewHolder(View itemView, String myUserId, String honeyName) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.myUserId = myUserId;
            this.honeyName = honeyName;
        }

        /**
         * A "Missed call" message names the other user only on the receiving device: this device
         * writes the missed call addressed to honeyId, so its own copy reads "Missed call", while
         * the other user sees "Missed call from" plus the caller's name.
         */
        public void bind(FriendlyMessage message) {
            //Display message by type
            if (message.getMessage().equalsIgnoreCase("Missed call")) {
                if (message.getTo().equals(myUserId)) {
                    binding.messageText.setText("Missed call from " + honeyName);
                } else {
                    binding.messageText.setText("Missed call");
                }
                if (message.getCreatedAt() != null) {
                    binding.messageTime.setText(DateFormat.format("EEE, MMM d - h:mm a", message.getCreatedAt()));
                }
            } else {
                binding.messageText.setText(message.getMessage());
                if (message.getCreatedAt() != null) {
                    binding.messageTime.setText(DateFormat.format("EEE, MMM d - h:mm a", message.getCreatedAt()));
                }

            }
        }
    }

    /**
     * Draws messages from the other user. Unlike the outgoing rows, it attaches no delete action
     * to any message type.
     */
    public class IncomingMessageViewHolder extends RecyclerView.ViewHolder {
        ItemMessageReceivedBinding binding;
        private String honeyAvatar;
        private String myUserId;
        private String honeyName;

        public IncomingMessageViewHolder(View itemView, String honeyAvatar, String myUserId, String honeyName) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.honeyAvatar = honeyAvatar;
            this.myUserId = myUserId;
            this.honeyName = honeyName;
        }

        public void bind(FriendlyMessage message) {
            // The avatar is loaded only when the profile gave a non-empty URL; otherwise the view
            // keeps whatever it showed before.
            if (honeyAvatar != null && !honeyAvatar.isEmpty()) {
                GlideApp.with(binding.getRoot().getContext()).load(honeyAvatar).placeholder(new ColorDrawable(ContextCompat.getColor(binding.getRoot().getContext(), R.color.placeholder_gray))).circleCrop().into(binding.imvHoneyAvatar);
            }


            //Display message by type
            if (message.getType().equals("sticker")) {
                binding.messageText.setVisibility(View.GONE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.VISIBLE);
                binding.messageStickerLayout.setVisibility(View.VISIBLE);
                GlideApp.with(binding.getRoot().getContext()).load(message.getContentUrl()).into(binding.messageSticker);
            } else if (message.getType().equals("sendgift")) {
                binding.messageText.setVisibility(View.GONE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.VISIBLE);
                binding.messageGiftLayout.setVisibility(View.VISIBLE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);
                GlideApp.with(binding.getRoot().getContext()).load(message.getContentUrl()).into(binding.messageGift);
            } else if (message.getType().equals("matched")) {
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);

                // An incoming "matched" message shows a fixed match text, unlike the empty
                // outgoing row.
                binding.messageText.setText("You got match!!");
            } else if (message.getType().equals("superlike")) {
                if (message.getFrom().equals(myUserId)) {
                    binding.messageText.setText("You super like " + honeyName);
                } else {
                    binding.messageText.setText(honeyName + " super like you");
                }

                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);
            } else if (message.getType().equals("message")) {
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);
                binding.messageText.setText(message.getMessage());
            } else if (message.getType().equals("image")) {
                GlideApp.with(binding.getRoot().getContext()).load(message.getContentUrl()).fitCenter().into(binding.messageImage);
                binding.messageText.setVisibility(View.GONE);
                binding.messageImage.setVisibility(View.VISIBLE);
                binding.messageVideo.setVisibility(View.GONE);
                binding.imvPlayButtonVideo.setVisibility(View.GONE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);

                // Tapping the image opens the same full-screen preview as on outgoing rows; a tap
                // on the image or the background closes it.
                binding.messageImage.setOnClickListener(v -> {
                    Dialog dialog = new Dialog(getChatDetailsActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.dialog_fullscreen_preview);
                    ImageView imv = dialog.findViewById(R.id.imvImage);
                    GlideApp.with(imv.getContext()).load(message.getContentUrl()).fitCenter().into(imv);
                    ConstraintLayout root = dialog.findViewById(R.id.root);
                    root.setOnClickListener(v1 -> {
                        dialog.dismiss();
                    });

                    imv.setOnClickListener(v1 -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                });


            } else if (message.getType().equals("video")) {
                binding.messageText.setVisibility(View.GONE);
                binding.messageImage.setVisibility(View.GONE);
                binding.messageVideo.setVisibility(View.VISIBLE);
                binding.imvPlayButtonVideo.setVisibility(View.VISIBLE);


                binding.messageGift.setVisibility(View.GONE);
                binding.messageGiftLayout.setVisibility(View.GONE);

                binding.messageSticker.setVisibility(View.GONE);
                binding.messageStickerLayout.setVisibility(View.GONE);
                binding.messageVideo.setOnClickListener(v -> {
                    // Tapping the thumbnail plays the video full screen from its content URL.
                    JzvdStd.startFullscreen(getChatDetailsActivity(), JzvdStd.class, message.getContentUrl(), "");
                });

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.isMemoryCacheable();
                GlideApp.with(binding.getRoot().getContext())
                        .setDefaultRequestOptions(requestOptions)
                        .load(message.getContentUrl()).into(binding.messageVideo);
            }
        }

        private ChatDetailsActivity getChatDetailsActivity() {
            return ChatDetailsActivity.this;
        }

    }
}
