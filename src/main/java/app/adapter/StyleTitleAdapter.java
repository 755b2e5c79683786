/*
 * Renders the category tabs above the style list from PickCategoryVo entries, showing English or
 * Chinese names by the same language-code test as the content list. selectedPosition, starting at
 * 0, decides which tab gets the checked background and text colour; every other tab gets the
 * unchecked pair. Each tab's click goes to StyleTitleClickListener, which updates selectedPosition
 * and redraws the tabs.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.PickCategoryVo;

import java.util.List;
import java.util.Locale;

import app.binding.ItemBinding;

public class StyleTitleAdapter extends RecyclerView.Adapter {

    public Context context;
    public int selectedPosition = 0;
    public List<PickCategoryVo> items;
    /**
     * Expected to be a StyleTitleCallback, because StyleTitleClickListener casts it to reach the
     * activity.
     */
    public StyleSelectListener listener;
    public boolean isEn;
    public StyleTitleAdapter(Context context) {
        this.context = context;
        if(Locale.SIMPLIFIED_CHINESE.getLanguage().equals(context.getResources().getConfiguration().locale.getLanguage())){
            isEn = false;
        }else{
            isEn = true;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before items is assigned, gives no tabs.
        return items == null ? 0 : items.size();
    }

    /**
     * The position captured by the click listener is fixed at bind time. A click refreshes every
     * tab, so listeners are reinstalled with current positions.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleTitleViewHolder viewHolder = (StyleTitleViewHolder) holder;
        ((TextView) viewHolder.binding.child).setText(isEn ? items.get(position).getName_en() :items.get(position).getName());
        if (position == selectedPosition) {
            ((TextView) viewHolder.binding.child).setBackgroundResource(R.mipmap.bg_style_check);
            ((TextView) viewHolder.binding.child).setTextColor(context.getResources().getColor(R.color.c_191C23));
        } else {
            ((TextView) viewHolder.binding.child).setBackgroundResource(R.mipmap.bg_style_uncheck);
            ((TextView) viewHolder.binding.child).setTextColor(context.getResources().getColor(R.color.c_AFB4BE));
        }
        ((TextView) viewHolder.binding.child).setOnClickListener(new StyleTitleClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creates a new inflater from context on each call; the layout must contain tv_style_name,
        // or a NullPointerException naming that id is thrown.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_style_title, parent, false);
        TextView nameView = ViewBindings.findChildViewById(view, R.id.tv_style_name);
        if (nameView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_style_name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ItemBinding binding = new ItemBinding(view, nameView);
        return new StyleTitleViewHolder(binding);
    }

    public class StyleTitleViewHolder extends RecyclerView.ViewHolder {

        public ItemBinding binding;
        public StyleTitleViewHolder(ItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface StyleSelectListener {
    }

}
