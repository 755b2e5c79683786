/*
 * Lists tutorial videos in a RecyclerView, each row showing a cover loaded through ImageLoader, a
 * title and the about text. videos starts empty, so no rows show until a caller fills or replaces
 * it, and rows are bound from it by position. Taps go to TutorialClickListener with the row
 * position, which opens the player only when listener is set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.TutorialListVo;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;

public class TutorialListAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * Source of the rows; getItemCount reads its size, so it must not be set to null.
     */
    public List<TutorialListVo.ResultsBean> videos = new ArrayList<>();
    public VideoSelectListener listener;

    public interface VideoSelectListener {
    }

    public TutorialListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        TutorialListVo.ResultsBean video = videos.get(position);
        ImageLoader.getInstance().load(videoHolder.cover, video.getCover());
        videoHolder.title.setText(video.getTitle());
        videoHolder.description.setText(video.getAbout());
        holder.itemView.setOnClickListener(new TutorialClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_video_teaching, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Finds the cover, title and description views once per inflated row, so binding only sets
     * content.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView title;
        public TextView description;

        public VideoViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.tv_desc);
        }
    }
}
