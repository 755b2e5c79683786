/*
 * Dialog base on the transparent DialogBgTran theme that calls initView from its constructor.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.up.liberlive_c1.R;

/**
 * Base of the dialogs whose content is a data-binding layout: keeps the context and builds the
 * content in initView(), which runs at the end of construction.
 */
public abstract class BaseDataBindingDialog extends Dialog {

    public Context context;

    public BaseDataBindingDialog(@NonNull Context context) {
        super(context, R.style.DialogBgTran);
        this.context = context;
        // initView runs during the superclass constructor, before subclass field initializers and
        // constructor bodies, so subclass fields are still unset inside it.
        initView();
    }

    public abstract void initView();
}
