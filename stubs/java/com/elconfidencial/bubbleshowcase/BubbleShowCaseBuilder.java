/*
 * Stand-in for com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder (the BubbleShowCase
 * library), which no registry here serves. Only the members the app's SpotLight calls.
 */
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class BubbleShowCaseBuilder {

    final Activity activity;
    int backgroundColor = Color.DKGRAY;
    BubbleShowCaseListener listener;
    View targetView;
    String title;
    String description;
    /** Set by BubbleShowCaseSequence to show the next bubble when this one is dismissed. */
    Runnable onDismissed;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The colour of the bubble box. */
    public BubbleShowCaseBuilder backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public BubbleShowCaseBuilder listener(BubbleShowCaseListener listener) {
        this.listener = listener;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public BubbleShowCaseBuilder title(String title) {
        this.title = title;
        return this;
    }

    public BubbleShowCaseBuilder description(String description) {
        this.description = description;
        return this;
    }

    public BubbleShowCase show() {
        BubbleShowCase bubbleShowCase = new BubbleShowCase(this);
        bubbleShowCase.show();
        return bubbleShowCase;
    }
}
