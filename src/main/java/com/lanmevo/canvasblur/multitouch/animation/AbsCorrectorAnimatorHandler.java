package com.lanmevo.canvasblur.multitouch.animation;

import android.animation.ValueAnimator;

import com.lanmevo.canvasblur.multitouch.ImageMatrixCorrector;

/**
 * Base of the animation frame handlers that change the picture's matrix through an
 * ImageMatrixCorrector; gives them the corrector and a scratch array for the matrix values.
 */
public abstract class AbsCorrectorAnimatorHandler implements ValueAnimator.AnimatorUpdateListener {

    private final ImageMatrixCorrector corrector;
    private final float[] values = new float[9];

    public AbsCorrectorAnimatorHandler(ImageMatrixCorrector corrector) {
        this.corrector = corrector;
    }

    public ImageMatrixCorrector getCorrector() {
        return corrector;
    }

    public float[] getValues() {
        return values;
    }
}
