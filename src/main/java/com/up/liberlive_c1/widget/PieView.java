package com.up.liberlive_c1.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a ring and a filled wedge, both in the one paint colour.
 */
public class PieView extends View  {
    public Paint paint;
    public float radius;
    public float startAngle,sweepAngle;
    public int viewWidth,viewHeight;
    public ValueAnimator  animator;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param attrs   属性对象
     */
    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);// 必须调用父类的构造函数;
        paint = new Paint();
        // Android angles run clockwise from 3 o'clock, so -90 starts at 12 o'clock. The negative
        // sweep draws a quarter counter-clockwise, ending at 9 o'clock.
        startAngle = -90;
        sweepAngle = -90;
        //抗锯齿
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制函制，在此实现绘制步骤
     *
     * @param canvas 画
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //将原点移到view的中心
        canvas.translate(viewWidth / 2f, viewHeight / 2f);
        // The style switches to STROKE for the ring and back to FILL for the wedge on every draw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 15);

        canvas.drawCircle(0, 0, radius, paint);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawArc(-radius, -radius, radius, radius, startAngle, sweepAngle, true, paint);
    }

    /**
     * 测量完成确定view大小
     *
     * @param w    view宽度 包括上下左右的padding
     * @param h    height of this view
     * @param oldw width of this view before it is changed
     * @param oldh height of this view before it is changed
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        radius = Math.min(h / 2f, w / 2f);
        // Using 90% of half the short side leaves room for the stroke. In a 200x300 view the
        // radius is 90, the stroke 6 and the outer edge 93.
        radius = radius - radius/10;
    }



    /**
     * 给扇形设置颜色
     *
     * @param color 设置的颜色
     */
    public void setColor(int color) {

        // Takes effect on the next draw, for the ring and the wedge alike.
        paint.setColor(color);

    }
}
