/*
 * Stand-in for com.elconfidencial.bubbleshowcase.BubbleShowCase (the BubbleShowCase library),
 * which no registry here serves. Only dismiss() is called by the app.
 */
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dim layer over the activity's content with a bubble box below the target view (above it when
 * the target sits in the lower half). The bubble holds the title, the description and a close
 * image. Taps go to the listener: on the target's area, on the close image, on the bubble, or on
 * the rest of the dim layer.
 */
public class BubbleShowCase {

    private static final int DIM_COLOR = 0x99000000;

    private final BubbleShowCaseBuilder builder;
    private final FrameLayout overlay;
    private final LinearLayout bubble;
    private final ViewTreeObserver.OnGlobalLayoutListener placeBubble = this::placeBubble;

    BubbleShowCase(BubbleShowCaseBuilder builder) {
        this.builder = builder;
        Activity activity = builder.activity;

        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(DIM_COLOR);
        overlay.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && builder.listener != null) {
                if (targetRect().contains((int) event.getX(), (int) event.getY())) {
                    builder.listener.onTargetClick(this);
                } else {
                    builder.listener.onBackgroundDimClick(this);
                }
            }
            return true;
        });

        bubble = new LinearLayout(activity);
        bubble.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable box = new GradientDrawable();
        box.setColor(builder.backgroundColor);
        box.setCornerRadius(dp(8));
        bubble.setBackground(box);
        bubble.setPadding(dp(16), dp(12), dp(12), dp(16));
        bubble.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onBubbleClick(this);
            }
        });

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(activity);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setText(builder.title);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView close = new ImageView(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onCloseActionImageClick(this);
            }
        });
        header.addView(close, new LinearLayout.LayoutParams(dp(32), dp(32)));
        bubble.addView(header);

        TextView description = new TextView(activity);
        description.setTextColor(0xFFFFFFFF);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        description.setText(builder.description);
        description.setVisibility(builder.description == null ? View.GONE : View.VISIBLE);
        bubble.addView(description);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.leftMargin = dp(16);
        params.rightMargin = dp(16);
        overlay.addView(bubble, params);
    }

    void show() {
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.getViewTreeObserver().addOnGlobalLayoutListener(placeBubble);
    }

    /** Removes the bubble; in a sequence the next one shows. */
    public void dismiss() {
        if (overlay.getParent() == null) {
            return;
        }
        overlay.getViewTreeObserver().removeOnGlobalLayoutListener(placeBubble);
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (builder.onDismissed != null) {
            builder.onDismissed.run();
        }
    }

    /** The target's bounds in the overlay's coordinates. */
    private Rect targetRect() {
        int[] overlayAt = new int[2];
        int[] targetAt = new int[2];
        overlay.getLocationInWindow(overlayAt);
        builder.targetView.getLocationInWindow(targetAt);
        int left = targetAt[0] - overlayAt[0];
        int top = targetAt[1] - overlayAt[1];
        return new Rect(left, top, left + builder.targetView.getWidth(), top + builder.targetView.getHeight());
    }

    /** Puts the bubble below the target, or above it when the target is in the lower half. */
    private void placeBubble() {
        Rect target = targetRect();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bubble.getLayoutParams();
        int gravity;
        int top = 0;
        int bottom = 0;
        if (target.centerY() < overlay.getHeight() / 2) {
            gravity = Gravity.TOP;
            top = target.bottom;
        } else {
            gravity = Gravity.BOTTOM;
            bottom = overlay.getHeight() - target.top;
        }
        if (params.gravity != gravity || params.topMargin != top || params.bottomMargin != bottom) {
            params.gravity = gravity;
            params.topMargin = top;
            params.bottomMargin = bottom;
            bubble.setLayoutParams(params);
        }
    }

    private int dp(int value) {
        return Math.round(value * builder.activity.getResources().getDisplayMetrics().density);
    }
}
