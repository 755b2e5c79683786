package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Replacement for BGA swipe-back's layout: the activity's content follows a rightward drag (from
 * the left edge only, if so set); released past the threshold (a fraction of the width) the
 * delegate's onSwipeBackLayoutExecuted runs, otherwise the content slides back and
 * onSwipeBackLayoutCancel runs. An optional shadow is drawn left of the moved content. The
 * WeChat-style and navigation-bar settings are kept but change nothing here: this replacement
 * draws no screen below the swiped one.
 */
public class BGASwipeBackLayout extends FrameLayout {
    public final BGASwipeBackHelper.Delegate delegate;
    public final int touchSlop;
    public View content;
    public boolean swipeBackEnable = true;
    public boolean onlyTrackingLeftEdge;
    public boolean weChatStyle = true;
    public boolean needShowShadow = true;
    public boolean shadowAlphaGradient = true;
    public boolean navigationBarOverlap;
    public float threshold = 0.3f;
    public boolean sliding;
    public float downX;
    public float downY;
    public final Paint shadowPaint = new Paint();

    public BGASwipeBackLayout(Context context, BGASwipeBackHelper.Delegate delegate) {
        super(context);
        this.delegate = delegate;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    /** Moves the decor view's content into this layout. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0 || decor.getChildAt(0) == this) {
            return;
        }
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.addView(this, 0, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void setIsOnlyTrackingLeftEdge(boolean value) {
        onlyTrackingLeftEdge = value;
    }

    public void setIsWeChatStyle(boolean value) {
        weChatStyle = value;
    }

    public void setIsNeedShowShadow(boolean value) {
        needShowShadow = value;
    }

    public void setIsShadowAlphaGradient(boolean value) {
        shadowAlphaGradient = value;
    }

    public void setSwipeBackThreshold(float value) {
        threshold = value;
    }

    public void setIsNavigationBarOverlap(boolean value) {
        navigationBarOverlap = value;
    }

    public boolean isSliding() {
        return sliding;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeBackEnable && content != null && track(ev);
    }

    /** Records a down; on a move, starts sliding once the drag is rightward past the touch slop. */
    public boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            sliding = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !sliding) {
            float dx = ev.getX() - downX;
            boolean fromEdge = !onlyTrackingLeftEdge || downX < getWidth() / 10f;
            sliding = fromEdge && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
        return sliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeBackEnable || content == null) {
            return super.onTouchEvent(ev);
        }
        // Touches that no child takes arrive here from their down on: keep them to detect a swipe.
        if (!track(ev)) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_MOVE;
        }
        float offset = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(offset);
                delegate.onSwipeBackLayoutSlide(getWidth() == 0 ? 0 : offset / getWidth());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset > getWidth() * threshold) {
                    content.animate().translationX(getWidth()).withEndAction(delegate::onSwipeBackLayoutExecuted);
                } else {
                    content.animate().translationX(0).withEndAction(delegate::onSwipeBackLayoutCancel);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (needShowShadow && content != null && content.getTranslationX() > 0) {
            float left = content.getTranslationX();
            int alpha = shadowAlphaGradient ? (int) (0x60 * (1 - left / Math.max(1, getWidth()))) : 0x60;
            shadowPaint.setShader(new LinearGradient(left - 24, 0, left, 0, Color.TRANSPARENT,
                    Color.argb(alpha, 0, 0, 0), Shader.TileMode.CLAMP));
            canvas.drawRect(left - 24, 0, left, getHeight(), shadowPaint);
        }
    }
}
