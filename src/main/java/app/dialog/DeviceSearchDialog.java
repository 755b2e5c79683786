/*
 * Bluetooth device picker dialog. The constructor builds the scan request and sets up a vertical
 * list backed by DeviceListAdapter. It also sizes the window and subscribes to connect and
 * disconnect events that redraw the list. searchDevice starts a scan. SearchResultListener adds
 * each new matching device to searchResults and to the adapter's own results, then refreshes the
 * adapter.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.SearchTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.R;

import java.util.ArrayList;

import app.adapter.DeviceListAdapter;
import app.device.DeviceManager;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

public class DeviceSearchDialog extends Dialog {

  public Context context;
  public RecyclerView deviceList;
  public DeviceListAdapter adapter;
  /**
   * SearchResultListener checks this list for duplicates and skips every result while it is null.
   */
  public ArrayList<SearchResult> searchResults;

  public SearchRequest searchRequest;


  public DeviceSearchDialog(@NonNull Context context) {
    super(context, R.style.DialogBgTranDim);
    searchResults = new ArrayList<>();
    ArrayList<SearchTask> tasks = new ArrayList<>();
    // c is 1, so the loop runs once and adds a single task, and only when BLE is supported.
    // Without BLE the request holds an empty task list.
    int c = 1;
    for (int i = 0; i < c; i++) {
      boolean enabled = BluetoothUtils.isBleSupported();
      if (enabled) {
        SearchTask task = new SearchTask();
        task.setSearchType(Constants.SEARCH_TYPE_BLE);
        // One BLE scan lasting 3000 ms, that is 3 seconds.
        task.setSearchDuration(3000);
        tasks.add(task);
      }
    }
    SearchRequest request = new SearchRequest();
    request.setTasks(tasks);
    this.searchRequest = request;

    this.context = context;

    setContentView(R.layout.layout_list_device);
    deviceList = findViewById(R.id.rv_device);
    deviceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    adapter = new DeviceListAdapter();
    deviceList.setAdapter(adapter);


    if (adapter != null) {
      // Item clicks go through DeviceItemCallback, which keeps a reference to this dialog.
      adapter.listener = new DeviceItemCallback(this);
    }

    // 设置弹窗宽度
    Window window = getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // Width is 60% of the screen width; 1080 gives 648.
    lp.width = (int) (ScreenUtils.getScreenWidth() * 0.6f);
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);

    //在连接和关闭的时候也刷新ui
    LiveEventBus.get("event_device_disconnected").observe((AppCompatActivity) context, new DisconnectObserver(this));
    // The casts require a context that is an AppCompatActivity, otherwise ClassCastException. Both
    // observers are bound to that activity's lifecycle and are removed when it is destroyed.
    LiveEventBus.get("event_device_connected").observe((AppCompatActivity) context, new ConnectObserver(this));

  }

  /** Scans with the request built above; SearchResultListener lists the instruments it finds. */
  public void searchDevice() {
    // Each call starts a new scan with the same request. searchResults is never cleared here, so
    // devices found by earlier scans stay listed.
    DeviceManager.getBleClient().search(searchRequest, new SearchResultListener(this));
  }
}
