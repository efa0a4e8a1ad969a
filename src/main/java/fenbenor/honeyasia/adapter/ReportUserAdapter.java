/*
 * Lists report reasons as plain text rows backed by an AsyncListDiffer, and hands the tapped row's
 * whole ReportReasonObject to the ClickListener. Callers replace the rows by submitting lists
 * through getDiffer(), where items are matched by id and compared with equals.
 */
package fenbenor.honeyasia.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.ui.data.ReportReasonObject;

public class ReportUserAdapter extends RecyclerView.Adapter<ReportUserAdapter.ViewHolder> {

    private ClickListener clickListener;
    private AsyncListDiffer<ReportReasonObject> listReason = new AsyncListDiffer<ReportReasonObject>(this, new DIFFER_CALLBACK());

    public ReportUserAdapter(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        view = layoutInflater.inflate(R.layout.item_report_reason, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final List<ReportReasonObject> currentList = listReason.getCurrentList();

        // Concatenating with "" turns the name into a String, so a null name is shown as the text
        // null instead of throwing.
        holder.tvReason.setText(currentList.get(position).getName() + "");
        // The listener uses the list snapshot and position captured at this bind and passes the
        // object itself, not its id.
        holder.itemView.setOnClickListener(view -> clickListener.onClickReason(currentList.get(position)));
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, which stays empty until a list is submitted.
        return listReason.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base implementation, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    /**
     * Callers submit new reason lists here; the differ computes changes and notifies this adapter.
     */
    public AsyncListDiffer<ReportReasonObject> getDiffer() {
        return listReason;
    }

    public interface ClickListener {
        void onClickReason(ReportReasonObject object);
    }

    static class DIFFER_CALLBACK extends DiffUtil.ItemCallback<ReportReasonObject> {
        @Override
        public boolean areItemsTheSame(@NonNull ReportReasonObject oldItem, @NonNull ReportReasonObject newItem) {
            // Rows with equal ids count as the same item; the old item's id must be non-null since
            // equals is called on it.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ReportReasonObject oldItem, @NonNull ReportReasonObject newItem) {
            return oldItem.equals(newItem);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReason;

        public ViewHolder(View view) {
            super(view);

            tvReason = view.findViewById(R.id.tvReason);
        }
    }
}
