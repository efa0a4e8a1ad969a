/*
 * Shows a list of users, each with a round avatar, a name and an online dot, and reports the
 * tapped user's ID to ClickListener. Lists passed to the AsyncListDiffer from getDiffer are diffed
 * by user ID and equals. The updates drive this adapter, whose count and binds read the differ's
 * current list.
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
import fenbenor.honeyasia.ui.data.HoneyInfoInListObject;

public class ListHoneyAdapter extends RecyclerView.Adapter<ListHoneyAdapter.ViewHolder> {

    // region Variables
    private Context context;
    private ClickListener clickListener;
    /**
     * Diffed against DIFFER_CALLBACK, with its changes dispatched to this adapter.
     */
    private AsyncListDiffer<HoneyInfoInListObject> listHoney = new AsyncListDiffer<>(this, new DIFFER_CALLBACK());
    // endregion

    // region Constructor
    public ListHoneyAdapter(Context context, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    // endregion

    // region interface
    public interface ClickListener {
        void onSelectHoney(String honeyId);
    }
    //endregion

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_honey_in_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final List<HoneyInfoInListObject> currentList = listHoney.getCurrentList();

        // Loaded on every bind with a gray placeholder, so a recycled row shows the placeholder
        // rather than the previous avatar while loading.
        GlideApp.with(context).load(currentList.get(position).getAvatarURL())
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.placeholder_gray)))
                .circleCrop()
                .into(holder.imvProfileAvatar);
        holder.tvHoneyName.setText(currentList.get(position).getName());
        // Only the ID leaves the adapter, and it is read from the list captured at this bind.
        holder.itemView.setOnClickListener(view -> {
            clickListener.onSelectHoney(currentList.get(position).getId());
        });

        // INVISIBLE rather than GONE keeps the dot's space, so offline rows have the same layout
        // as online ones.
        holder.statusDot.setVisibility(currentList.get(position).isOnline() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return listHoney.getCurrentList().size();
    }

    /**
     * Delegates to the base adapter, which yields RecyclerView.NO_ID.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public AsyncListDiffer<HoneyInfoInListObject> getDiffer() {
        return listHoney;
    }

    /**
     * Users match by ID, and a matched row is rebound only when equals reports a difference.
     */
    static class DIFFER_CALLBACK extends DiffUtil.ItemCallback<HoneyInfoInListObject> {

        @Override
        public boolean areItemsTheSame(HoneyInfoInListObject oldItem, HoneyInfoInListObject newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(HoneyInfoInListObject oldItem, HoneyInfoInListObject newItem) {
            return oldItem.equals(newItem);
        }
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imvProfileAvatar;
        public TextView tvHoneyName;
        public View statusDot;
        /**
         * Finds the three views once per holder for reuse across binds.
         */
        public ViewHolder(View view) {
            super(view);
            imvProfileAvatar = view.findViewById(R.id.imvProfileAvatar);
            tvHoneyName = view.findViewById(R.id.tvHoneyName);
            statusDot = view.findViewById(R.id.statusDot);
        }
    }


}
