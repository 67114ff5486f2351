package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stand-in for TensorFlow Lite Support's TensorImage, which the served AARs can't provide on
 * this host (their native libraries are Android builds). An image is either a bitmap (its
 * buffer holds RGB bytes) or a one-byte-per-pixel label mask from the stand-in ImageSegmenter.
 */
public class TensorImage {

    private final Bitmap bitmap;
    private ByteBuffer buffer;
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
        if (buffer == null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] rgb = new byte[pixels.length * 3];
            for (int i = 0; i < pixels.length; i++) {
                rgb[i * 3] = (byte) (pixels[i] >> 16);
                rgb[i * 3 + 1] = (byte) (pixels[i] >> 8);
                rgb[i * 3 + 2] = (byte) pixels[i];
            }
            buffer = ByteBuffer.wrap(rgb);
        }
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
