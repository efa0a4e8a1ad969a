/*
 * Adapts a list of VIP packages to a RecyclerView whose row 0 is a header and whose later rows are
 * selectable tiles with a name, a USD price and an icon. Data arrives through the AsyncListDiffer
 * from getDiffer, which diffs by id and equals and notifies this adapter; the list's element 0
 * backs the header and is not drawn. A tap sets selectedPosition, triggers a full rebind so only
 * the tapped tile carries the check and selected background, and forwards the position and entry
 * to the ClickListener.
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
import fenbenor.honeyasia.ui.data.VipObject;

public class BuyVipAdapter extends RecyclerView.Adapter<BuyVipAdapter.ViewHolder> {

    // Region Constant
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL_ITEM = 2;

    // Region Variable
    private AsyncListDiffer<VipObject> listVipObjects
            = new AsyncListDiffer<>(this, new DIFFER_CALLBACK());

    private Context context;

    private BuyVipAdapter.ClickListener clickListener;
    /**
     * Marked tile's position. Starting at 0, the header, means no tile is highlighted until the
     * user taps one.
     */
    int selectedPosition =0;

    // Region Constructor
    public BuyVipAdapter(
            Context context,
            BuyVipAdapter.ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    // region Creation functions
    @NonNull
    @Override
    public BuyVipAdapter.ViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent,
                           int viewType) {
        ViewHolder holder;
        // Header layout for position 0 only; that holder never fills its view fields.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_buy_vip_header,parent,false);

            holder = new ViewHolder(view,TYPE_HEADER);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_buy_vip,parent,false);
            holder = new ViewHolder(view,TYPE_NORMAL_ITEM);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BuyVipAdapter.ViewHolder holder,
                                 final int position) {

        // Skips the header, whose holder holds none of the tile views.
        if (position>0) {
            // Sized by getItemCount too, so position is a valid index here without adjustment.
            List<VipObject> list = listVipObjects.getCurrentList();
            holder.tvPopularItem.setVisibility(list.get(position).isPopular()?View.VISIBLE:View.GONE);
            holder.tvCreditValue.setText(list.get(position).getName());
            // For example, a money value of 9.99 is shown as "9.99 USD", with the package name in
            // tvCreditValue.
            holder.tvMoneyValue.setText(list.get(position).getMoney()+" USD");
            Glide.with(context)
                    .load(list.get(position).getIcon())
                    .into(holder.imageView);
            // Uses the position and list captured at bind time. notifyDataSetChanged redraws every
            // row so the prior selection loses its mark before the listener is notified.
            holder.itemView.setOnClickListener(view -> {
                selectedPosition = position;
                notifyDataSetChanged();
                clickListener.onSelectedCreditItem(position,list.get(position));

            });

            // Both states are applied explicitly because holders are reused across rows.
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
        // Includes the header's list entry.
        return listVipObjects.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView's default, meaning no stable ids.
        return super.getItemId(position);
    }

    /**
     * Expects an adapter position. Position 0 gives the header's entry.
     */
    public VipObject getItemAt(int position) {
        return listVipObjects.getCurrentList().get(position);
    }
    /**
     * Lists submitted here are diffed off the main thread, and the resulting updates are
     * dispatched to this adapter.
     */
    public AsyncListDiffer<VipObject> getDiffer() {
        return listVipObjects;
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
            // Only tile holders bind views and receive a computed size.
            if (type==TYPE_NORMAL_ITEM) {
                root = itemView.findViewById(R.id.content);
                imageView = itemView.findViewById(R.id.imageView);
                imvCheck = itemView.findViewById(R.id.imvCheck);
                tvPopularItem = itemView.findViewById(R.id.tvPopularItem);
                tvCreditValue = itemView.findViewById(R.id.tvCreditValue);
                tvMoneyValue = itemView.findViewById(R.id.tvMoneyValue);
                DisplayMetrics displayMetrics = App.getInstance().getResources().getDisplayMetrics();
                // About 2.2 tiles span the screen, at a 3:4 width-to-height ratio. A 1440 px width
                // gives 1440/2.2 ≈ 654.5, truncated to 654, and a height of 654*4/3 = 872.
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
    static class DIFFER_CALLBACK extends DiffUtil.ItemCallback<VipObject> {
        @Override
        public boolean areItemsTheSame(@NonNull VipObject oldItem, @NonNull VipObject newItem) {
            // Same id means same row, so changed packages are rebound in place.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull VipObject oldItem, @NonNull VipObject newItem) {
            // VipObject.equals decides whether a matched row has changed.
            return oldItem.equals(newItem);
        }
    }
    // endregion

    // region interface
    public interface ClickListener {
        void onSelectedCreditItem(int position, VipObject creditPackage);
    }
    // endregion
}
