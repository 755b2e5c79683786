/*
 * Requests runtime permissions through the activity's result registry. setPermissions must be
 * called before setCallback, because setCallback registers a one-off launcher, launches it
 * straight away and sorts the result by the stored permissions array. The launcher unregisters
 * itself when the first answer arrives.
 */
package permission;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks the user for runtime permissions. Setting the callback sends the request (like a
 * permission library's request(callback)); the answer goes to the callback: onGranted with the
 * granted ones, onDenied with the refused ones and whether any may not be asked again.
 */
public class PermissionRequest {
    public final AppCompatActivity activity;
    /**
     * Defaults to an empty array: a request sent without setPermissions asks for nothing, and
     * neither callback method runs.
     */
    public String[] permissions = new String[0];

    public PermissionRequest(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setCallback(final PermissionCallback callback) {
        // The one-element array lets the anonymous callback refer to the launcher, which is
        // assigned only after the callback has been created.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Because this registers directly on the registry under a fixed key, with no lifecycle
        // owner, it can be called at any time, but the registration has to be removed by hand. The
        // callback does that on the first result.
        launcher[0] = activity.getActivityResultRegistry().register("permission_request",
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        boolean foreverDenied = false;
                        // The loop runs over the requested array, not the result map, so a
                        // permission missing from the result counts as denied.
                        for (String permission : permissions) {
                            if (Boolean.TRUE.equals(result.get(permission))) {
                                granted.add(permission);
                            } else {
                                denied.add(permission);
                                // A refused permission that needs no rationale is treated as
                                // "don't ask again". One such permission sets the flag for the
                                // whole call.
                                foreverDenied |= !activity.shouldShowRequestPermissionRationale(permission);
                            }
                        }
                        if (!granted.isEmpty()) {
                            // isAllGranted is true only when nothing was denied. With a mixed
                            // answer, onGranted runs first and then onDenied.
                            callback.onGranted(granted, denied.isEmpty());
                        }
                        if (!denied.isEmpty()) {
                            callback.onDenied(denied, foreverDenied);
                        }
                    }
                });
        launcher[0].launch(permissions);
    }
}
