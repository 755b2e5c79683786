/*
 * Checks and requests runtime permissions. The static checks require every listed permission. On
 * the version VersionUtils.isAndroidR tests for, storage access is judged by
 * Environment.isExternalStorageManager rather than the read or write permission.
 * requestPermissions asks only for permissions not yet granted, through the fragment with request
 * code 10086, after giving the callback to the PictureCommonFragment that receives the result. If
 * everything is already granted, it calls onGranted at once.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.camera.AppUtils;
import androidx.core.content.ContextCompat;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.permissions.PermissionResultCallback;
import app.util.VersionUtils;

/**
 * Permission Helper
 */
public class PermissionHelper {

  public static PermissionHelper instance;

  /**
   * Returns false at the first permission that is not granted, and true for an empty array. The
   * check uses the application context.
   */
  public static boolean hasAllPermissions(Context context, String[] permissions) {
    for (String permission : permissions) {
      int permissionCheck = ContextCompat.checkSelfPermission(context.getApplicationContext(), permission);
      if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Lazily creates the shared helper; the inner check inside the lock stops a second instance
   * being made.
   */
  public static PermissionHelper getInstance() {

    if (instance == null) {
      synchronized (PermissionHelper.class) {
        if (instance == null) {
          instance = new PermissionHelper();
        }
      }
    }

    return instance;
  }

  /** 判断是否有读存储权限 */
  public static boolean hasReadStoragePermission(Context mContext) {
    if (VersionUtils.isAndroidR()) {
      return Environment.isExternalStorageManager();
    } else {
      return hasAllPermissions(mContext, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE });
    }
  }

  /** 判断是否有写存储权限 */
  public static boolean hasWriteStoragePermission(Context mContext) {
    if (VersionUtils.isAndroidR()) {
      return Environment.isExternalStorageManager();
    }else {
      return hasAllPermissions(mContext, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE });
    }
  }

  public void requestPermissions(Fragment fragment, String[] permissions, PermissionResultCallback callback) {

    List<String[]> permissionLists = new ArrayList<>();
    permissionLists.add(permissions);

    // If AppUtils.isActivityGone reports the activity gone, the method returns and the callback is
    // never called.
    if (AppUtils.isActivityGone(fragment.getActivity())) {
      return;
    }
    FragmentActivity mActivity = fragment.getActivity();

    List<String> needAskPermissionLists = new ArrayList<>();
    for (String[] permissionList : permissionLists) {
      for (String permissionItem : permissionList) {
        int permissionCheck = ContextCompat.checkSelfPermission(mActivity, permissionItem);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
          needAskPermissionLists.add(permissionItem);
        }
      }
    }

    if (needAskPermissionLists.size() > 0) {

      ((PictureCommonFragment) fragment).setPermissionsResultAction(callback);

      String[] needAskPermissionList = new String[needAskPermissionLists.size()];
      needAskPermissionLists.toArray(needAskPermissionList);

      // Requests only the missing permissions; the fragment receives the outcome under request
      // code 10086.
      fragment.requestPermissions(needAskPermissionList, 10086);
    } else {
      callback.onGranted();
    }
  }

}
