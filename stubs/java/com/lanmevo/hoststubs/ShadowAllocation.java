/*
 * Robolectric shadow standing in for the device's RenderScript allocation memory: a bitmap-backed
 * allocation (Allocation.createFromBitmap) keeps its data in its bitmap, where
 * ShadowScriptIntrinsicBlur writes; copyTo(Bitmap) copies those pixels into the given bitmap.
 */
package com.lanmevo.hoststubs;

import android.graphics.Bitmap;
import android.renderscript.Allocation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(Allocation.class)
public class ShadowAllocation {

    @RealObject
    private Allocation realObject;

    @Implementation
    protected void copyTo(Bitmap b) {
        Shadow.directlyOn(realObject, Allocation.class, "copyTo", ClassParameter.from(Bitmap.class, b));
        Bitmap data = ReflectionHelpers.getField(realObject, "mBitmap");
        if (data != b) {
            int width = b.getWidth();
            int height = b.getHeight();
            int[] pixels = new int[width * height];
            data.getPixels(pixels, 0, width, 0, 0, width, height);
            b.setPixels(pixels, 0, width, 0, 0, width, height);
        }
    }
}
