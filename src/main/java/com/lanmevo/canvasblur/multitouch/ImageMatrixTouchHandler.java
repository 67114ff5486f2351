package com.lanmevo.canvasblur.multitouch;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.lanmevo.canvasblur.DrawingView;

/**
 * Touch listener of DrawingView. One finger paints: its events go to DrawingView.onTouchBlurr.
 * Two fingers zoom and move the picture through mCurrentMatrix, which onDraw concatenates and
 * onTouchBlurr inverts (through the corrector, which holds the same matrix) to put strokes under the
 * finger. When a second finger lands, the stroke the first finger began is dropped, and the rest of
 * that gesture, until the last finger lifts, only zooms and moves.
 */
public class ImageMatrixTouchHandler implements View.OnTouchListener {

    private final Matrix mCurrentMatrix = new Matrix();
    private final Matrix mStartMatrix = new Matrix();
    private final ImageMatrixCorrector imageMatrixCorrector = new ImageMatrixCorrector(mCurrentMatrix);
    private final PointF mStartMid = new PointF();
    private final PointF mMid = new PointF();
    private float mStartDistance;
    private float mStartScale;
    private boolean mMultiTouch = false;

    public ImageMatrixTouchHandler(Context context) {
    }

    public Matrix getmCurrentMatrix() {
        return mCurrentMatrix;
    }

    public ImageMatrixCorrector getImageMatrixCorrector() {
        return imageMatrixCorrector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        DrawingView drawingView = (DrawingView) view;
        imageMatrixCorrector.setImageView(drawingView);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMultiTouch = false;
                drawingView.onTouchBlurr(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mMultiTouch) {
                    mMultiTouch = true;
                    drawingView.destroyCurrentObject();
                }
                startPinch(event, -1);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMultiTouch) {
                    drawingView.onTouchBlurr(event);
                } else if (event.getPointerCount() >= 2) {
                    pinch(drawingView, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() > 2) {
                    startPinch(event, event.getActionIndex());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMultiTouch) {
                    drawingView.onTouchBlurr(event);
                }
                mMultiTouch = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!mMultiTouch && drawingView.getMCurrentDrawingObject() != null) {
                    drawingView.destroyCurrentObject();
                }
                mMultiTouch = false;
                break;
        }
        return true;
    }

    /**
     * Takes the two first pointers other than skipIndex (the one lifting, or -1) as the start of
     * the pinch. After the event the lifted pointer is gone, so these are then the two first.
     */
    private void startPinch(MotionEvent event, int skipIndex) {
        int first = skipIndex == 0 ? 1 : 0;
        int second = first + 1 == skipIndex ? first + 2 : first + 1;
        mStartDistance = distance(event, first, second);
        midPoint(mStartMid, event, first, second);
        mStartMatrix.set(mCurrentMatrix);
        mStartScale = imageMatrixCorrector.getValues()[Matrix.MSCALE_X];
    }

    /**
     * Scales the start matrix by the change of the finger distance about the start midpoint, moves
     * it by the shift of the midpoint, and corrects it.
     */
    private void pinch(DrawingView drawingView, MotionEvent event) {
        midPoint(mMid, event, 0, 1);
        // Fingers that started on one point give no scale change.
        float scale = mStartDistance > 0 ? imageMatrixCorrector.correctAbsolute(Matrix.MSCALE_X,
                mStartScale * distance(event, 0, 1) / mStartDistance) : mStartScale;
        float factor = scale / mStartScale;
        mCurrentMatrix.set(mStartMatrix);
        mCurrentMatrix.postScale(factor, factor, mStartMid.x, mStartMid.y);
        mCurrentMatrix.postTranslate(mMid.x - mStartMid.x, mMid.y - mStartMid.y);
        imageMatrixCorrector.performAbsoluteCorrections();
        drawingView.invalidate();
    }

    private static float distance(MotionEvent event, int first, int second) {
        float x = event.getX(first) - event.getX(second);
        float y = event.getY(first) - event.getY(second);
        return (float) Math.sqrt(x * x + y * y);
    }

    private static void midPoint(PointF point, MotionEvent event, int first, int second) {
        point.set((event.getX(first) + event.getX(second)) / 2f,
                (event.getY(first) + event.getY(second)) / 2f);
    }
}
