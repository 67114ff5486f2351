/*
 * Stand-in for the photo filter library's native pixel processor (com.zomato.photofilters,
 * androidhive fork). The methods live in libNativeImageProcessor, built from
 * stubs/native/NativeImageProcessor.c; the app loads it in MainActivity. Each method changes
 * the ARGB pixels in place.
 */
package com.zomato.photofilters.imageprocessors;

public final class NativeImageProcessor {

    private NativeImageProcessor() {
    }

    public static native void applyRGBCurve(int[] pixels, int[] red, int[] green, int[] blue, int width, int height);

    public static native void doSaturation(int[] pixels, float level, int width, int height);

    public static native void doContrast(int[] pixels, float contrast, int width, int height);

    public static native void doBrightness(int[] pixels, int value, int width, int height);

    public static native void doColorOverlay(int[] pixels, int depth, int red, int green, int blue, int width, int height);
}
