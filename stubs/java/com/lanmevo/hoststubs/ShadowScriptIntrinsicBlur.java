/*
 * Robolectric shadow standing in for the device's RenderScript blur kernel: under Robolectric
 * ScriptIntrinsicBlur runs but computes nothing. The real methods still run (so a bad radius
 * still throws); forEach then writes a Gaussian blur of the input allocation's bitmap, with the
 * radius set and the kernel's sigma (0.4 * radius + 0.6), into the output allocation's bitmap.
 * Only bitmap-backed allocations (Allocation.createFromBitmap) are blurred.
 */
package com.lanmevo.hoststubs;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(ScriptIntrinsicBlur.class)
public class ShadowScriptIntrinsicBlur {

    @RealObject
    private ScriptIntrinsicBlur realObject;

    private float radius = 5f;

    @Implementation
    protected void setRadius(float radius) {
        Shadow.directlyOn(realObject, ScriptIntrinsicBlur.class, "setRadius",
                ClassParameter.from(float.class, radius));
        this.radius = radius;
    }

    @Implementation
    protected void forEach(Allocation aout) {
        Shadow.directlyOn(realObject, ScriptIntrinsicBlur.class, "forEach",
                ClassParameter.from(Allocation.class, aout));
        Allocation input = ReflectionHelpers.getField(realObject, "mInput");
        Bitmap in = ReflectionHelpers.getField(input, "mBitmap");
        Bitmap out = ReflectionHelpers.getField(aout, "mBitmap");
        int width = in.getWidth();
        int height = in.getHeight();
        int[] pixels = new int[width * height];
        in.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] kernel = kernel(radius);
        int[] rows = new int[pixels.length];
        blurPass(pixels, rows, width, height, 1, width, kernel);
        blurPass(rows, pixels, height, width, width, 1, kernel);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Normalised Gaussian weights for offsets 0..ceil(radius). */
    private static float[] kernel(float radius) {
        int size = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] weights = new float[size + 1];
        float sum = 0;
        for (int i = 0; i <= size; i++) {
            weights[i] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += i == 0 ? weights[i] : 2 * weights[i];
        }
        for (int i = 0; i <= size; i++) {
            weights[i] /= sum;
        }
        return weights;
    }

    /**
     * Blurs along one direction: length pixels per line (step apart), count lines (lineStep
     * apart). Pixels beyond the edge repeat the edge pixel.
     */
    private static void blurPass(int[] source, int[] target, int length, int count, int step, int lineStep,
                                 float[] kernel) {
        for (int line = 0; line < count; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int k = -(kernel.length - 1); k < kernel.length; k++) {
                    int p = source[start + Math.min(length - 1, Math.max(0, i + k)) * step];
                    float w = kernel[Math.abs(k)];
                    a += w * (p >>> 24);
                    r += w * ((p >> 16) & 0xff);
                    g += w * ((p >> 8) & 0xff);
                    b += w * (p & 0xff);
                }
                target[start + i * step] = (Math.round(a) << 24) | (Math.round(r) << 16)
                        | (Math.round(g) << 8) | Math.round(b);
            }
        }
    }
}
