package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WheelView library (com.wx.wheelview), which no registry serves: a vertical
 * picker that draws its rows as text with the selected row in the middle. A drag scrolls it and
 * snaps to the nearest row on release; a tap on another row moves to it when the wheel is
 * clickable. Both report the row to the OnWheelItemSelectedListener; setSelection moves silently.
 */
public class WheelView<T> extends View {

    /** Colours in ARGB, sizes in sp. */
    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.WHITE;
        public int textSize = 16;
        public int selectedTextSize = -1;
        public float selectedTextZoom = 1f;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected List<T> data = new ArrayList<>();
    protected WheelViewStyle style = new WheelViewStyle();
    protected ArrayWheelAdapter<T> adapter;
    protected OnWheelItemSelectedListener<T> listener;
    protected int wheelSize = 3;
    protected boolean wheelClickable;
    protected int selection;
    /** Pixels the rows are dragged up from the selection (negative: down). */
    protected float scrollOffset;
    private float downY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setWheelData(List<T> list) {
        data = new ArrayList<>(list);
        selection = clamp(selection);
        invalidate();
    }

    public void setWheelSize(int size) {
        // Any count is taken here, an even one included, whereas the library throws when the size
        // is even.
        wheelSize = size;
        requestLayout();
    }

    public void setWheelClickable(boolean clickable) {
        wheelClickable = clickable;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        invalidate();
    }

    public WheelViewStyle getStyle() {
        return style;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setSelection(int position) {
        selection = clamp(position);
        scrollOffset = 0;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public T getSelectionItem() {
        return data.isEmpty() ? null : data.get(selection);
    }

    /** Moves to a row as the user does, and reports it. */
    protected void selectByUser(int position) {
        setSelection(position);
        if (listener != null && !data.isEmpty()) {
            listener.onItemSelected(selection, data.get(selection));
        }
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    /** Height of one row: the measured height shared by the visible rows, 35 dp by default. */
    public int getRowHeight() {
        int h = getHeight() > 0 ? getHeight() / wheelSize : 0;
        return h > 0 ? h : dp(35);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    protected String textOf(T item) {
        return adapter != null ? adapter.getText(item) : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(sp(Math.max(style.textSize, style.selectedTextSize)));
        float widest = 0;
        for (T item : data) {
            widest = Math.max(widest, paint.measureText(textOf(item)));
        }
        int width = resolveSize((int) widest + dp(48), widthMeasureSpec);
        int height = resolveSize(dp(35) * wheelSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(style.backgroundColor);
        int rowHeight = getRowHeight();
        int centre = Math.round(scrollOffset / rowHeight) + selection;
        for (int i = selection - wheelSize; i <= selection + wheelSize; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            boolean selected = i == centre;
            float size = selected ? (style.selectedTextSize > 0 ? style.selectedTextSize
                    : style.textSize * style.selectedTextZoom) : style.textSize;
            paint.setTextSize(sp(size));
            paint.setColor(selected ? style.selectedTextColor : style.textColor);
            float y = getHeight() / 2f + (i - selection) * rowHeight - scrollOffset;
            canvas.drawText(textOf(data.get(i)), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rowHeight = getRowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    scrollOffset = Math.max(-selection * rowHeight, Math.min(dy, (data.size() - 1 - selection) * rowHeight));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // There is no fling here: release settles on the row nearest the drag offset with
                // no momentum, whereas the library's list view keeps scrolling after a fling.
                if (dragging) {
                    selectByUser(selection + Math.round(scrollOffset / rowHeight));
                } else if (wheelClickable) {
                    selectByUser(selection + Math.round((event.getY() - getHeight() / 2f) / rowHeight));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setSelection(selection);
                return true;
            default:
                return true;
        }
    }
}
