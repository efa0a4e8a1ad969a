/*
 * Adapts a list of credit packages to a RecyclerView whose first row is a header and whose other
 * rows are tappable package tiles. Callers push lists through the AsyncListDiffer from getDiffer,
 * which diffs them by id and content and notifies this adapter; element 0 of that list backs the
 * header row and is never rendered. A tap stores the position in selectedPosition, rebinds every
 * row so only that tile shows the check and selected background, then reports the position and
 * entry to the ClickListener.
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
import fenbenor.honeyasia.ui.data.CreditObject;

public class BuyCreditAdapter extends RecyclerView.Adapter<BuyCreditAdapter.ViewHolder> {

    // Region Constant
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL_ITEM = 2;

    // Region Variable
    private AsyncListDiffer<CreditObject> listCreditObjects
            = new AsyncListDiffer<>(this, new DIFFER_CALLBACK());

    private Context context;

    private BuyCreditAdapter.ClickListener clickListener;
    /**
     * Position of the highlighted tile. It starts at 0, the header, which is never decorated, so
     * no tile looks selected until the first tap.
     */
    int selectedPosition =0;

    // Region Constructor
    public BuyCreditAdapter(
            Context context,
            BuyCreditAdapter.ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    // region Creation functions
    @NonNull
    @Override
    public BuyCreditAdapter.ViewHolder
        onCreateViewHolder(@NonNull ViewGroup parent,
                           int viewType) {
        ViewHolder holder;
        // viewType comes from getItemViewType, so the header layout is inflated only for position
        // 0, and its holder leaves every view field null.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_buy_credit_header,parent,false);

            holder = new ViewHolder(view,TYPE_HEADER);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_buy_credit,parent,false);
            holder = new ViewHolder(view,TYPE_NORMAL_ITEM);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BuyCreditAdapter.ViewHolder holder,
                                 final int position) {

        // The header row is skipped because its holder has none of the views used below.
        if (position>0) {
            // Reads the differ's current snapshot, the same list getItemCount sizes, so position
            // indexes it directly with no header offset.
            List<CreditObject> list = listCreditObjects.getCurrentList();
            holder.tvPopularItem.setVisibility(list.get(position).isPopular()?View.VISIBLE:View.GONE);
            // For example, an entry whose getValueInString gives "100" and whose money is 0.99
            // shows "100 Coins" and "0.99 USD".
            holder.tvCreditValue.setText(list.get(position).getValueInString()+" Coins");
            holder.tvMoneyValue.setText(list.get(position).getMoney()+" USD");
            Glide.with(context)
                    .load(list.get(position).getIcon())
                    .into(holder.imageView);
            // The lambda captures this bind's position and list. notifyDataSetChanged rebinds all
            // rows, clearing the old tile's check and background before the listener hears of the
            // new choice.
            holder.itemView.setOnClickListener(view -> {
                selectedPosition = position;
                notifyDataSetChanged();
                clickListener.onSelectedCreditItem(position,list.get(position));

            });

            // Both branches set visibility and background because holders are recycled; a reused
            // view would otherwise keep the previous row's look.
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
        // The count includes the header's entry at index 0.
        return listCreditObjects.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        // Returns RecyclerView's default, so rows carry no stable ids.
        return super.getItemId(position);
    }

    /**
     * Takes an adapter position. Position 0 returns the header's entry.
     */
    public CreditObject getItemAt(int position) {
        return listCreditObjects.getCurrentList().get(position);
    }
    /**
     * Callers submit new lists here. AsyncListDiffer computes the changes off the main thread and
     * dispatches the resulting notify calls to this adapter.
     */
    public AsyncListDiffer<CreditObject> getDiffer() {
        return listCreditObjects;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL_ITEM;
    }
    // endregion

    // region Viewholder
    public static class ViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder{
        public ConstraintLayout root;
        public ImageView imageView;
        public ImageView imvCheck;
        public TextView tvPopularItem;
        public TextView tvCreditValue;
        public TextView tvMoneyValue;

        public ViewHolder(View itemView,int type) {
            super(itemView);
            // Only tile holders look up views and get a fixed size; header holders keep the
            // layout's own params.
            if (type==TYPE_NORMAL_ITEM) {
                root = itemView.findViewById(R.id.content);
                imageView = itemView.findViewById(R.id.imageView);
                imvCheck = itemView.findViewById(R.id.imvCheck);
                tvPopularItem = itemView.findViewById(R.id.tvPopularItem);
                tvCreditValue = itemView.findViewById(R.id.tvCreditValue);
                tvMoneyValue = itemView.findViewById(R.id.tvMoneyValue);
                DisplayMetrics displayMetrics = App.getInstance().getResources().getDisplayMetrics();
                // Fits a little over two tiles per screen width at a 3:4 ratio. On a 1080 px
                // screen, 1080/2.2 ≈ 490.9 truncates to 490, and the height is 490*4/3 = 653.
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
    static class DIFFER_CALLBACK extends DiffUtil.ItemCallback<CreditObject> {
        @Override
        public boolean areItemsTheSame(@NonNull CreditObject oldItem, @NonNull CreditObject newItem) {
            // Entries match by id, so a package whose fields change keeps its row and is rebound
            // rather than removed and reinserted.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CreditObject oldItem, @NonNull CreditObject newItem) {
            // CreditObject.equals decides whether a matched row must be rebound.
            return oldItem.equals(newItem);
        }
    }
    // endregion

    // region interface
    public interface ClickListener {
        void onSelectedCreditItem(int position, CreditObject credit);
    }
    // endregion
}
