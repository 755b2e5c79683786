package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for chrisbanes' PhotoView (not served): an ImageView that shows its picture fitted to
 * the view and zooms it with a pinch (1x..3x) or a double tap (1x <-> 2x), centred on the touch.
 */
public class PhotoView extends AppCompatImageView {

    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The library's PhotoView moves a double tap through three levels (1x, 1.75x, 3x
                // by default); this stub only switches between 1x and 2x.
                zoomTo(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    private void zoomTo(float target, float focusX, float focusY) {
        float next = Math.max(1f, Math.min(3f, target));
        if (next == 1f) {
            zoom.reset();
        } else {
            zoom.postScale(next / scale, next / scale, focusX, focusY);
        }
        scale = next;
        setScaleType(scale == 1f ? ScaleType.FIT_CENTER : ScaleType.MATRIX);
        if (scale != 1f && getDrawable() != null) {
            Matrix fit = new Matrix();
            fit.setRectToRect(new android.graphics.RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                    new android.graphics.RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            fit.postConcat(zoom);
            setImageMatrix(fit);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinch and double tap are handled here: a one-finger drag or fling does not pan a
        // zoomed picture, unlike the library's PhotoView.
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // While zoomed in, keep the gesture so a pager around the view does not swipe away.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return true;
    }
}
