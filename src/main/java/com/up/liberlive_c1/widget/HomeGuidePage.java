/*
 * Shows a stack of full-size guide images built from drawable resource IDs, reusing a pool of
 * ImageViews across setData calls. Click handling is handed to a HomeGuideClickListener created
 * with this page. A completion callback can be stored for other code to invoke.
 */
package com.up.liberlive_c1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import callback.HomeGuideClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义引导页
 */
public class HomeGuidePage extends FrameLayout {

    public Context context;
    public List<Integer> imageResIds = new ArrayList<>();
    /**
     * This pool only grows: setData adds views when it needs more and never removes any, so it can
     * hold more views than there are images.
     */
    public List<ImageView> imageViews = new ArrayList<>();
    public int currentIndex = 0;
    public OnCompletedListener onCompletedListener;

    public HomeGuidePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(new HomeGuideClickListener( this));
    }

    public void setData(List<Integer> guideData) {
        this.imageResIds.clear();
        if (guideData != null){
            this.imageResIds.addAll(guideData);
        }

        // Pooled views may still be children from the previous call; removing them first keeps
        // addView from rejecting a view that already has a parent.
        this.removeAllViews();
        // With no data, the page is left with no children and currentIndex keeps its previous
        // value, because the reset below is skipped.
        if (imageResIds.size() == 0){
            return;
        }

        //需要按照数据量补充控件
        if (imageResIds.size() > imageViews.size()){
            int addNum = imageResIds.size() - imageViews.size();
            for (int i = 0; i < addNum; i++) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);

                imageViews.add(iv);
            }
        }

        currentIndex = 0;

        for (int i = 0; i < imageResIds.size(); i++) {
            ImageView iv = imageViews.get(i);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(imageResIds.get(i));
            // Inserting at index 0 reverses the order, so the first image ends up last in the
            // child list and is drawn on top. For example, with IDs a, b, c the children become c,
            // b, a.
            this.addView(iv,0,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        }

        imageViews.get(currentIndex).setVisibility(View.VISIBLE);

    }

    /**
     * 设置完成回调
     * @param listener
     */
    public void setOnCompletedListener(OnCompletedListener listener){
        this.onCompletedListener = listener;
    }

    public interface OnCompletedListener{
        void onCompleted();
    }
}
