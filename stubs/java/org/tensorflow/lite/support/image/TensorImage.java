/*
 * Stand-in for TensorFlow Lite Support's TensorImage, which the served AARs can't provide on
 * this host (their native libraries are Android builds). An image is either a bitmap (from
 * fromBitmap, read by the stand-in ImageSegmenter) or a one-byte-per-pixel label mask from the
 * stand-in ImageSegmenter, whose buffer and size the app reads.
 */
package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class TensorImage {

    private final Bitmap bitmap;
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    private TensorImage(Bitmap bitmap, ByteBuffer buffer, int width, int height) {
        this.bitmap = bitmap;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public static TensorImage fromBitmap(Bitmap bitmap) {
        return new TensorImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight());
    }

    /** The stand-in's own way to make a mask: one label byte per pixel, row by row. */
    public static TensorImage fromLabels(byte[] labels, int width, int height) {
        return new TensorImage(null, ByteBuffer.wrap(labels), width, height);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
