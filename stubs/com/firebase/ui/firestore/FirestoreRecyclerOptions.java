// Stand-in for FirebaseUI's FirestoreRecyclerOptions: the query and parser a FirestoreRecyclerAdapter shows.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.Query;

public final class FirestoreRecyclerOptions<T> {
    final Query query;
    final SnapshotParser<T> parser;

    private FirestoreRecyclerOptions(Query query, SnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    public static final class Builder<T> {
        private Query query;
        private SnapshotParser<T> parser;

        public Builder<T> setQuery(Query query, SnapshotParser<T> parser) {
            this.query = query;
            this.parser = parser;
            return this;
        }

        /**
         * FirebaseUI throws here when setQuery was never called. This stub builds options with a
         * null query.
         */
        public FirestoreRecyclerOptions<T> build() {
            return new FirestoreRecyclerOptions<>(query, parser);
        }
    }
}
