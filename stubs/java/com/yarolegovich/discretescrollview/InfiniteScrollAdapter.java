/*
 * Stand-in for com.yarolegovich.discretescrollview.InfiniteScrollAdapter (the DiscreteScrollView
 * library), which no registry here serves. Only wrap() is called by the app.
 */
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter into one of practically endless count (Integer.MAX_VALUE): positions map to
 * the wrapped adapter modulo its count, and the view starts in the middle, on the wrapped
 * adapter's first item, so scrolling goes on without end both ways.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private final RecyclerView.Adapter<T> wrapped;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, realPosition(position));
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (wrapped.getItemCount() > 0) {
            int half = Integer.MAX_VALUE / 2;
            recyclerView.scrollToPosition(half - half % wrapped.getItemCount());
        }
    }

    private int realPosition(int position) {
        return position % wrapped.getItemCount();
    }
}
