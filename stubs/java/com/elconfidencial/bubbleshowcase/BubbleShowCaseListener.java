/*
 * Stand-in for com.elconfidencial.bubbleshowcase.BubbleShowCaseListener (the BubbleShowCase
 * library), which no registry here serves. The four clicks the app's SpotLight handles.
 */
package com.elconfidencial.bubbleshowcase;

public interface BubbleShowCaseListener {

    /** A tap on the target view's area. */
    void onTargetClick(BubbleShowCase bubbleShowCase);

    /** A tap on the bubble's close image. */
    void onCloseActionImageClick(BubbleShowCase bubbleShowCase);

    /** A tap on the dim background, outside the target and the bubble. */
    void onBackgroundDimClick(BubbleShowCase bubbleShowCase);

    /** A tap on the bubble itself. */
    void onBubbleClick(BubbleShowCase bubbleShowCase);
}
