package com.wx.wheelview.tyre;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.wx.wheelview.widget.WheelView;

import java.util.List;

/**
 * Stand-in for the number picker wheel of the tempo dialog, on top of the WheelView stand-in:
 * a clickable text wheel with divider lines around the middle row. setCurrentItem moves silently;
 * setSelectedItem moves as a pick does and reports it.
 */
public class MyWheelView extends WheelView<String> {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint dividerPaint = new Paint();

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWheelClickable(true);
        setWheelSize(5);
    }

    public void setItemsVisibleCount(int count) {
        setWheelSize(count);
    }

    public void setItems(List<String> items) {
        setWheelData(items);
    }

    public void setTextSize(float size) {
        style.textSize = (int) size;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnWheelItemSelectedListener(new OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                listener.onItemSelected(position);
            }
        });
    }

    public void setCurrentItem(int index) {
        setSelection(index);
    }

    public int getCurrentItem() {
        return getSelection();
    }

    public void setSelectedItem(int index) {
        selectByUser(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = getRowHeight() / 2f;
        canvas.drawLine(0, getHeight() / 2f - half, getWidth(), getHeight() / 2f - half, dividerPaint);
        canvas.drawLine(0, getHeight() / 2f + half, getWidth(), getHeight() / 2f + half, dividerPaint);
    }
}
