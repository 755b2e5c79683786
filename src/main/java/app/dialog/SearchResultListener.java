/*
 * Scan callback for DeviceSearchDialog. It drops results already listed and devices whose names
 * lack either of two name fragments. It adds each remaining result to the dialog's list and to the
 * adapter's list, then refreshes the adapter.
 */
package app.dialog;

import com.inuker.bluetooth.library.search.SearchResult;

import ble.search.SearchCallback;

public class SearchResultListener implements SearchCallback {

   public final DeviceSearchDialog dialog;

   public SearchResultListener(DeviceSearchDialog dialog) {

      this.dialog = dialog;
   }

   @Override
   public void onDeviceFound(SearchResult ret) {
      if (dialog.searchResults == null) {
         return;
      }
      // A result equal to one already listed is dropped, so repeated scans do not list a device
      // twice.
      if (dialog.searchResults.contains(ret)) {
         return;
      }
      // 只保留名称匹配的设备
      if(!ret.getName().contains("UpGt") && !ret.getName().contains("LiberLive")) {
         return;
      }
      // The dialog's list grows even when the adapter's list is missing, so the two lists can
      // differ in length.
      dialog.searchResults.add(ret);
      if (dialog.adapter != null&& dialog.adapter.results!=null) {
         dialog.adapter.results.add(ret);
         // Re-binds every row, including ones that did not change.
         dialog.adapter.notifyDataSetChanged();

      }
   }

   @Override
   public void onSearchStarted() {
   }

   @Override
   public void onSearchStopped() {

   }

   @Override
   public void onSearchCanceled() {

   }
}
