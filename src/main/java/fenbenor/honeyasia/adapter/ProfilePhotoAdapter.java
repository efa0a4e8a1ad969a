/*
 * Shows a grid of profile photo slots backed by an AsyncListDiffer. Each Photo's getX3() value
 * decides which of four looks a slot gets: the first slot always shows its image with an edit
 * action, and filled slots after it show the image with a remove action. The first empty slot
 * after a filled one shows an active "+", and later empty slots show their 1-based number greyed
 * out. Taps go to the ClickListener with the slot position and the Photo's id, and callers change
 * the contents by submitting lists through getDiffer(), which diffs them by id and notifies this
 * adapter.
 */
package fenbenor.honeyasia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.data.Photo;

public class ProfilePhotoAdapter extends RecyclerView.Adapter<ProfilePhotoAdapter.ViewHolder> {

    /**
     * Used for drawable lookups and Glide requests during binding; inflation uses the parent's
     * context instead.
     */
    private Context context;
    private ClickListener clickListener;
    /**
     * Holds the displayed list; every read in this adapter goes through getCurrentList(), so
     * whatever was last submitted on getDiffer() is what gets shown and counted.
     */
    private AsyncListDiffer<Photo> listPhotos = new AsyncListDiffer<Photo>(this, new DIFFER_CALLBACK());

    public ProfilePhotoAdapter(Context context, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false so RecyclerView adds the view itself; the ViewHolder constructor
        // then replaces its layout params with a fixed cell size.
        view = layoutInflater.inflate(R.layout.item_profile_photo, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each branch below sets the visibility of all three views because holders are recycled
        // and may still carry the look of another slot.
        final List<Photo> currentList = listPhotos.getCurrentList();
        // Slot 0 is the avatar: it is never treated as empty, its action icon is tagged
        // edit_photo, and its border takes the same accent colour that onItemSelected applies.
        if (position == 0) {
            holder.imvAction.setVisibility(View.VISIBLE);
            holder.imvAction.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_edit_photo));
            holder.imvAction.setTag("edit_photo");
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setBorderColor(Color.parseColor("#e22527"));
            Glide.with(context).load(currentList.get(position).getX3()).into(holder.imageView);
            holder.tvOrder.setVisibility(View.GONE);
        } else if (position == 1) {
            // Slot 1 has no earlier photo slot to check, so when empty it always offers "+".
            if (currentList.get(position).getX3().isEmpty()) {
                holder.imvAction.setVisibility(View.GONE);
                holder.tvOrder.setVisibility(View.VISIBLE);
                holder.tvOrder.setText("+");
                holder.tvOrder.setTextColor(Color.parseColor("#e22527"));
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imvAction.setVisibility(View.VISIBLE);
                holder.imvAction.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_remove_photo));
                holder.imvAction.setTag("remove_photo");
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setBorderColor(Color.parseColor("#fafafa"));
                Glide.with(context).load(currentList.get(position).getX3()).into(holder.imageView);
                holder.tvOrder.setVisibility(View.GONE);
            }
        } else if (position > 1) {
            if (!currentList.get(position).getX3().isEmpty()) {
                holder.imvAction.setVisibility(View.VISIBLE);
                holder.imvAction.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_remove_photo));
                holder.imvAction.setTag("remove_photo");
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setBorderColor(Color.parseColor("#fafafa"));
                Glide.with(context).load(currentList.get(position).getX3()).into(holder.imageView);
                holder.tvOrder.setVisibility(View.GONE);
            } else if (currentList.get(position - 1).getX3().isEmpty()) {
                holder.imvAction.setVisibility(View.GONE);
                holder.tvOrder.setVisibility(View.VISIBLE);
                holder.tvOrder.setEnabled(false);
                // The int addition runs before the string concatenation, so position 3 becomes the
                // label 4.
                holder.tvOrder.setText(position + 1 + "");
                holder.tvOrder.setTextColor(Color.parseColor("#e5e5e5"));
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imvAction.setVisibility(View.GONE);
                holder.tvOrder.setVisibility(View.VISIBLE);
                holder.tvOrder.setEnabled(true);
                holder.tvOrder.setText("+");
                holder.tvOrder.setTextColor(Color.parseColor("#e22527"));
                holder.imageView.setVisibility(View.GONE);
            }
        }
        // The whole cell only reacts while it shows the "+" label, so photo slots and numbered
        // slots ignore taps here; the lambda uses the list and position captured at this bind.
        holder.root.setOnClickListener(view -> {
            if (holder.tvOrder.getVisibility() == View.VISIBLE && holder.tvOrder.getText().toString().contains("+")) {
                clickListener.onAddAnPhoto(position, currentList.get(position).getId());
            }
        });
        // The callback is chosen by the tag set during binding, remove_photo or edit_photo mapping
        // to their listener methods; a tag matching no branch does nothing.
        holder.imvAction.setOnClickListener(view -> {
            if (holder.imvAction.getTag().toString().equals("add_photo")) {
                clickListener.onAddAnPhoto(position, currentList.get(position).getId());
            } else if (holder.imvAction.getTag().toString().equals("remove_photo")) {
                clickListener.onRemoveAnPhoto(position, currentList.get(position).getId());
            } else if (holder.imvAction.getTag().toString().equals("edit_photo")) {
                clickListener.onEditAvatar(position, currentList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero slots, so nothing is bound until a list has been submitted.
        return listPhotos.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base implementation, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    /**
     * Takes a position in the current list. It throws if the position is out of range.
     */
    public Photo getItemAt(int position) {
        return listPhotos.getCurrentList().get(position);
    }

    public AsyncListDiffer<Photo> getDiffer() {
        return listPhotos;
    }

    public interface ClickListener {
        void onRemoveAnPhoto(int position, String id);

        void onAddAnPhoto(int position, String id);

        void onEditAvatar(int position, String id);
    }

    /**
     * Lets the differ match photos across lists by id and rebind a matched photo only when equals
     * reports a difference; the old item's id must be non-null because equals is called on it.
     */
    static class DIFFER_CALLBACK extends DiffUtil.ItemCallback<Photo> {
        @Override
        public boolean areItemsTheSame(@NonNull Photo oldItem, @NonNull Photo newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Photo oldItem, @NonNull Photo newItem) {
            return oldItem.equals(newItem);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public RoundedImageView imageView;
        public ImageView imvAction;
        public RelativeLayout root;
        public TextView tvOrder;

        public ViewHolder(View view) {
            super(view);

            root = view.findViewById(R.id.root);
            imageView = view.findViewById(R.id.imageView);
            imvAction = view.findViewById(R.id.imvAction);
            tvOrder = view.findViewById(R.id.tvOrder);

            // Each cell is a third of the screen width with a 3:4 width-to-height ratio; on a 1080
            // px wide screen that is 360 by 480 px, and integer division drops any remainder.
            int widthEachBlock = App.getInstance().getResources().getDisplayMetrics().widthPixels / 3;
            view.setLayoutParams(new RecyclerView.LayoutParams(widthEachBlock, widthEachBlock * 4 / 3));
        }

        /**
         * Marks the cell as selected by widening the border and using the accent colour;
         * onItemClear puts back the unselected width and colour.
         */
        @Override
        public void onItemSelected(int position) {
            imageView.setBorderWidth(R.dimen.border_photo_selected);
            imageView.setBorderColor(Color.parseColor("#e22527"));
        }

        @Override
        public void onItemClear(int position) {
            imageView.setBorderWidth(R.dimen.border_photo_unselected);
            imageView.setBorderColor(Color.parseColor("#ffffff"));
        }
    }
}
