/*
 * Shows a fixed list of two languages, simplified Chinese and English, with a flag, a title and a
 * tick on the row at selectedIndex. Each bind attaches a LanguageItemClickListener that holds this
 * adapter, the row position and its item. That listener sets selectedIndex and calls
 * notifyDataSetChanged, so the tick moves when the rows are bound again. selectedIndex starts at
 * -1, which matches no position, so no row is ticked until a tap or a caller sets it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.up.liberlive_c1.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter {
    public List<LanguageItem> items = new ArrayList<>();
    public int selectedIndex = -1;
    public LanguageChangeListener listener;
    public final LayoutInflater inflater;

    public LanguageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // The order of these adds fixes the positions: 0 is Chinese and 1 is English.
        // LanguageItemClickListener tests the locale with ==, so this item must hold the
        // Locale.CHINA constant itself.
        items.add(new LanguageItem(R.mipmap.icon_national_flag_zh, Locale.CHINA, "简体中文（中国大陆）"));
        items.add(new LanguageItem(R.mipmap.icon_national_flag_en, Locale.ENGLISH, "English"));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_language_setting, parent, false);

        return new LanguageViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        LanguageItem item = items.get(position);
        viewHolder.flagView.setImageResource(item.flagRes);
        viewHolder.titleView.setText(item.title);
        viewHolder.itemView.setOnClickListener(new LanguageItemClickListener(this, position, item));

        // The tick is set on every bind, so a recycled row never keeps the state of the row it
        // showed before.
        if (selectedIndex == position) {
            viewHolder.tickView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tickView.setVisibility(View.INVISIBLE);
        }
    }

    public interface LanguageChangeListener {
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagView;
        public TextView titleView;
        public ImageView tickView;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);

            flagView = itemView.findViewById(R.id.iv_national_flag);
            titleView = itemView.findViewById(R.id.tv_title);
            tickView = itemView.findViewById(R.id.iv_tick);
        }
    }

    public static class LanguageItem {
        public int flagRes;
        public Locale locale;
        public String title;

        public LanguageItem(int flagRes, Locale locale, String title) {
            this.flagRes = flagRes;
            this.locale = locale;
            this.title = title;
        }
    }
}
