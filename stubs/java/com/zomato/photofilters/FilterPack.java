/*
 * Stand-in for FilterPack of the photo filter library (com.zomato.photofilters, androidhive
 * fork). Only the filters the app calls; each has its own tone curves, saturation, contrast,
 * brightness or colour overlay (values chosen for this stand-in). The context is not needed.
 */
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

public final class FilterPack {

    private FilterPack() {
    }

    /** Struck: warm, bright and vivid, with lifted shadows. */
    public static Filter getAweStruckVibeFilter(Context context) {
        return new Filter()
                .curves(new int[] {0, 25, 255, 255}, new int[] {0, 0, 128, 150, 255, 255}, null, null)
                .saturation(1.3f)
                .brightness(10);
    }

    /** Faded, cool and a little desaturated. */
    public static Filter getStarLitFilter(Context context) {
        return new Filter()
                .curves(new int[] {0, 20, 90, 70, 170, 190, 255, 245}, null, null, new int[] {0, 30, 255, 255})
                .saturation(0.8f)
                .contrast(1.15f);
    }

    /** Warm and muted, with a peach wash. */
    public static Filter getAdeleFilter(Context context) {
        return new Filter()
                .curves(null, new int[] {0, 20, 128, 150, 255, 255}, null, new int[] {0, 0, 255, 220})
                .saturation(0.6f)
                .overlay(40, 255, 200, 150);
    }

    /** Greens lifted, blues pulled down, a little punchier. */
    public static Filter getAmazonFilter(Context context) {
        return new Filter()
                .curves(null, null, new int[] {0, 10, 128, 150, 255, 255}, new int[] {0, 30, 255, 230})
                .saturation(1.2f)
                .contrast(1.1f);
    }

    /** Bright with a pink wash. */
    public static Filter getAprilFilter(Context context) {
        return new Filter()
                .curves(null, new int[] {0, 30, 255, 255}, null, null)
                .saturation(0.9f)
                .brightness(15)
                .overlay(35, 255, 180, 200);
    }

    /** Black and white with strong contrast. */
    public static Filter getAudreyFilter(Context context) {
        return new Filter()
                .curves(new int[] {0, 10, 255, 245}, null, null, null)
                .saturation(0f)
                .contrast(1.3f);
    }

    /** Blue cast with softened reds. */
    public static Filter getBlueMessFilter(Context context) {
        return new Filter()
                .curves(null, new int[] {0, 0, 255, 215}, null, new int[] {0, 40, 128, 160, 255, 255})
                .contrast(1.1f)
                .brightness(5);
    }

    /** Cool shadows, vivid colours, more contrast. */
    public static Filter getClarendon(Context context) {
        return new Filter()
                .curves(null, null, null, new int[] {0, 35, 255, 235})
                .saturation(1.35f)
                .contrast(1.2f);
    }

    /** Washed out and nearly grey. */
    public static Filter getCruzFilter(Context context) {
        return new Filter()
                .curves(new int[] {0, 40, 255, 225}, null, null, null)
                .saturation(0.3f)
                .brightness(10);
    }

    /** Soft with a yellow-green wash. */
    public static Filter getHaanFilter(Context context) {
        return new Filter()
                .curves(new int[] {0, 15, 255, 250}, null, null, null)
                .contrast(0.95f)
                .overlay(30, 200, 230, 120);
    }

    /** Lime: strong greens, warm highlights. */
    public static Filter getLimeStutterFilter(Context context) {
        return new Filter()
                .curves(null, null, new int[] {0, 30, 128, 160, 255, 255}, new int[] {0, 0, 255, 200})
                .saturation(1.1f);
    }

    /** Red-orange cast. */
    public static Filter getMarsFilter(Context context) {
        return new Filter()
                .curves(null, new int[] {0, 40, 128, 180, 255, 255}, new int[] {0, 10, 255, 220}, new int[] {0, 0, 255, 180})
                .contrast(1.15f);
    }

    /** Cool, grey and hard. */
    public static Filter getMetropolis(Context context) {
        return new Filter()
                .curves(null, null, null, new int[] {0, 20, 255, 255})
                .saturation(0.4f)
                .contrast(1.25f)
                .brightness(-10);
    }

    /** Sepia. */
    public static Filter getOldManFilter(Context context) {
        return new Filter()
                .saturation(0.2f)
                .contrast(0.9f)
                .brightness(10)
                .overlay(70, 160, 110, 60);
    }

    /** Bright warm glow. */
    public static Filter getRiseFilter(Context context) {
        return new Filter()
                .curves(new int[] {0, 25, 128, 150, 255, 255}, new int[] {0, 10, 255, 255}, null, null)
                .saturation(1.05f)
                .brightness(20)
                .overlay(25, 255, 220, 170);
    }

    /** Dark and moody, with a violet cast. */
    public static Filter getNightWhisperFilter(Context context) {
        return new Filter()
                .curves(null, new int[] {0, 20, 255, 230}, new int[] {0, 0, 255, 200}, new int[] {0, 40, 255, 255})
                .saturation(0.7f)
                .contrast(1.1f)
                .brightness(-20);
    }
}
