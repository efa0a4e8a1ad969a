/*
 * Shows the signed-in user's conversations from a live Firestore query over the rooms collection:
 * rooms not marked deleted that include the user, most recently updated first. Each snapshot
 * rebuilds the list. Every room is copied into a display object, and the other member's profile is
 * fetched from the users collection. When every room of that snapshot has its profile filled in,
 * allDone submits them to the adapter in the query's order. The listener is added in onResume and
 * removed in onPause. A 401 logs the user out and opens login, and an OK result from a chat-detail
 * screen asks MainActivity to reload the chat list.
 */
package fenbenor.honeyasia.ui.main.fragment.chat;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.login.LoginManager;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.Conversation2Adapter;
import fenbenor.honeyasia.databinding.FragmentChatBinding;
import fenbenor.honeyasia.ui.chat.chat_details.ChatDetailsActivity;
import fenbenor.honeyasia.ui.data.NotificationObject;
import fenbenor.honeyasia.ui.data.RoomFirebaseObject;
import fenbenor.honeyasia.ui.data.RoomFirebaseWithUserInfoObject;
import fenbenor.honeyasia.ui.data.UserFirebaseObject;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.utils.FireBaseStoreSupporter;

public class ChatFragment extends Fragment implements ChatContract.View, Conversation2Adapter.ClickListener {

    private ChatContract.Presenter mPresenter;
    FragmentChatBinding binding;

    private int currentPage = 1;
    private int limit = 99;
    private boolean loadMoreProgressing;
    private boolean loadToEnd = false;
    Conversation2Adapter adapter;
    UserInfo myUserInfo;

