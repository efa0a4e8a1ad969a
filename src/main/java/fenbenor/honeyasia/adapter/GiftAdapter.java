/*
 * Lists gifts as fixed-size cells, each with a round icon and a value label, and reports the
 * tapped gift to ClickListener. The data sits in an AsyncListDiffer reached through getDiffer. It
 * diffs submitted lists by gift ID and equals and notifies this adapter, whose count and binds
 * read the differ's current list. Cell size is computed from the screen width each time a holder
 * is created.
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

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.GlideApp;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.data.GiftObject;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {

    // region Variables
    private Context context;
    private ClickListener clickListener;
    private AsyncListDiffer<GiftObject> listGift = new AsyncListDiffer<>(this, new DIFFER_CALLBACK());
    // endregion

    // region Constructor
    public GiftAdapter(Context context, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    // endregion

    // region interface
    public interface ClickListener {
        void onClickGift(GiftObject giftObject);
    }
    //endregion

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gift_in_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GiftAdapter.ViewHolder holder, final int position) {
        final List<GiftObject> currentList = listGift.getCurrentList();

        // A gray placeholder fills the cell until the icon loads, and circleCrop makes the icon
        // round.
        GlideApp.with(context).load(currentList.get(position).getIcon())
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.placeholder_gray)))
                .circleCrop()
                .into(holder.imvGift);


        // Concatenating with an empty string hands setText a String whatever type the getter
        // returns.
        holder.tvValue.setText("" + currentList.get(position).getValueInString());

        // The tap returns the gift at this bind's position in the list captured here.
        holder.itemView.setOnClickListener(view -> {
            clickListener.onClickGift(currentList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return listGift.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public AsyncListDiffer<GiftObject> getDiffer() {
        return listGift;
    }

    /**
     * Gifts are the same item when their IDs are equal, and their contents are compared with
     * equals.
     */
    static class DIFFER_CALLBACK extends DiffUtil.ItemCallback<GiftObject> {

        @Override
        public boolean areItemsTheSame(GiftObject oldItem, GiftObject newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(GiftObject oldItem, GiftObject newItem) {
            return oldItem.equals(newItem);
        }
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imvGift;
        public TextView tvValue;

        public ViewHolder(View view) {
            super(view);
            imvGift = view.findViewById(R.id.imvGift);
            tvValue = view.findViewById(R.id.tvValue);

            //set cell item size
            int screenWidth = App.getInstance().getResources().getDisplayMetrics().widthPixels;

            // Each cell is a quarter of the screen width and four thirds as tall; for a 1080 px
            // wide screen, 1080 / 4 = 270 and 270 * 4 / 3 = 360. Multiplying before dividing keeps
            // precision: at 271 it gives 361, where 271 / 3 * 4 would give 360.
            int cellSize = screenWidth / 4;
            int cellHeight = cellSize * 4 / 3;

            // These params replace those from the inflated layout, so every cell gets the computed
            // size.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(cellSize, cellHeight);
            view.setLayoutParams(layoutParams);
        }
    }


}
