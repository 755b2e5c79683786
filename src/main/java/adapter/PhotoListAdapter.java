/*
 * Feeds a list of photo URLs to a RecyclerView: each page inflates the data binding layout given
 * at construction and receives one URL through setUrl. setItems swaps the whole list and redraws
 * every page; the holder keeps its binding, so binding a position only sets the URL.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.altavex.arch.activity.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.PhotoBaseBinding;

/**
 * Pages of the photo viewer: one zoomable photo per URL, each page inflated from the given layout
 * (item_arch_photo) and bound with setUrl.
 */
public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.PhotoHolder> {
    public final PhotoViewActivity activity;
    public final int layoutId;
    /**
     * Raw list: each element is cast to String when its page is bound, so any other element type
     * fails at that page.
     */
    public List items = new ArrayList<>();

    public PhotoListAdapter(PhotoViewActivity activity, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    /** Null gives no pages. */
    public void setItems(List items) {
        // The caller's list is kept by reference, so later changes to it need another notify
        // before they show.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhotoBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new PhotoHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        holder.binding.setUrl((String) items.get(position));
        // Applies the URL now instead of on the next frame, so a recycled page does not briefly
        // show its previous photo.
        holder.binding.executePendingBindings();
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final PhotoBaseBinding binding;

        public PhotoHolder(PhotoBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
