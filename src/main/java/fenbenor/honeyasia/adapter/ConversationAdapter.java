/*
 * Shows notifications as conversation rows, reusing the item_conversation layout. An
 * AsyncListDiffer holds the list: lists given through getDiffer are diffed against
 * DIFFER_CALLBACK, and the updates are pushed to this adapter, which reads the current list to
 * count and bind rows. Each bind loads the sender's avatar and name, sets a preview whose text
 * depends on the notification type, applies bold or normal styling from the seen flag, sets the
 * online dot, and sends taps to ClickListener with the bound notification.
 */
package fenbenor.honeyasia.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import fenbenor.honeyasia.GlideApp;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.data.NotificationObject;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {

    // region Variables
    private Context context;
    private ClickListener clickListener;
    /**
     * Owns the displayed list; replace it through getDiffer rather than with notify calls.
     */
    private AsyncListDiffer<NotificationObject> listNotification = new AsyncListDiffer<>(this, new DIFFER_CALLBACK());
    // endregion

    // region Constructor
    public ConversationAdapter(Context context, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    // endregion

    // region interface
    public interface ClickListener {
        void onSelectHoney(NotificationObject notificationObject);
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
        final List<NotificationObject> currentList = listNotification.getCurrentList();

        // The avatar is loaded whatever its value, with a gray placeholder shown until the image
        // arrives.
        GlideApp.with(context).load(currentList.get(position).getSenderAvatar())
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.placeholder_gray)))
                .circleCrop()
                .into(holder.imvProfileAvatar);
        holder.tvHoneyName.setText(currentList.get(position).getSenderName());
        // This text is overwritten by the type check below, which either keeps the same message or
        // replaces it with a label.
        holder.tvLatestMessage.setText(currentList.get(position).getLastMessage());

        // Type matched shows You got match!!, sendgift shows Gift, and anything else shows the
        // message; a null type throws and leaves the preview blank.
        try {
            if(currentList.get(position).getType().equals("matched")){
                holder.tvLatestMessage.setText("You got match!!");
            }
            else if(currentList.get(position).getType().equals("sendgift")){
                holder.tvLatestMessage.setText("Gift");
            }
            else{
                holder.tvLatestMessage.setText(currentList.get(position).getLastMessage());
            }
        }catch (Exception e){
            holder.tvLatestMessage.setText("");
        }

        // Unseen notifications are bold. Both branches set a style because a recycled row would
        // otherwise keep the previous row's weight.
        try {
            if (currentList.get(position).isSeen()) {
                holder.tvHoneyName.setTextAppearance(context, R.style.ConversationNameNormal);
                holder.tvLatestMessage.setTextAppearance(context, R.style.ConversationContentNormal);
            } else {
                holder.tvHoneyName.setTextAppearance(context, R.style.ConversationNameBold);
                holder.tvLatestMessage.setTextAppearance(context, R.style.ConversationContentBold);
            }
        } catch (Exception e) {}

        // Captures this bind's list and position, so the tap hands back the notification bound
        // here.
        holder.itemView.setOnClickListener(view -> {
            clickListener.onSelectHoney(currentList.get(position));
        });

        // Set on every bind so a recycled row never shows another sender's status.
        if(currentList.get(position).isSenderOnline()){
            holder.statusDot.setBackgroundResource(R.drawable.dot_active);
        }
        else {
            holder.statusDot.setBackgroundResource(R.drawable.dot_inactive);
        }

    }

    @Override
    public int getItemCount() {
        return listNotification.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public AsyncListDiffer<NotificationObject> getDiffer() {
        return listNotification;
    }

    /**
     * Notifications match by ID using TextUtils.equals, so two null IDs count as the same item;
     * matched items are rebound only when equals reports a difference.
     */
    static class DIFFER_CALLBACK extends DiffUtil.ItemCallback<NotificationObject> {

        @Override
        public boolean areItemsTheSame(NotificationObject oldItem, NotificationObject newItem) {
            return TextUtils.equals(oldItem.getNotiId(), newItem.getNotiId());
        }

        @Override
        public boolean areContentsTheSame(NotificationObject oldItem, NotificationObject newItem) {
            return oldItem.equals(newItem);
        }
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imvProfileAvatar;
        public TextView tvHoneyName;
        public TextView tvLatestMessage;
        public View statusDot;

        public ViewHolder(View view) {
            super(view);
            imvProfileAvatar = view.findViewById(R.id.imvProfileAvatar);
            tvHoneyName = view.findViewById(R.id.tvHoneyName);
            tvLatestMessage = view.findViewById(R.id.tvLatestMessage);
            statusDot = view.findViewById(R.id.statusDot);
        }
    }


}
