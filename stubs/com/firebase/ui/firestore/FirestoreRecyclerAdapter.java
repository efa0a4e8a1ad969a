// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: a RecyclerView adapter kept in step with a live Firestore query.
package com.firebase.ui.firestore;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirestoreRecyclerOptions<T> options;
    private List<DocumentSnapshot> snapshots = new ArrayList<>();
    private List<T> items = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (registration != null) return;
        registration = options.query.addSnapshotListener((value, error) -> {
            // FirebaseUI hands a listener error to the adapter's onError. This stub drops it
            // silently and keeps the rows it already shows.
            if (value == null) return;
            apply(value.getDocuments());
            onDataChanged();
        });
    }

    // Stops the query and empties the list.
    public void stopListening() {
        if (registration != null) registration.remove();
        registration = null;
        apply(new ArrayList<>());
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Called after each snapshot has been applied.
    public void onDataChanged() {
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    // Parses the new documents and tells the RecyclerView which rows were inserted, removed, moved or changed.
    private void apply(List<DocumentSnapshot> next) {
        List<DocumentSnapshot> old = snapshots;
        List<T> parsed = new ArrayList<>();
        for (DocumentSnapshot s : next) parsed.add(options.parser.parseSnapshot(s));
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return old.get(oldPosition).getId().equals(next.get(newPosition).getId());
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return old.get(oldPosition).equals(next.get(newPosition));
            }
        });
        snapshots = next;
        items = parsed;
        diff.dispatchUpdatesTo(this);
    }
}
