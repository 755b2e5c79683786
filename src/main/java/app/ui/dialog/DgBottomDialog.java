/*
 * Dialog showing a vertical list of items from DgBottomItemAdapter plus a cancel control, all
 * built in initView.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.up.liberlive_c1.R;

import app.binding.ListBinding;
import app.click.CloseClickListener;
import app.recycler.BaseBindingAdapter;

public class DgBottomDialog extends BaseDataBindingDialog {
    public Context context;
    public static final int INITIAL_VALUE = 0;
    public BaseBindingAdapter adapter;

    public DgBottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ListBinding binding;
    @Override
    public void initView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dg_bottom, null, false);
        // A null binding leaves the dialog without content, adapter or listeners.
        if (binding == null)
            return;
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);

        // The adapter receives this dialog and the item_dg_bottom layout id.
        adapter = new DgBottomItemAdapter(this, R.layout.item_dg_bottom );

        // The layout manager takes the owner activity, not the stored context field, as its
        // context.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getOwnerActivity()));
        binding.recyclerView.setAdapter(adapter);

        binding.tvCancel.setOnClickListener(new CloseClickListener(this));
    }

}
