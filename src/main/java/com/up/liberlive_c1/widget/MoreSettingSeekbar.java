/*
 * A horizontal pill-shaped slider view. It maps a touch's x position to a whole-number progress
 * held between minProgress and maxProgress. It draws a rounded track, a gradient bar filled up to
 * the progress, and a text label near the bar's right end. A press on the track starts a drag,
 * presses and moves update progress through updateProgressFromX, and release or cancel ends the
 * drag. After each change the listener supplies the label text, which setLabel stores with the
 * progress before redrawing. onMeasure must run first, because it sets trackWidth, which both the
 * touch mapping and the bar width use.
 */
package com.up.liberlive_c1.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MoreSettingSeekbar  extends View
{


    /**
     * Optional; while null, dragging still moves progress but the label text never changes.
     */
    public OnProgressChangeListener progressListener;

    /**
     * Bounds that updateProgressFromX clamps every mapped value into.
     */
    public int minProgress = 60;
    public int maxProgress = 290;

    /**
     * Divisor for both the x-to-progress mapping and the bar width, so the full track width maps
     * to 291 and is clamped to 290, while progress 60 sits about 20.6% along the track.
     */
    public int totalProgress = 291;

    public int progress = minProgress;
    /**
     * Zero until onMeasure runs; with zero, every x except the padding edge itself is rejected by
     * updateProgressFromX.
     */
    public int trackWidth = 0;
    /**
     * Shown until a listener first returns non-empty text.
     */
    public String label = "10min";
    /**
     * True from a press that lands on the track until the matching release or cancel.
     */
    public boolean dragging = false;

    public Paint trackPaint;

    /**
     * Fills the bar over the outline drawn by borderPaint; its gradient shader is replaced on
     * every draw.
     */
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Outline under the bar, stroked 2dp wide; its gradient shader is also rebuilt per draw.
     */
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MoreSettingSeekbar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.trackPaint.setStyle(Paint.Style.FILL);

        this.progressPaint.setStyle(Paint.Style.FILL);

        this.textPaint.setStyle(Paint.Style.FILL);

        this.borderPaint.setStyle(Paint.Style.STROKE);

        this.textPaint.setColor(Color.WHITE);
        // 14sp converted with scaledDensity, so it follows the user's font scale.
        this.textPaint.setTextSize(Math.round(getResources().getDisplayMetrics().scaledDensity * 14));
        this.borderPaint.setColor(Color.WHITE);
        // The same 2dp is the inset onDraw uses for the track and bar rectangles.
        this.borderPaint.setStrokeWidth(dpToPx(2));
    }

    /**
     * Null or empty text is ignored entirely, so progress is not updated by that call either.
     */
    public void setLabel(String label, int progress)
    {
        if (!TextUtils.isEmpty(label) )
        {

            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setTextSize(Math.round(getResources().getDisplayMetrics().scaledDensity * 14));
            this.label = label;
            this.progress = progress;
            invalidate();
        }
    }

    private float getTextHeight()
    {
        Paint.FontMetrics fm = this.textPaint.getFontMetrics();
        // ascent is negative, so this difference is the full line height.
        return fm.descent - fm.ascent;
    }

    /**
     * Rounds after scaling, e.g. density 2.75 and 14dp give 38.5, which rounds to 39 px.
     */
    public final int dpToPx(int dp)
    {
        return Math.round(getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Touches left or right of the track are dropped rather than pinned to an end. Example:
     * paddingLeft 20, trackWidth 1000, x 520 gives ratio 0.5, then round(145.5) = 146; x 50 gives
     * round(8.73) = 9, clamped to 60.
     */
    public final void updateProgressFromX(float x)
    {
        if (x < getPaddingLeft() || x > getPaddingLeft() + this.trackWidth)
        {
            return;
        }
        float clampedX = x - getPaddingLeft();
        float ratio = clampedX / this.trackWidth;
        int mappedProgress = Math.round(totalProgress * ratio);
        if (mappedProgress < minProgress) { mappedProgress = minProgress;
            }
        if (mappedProgress > maxProgress) { mappedProgress = maxProgress;
         }
        progress = mappedProgress;
        // Redraws even when no listener exists; setLabel then invalidates again with the new text.
        invalidate();
        if (this.progressListener != null)
        {


            // Passes false while the finger is still moving.
            setLabel(this.progressListener.onTextUpdate(progress,false), progress);
        }


    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Track is inset by half the 2dp stroke width on each side. Its bottom adds 33 in pixels
        // plus 14dp.
        RectF trackRectF = new RectF(
                getPaddingLeft() + dpToPx(2) / 2,
                getPaddingTop() + dpToPx(2) / 2,
                getPaddingLeft() + this.trackWidth - dpToPx(2) / 2,
                getPaddingTop() + 33 + dpToPx(14) - dpToPx(2) / 2
        );
        this.trackPaint.setColor(Color.parseColor("#464646"));

        canvas.drawRoundRect(trackRectF, dpToPx(50), dpToPx(50), this.trackPaint);
        // Right edge scales progress over totalProgress, e.g. progress 146 with trackWidth 1000
        // and paddingLeft 20 ends near 521.7.
        RectF progressRectF = new RectF(
                getPaddingLeft() + dpToPx(2),
                getPaddingTop() + dpToPx(2),
                (float) progress / totalProgress * this.trackWidth + getPaddingLeft(),
                getPaddingTop() + 33 + dpToPx(14) - dpToPx(2)
        );

        // Gradient runs diagonally across the bar's current bounds, so it stretches as progress
        // changes.
        this.borderPaint.setShader(new LinearGradient(progressRectF.left, progressRectF.top, progressRectF.right, progressRectF.bottom, new int[]{Color.parseColor("#4DCCFA"), Color.parseColor("#FFFFFF")}, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(progressRectF, dpToPx(50), dpToPx(50), this.borderPaint);
        // Same bounds as the outline; the fill is drawn second, so it sits on top.
        RectF progressRectFT = new RectF(
                getPaddingLeft() + dpToPx(2),
                getPaddingTop() + dpToPx(2),
                (float) progress / totalProgress * this.trackWidth + getPaddingLeft(),
                getPaddingTop() + 33 + dpToPx(14) - dpToPx(2)
        );
        this.progressPaint.setShader(new LinearGradient(progressRectFT.left, progressRectFT.top, progressRectFT.right, progressRectFT.bottom, new int[]{Color.parseColor("#0080BB"), Color.parseColor("#53D0FD")}, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(progressRectFT, dpToPx(50), dpToPx(50), this.progressPaint);
        float measureText = this.textPaint.measureText(this.label);
        // Text ends 30 px before the bar's right edge.
        float leftText = progressRectFT.right - measureText - 30;
        float bottomText = progressRectFT.top + progressRectFT.height() / 2;
        // Centers the text vertically on the bar, then lifts the baseline by 10 px.
        float baseline = bottomText + getTextHeight() / 2 - 10;
        canvas.drawText(this.label, leftText, baseline, this.textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Takes the offered width whatever the measure mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is fixed at 33dp + 14dp plus vertical padding; heightMeasureSpec is not
        // consulted.
        int height = (((dpToPx(33) + dpToPx(14)) + getPaddingTop()) + getPaddingBottom());
        // Sets the track span that touch mapping and drawing depend on.
        this.trackWidth = (width - getPaddingLeft()) - getPaddingRight();
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float x = event.getX();
        switch (event.getAction())
        {
            // A drag starts only when the press lands on the track; otherwise the event goes to
            // super.
            case MotionEvent.ACTION_DOWN:
                if (x >= getPaddingLeft() && x <= getPaddingLeft() + this.trackWidth)
                {
                    this.dragging = true;
                    updateProgressFromX(x);
                    return true;
                }
                break;

            // Both end the drag and ask the listener for the final label with true.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.dragging)
                {
                    this.dragging = false;
                    if (this.progressListener != null)
                    {
                        setLabel(this.progressListener.onTextUpdate(progress,true),progress);
                    }
                    return true;
                }
                break;

            // A move only counts while a drag is active.
            case MotionEvent.ACTION_MOVE:
                if (this.dragging)
                {
                    updateProgressFromX(x);
                    return true;
                }
                break;
        }
        // Events this view does not consume, such as a release with no active drag, fall back to
        // View handling.
        return super.onTouchEvent(event);
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    public void setOnProgressChangeListener(OnProgressChangeListener listener)
    {
        this.progressListener = listener;
    }

    public interface OnProgressChangeListener
    {
        /**
         * progress is the current progress. fromUser is true only for the release or cancel that
         * ends a drag.
         */
        String onTextUpdate(int progress, boolean fromUser);
    }
}
