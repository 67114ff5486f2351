package com.lanmevo.canvasblur.multitouch;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.lanmevo.canvasblur.DrawingView;

/**
 * Keeps the picture's matrix (the one DrawingView.onDraw concatenates) within the scale limits and
 * the picture on screen: a picture narrower than the view stays centred on that axis, a wider one
 * cannot be moved so far that a gap opens at its edge.
 */
public class ImageMatrixCorrector {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private final Matrix matrix;
    private final float[] values = new float[9];
    private DrawingView imageView;

    public ImageMatrixCorrector(Matrix matrix) {
        this.matrix = matrix;
    }

    public void setImageView(DrawingView imageView) {
        this.imageView = imageView;
    }

    public DrawingView getImageView() {
        return imageView;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * The current values of the matrix: [Matrix.MSCALE_X] and [Matrix.MSCALE_Y] hold the scale,
     * [Matrix.MTRANS_X] and [Matrix.MTRANS_Y] the translation.
     */
    public float[] getValues() {
        matrix.getValues(values);
        return values;
    }

    /**
     * Corrects one matrix value. axis is the index of the value in the matrix (Matrix.MSCALE_X,
     * Matrix.MSCALE_Y, Matrix.MTRANS_X or Matrix.MTRANS_Y). A translation is corrected for the scale
     * held in the values last read or corrected.
     */
    public float correctAbsolute(int axis, float value) {
        switch (axis) {
            case Matrix.MSCALE_X:
            case Matrix.MSCALE_Y:
                return Math.max(MIN_SCALE, Math.min(value, MAX_SCALE));
            case Matrix.MTRANS_X:
                return correctTranslation(value, values[Matrix.MSCALE_X], imageView.getWidth(),
                        imageView.getDrawableBitmap().getWidth());
            case Matrix.MTRANS_Y:
                return correctTranslation(value, values[Matrix.MSCALE_Y], imageView.getHeight(),
                        imageView.getDrawableBitmap().getHeight());
            default:
                return value;
        }
    }

    /**
     * Applies correctAbsolute to the scale and the translation of the matrix.
     */
    public void performAbsoluteCorrections() {
        Bitmap bitmap = imageView != null ? imageView.getDrawableBitmap() : null;
        if (bitmap == null) {
            return;
        }
        matrix.getValues(values);
        values[Matrix.MSCALE_X] = correctAbsolute(Matrix.MSCALE_X, values[Matrix.MSCALE_X]);
        values[Matrix.MSCALE_Y] = correctAbsolute(Matrix.MSCALE_Y, values[Matrix.MSCALE_Y]);
        values[Matrix.MTRANS_X] = correctAbsolute(Matrix.MTRANS_X, values[Matrix.MTRANS_X]);
        values[Matrix.MTRANS_Y] = correctAbsolute(Matrix.MTRANS_Y, values[Matrix.MTRANS_Y]);
        matrix.setValues(values);
    }

    /**
     * onDraw draws the picture at the centring offset (viewSize - pictureSize) / 2 (integer
     * division, as there) and then maps it through the matrix, so on screen it spans
     * scale * offset + translation to scale * (offset + pictureSize) + translation.
     */
    private float correctTranslation(float translation, float scale, int viewSize, int pictureSize) {
        float offset = (viewSize - pictureSize) / 2;
        float scaledSize = scale * pictureSize;
        if (scaledSize <= viewSize) {
            return (viewSize - scaledSize) / 2f - scale * offset;
        }
        float min = viewSize - scale * (offset + pictureSize);
        float max = -scale * offset;
        return Math.max(min, Math.min(translation, max));
    }
}
