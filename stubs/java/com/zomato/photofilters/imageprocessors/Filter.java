/*
 * Stand-in for the photo filter library's Filter (com.zomato.photofilters, androidhive fork).
 * A filter is a fixed set of steps, applied in this order when set: tone curves, saturation,
 * contrast, brightness and a colour overlay. The pixel work is done by NativeImageProcessor.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {

    private int[] redCurve;
    private int[] greenCurve;
    private int[] blueCurve;
    private Float saturation;
    private Float contrast;
    private Integer brightness;
    private int[] overlay;

    /**
     * Tone curves as flat {x0, y0, x1, y1, ...} knots on 0..255, joined by straight lines; the
     * rgb curve applies to every channel, before the channel's own curve. Null means straight.
     */
    public Filter curves(int[] rgbKnots, int[] redKnots, int[] greenKnots, int[] blueKnots) {
        int[] rgb = lookupTable(rgbKnots);
        int[] red = lookupTable(redKnots);
        int[] green = lookupTable(greenKnots);
        int[] blue = lookupTable(blueKnots);
        redCurve = new int[256];
        greenCurve = new int[256];
        blueCurve = new int[256];
        for (int i = 0; i < 256; i++) {
            redCurve[i] = red[rgb[i]];
            greenCurve[i] = green[rgb[i]];
            blueCurve[i] = blue[rgb[i]];
        }
        return this;
    }

    public Filter saturation(float level) {
        saturation = level;
        return this;
    }

    public Filter contrast(float value) {
        contrast = value;
        return this;
    }

    public Filter brightness(int value) {
        brightness = value;
        return this;
    }

    public Filter overlay(int depth, int red, int green, int blue) {
        overlay = new int[] {depth, red, green, blue};
        return this;
    }

    /** Returns a filtered mutable ARGB_8888 copy of the input. */
    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap outputImage = inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int width = outputImage.getWidth();
        int height = outputImage.getHeight();
        int[] pixels = new int[width * height];
        outputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        if (redCurve != null) {
            NativeImageProcessor.applyRGBCurve(pixels, redCurve, greenCurve, blueCurve, width, height);
        }
        if (saturation != null) {
            NativeImageProcessor.doSaturation(pixels, saturation, width, height);
        }
        if (contrast != null) {
            NativeImageProcessor.doContrast(pixels, contrast, width, height);
        }
        if (brightness != null) {
            NativeImageProcessor.doBrightness(pixels, brightness, width, height);
        }
        if (overlay != null) {
            NativeImageProcessor.doColorOverlay(pixels, overlay[0], overlay[1], overlay[2], overlay[3], width, height);
        }
        outputImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return outputImage;
    }

    private static int[] lookupTable(int[] knots) {
        int[] table = new int[256];
        if (knots == null) {
            knots = new int[] {0, 0, 255, 255};
        }
        for (int k = 0; k + 3 < knots.length; k += 2) {
            int x0 = knots[k], y0 = knots[k + 1], x1 = knots[k + 2], y1 = knots[k + 3];
            for (int x = x0; x <= x1; x++) {
                table[x] = y0 + (y1 - y0) * (x - x0) / Math.max(1, x1 - x0);
            }
        }
        return table;
    }
}
