/*
 * Generic RecyclerView adapter in which every row uses the same data-binding layout. The adapter
 * owns its data list: setData replaces it with a copy and addData appends to it, each sending the
 * matching RecyclerView notification. Rows are filled through bind, which subclasses override
 * directly or through the typed bindItem hook. Each bound row view gets a click listener that
 * forwards its current position.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;

/**
 * The app's one data-binding list adapter (also imported as adapter.BaseBindingAdapter,
 * recycler.BaseBindingAdapter and app.list.BindingAdapter): every row inflates layoutRes through
 * DataBindingUtil, {@link #bind} fills it from data, and a row tap goes to onItemClickListener.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder> {

    public final int layoutRes;
    /**
     * setData never leaves this null; writing the field directly sends no change notification.
     */
    public List<T> data = new ArrayList<>();
    public ItemClickListener onItemClickListener;

    public BaseBindingAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /** Fills a row; by default hands it to {@link #bindItem} with the row's own binding type. */
    @SuppressWarnings("unchecked")
    public void bind(ViewDataBinding binding, T item, int position) {
        bindItem((B) binding, item, position);
    }

    public void bindItem(B binding, T item, int position) {
    }

    /** Replaces the rows; null gives an empty list. */
    public void setData(List<T> list) {
        // The copy keeps later changes to the caller's list from reaching the adapter without a
        // notification.
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        setData(list);
    }

    /** Appends the rows after the current ones. */
    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(list);
        // With 5 rows and 3 added, this reports an insert at position 5 with a count of 3.
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        bind(holder.binding, data.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so a row that moved since binding reports where it
            // is now; NO_POSITION, seen while a row is being removed, is ignored.
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, at);
            }
        });
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
