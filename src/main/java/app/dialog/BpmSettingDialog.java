/*
 * Shows a wheel of tempos from 40 to 240 and writes each selected tempo straight to the saved
 * device as a command. Each write carries its own response listener. When the device manager holds
 * a cached setting, the wheel opens at that setting's bpm.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.DeviceSettingEntity;
import com.wx.wheelview.tyre.MyWheelView;

import androidx.core.content.ContextCompat;

import app.camera.AppUtils;
import app.click.CloseClickListener;
import app.device.CommonUtils;
import app.device.DeviceManager;
import app.device.HexUtils;
import app.log.LogHelper;
import app.ui.MainTouchListener;

import java.util.ArrayList;

public class BpmSettingDialog extends BaseDialog {

  public MyWheelView wheelView;
  public long timestamp;
  public static final int DEFAULT_VALUE = 0;
  public TextView button;

  public BpmSettingDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  public void setupContent(@NonNull final Context context) {
    View content = View.inflate(context, R.layout.bpm_setting_dialog_layout, null);
    setContentView(content);
    wheelView = content.findViewById(R.id.bpm_dialog_number_picker);
    button = content.findViewById(R.id.tv_button);
    //点击关闭弹窗
    findViewById(R.id.bpm_dialog_close).setOnClickListener(new CloseClickListener(this));

    //设置wheelView中可见item的数量
    wheelView.setItemsVisibleCount(5);
    // Items are the strings "40" to "240" inclusive, 201 entries, so list index i stands for bpm i
    // + 40. The +40 in the listener and the -40 below both depend on this starting value.
    final ArrayList<String> list = new ArrayList<>();
    for (int i = 40; i <= 240; i++) {
      list.add(String.valueOf(i));
    }
    wheelView.setItems(list);
    wheelView.setTextSize(24);
    //设置分割线颜色为透明
    wheelView.setDividerColor(ContextCompat.getColor(context, R.color.c_transparent));

    // Every selection sends a new command; nothing here debounces rapid scrolling.
    wheelView.setOnItemSelectedListener(new MyWheelView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(final int index) {
        LogHelper.log("-------index-------", index, "bpmSettingDialog");
        // 列表从 40 开始，下标加 40 即为 bpm
        final int bpm = index+40;
        //设置bpm
        String savedMac = DeviceManager.getSavedMac();
        BpmResponseListener bpmResponseListener = new BpmResponseListener(BpmSettingDialog.this, bpm);
        // The command is the byte 0x1a, then the bytes 0x02 and 0x00, then the bytes
        // HexUtils.hexToBytes makes from AppUtils.toHexUpper(bpm), joined in that order.
        byte[] bytes = CommonUtils.concatBytes(new byte[]{0x1a},
                new byte[]{0x02, 0x00},
                HexUtils.hexToBytes(AppUtils.toHexUpper(bpm)));
        // Targets whatever MAC address DeviceManager has saved; the listener only logs the reply.
        DeviceManager.writeCommand(savedMac,bytes,bpmResponseListener);
      }
    });

    button.setOnTouchListener(new MainTouchListener(this));

    DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
    // With no cached setting the wheel keeps its default position.
    if (deviceSetting != null) {
      // The cached bpm is text: "120" parses to 120 and selects item 80. A non-numeric value makes
      // Integer.parseInt throw NumberFormatException out of setupContent.
      int bpmInt = Integer.parseInt(deviceSetting.getBpm());
      LogHelper.log("-------bpmInt-------", bpmInt, "bpmSettingDialog");
      wheelView.setCurrentItem(bpmInt - 40);
    }
  }

   

}
