/*
 * Renders chat rooms, each paired with the other user's profile data, as rows in a RecyclerView.
 * The list lives in an AsyncListDiffer. Callers submit new lists through getDiffer, the diff runs
 * against DIFFER_CALLBACK, and the resulting insert, remove and change events reach this adapter,
 * which reads getCurrentList for counts and binding. Each bind fills the avatar, name, online dot
 * and a last-message preview, picks bold or normal text from the seen flag and the recipient, and
 * wires a tap to ClickListener. myUserId decides which unseen rooms count as addressed to the
 * current user.
 */
package fenbenor.honeyasia.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import fenbenor.honeyasia.GlideApp;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.data.RoomFirebaseWithUserInfoObject;

public class Conversation2Adapter extends RecyclerView.Adapter<Conversation2Adapter.ViewHolder> {

    // region Variables
    private Context context;
    private ClickListener clickListener;
    /**
     * Created with this adapter as the update target, so every list submitted through getDiffer is
     * diffed and dispatched here without manual notify calls.
     */
    private AsyncListDiffer<RoomFirebaseWithUserInfoObject> listRoom = new AsyncListDiffer<>(this, new DIFFER_CALLBACK());
    /**
     * Compared with each room's recipient during binding to decide whether an unseen last message
     * is highlighted.
     */
    private String myUserId;
    // endregion

    // region Constructor
    public Conversation2Adapter(Context context, ClickListener clickListener, String myUserId) {
        this.context = context;
        this.clickListener = clickListener;
        this.myUserId = myUserId;
    }

    // endregion

    // region interface
    public interface ClickListener {
        void onSelectHoney(RoomFirebaseWithUserInfoObject object);
    }
    //endregion

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_conversation, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Read once per bind so every field below comes from the same list instance.
        final List<RoomFirebaseWithUserInfoObject> currentList = listRoom.getCurrentList();
        // When the avatar is null, no image load is started for this bind and the last one is cleared.
        if (currentList.get(position).getHoneyAvatar() != null) {
            GlideApp.with(context)
                    .load(currentList.get(position).getHoneyAvatar())
                    .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.placeholder_gray)))
                    .circleCrop()
                    .into(holder.imvProfileAvatar);
        } else {
            GlideApp.with(context).clear(holder.imvProfileAvatar);
        }
        // Views are recycled, so both branches set the text, even an empty one; otherwise a reused
        // row would keep the previous room's name.
        if (currentList.get(position).getHoneyName() != null) {
            holder.tvHoneyName.setText(currentList.get(position).getHoneyName());
        } else {
            holder.tvHoneyName.setText("");
        }

        // The dot drawable is set in both branches for the same recycling reason.
        if (currentList.get(position).isHoneyOnlineStatus()) {
            holder.statusDot.setBackgroundResource(R.drawable.dot_active);
        } else {
            holder.statusDot.setBackgroundResource(R.drawable.dot_inactive);
        }

        // Special message types show a fixed label instead of the stored text; for example type
        // sendgift shows Gift. Any other type shows getLastMessage, and a null type throws inside
        // the try, which leaves the preview empty.
        try {
            if (currentList.get(position).getLastMessageType().equals("superlike")) {
                holder.tvLatestMessage.setText("Superlike");
            } else if (currentList.get(position).getLastMessageType().equals("sticker")) {
                holder.tvLatestMessage.setText("Sticker");
            } else if (currentList.get(position).getLastMessageType().equals("matched")) {
                holder.tvLatestMessage.setText("You got match!!");
            } else if (currentList.get(position).getLastMessageType().equals("sendgift")) {
                holder.tvLatestMessage.setText("Gift");
            }
            else {
                holder.tvLatestMessage.setText(currentList.get(position).getLastMessage());
            }
        } catch (Exception e) {
            holder.tvLatestMessage.setText("");
        }

        // set type
        try {
            // A row is bold only when it is unseen and addressed to myUserId. A null recipient is
            // not myUserId, so the row is normal.
            if (!currentList.get(position).isLastMessageSeen() && myUserId.equals(currentList.get(position).getTo())) {
                holder.tvHoneyName.setTextAppearance(context, R.style.ConversationNameBold);
                holder.tvLatestMessage.setTextAppearance(context, R.style.ConversationContentBold);
            } else {
                holder.tvHoneyName.setTextAppearance(context, R.style.ConversationNameNormal);
                holder.tvLatestMessage.setTextAppearance(context, R.style.ConversationContentNormal);
            }
        } catch (Exception e) {
        }

        // The lambda captures the list and position of this bind, so a tap reports the object that
        // was at that position when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            clickListener.onSelectHoney(currentList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return listRoom.getCurrentList().size();
    }

    /**
     * Delegates to RecyclerView.Adapter, which yields RecyclerView.NO_ID for every position.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Callers submit replacement lists here; the count and every bind read the differ's current
     * list, not a separately held copy.
     */
    public AsyncListDiffer<RoomFirebaseWithUserInfoObject> getDiffer() {
        return listRoom;
    }

    /**
     * Rows match across lists by room ID, and a matched row is rebound only when equals reports a
     * change.
     */
    static class DIFFER_CALLBACK extends DiffUtil.ItemCallback<RoomFirebaseWithUserInfoObject> {

        @Override
        public boolean areItemsTheSame(RoomFirebaseWithUserInfoObject oldItem, RoomFirebaseWithUserInfoObject newItem) {
            return oldItem.getRoomId().equals(newItem.getRoomId());
        }

        @Override
        public boolean areContentsTheSame(RoomFirebaseWithUserInfoObject oldItem, RoomFirebaseWithUserInfoObject newItem) {
            return oldItem.equals(newItem);
        }
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imvProfileAvatar;
        public TextView tvHoneyName;
        public TextView tvLatestMessage;
        public View statusDot;

        /**
         * Looks up the row's views once when the holder is created so that later binds reuse the
         * references.
         */
        public ViewHolder(View view) {
            super(view);
            imvProfileAvatar = view.findViewById(R.id.imvProfileAvatar);
            tvHoneyName = view.findViewById(R.id.tvHoneyName);
            tvLatestMessage = view.findViewById(R.id.tvLatestMessage);
            statusDot = view.findViewById(R.id.statusDot);
        }
    }


}
