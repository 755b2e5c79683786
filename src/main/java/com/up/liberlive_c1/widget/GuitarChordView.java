/*
 * Builds a chord-mapping panel by inflating one layout, checking that all 34 required child views
 * exist, and packing them into a ViewChordMappingBinding held in the public binding field. The
 * lookups run in a fixed order and stop at the first missing view. That view's resource name goes
 * into a NullPointerException, so any instance that finishes construction has a non-null binding.
 * Once the binding exists, the view registers a DeviceInfoObserver with LiveEventBus, tied to the
 * hosting activity's lifecycle. The status field is a plain int that setStatus overwrites.
 */
package com.up.liberlive_c1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewFinder;

import callback.DeviceInfoObserver;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.DeviceInfoEntity;

import databinding.ViewChordMappingBinding;

public class GuitarChordView extends FrameLayout {
    public ViewChordMappingBinding binding;
    /**
     * Starts at 0 and, being public, can change through setStatus or by direct assignment.
     */
    public int status = 0;

    public GuitarChordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is false, so inflate returns the layout's own root rather than this
        // FrameLayout. Passing this as the parent still turns the root's layout attributes into
        // FrameLayout params. That root is needed for the lookups and for the ConstraintLayout
        // cast, and addView then attaches it once.
        View v = LayoutInflater.from(context).inflate(R.layout.view_chord_mapping,this,false);
        addView(v);

        // 逐个查找子控件，缺少任何一个都会抛出带有该 ID 名称的异常
        int missingId;
        // Labeled block: any break missing jumps past the return to the throw at the end, so the
        // success path must end with return. Each missingId assignment comes before its lookup, so
        // at a break it holds the ID that failed. For example, if key_2_1 is absent, the chain
        // stops there and reports key_2_1, even if later views are also absent.
        missing: {
            missingId = R.id.iv_bg_instrument;
            // The cast requires the view under this ID to be an ImageView; a different view type
            // raises ClassCastException instead of the missing-view error.
            ImageView ivBgInstrument = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (ivBgInstrument == null) break missing;
            missingId = R.id.key_1_1;
            ImageView key11 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key11 == null) break missing;
            missingId = R.id.key_1_2;
            ImageView key12 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key12 == null) break missing;
            missingId = R.id.key_1_3;
            ImageView key13 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key13 == null) break missing;
            missingId = R.id.key_2_1;
            ImageView key21 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key21 == null) break missing;
            missingId = R.id.key_2_2;
            ImageView key22 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key22 == null) break missing;
            missingId = R.id.key_2_3;
            ImageView key23 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key23 == null) break missing;
            missingId = R.id.key_3_1;
            ImageView key31 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key31 == null) break missing;
            missingId = R.id.key_3_2;
            ImageView key32 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key32 == null) break missing;
            missingId = R.id.key_3_3;
            ImageView key33 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key33 == null) break missing;
            missingId = R.id.key_4_1;
            ImageView key41 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key41 == null) break missing;
            missingId = R.id.key_4_2;
            ImageView key42 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key42 == null) break missing;
            missingId = R.id.key_4_3;
            ImageView key43 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key43 == null) break missing;
            missingId = R.id.key_5_1;
            ImageView key51 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key51 == null) break missing;
            missingId = R.id.key_5_2;
            ImageView key52 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key52 == null) break missing;
            missingId = R.id.key_5_3;
            ImageView key53 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key53 == null) break missing;
            missingId = R.id.key_6_1;
            ImageView key61 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key61 == null) break missing;
            missingId = R.id.key_6_2;
            ImageView key62 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key62 == null) break missing;
            missingId = R.id.key_6_3;
            ImageView key63 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key63 == null) break missing;
            missingId = R.id.key_7_1;
            ImageView key71 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key71 == null) break missing;
            missingId = R.id.key_7_2;
            ImageView key72 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key72 == null) break missing;
            missingId = R.id.key_7_3;
            ImageView key73 = (ImageView) ViewFinder.findChildViewById(v, missingId);
            if (key73 == null) break missing;
            // Column and row views are only checked for presence and passed on as plain Views, so
            // any view type satisfies them.
            missingId = R.id.v_col0;
            View vCol0 = ViewFinder.findChildViewById(v, missingId);
            if (vCol0 == null) break missing;
            missingId = R.id.v_col1;
            View vCol1 = ViewFinder.findChildViewById(v, missingId);
            if (vCol1 == null) break missing;
            missingId = R.id.v_col2;
            View vCol2 = ViewFinder.findChildViewById(v, missingId);
            if (vCol2 == null) break missing;
            missingId = R.id.v_col3;
            View vCol3 = ViewFinder.findChildViewById(v, missingId);
            if (vCol3 == null) break missing;
            missingId = R.id.v_col4;
            View vCol4 = ViewFinder.findChildViewById(v, missingId);
            if (vCol4 == null) break missing;
            missingId = R.id.v_col5;
            View vCol5 = ViewFinder.findChildViewById(v, missingId);
            if (vCol5 == null) break missing;
            missingId = R.id.v_col6;
            View vCol6 = ViewFinder.findChildViewById(v, missingId);
            if (vCol6 == null) break missing;
            missingId = R.id.v_col7;
            View vCol7 = ViewFinder.findChildViewById(v, missingId);
            if (vCol7 == null) break missing;
            missingId = R.id.v_row0;
            View vRow0 = ViewFinder.findChildViewById(v, missingId);
            if (vRow0 == null) break missing;
            missingId = R.id.v_row1;
            View vRow1 = ViewFinder.findChildViewById(v, missingId);
            if (vRow1 == null) break missing;
            missingId = R.id.v_row2;
            View vRow2 = ViewFinder.findChildViewById(v, missingId);
            if (vRow2 == null) break missing;
            missingId = R.id.v_row3;
            View vRow3 = ViewFinder.findChildViewById(v, missingId);
            if (vRow3 == null) break missing;

            // Arguments are positional, so this order decides which view fills each binding slot:
            // the root, the background, the keys row by row from key_1_1 to key_7_3, then columns
            // 0 to 7 and rows 0 to 3. The root cast requires the layout's top element to be a
            // ConstraintLayout.
            binding = new ViewChordMappingBinding((ConstraintLayout) v, ivBgInstrument,
                    key11, key12, key13, key21, key22, key23,
                    key31, key32, key33, key41, key42, key43,
                    key51, key52, key53, key61, key62, key63,
                    key71, key72, key73,
                    vCol0, vCol1, vCol2, vCol3, vCol4, vCol5, vCol6, vCol7,
                    vRow0, vRow1, vRow2, vRow3);

            //监听设备信息
            LiveEventBus.get(DeviceInfoEntity.class).observe((AppCompatActivity) context, new DeviceInfoObserver(this));
            // Returning here skips the throw, and the observer above is registered only when every
            // view was found. The observer is bound to the context cast to AppCompatActivity, so
            // this view must be inflated with such a context or the cast throws
            // ClassCastException.
            return;
        }
        // getResourceName gives the full package:type/entry form, so the message names the exact
        // ID that was not found.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * @param status 状态码
     */
    public void setStatus(int status) {
        // Only stores the code; no redraw or binding update happens here.
        this.status = status;
    }
}
