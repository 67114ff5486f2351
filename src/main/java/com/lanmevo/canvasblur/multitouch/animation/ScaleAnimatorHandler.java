/*
 * Animates a zoom on the drawing view by turning each animated value into an absolute target scale
 * and bending the view's current matrix toward it. For each frame, the corrector adjusts the
 * target, the matrix is post-scaled by the ratio of target to current scale, then the corrector's
 * absolute corrections run before a redraw. When pivot coordinates are given, scaling happens
 * around that point.
 */
package com.lanmevo.canvasblur.multitouch.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.util.Log;

import com.lanmevo.canvasblur.DrawingView;
import com.lanmevo.canvasblur.multitouch.ImageMatrixCorrector;

public class ScaleAnimatorHandler extends AbsCorrectorAnimatorHandler {
    private static final String TAG = ScaleAnimatorHandler.class.getSimpleName();

    /**
     * Set only by the pivot constructor; it selects the pivoted postScale in onAnimationUpdate.
     */
    private boolean translate = false;
    private float px, py;

    public ScaleAnimatorHandler(ImageMatrixCorrector corrector) {
        super(corrector);
    }

    public ScaleAnimatorHandler(ImageMatrixCorrector corrector, float px, float py) {
        super(corrector);
        this.px = px;
        this.py = py;
        translate = true;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Log.e(TAG, "onAnimationUpdate: ");
        ImageMatrixCorrector corrector = getCorrector();
        DrawingView imageView = corrector.getImageView();
        if (imageView.getDrawableBitmap() != null) {
            Matrix currentMatrix = imageView.getMatrix();

            float[] values = getValues();

            currentMatrix.getValues(values);

            float correctedScale = corrector.correctAbsolute(Matrix.MSCALE_X, (Float) animation.getAnimatedValue());

            // The animated value is an absolute scale, but postScale multiplies. Dividing by the
            // current scale gives the factor needed; for example, current 2 and target 3 give 1.5,
            // and 2 × 1.5 = 3.
            float deltaScale = correctedScale / values[Matrix.MSCALE_X];


            // Without a pivot, postScale scales around (0, 0), so the image also moves toward or
            // away from that corner.
            if (translate) {
                currentMatrix.postScale(deltaScale, deltaScale, px, py);
            } else {
                currentMatrix.postScale(deltaScale, deltaScale);
            }
            Log.e(TAG, "onAnimationUpdate: ");
            corrector.performAbsoluteCorrections();

            imageView.invalidate();
        }


    }
}
