/*
 * Shows stickers as circular icons in fixed-size cells, four to a screen width, with the list held
 * by an AsyncListDiffer and taps forwarded to the ClickListener as the whole StickerObject.
 * Callers submit lists through getDiffer(), which matches stickers by id and rebinds one only when
 * equals reports a change.
 */
package fenbenor.honeyasia.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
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
import fenbenor.honeyasia.ui.data.StickerObject;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    private Context context;
    private ClickListener clickListener;
    private AsyncListDiffer<StickerObject> listSticker = new AsyncListDiffer<StickerObject>(this, new DIFFER_CALLBACK());

    public StickerAdapter(Context context, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        view = layoutInflater.inflate(R.layout.item_sticker_in_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final List<StickerObject> currentList = listSticker.getCurrentList();

        // A grey colour placeholder fills the cell while the icon loads, and circleCrop trims the
        // loaded image to a circle.
        GlideApp.with(context)
                .load(currentList.get(position).getIcon())
                .placeholder(new ColorDrawable(ContextCompat.getColor(context,R.color.placeholder_gray)))
                .circleCrop()
                .into(holder.imvGift);

        // Passes the sticker from the list captured at this bind, so the callback gets the item
        // this cell was bound with.
        holder.itemView.setOnClickListener(view -> clickListener.onClickSticker(currentList.get(position)));
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, which is empty until a list is submitted.
        return listSticker.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base implementation, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    /**
     * Callers submit new sticker lists here; the differ computes changes and notifies this
     * adapter.
     */
    public AsyncListDiffer<StickerObject> getDiffer() {
        return listSticker;
    }

    public interface ClickListener {
        void onClickSticker(StickerObject object);
    }

    static class DIFFER_CALLBACK extends DiffUtil.ItemCallback<StickerObject> {
        @Override
        public boolean areItemsTheSame(@NonNull StickerObject oldItem, @NonNull StickerObject newItem) {
            // Stickers with equal ids count as the same item; the old item's id must be non-null
            // since equals is called on it.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull StickerObject oldItem, @NonNull StickerObject newItem) {
            // Delegates to StickerObject.equals, so a matched sticker is rebound only when that
            // reports a difference.
            return oldItem.equals(newItem);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imvGift;
        public TextView tvValue;

        public ViewHolder(View view) {
            super(view);

            imvGift = view.findViewById(R.id.imvGift);
            tvValue = view.findViewById(R.id.tvValue);

            // A quarter of the screen width per cell with a 3:4 ratio: a 1080 px wide screen gives
            // 270 by 360 px, and these params replace the ones from inflation.
            int widthEachBlock = App.getInstance().getResources().getDisplayMetrics().widthPixels / 4;
            view.setLayoutParams(new RecyclerView.LayoutParams(widthEachBlock, widthEachBlock * 4 / 3));
        }
    }
}
