/*
 * Adapts a list of super-like packages to a RecyclerView with a header at position 0 and
 * selectable package tiles after it. New lists go through the AsyncListDiffer exposed by
 * getDiffer, which compares entries by id and then by equals before notifying this adapter; the
 * list's first element stands for the header and is never drawn. Each tile shows the package name
 * and its coin value. Tapping a tile records its position in selectedPosition, rebinds all rows so
 * only that tile is marked, and passes the position and entry to
 * ClickListener.onSelectedCreditItem.
 */
package fenbenor.honeyasia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import fenbenor.honeyasia.App;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.data.SuperLikeObject;

public class BuySuperLikeAdapter extends RecyclerView.Adapter<BuySuperLikeAdapter.ViewHolder> {

    // Region Constant
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL_ITEM = 2;

    // Region Variable
    private AsyncListDiffer<SuperLikeObject> listSuperLikeObjects
            = new AsyncListDiffer<>(this, new DIFFER_CALLBACK());

    private Context context;

    private BuySuperLikeAdapter.ClickListener clickListener;
    /**
     * Index of the marked tile. The initial 0 points at the header, which binding skips, so
     * nothing appears selected before the first tap.
     */
    int selectedPosition =0;

    // Region Constructor
    public BuySuperLikeAdapter(
            Context context,
            BuySuperLikeAdapter.ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    // region Creation functions
    @NonNull
    @Override
    public BuySuperLikeAdapter.ViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent,
                           int viewType) {
        ViewHolder holder;
        // getItemViewType returns TYPE_HEADER only for position 0, so only that row uses the
        // header layout; its holder's view fields stay null.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_buy_super_like_header,parent,false);

            holder = new ViewHolder(view,TYPE_HEADER);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_buy_super_like,parent,false);
            holder = new ViewHolder(view,TYPE_NORMAL_ITEM);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BuySuperLikeAdapter.ViewHolder holder,
                                 final int position) {

        // Position 0 is the header, whose holder has no tile views to fill.
        if (position>0) {
            // Same snapshot getItemCount measures, so adapter positions map one-to-one onto list
            // indexes.
            List<SuperLikeObject> list = listSuperLikeObjects.getCurrentList();
            holder.tvPopularItem.setVisibility(list.get(position).isPopular()?View.VISIBLE:View.GONE);
            holder.tvCreditValue.setText(list.get(position).getName());
            // Here tvCreditValue carries the name and tvMoneyValue the price in coins; for
            // example, a getValueInString of "50" reads "50 Coins".
            holder.tvMoneyValue.setText(list.get(position).getValueInString()+" Coins");

            Glide.with(context)
                    .load(list.get(position).getIcon())
                    .into(holder.imageView);
            // Captures this bind's position and list. The full rebind repaints the previously
            // marked tile as unselected, and then the listener is called with the chosen entry.
            holder.itemView.setOnClickListener(view -> {
                selectedPosition = position;
                notifyDataSetChanged();
                clickListener.onSelectedCreditItem(position,list.get(position));

            });

            // Every bind sets both the check and the background, since a recycled holder still
            // shows whatever state its last row had.
            if (position == selectedPosition) {
                holder.imvCheck.setVisibility(View.VISIBLE);
                holder.root.setBackground(context.getResources().getDrawable(R.drawable.bg_item_selected));
            } else {
                holder.imvCheck.setVisibility(View.GONE);
                holder.root.setBackground(context.getResources().getDrawable(R.drawable.bg_item_not_selected));
            }
        }

    }

    // region Show item functions
    @Override
    public int getItemCount() {
        // The header's placeholder element is counted as a row.
        return listSuperLikeObjects.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        // Keeps RecyclerView's default, so items have no stable ids.
        return super.getItemId(position);
    }

    /**
     * Takes an adapter position. Position 0 yields the header's entry.
     */
    public SuperLikeObject getItemAt(int position) {
        return listSuperLikeObjects.getCurrentList().get(position);
    }
    /**
     * The single entry point for data: submitting a list here runs the diff in the background and
     * posts the insert, remove, move and change notifications to this adapter.
     */
    public AsyncListDiffer<SuperLikeObject> getDiffer() {
        return listSuperLikeObjects;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL_ITEM;
    }
    // endregion

    // region Viewholder
    public static class ViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {
        public ConstraintLayout root;
        public ImageView imageView;
        public ImageView imvCheck;
        public TextView tvPopularItem;
        public TextView tvCreditValue;
        public TextView tvMoneyValue;

        public ViewHolder(View itemView,int type) {
            super(itemView);
            // Header holders skip the view lookups and keep their layout params; only tiles are
            // resized.
            if (type==TYPE_NORMAL_ITEM) {
                root = itemView.findViewById(R.id.content);
                imageView = itemView.findViewById(R.id.imageView);
                imvCheck = itemView.findViewById(R.id.imvCheck);
                tvPopularItem = itemView.findViewById(R.id.tvPopularItem);
                tvCreditValue = itemView.findViewById(R.id.tvCreditValue);
                tvMoneyValue = itemView.findViewById(R.id.tvMoneyValue);
                DisplayMetrics displayMetrics = App.getInstance().getResources().getDisplayMetrics();
                // A width of screen/2.2 shows just over two tiles across, with height 4/3 of that.
                // For a 720 px screen, 720/2.2 ≈ 327.3 becomes 327, and 327*4/3 = 436.
                int itemWidth = (int)(displayMetrics.widthPixels/2.2);
                int itemHeight = itemWidth*4/3;
                itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth,itemHeight));
            }
        }

        @Override
        public void onItemSelected(int position) {

        }

        @Override
        public void onItemClear(int position) {

        }

    }
    // endregion

    // region Calculate difference functions
    static class DIFFER_CALLBACK extends DiffUtil.ItemCallback<SuperLikeObject> {
        @Override
        public boolean areItemsTheSame(@NonNull SuperLikeObject oldItem, @NonNull SuperLikeObject newItem) {
            // Identity is the id, so an edited package stays in place and is rebound.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull SuperLikeObject oldItem, @NonNull SuperLikeObject newItem) {
            // Uses SuperLikeObject.equals to decide whether a same-id row needs rebinding.
            return oldItem.equals(newItem);
        }
    }
    // endregion

    // region interface
    public interface ClickListener {
        void onSelectedCreditItem(int position, SuperLikeObject creditPackage);
    }
    // endregion
}
