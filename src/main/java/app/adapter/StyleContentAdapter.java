/*
 * Shows a scrolling list of style picks grouped under category headings, with one extra spacer row
 * at the end, and sends the tapped pick to the connected device. items holds a flat mix of heading
 * and pick entries whose own view type chooses the row layout. positions maps tab indexes to list
 * positions so the title tabs can scroll this list. Tapping a pick reads styleType, selectedTab,
 * starLevels, musicState and bassState from the StyleActivity reached through the listener. It
 * then writes a command through DeviceManager with a response listener, records musicState in the
 * saved device setting and marks the row as selected.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.activity.StyleActivity;
import com.up.liberlive_c1.vo.DeviceSettingEntity;
import com.up.liberlive_c1.vo.PickCategoryVo;
import com.up.liberlive_c1.vo.PickItemEntity;
import com.up.liberlive_c1.vo.PickStyleVo;
import com.up.liberlive_c1.widget.image.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.binding.ItemBinding;
import app.camera.AppUtils;
import app.databinding.StyleChildBinding;
import app.device.CommonUtils;
import app.device.DeviceManager;
import app.device.HexUtils;
import app.listener.BaseClickListener;
import app.log.LogHelper;
import app.ui.DrumCodeResponseListener;
import app.ui.StyleCallbackHolder;
import app.ui.StylePickResponseListener;

public class StyleContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be a StyleCallbackHolder when set, because the click handler casts it to reach the
     * activity; any other implementation makes the cast throw.
     */
    public ContentSelectListener listener;
    public List<PickItemEntity> items;
    public boolean isEn;
    public final LayoutInflater inflater;
    /**
     * Adapter position of the checked pick, -1 meaning none; it is compared with the bound
     * position to choose the check or uncheck status image.
     */
    public int selectedPosition = -1;
    public int styleType;
    public int previousPosition;
    public List<Integer> positions = new ArrayList<>();
    /**
     * Height in dp of the trailing spacer row; 87 by default, raised to 160 on tall screens by the
     * constructor.
     */
    public int itemHeight = 87;
    public StyleContentAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Only the language code is compared, so any Chinese locale, simplified or not, shows the
        // Chinese names and every other language shows the English ones.
        if(Locale.SIMPLIFIED_CHINESE.getLanguage().equals(context.getResources().getConfiguration().locale.getLanguage())){
            isEn = false;
        }else{
            isEn = true;
        }
        // Aspect ratio as height over width: 2400 by 1080 gives about 2.22, above 2, so the spacer
        // becomes 160 dp, while 1920 by 1080 gives about 1.78 and keeps 87.
        float screenProp = ScreenUtils.getScreenHeight() * 1.0f/ScreenUtils.getScreenWidth();
        if (screenProp > 2){
            itemHeight = 160;
        }
    }

    /**
     * Returns the list position stored for a tab index, or 0 when the index is past the end of
     * positions. With three stored entries, index 3 gives 0, so an unfilled map scrolls to the
     * top.
     */
    public int getPositionAt(int index){
        if (positions.size()-1 < index){
            return 0;
        }
        return positions.get(index);
    }
    /**
     * One more than items, for the spacer row; a null list gives 0, so no spacer shows before data
     * is assigned.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (items == null) {
            size = 0;
        }else {
            size = items.size() + 1;
        }
        LogHelper.log("getItemCount() ：", size, "StyleActivity");
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the spacer (type 2). Every other position takes its type
        // from the entry, which onBindViewHolder treats as a heading for 0 and as a pick for any
        // value other than 0 and 2.
        if (position == getItemCount() -1){
            return 2;
        }else {
            return items.get(position).getViewType();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                PickCategoryVo categoryVo = items.get(position).getPickCategoryVo();
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                ((TextView) titleViewHolder.binding.child).setText(isEn ? categoryVo.getName_en() : categoryVo.getName());
                break;
            case 2:
                break;
            default:
                PickStyleVo styleVo = items.get(position).getPickStyleVo();
                StyleChildViewHolder childViewHolder = (StyleChildViewHolder) holder;
                // Only the row at selectedPosition shows the checked image; because the whole list
                // is refreshed on each tap, the previously checked row is redrawn unchecked.
                if (position == selectedPosition) {
                    childViewHolder.binding.status.setBackgroundResource(R.mipmap.ic_status_check);
                } else {
                    childViewHolder.binding.status.setBackgroundResource(R.mipmap.ic_status_uncheck);
                }
                RoundedImageView cover = childViewHolder.binding.cover;
                String coverUrl = styleVo.getCover();
                Glide.with(cover).load(coverUrl).placeholder(R.mipmap.icon_chord_cover_default).error(R.mipmap.icon_chord_cover_default).into(cover);
                childViewHolder.binding.name.setText(isEn ?styleVo.getName_en() : styleVo.getName());
                childViewHolder.binding.bass.setText(styleVo.getBeat());
                childViewHolder.binding.bpm.setText(styleVo.getTempo());
                // The listener captures position and styleVo from this bind; each rebind installs
                // a fresh listener.
                holder.itemView.setOnClickListener(new BaseClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (listener != null) {
                            StyleCallbackHolder callback = (StyleCallbackHolder) listener;
                            int mode = callback.activity.styleType;
                            // Sends the selected style to the device, the command depends on the mode
                            if (mode == 1) {
                                // Mode 1 payload after command byte 22, in order: tab slot, style
                                // group, style number, the star level stored for the selected tab,
                                // then musicState. Each value goes from a hex string to bytes.
                                String address = DeviceManager.getSavedMac();
                                String slot = AppUtils.toHexUpper(callback.activity.selectedTab);
                                // complete_code needs at least three characters. The first is
                                // passed to hexToBytes as written, while characters 1 and 2 are
                                // parsed as a decimal number and re-encoded with toHexUpper, so
                                // "12" becomes the integer 12 first. A non-numeric pair throws
                                // NumberFormatException.
                                String styleGroup = styleVo.getComplete_code().substring(0, 1);
                                String styleNumber = styleVo.getComplete_code().substring(1, 3);
                                StyleActivity activity = callback.activity;
                                String starLevel = AppUtils.toHexUpper(activity.starLevels[activity.selectedTab]);
                                String previewStyle = AppUtils.toHexUpper(callback.activity.musicState);
                                StylePickResponseListener responseListener = new StylePickResponseListener(callback, styleVo);
                                byte[] command = {22};
                                byte[] slotBytes = HexUtils.hexToBytes(slot);
                                byte[] styleGroupBytes = HexUtils.hexToBytes(styleGroup);
                                byte[] styleNumberBytes = HexUtils.hexToBytes(AppUtils.toHexUpper(Integer.parseInt(styleNumber)));
                                byte[] starLevelBytes = HexUtils.hexToBytes(starLevel);
                                byte[] previewStyleBytes = HexUtils.hexToBytes(previewStyle);
                                DeviceManager.writeCommand(address, CommonUtils.concatBytes(command, new byte[]{}, slotBytes, styleGroupBytes, styleNumberBytes, starLevelBytes, previewStyleBytes), responseListener);
                            } else if (mode == 2) {
                                // Mode 2 payload after command byte 23: the drum code as two
                                // bytes, low byte first, then tab slot, musicState and bassState.
                                String address = DeviceManager.getSavedMac();
                                String code = styleVo.getCode();
                                String slot = AppUtils.toHexUpper(callback.activity.selectedTab);
                                String previewStyle = AppUtils.toHexUpper(callback.activity.musicState);
                                String autoBass = AppUtils.toHexUpper(callback.activity.bassState);
                                DrumCodeResponseListener responseListener = new DrumCodeResponseListener(callback, styleVo);
                                byte[] command = {23};
                                // The decimal code is split into bytes: code 300 gives low byte
                                // 300 & 0xff = 44 and high byte (300 >> 8) & 0xff = 1. Codes above
                                // 65535 lose their upper bits.
                                byte[] codeLowBytes = HexUtils.hexToBytes(AppUtils.toHexUpper(Integer.parseInt(code) & 0xff));
                                byte[] codeHighBytes = HexUtils.hexToBytes(AppUtils.toHexUpper(Integer.parseInt(code) >> 8 & 0xff));
                                byte[] slotBytes = HexUtils.hexToBytes(slot);
                                byte[] previewStyleBytes = HexUtils.hexToBytes(previewStyle);
                                byte[] autoBassBytes = HexUtils.hexToBytes(autoBass);
                                DeviceManager.writeCommand(address, CommonUtils.concatBytes(command, new byte[]{}, codeLowBytes, codeHighBytes, slotBytes, previewStyleBytes, autoBassBytes), responseListener);
                            }
                            // musicState is stored as preview_drum in mode 2 and as preview_style
                            // for every other mode, including modes that sent no command.
                            DeviceSettingEntity entity = DeviceManager.getInstance().getDeviceSetting();
                            if (entity != null) {
                                if (mode == 2) {
                                    entity.setPreview_drum(String.valueOf(callback.activity.musicState));
                                } else {
                                    entity.setPreview_style(String.valueOf(callback.activity.musicState));
                                }
                            }
                            DeviceManager.getInstance().setDeviceSetting(entity);
                        }
                        // Runs even when no listener is set, so the tick can move without any
                        // command being sent; notifyDataSetChanged redraws every row to clear the
                        // old tick.
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 builds a heading row, 2 the spacer row, and any other value a pick row. A
        // missing required child view throws NullPointerException naming its resource id.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_style_content_title, parent, false);
            TextView titleView = ViewBindings.findChildViewById(view, R.id.title);
            if (titleView == null) {
                String resourceName = view.getResources().getResourceName(R.id.title);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ItemBinding binding = new ItemBinding(view, titleView);
            return new TitleViewHolder(binding);
        } else if (viewType == 2){
            View view = inflater.inflate(R.layout.item_style_empty, parent, false);
            Objects.requireNonNull(view, "rootView");
            ConstraintLayout layout = (ConstraintLayout) view;
            ItemBinding binding = new ItemBinding(layout, layout);
            binding.root.getLayoutParams().height = SizeUtils.dp2px(itemHeight);
            return new EmptyViewHolder(binding);
        } else{
            View view = inflater.inflate(R.layout.item_style_child, parent, false);
            // missingId is advanced before each lookup, so when a lookup returns null the
            // exception names the view that was not found.
            int missingId = R.id.iv_status;
            RoundedImageView statusView = ViewBindings.findChildViewById(view, R.id.iv_status);
            if (statusView != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                missingId = R.id.tv_bass;
                TextView bassView = ViewBindings.findChildViewById(view, R.id.tv_bass);
                if (bassView != null) {
                    missingId = R.id.tv_bpm;
                    TextView bpmView = ViewBindings.findChildViewById(view, R.id.tv_bpm);
                    if (bpmView != null) {
                        missingId = R.id.tv_name;
                        TextView nameView = ViewBindings.findChildViewById(view, R.id.tv_name);
                        if (nameView != null) {
                            StyleChildBinding binding = new StyleChildBinding(layout, statusView, layout, bassView, bpmView, nameView);
                            return new StyleChildViewHolder(binding);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

    /**
     * Ids equal the adapter position, so they follow the row's index rather than the entry's
     * content.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public ItemBinding binding;

        public TitleViewHolder(ItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(ItemBinding binding) {
            super(binding.root);
        }
    }

    public class StyleChildViewHolder extends RecyclerView.ViewHolder {

        public StyleChildBinding binding;

        public StyleChildViewHolder(StyleChildBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface ContentSelectListener {
    }

}