    /**
     * Holds the latest snapshot's rooms in query order; allDone uses it for ordering, and the
     * profile callbacks compare against it to drop results from an older snapshot.
     */
    List<RoomFirebaseObject> roomListFirebase = new ArrayList<>();
    List<RoomFirebaseWithUserInfoObject> roomAndUserList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constructing the presenter sets mPresenter through setPresenter.
        new ChatPresenter(this);
        // initData reads this user's id to filter the query, so it has to be loaded here, before
        // onResume.
        myUserInfo = UserInfo.getCurrentUserLogin(getActivity());
        index = 0;
        currentPage = 1;
        limit = 99;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before onResume, since initData and the snapshot callback write
        // to its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the listener and the adapter are set up again each time the
        // fragment returns. onPause removes the listener.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // roomListener is assigned in initData from onResume, so it is set whenever onPause
        // follows; removing it stops snapshot events while the fragment is paused.
        roomListener.remove();
    }

    private void initEvent() {
        // Casts the host to MainActivity, so this fragment only works inside that activity.
        binding.layoutContinueSwipe.setOnClickListener(view -> {
            ((MainActivity)getActivity()).loadCardHoney();
        });
    }

    int index = 0;
    String partnerId;
    /**
     * Fills in the partner's name, avatar and online status, or "Unknown", an empty avatar and
     * offline when user is null, then stores the room under its code. Keying by code means a room
     * reported twice replaces itself instead of counting twice. allDone runs once the number of
     * distinct codes equals the snapshot's room count, or when that list is empty. Example: for
     * three rooms whose lookups finish in the order B, A, C, the map reaches three keys only after
     * C, and the list is shown then.
     */
    void onPartnerLoaded(RoomFirebaseWithUserInfoObject room, UserFirebaseObject user) {
        room.setHoneyName(user != null ? user.getName() : "Unknown");
        room.setHoneyAvatar(user != null ? user.getAvatar() : "");
        room.setHoneyOnlineStatus(user != null ? user.isOnline() : false);
        mapRoom.put(room.getRoomId(), room);
        if (roomListFirebase.size() == 0 || (mapRoom.keySet().size() == roomListFirebase.size())) {
            allDone();
        }
    }

    /**
     * Cleared at the start of each snapshot, so it only ever holds rooms of the current one.
     */
    HashMap<String, RoomFirebaseWithUserInfoObject> mapRoom = new HashMap<>();
    ListenerRegistration roomListener;
    private void initData() {
        // Registered with the activity, so Firestore also detaches it when that activity stops.
        roomListener = FireBaseStoreSupporter
                .getInstance()
                .roomCollection()
                .whereEqualTo("deleted", false)
                .whereArrayContains("users", myUserInfo.getId())
                .orderBy("updatedAt", Query.Direction.DESCENDING)
                .addSnapshotListener(getActivity(), new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException e) {
                    // Clearing first keeps entries from the previous snapshot from satisfying the
                    // size check in onPartnerLoaded.
                    mapRoom.clear();
                    // The error argument is not read: a failed listen delivers a null value and
                    // takes the empty-state branch.
                    if (value != null && !value.isEmpty()) {
                        roomListFirebase = value.toObjects(RoomFirebaseObject.class);
                        // Captures this snapshot's list by reference; the check in the lookup
                        // callback compares it with the current list so that lookups started by an
                        // earlier snapshot return without touching mapRoom.
                        List<RoomFirebaseObject> snapshotRooms = roomListFirebase;
                        roomAndUserList = new ArrayList<>();
                        roomAndUserList.clear();
                        if (roomListFirebase != null && roomListFirebase.size() > 0) {
                            for (int i = 0; i < roomListFirebase.size(); i++) {
                                index = i;
                                RoomFirebaseWithUserInfoObject room = new RoomFirebaseWithUserInfoObject();
                                // The room code is the key that mapRoom and allDone use to match
                                // rooms.
                                room.setRoomId(roomListFirebase.get(index).getCode());
                                room.setUpdatedAt(roomListFirebase.get(index).getUpdatedAt());
                                // A room without a last message keeps those fields unset.
                                if (roomListFirebase.get(index).getLastMessage() != null) {
                                    room.setTo(roomListFirebase.get(index).getLastMessage().getTo());
                                    room.setLastMessage(roomListFirebase.get(index).getLastMessage().getMessage());
                                    room.setLastMessageType(roomListFirebase.get(index).getLastMessage().getType());
                                    room.setLastMessageSeen(roomListFirebase.get(index).getLastMessage().isSeen());
                                }
                                // Every member id other than our own starts a profile lookup. That
                                // id becomes the room's partner. A lookup that fails counts as no
                                // user; one from an older snapshot is dropped.
                                for(String user : roomListFirebase.get(index).getUsers()) {
                                    if(!user.equals(myUserInfo.getId())) {
                                        partnerId = user;
                                        room.setHoneyId(partnerId);
                                        FireBaseStoreSupporter
                                                .getInstance()
                                                .userCollection()
                                                .document(partnerId)
                                                .get()
                                                .addOnCompleteListener(task -> {
                                                    if (snapshotRooms != roomListFirebase) return;
                                                    if(task.isSuccessful()) {
                                                        DocumentSnapshot document = task.getResult();
                                                        if (document != null) {
                                                            UserFirebaseObject userInfo = document.toObject(UserFirebaseObject.class);
                                                            onPartnerLoaded(room, userInfo);
                                                        }
                                                    } else {
                                                        onPartnerLoaded(room, null);
                                                    }
                                                });
                                    }
                                }
                                // A room with no other member has no partner to look up.
                                if (room.getHoneyId() == null) {
                                    onPartnerLoaded(room, null);
                                }
                            }
                        }
                    } else {
                        // An empty result or a failed listen clears both lists, shows the empty
                        // state and gives the adapter an empty list.
                        roomListFirebase = new ArrayList<>();
                        roomAndUserList = new ArrayList<>();
                        binding.emptyState.setVisibility(View.VISIBLE);
                        binding.rcvListConversation.setVisibility(View.GONE);
                        adapter.getDiffer().submitList(roomAndUserList);
                    }
                }
            });

        // Each resume builds a fresh adapter and layout manager; allDone and the empty branch
        // submit to whichever adapter is current.
        adapter = new Conversation2Adapter(getActivity(), this, myUserInfo.getId());
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        binding.rcvListConversation.setLayoutManager(layout);
        binding.rcvListConversation.setAdapter(adapter);
        // Pull-to-refresh asks MainActivity to reload the chat list, then hides the spinner at
        // once rather than waiting for the reload.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if(binding.swipeRefreshLayout.isRefreshing()) {
                ((MainActivity)getActivity()).loadListChat();
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Request code for chat details, matched in onActivityResult.
     */
    private static final int RC_CHAT_DETAILS = 555;

    @Override
    public void onSelectHoney(RoomFirebaseWithUserInfoObject room) {
        Intent intent = new Intent(getActivity(), ChatDetailsActivity.class);
        // Only the partner's id is passed to the chat-detail screen.
        intent.putExtra(ChatDetailsActivity.HONEY_ID_EXTRA, room.getHoneyId());
        startActivityForResult(intent, RC_CHAT_DETAILS);
    }

    private void allDone() {
        // Rebuilds the list in snapshot order by looking up each room code in mapRoom. Example:
        // with snapshot order [r2, r1] and profiles arriving r1 first, r2 is still shown first.
        List<RoomFirebaseWithUserInfoObject> roomWithUserSorted = new ArrayList<>();
        for(int index = 0; index< roomListFirebase.size(); index++) {
            roomWithUserSorted.add(mapRoom.get(roomListFirebase.get(index).getCode()));
        }
        binding.emptyState.setVisibility(View.GONE);
        binding.rcvListConversation.setVisibility(View.VISIBLE);
        // Hands the full list to the adapter's differ, which updates the rows from the previous
        // list.
        adapter.getDiffer().submitList(roomWithUserSorted);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    public void getListNotificationSuccess(List<NotificationObject> data) {
    }

    @Override
    public void getListNotificationFail(String text) {
        // A failed fetch clears the load-more flag and stops any refresh spinner still showing.
        loadMoreProgressing = false;
        if(binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setPresenter(ChatContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onUnAuthorized() {
        // Signs out of Facebook and the local session, closes every activity in the task, then
        // opens login with code 401 as an extra.
        LoginManager.getInstance().logOut();
        UserInfo.logOut(getActivity());
        getActivity().finishAffinity();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload; other result codes and request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RC_CHAT_DETAILS:
                    ((MainActivity)getActivity()).loadListChat();
                    break;
            }
        }
    }
}
