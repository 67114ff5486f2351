/*
 * Stand-in for com.yarolegovich.discretescrollview.DiscreteScrollView (the DiscreteScrollView
 * library), which no registry here serves. Only the members the app calls.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal RecyclerView that shows one centred item at a time. Side padding of half the free
 * width (clipToPadding off) centres the current item; a snap helper snaps to the item nearest the
 * centre, one item per fling unless slide on fling is on and the fling is faster than the
 * threshold. The current item is reported to the listeners after a layout that changed it (e.g.
 * after scrollToPosition) and when a scroll settles. The transformer scales each item by its
 * distance from the centre.
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final Snapper snapHelper = new Snapper();
    private final List<OnItemChangedListener<?>> itemChangedListeners = new ArrayList<>();
    private final Runnable notifyCurrentItem = this::notifyCurrentItem;
    private ScaleTransformer itemTransformer;
    private int transitionTimeMillis = 150;
    private boolean slideOnFling;
    private int slideOnFlingThreshold = 2100;
    private int currentPosition = 0;
    private int reportedPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                TransitionScroller scroller = new TransitionScroller();
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.layoutOrientation);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> onItemChangedListener) {
        itemChangedListeners.add(onItemChangedListener);
    }

    public void removeItemChangedListener(OnItemChangedListener<?> onItemChangedListener) {
        itemChangedListeners.remove(onItemChangedListener);
    }

    /** How long a smooth scroll takes per item. */
    public void setItemTransitionTimeMillis(int millis) {
        transitionTimeMillis = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    public void setSlideOnFling(boolean result) {
        slideOnFling = result;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        slideOnFlingThreshold = threshold;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        currentPosition = position;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        int itemWidth = layoutManager.getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
        int padding = Math.max(0, (getWidth() - itemWidth) / 2);
        if (padding != getPaddingLeft() || padding != getPaddingRight()) {
            // The free space beside the item is now padding, so an item laid out at the start
            // is centred. Lay out again at once, on the current item.
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
            layoutManager.scrollToPosition(currentPosition);
            super.onLayout(changed, l, t, r, b);
        }
        applyItemTransformer();
        if (currentPosition != reportedPosition) {
            removeCallbacks(notifyCurrentItem);
            post(notifyCurrentItem);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformer();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                currentPosition = getChildAdapterPosition(snapView);
                notifyCurrentItem();
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyCurrentItem() {
        Adapter<?> adapter = getAdapter();
        if (currentPosition == reportedPosition || currentPosition == NO_POSITION
                || adapter == null || currentPosition >= adapter.getItemCount()) {
            return;
        }
        reportedPosition = currentPosition;
        ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
        for (OnItemChangedListener listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, currentPosition);
        }
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            itemTransformer.transformItem(child, (childCenter - center) / Math.max(1, child.getWidth()));
        }
    }

    /** The snap helper: one item per fling unless slide on fling is on and the fling is fast. */
    private class Snapper extends LinearSnapHelper {

        @Override
        public int findTargetSnapPosition(LayoutManager manager, int velocityX, int velocityY) {
            if (slideOnFling && Math.abs(velocityX) >= slideOnFlingThreshold) {
                return super.findTargetSnapPosition(manager, velocityX, velocityY);
            }
            int target = currentPosition + (velocityX > 0 ? 1 : -1);
            return Math.max(0, Math.min(manager.getItemCount() - 1, target));
        }

        @Override
        protected SmoothScroller createScroller(@NonNull LayoutManager manager) {
            return new TransitionScroller();
        }
    }

    /** Scrolls until the target item is centred, taking the transition time per item. */
    private class TransitionScroller extends LinearSmoothScroller {

        TransitionScroller() {
            super(DiscreteScrollView.this.getContext());
        }

        @Override
        protected void onTargetFound(View targetView, State state, Action action) {
            int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView);
            int time = calculateTimeForScrolling(Math.abs(distance[0]));
            if (time > 0) {
                action.update(distance[0], distance[1], time, mDecelerateInterpolator);
            }
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            int itemSpan = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
            return (int) Math.ceil(Math.abs(dx) * (double) transitionTimeMillis / itemSpan);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        /** @param viewHolder null when the current item is not laid out */
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
