/*
 * Stand-in for com.yarolegovich.discretescrollview.transform.ScaleTransformer (the
 * DiscreteScrollView library), which no registry here serves. Only the builder calls the app
 * makes, plus transformItem, which the stand-in DiscreteScrollView calls.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Scales an item from maxScale at the centre down to minScale one item away or more. */
public class ScaleTransformer {

    private final float minScale;
    private final float maxScale;

    private ScaleTransformer(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    /**
     * @param position the item's distance from the centre in item widths (0 = centred,
     *                 negative = left of it)
     */
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private float minScale = 0.8f;
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale, maxScale);
        }
    }
}
