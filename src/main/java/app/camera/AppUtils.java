/*
 * Static helpers for a camera app: choosing camera2 quirks from camera characteristics and Build
 * fields, rotation arithmetic, building intents for system settings screens, date patterns, hex
 * conversion and small view helpers. The class has no fields, so the methods share no state and
 * can be called in any order. Most of the intent code funnels into getPermissionSettingsIntent,
 * which picks a screen from the permission list and relies on getPackageUri, isIntentResolvable,
 * getAllFilesAccessIntent and getAppSettingsIntent. Whenever a specific screen is unavailable or
 * cannot be resolved, it falls back to the app details screen.
 */
package app.camera;

import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.Manifest.permission.PACKAGE_USAGE_STATS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.REQUEST_INSTALL_PACKAGES;
import static android.Manifest.permission.SYSTEM_ALERT_WINDOW;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;
import static android.content.pm.PackageManager.MATCH_DEFAULT_ONLY;
import static android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL;
import static android.hardware.camera2.CameraCharacteristics.LENS_FACING;
import static android.hardware.camera2.CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
import static android.hardware.camera2.CameraMetadata.LENS_FACING_BACK;
import static android.hardware.camera2.CameraMetadata.LENS_FACING_FRONT;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
import static android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS;
import static android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
import static android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
import static android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
import static android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS;
import static android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS;
import static android.provider.Settings.EXTRA_APP_PACKAGE;
import static android.view.Surface.ROTATION_0;
import static android.view.Surface.ROTATION_180;
import static android.view.Surface.ROTATION_270;
import static android.view.Surface.ROTATION_90;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.WithHint;
import androidx.fragment.app.FragmentActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import androidx.camera.core.Logger;

import permissions.PermissionHelper;

import app.camera.quirks.LensFacingQuirk;
import app.camera.quirks.SamsungBackCameraQuirk;
import app.camera.quirks.DeviceModelSets;
import app.camera.quirks.NoOpDeviceFilter;
import app.camera.quirks.TargetFpsRangeQuirk;
import app.camera.quirks.SupportedResolutionsQuirk;
import app.camera.quirks.SamsungModelQuirk;
import app.camera.quirks.SamsungFrontCameraQuirk;

import androidx.camera.core.impl.Quirks;

public class AppUtils {

    /**
     * Convenience method that provides an upper-case hexadecimal string representation of an
     * integer and ensures that the result string always has a length that is a multiple of 2.
     *
     * @param value The value to convert
     * @return The converted value
     */
    @NonNull
    public static String toHexUpper(final int value) {
        // Integer.toHexString drops leading zeros and writes negative values in two's complement,
        // so -1 gives "ffffffff" and the length can be odd.
        final String result = Integer.toHexString(value);

        // An odd length gets a leading zero
        final String pad = result.length() % 2 == 1 ? "0" : "";

        // Example: 4095 gives "fff", which is padded to "0fff" and returned as "0FFF". 255 gives
        // "ff" with no padding and returns "FF".
        return (pad + result).toUpperCase();
    }

    /**
     * Can the system handle an Intent call?
     */
    public static boolean isIntentResolvable(
            @NonNull final Context context,
            @NonNull final Intent intent) {

        // MATCH_DEFAULT_ONLY limits the query to activities declaring the default category, which
        // are the ones an implicit startActivity can reach. An empty list therefore means starting
        // this intent would find no activity.
        return !context.getPackageManager().queryIntentActivities(intent, MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * @param values array of values
     * @return {@code true} if the given array of values is non-null and has values
     */
    public static boolean hasElements(@Nullable final int[] values) {

        // Both null and zero-length arrays yield false.
        return values != null && values.length > 0;
    }

    /**
     * Is the activity still alive and without a fragment for the given tag?
     */
    public static boolean isFragmentMissing(
            @NonNull final FragmentActivity activity,
            @NonNull final String tag) {
        // A null, finishing or destroyed activity reports false, so a true result also means
        // isActivityGone was false.
        if (isActivityGone(activity)) {
            return false;
        }

        // The lookup is by tag only, so a fragment added without this tag counts as missing.
        return activity.getSupportFragmentManager().findFragmentByTag(tag) == null;
    }

    /**
     * Does the given string contain at least two format specifiers that end in a digit?
     */
    public static boolean hasTwoFormatSpecifiers(@NonNull final String string) {
        // The pattern matches a percent sign, then as many non-percent characters as possible,
        // then a digit. Backtracking ends each match at the last digit before the next percent
        // sign or the end of the string.
        final String formatPattern = "%[^%]*\\d";

        int count = 0;

        final Matcher matcher = Pattern.compile(formatPattern).matcher(string);

        // Example: "%1$s of %2$d" finds "%1" and "%2", counts 2 and returns true. "%s of %d" has
        // no digit after either percent sign, counts 0 and returns false.
        while (matcher.find()) {
            count++;
        }

        return count >= 2;
    }

    /**
     * Convenience method for readability/encapsulation
     */
    public static boolean isNotEmpty(@Nullable final String string) {
        // True only for a non-null string with at least one character.
        return !TextUtils.isEmpty(string);
    }

    /**
     * Build a list of the quirks we need to run for a particular phone.
     */
    @NonNull
    public static Quirks buildQuirkList(@NonNull final CameraCharacteristicsCompat cameraCharacteristics) {
        // Quirks are appended in the order the checks below run, and Quirks receives them in that
        // order. A device can match several checks and collect several quirks.
        final List quirks = new ArrayList<>();

        // The characteristic can come back null, which is why it is checked before the unboxing
        // comparison.
        Integer hardwareLevel = cameraCharacteristics.get(INFO_SUPPORTED_HARDWARE_LEVEL);

        if (hardwareLevel != null && hardwareLevel == INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
            quirks.add(new TargetFpsRangeQuirk(cameraCharacteristics));
        }

        // The hardware level is queried again here, the result is not used
        cameraCharacteristics.get(INFO_SUPPORTED_HARDWARE_LEVEL);

        // Build.DEVICE is lowercased with Locale.US, so the set lookup does not depend on the
        // device's default locale and the set needs lowercase entries.
        if (DeviceModelSets.blockedModels.contains(Build.DEVICE.toLowerCase(Locale.US))) {
            quirks.add(new DeviceModelSets());
        }

        // This is the same legacy test as above, so a legacy-level camera always receives both
        // TargetFpsRangeQuirk and SupportedResolutionsQuirk.
        hardwareLevel = cameraCharacteristics.get(INFO_SUPPORTED_HARDWARE_LEVEL);

        if (hardwareLevel != null && hardwareLevel == INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
            quirks.add(new SupportedResolutionsQuirk(cameraCharacteristics));
        }

        // Brand and model are uppercased with Locale.US, so the model sets must hold uppercase
        // names. Only back-facing cameras qualify.
        if ("SAMSUNG".equals(Build.BRAND.toUpperCase(Locale.US)) &&
                SamsungBackCameraQuirk.models.contains(Build.MODEL.toUpperCase(Locale.US)) &&
                cameraCharacteristics.get(LENS_FACING) == LENS_FACING_BACK) {
            quirks.add(new SamsungBackCameraQuirk());
        }

        // The condition matches the one above except for the model set, so a model listed in both
        // sets adds both quirks.
        if ("SAMSUNG".equals(Build.BRAND.toUpperCase(Locale.US)) &&
                SamsungModelQuirk.models.contains(Build.MODEL.toUpperCase(Locale.US)) &&
                cameraCharacteristics.get(LENS_FACING) == LENS_FACING_BACK) {
            quirks.add(new SamsungModelQuirk());
        }

        // Because && binds tighter than ||, this reads as three brand/model pairs, and any one
        // pair adds the filter. All comparisons ignore case.
        if ("motorola".equalsIgnoreCase(Build.BRAND) &&
                "MotoG3".equalsIgnoreCase(Build.MODEL) ||
                "samsung".equalsIgnoreCase(Build.BRAND) &&
                        "SM-G532F".equalsIgnoreCase(Build.MODEL) ||
                "samsung".equalsIgnoreCase(Build.BRAND) &&
                        "SM-J700F".equalsIgnoreCase(Build.MODEL)) {
            quirks.add(new NoOpDeviceFilter());
        }

        // Unlike the Samsung checks, this test ignores the brand. Any model in the set with a
        // back-facing lens qualifies.
        if (LensFacingQuirk.models.contains(Build.MODEL.toUpperCase(Locale.US)) &&
                cameraCharacteristics.get(LENS_FACING) == LENS_FACING_BACK) {
            quirks.add(new LensFacingQuirk());
        }

        // Samsung front cameras
        if ("SAMSUNG".equalsIgnoreCase(Build.BRAND) &&
                cameraCharacteristics.get(LENS_FACING) == LENS_FACING_FRONT) {
            // Every Samsung-branded front camera gets this quirk, whatever its model.
            quirks.add(new SamsungFrontCameraQuirk());
        }

        return new Quirks(quirks);
    }

    /**
     * Intent to the system applet for the app settings
     */
    @NonNull
    public static Intent getAppSettingsIntent(@NonNull final Context libContext) {
        // The package URI in the data selects which app's details screen opens.
        final Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(getPackageUri(libContext));

        return intent;
    }

    /**
     * Color filter built from a color resource
     */
    @CheckResult
    @NonNull
    public static ColorFilter getColorFilter(
            @NonNull final Context context,
            @ColorRes final int colorId) {

        // ContextCompat.getColor resolves the resource against the context's theme. SRC_ATOP
        // paints the color only over pixels the target already draws and keeps their alpha, so a
        // drawable is tinted within its own shape.
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, colorId), BlendModeCompat.SRC_ATOP);
    }

    /**
     * Get the app's URI for the package
     */
    @NonNull
    public static Uri getPackageUri(@NonNull final Context context) {
        // The result is "package:" followed by this app's package name. The per-app settings
        // intents in this file attach this as their data.
        final StringBuilder builder = new StringBuilder();

        builder.append("package:")
                .append(context.getPackageName());

        return Uri.parse(builder.toString());
    }

    /**
     * Compute the relative image rotation.
     *
     * @param sourceRotationDegrees The source rotation in degrees
     * @param destRotationDegrees   The destination rotation in degrees
     * @param isOppositeFacing      Whether the source and destination face in opposite directions
     * @return The relative image rotation in degrees
     */
    public static int getRelativeImageRotation(
            int destRotationDegrees,
            int sourceRotationDegrees,
            boolean isOppositeFacing
    ) {
        // The arguments come destination first, then source, in that order.
        int result;
        if (isOppositeFacing) {
            // Adding 360 keeps the dividend non-negative for inputs in 0–359, because Java's %
            // keeps the sign of the left operand. Example: source 90, destination 270 gives (90 -
            // 270 + 360) % 360 = 180.
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            // Example: source 90, destination 270 gives 360 % 360 = 0. For inputs in 0–359 the sum
            // stays below 720, so the result is in 0–359.
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }

        // The guard means String.format and the boxing only run when debug logging is enabled for
        // this tag.
        if (Logger.isDebugEnabled("CameraOrientationUtil")) {
            Logger.d(
                    "CameraOrientationUtil",
                    String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                            Integer.valueOf(destRotationDegrees), Integer.valueOf(sourceRotationDegrees),
                            Boolean.valueOf(isOppositeFacing), Integer.valueOf(result))
            );
        }

        return result;
    }

    /**
     * Intent to the settings screen that matches the given permissions, falling back to the app
     * settings
     */
    @CheckResult
    @NonNull
    public static Intent getPermissionSettingsIntent(
            @NonNull final Context context,
            @Nullable final List<String> permissions
    ) {

        //----------------------------------------------------------------------------------------
        //
        // Default to the app settings
        //
        //----------------------------------------------------------------------------------------
        if (permissions == null || permissions.isEmpty()) {
            // Null and empty lists both return the app details screen.
            return getAppSettingsIntent(context);
        }

        //----------------------------------------------------------------------------------------
        //
        // Without any special permission in the list, open the app settings
        //
        //----------------------------------------------------------------------------------------
        boolean notSupported = true;

        if (!permissions.isEmpty()) {
            for (String permission : permissions) {
                // One entry that PermissionHelper classes as special is enough to continue. A list
                // with none returns the app details screen.
                if (PermissionHelper.isSpecialPermission(permission)) {
                    notSupported = false;

                    break;
                }
            }
        }

        if (notSupported) {
            return getAppSettingsIntent(context);
        }

        //----------------------------------------------------------------------------------------
        //
        // The three storage permissions together lead to the all files access screen
        //
        //----------------------------------------------------------------------------------------
        if (PermissionHelper.isAndroid11()) {
            // The test needs exactly three entries that include all three storage permissions, so
            // no other permission can be present. Example: [MANAGE, READ, WRITE] opens all files
            // access, while a fourth entry skips this branch.
            if (
                    permissions.size() == 3 &&
                            permissions.contains(MANAGE_EXTERNAL_STORAGE) &&
                            permissions.contains(READ_EXTERNAL_STORAGE) &&
                            permissions.contains(WRITE_EXTERNAL_STORAGE)
            ) {
                return getAllFilesAccessIntent(context);
            }
        }

        //----------------------------------------------------------------------------------------
        //
        // A single permission gets its own settings screen
        //
        //----------------------------------------------------------------------------------------
        if (permissions.size() == 1) {
            // Lists of two or more entries that fail the storage test skip this block and end at
            // the app settings fallback.
            final String permission = permissions.get(0);

            if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                return getAllFilesAccessIntent(context);
            } else if (REQUEST_INSTALL_PACKAGES.equals(permission)) {
                Intent intent = null;

                // Below Android 8 the intent stays null, and the null is what triggers the
                // fallback.
                if (PermissionHelper.isAndroid8()) {
                    intent = new Intent(ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.setData(getPackageUri(context));
                }

                // The fallback also applies when no activity handles the unknown-sources action.
                if (intent == null || !isIntentResolvable(context, intent)) {
                    intent = getAppSettingsIntent(context);
                }

                return intent;
            } else if (SYSTEM_ALERT_WINDOW.equals(permission)) {
                Intent intent = new Intent(ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(getPackageUri(context));

                // The overlay screen is tried on every version, and only an unresolvable intent
                // falls back.
                if (!isIntentResolvable(context, intent)) {
                    intent = getAppSettingsIntent(context);
                }

                return intent;
            } else if (WRITE_SETTINGS.equals(permission)) {
                Intent intent = new Intent(ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(getPackageUri(context));

                if (!isIntentResolvable(context, intent)) {
                    intent = getAppSettingsIntent(context);
                }

                return intent;
            } else if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
                Intent intent = null;

                if (PermissionHelper.isAndroid8()) {
                    intent = new Intent(ACTION_APP_NOTIFICATION_SETTINGS);
                    // The notification screen identifies the app through EXTRA_APP_PACKAGE rather
                    // than a package data URI.
                    intent.putExtra(EXTRA_APP_PACKAGE, context.getPackageName());
                }

                if (intent == null || !isIntentResolvable(context, intent)) {
                    intent = getAppSettingsIntent(context);
                }

                return intent;
            } else if (PACKAGE_USAGE_STATS.equals(permission)) {
                Intent intent = new Intent(ACTION_USAGE_ACCESS_SETTINGS);

                // The package URI is only attached on Android 10 and later. Older versions get the
                // intent with no data.
                if (PermissionHelper.isAndroid10()) {
                    intent.setData(getPackageUri(context));
                }

                if (!isIntentResolvable(context, intent)) {
                    intent = getAppSettingsIntent(context);
                }

                // Any single permission not named above falls through to the app settings return
                // after this block.
                return intent;
            }
        }

        //----------------------------------------------------------------------------------------
        //
        // Fall-back to the app settings
        //
        //----------------------------------------------------------------------------------------
        return getAppSettingsIntent(context);
    }


    /**
     * Intent to the all files access screen, falling back to the app settings
     */
    public static Intent getAllFilesAccessIntent(@NonNull final Context context) {
        // The intent stays null below Android 11, and isIntentResolvable is not called for it.
        Intent intent = null;

        if (PermissionHelper.isAndroid11()) {
            intent = new Intent(ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(getPackageUri(context));
        }

        if (intent == null || !isIntentResolvable(context, intent)) {
            intent = getAppSettingsIntent(context);
        }
        return intent;
    }


    /**
     * Build a US-locale date and time format for the given {@link DateFormat} styles
     */
    @CheckResult
    @NonNull
    public static DateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        // The date and time parts are joined by one space. Example: (MEDIUM, SHORT) builds "MMM d,
        // yyyy h:mm a".
        final StringBuilder builder = new StringBuilder();

        switch (dateStyle) {
            case DateFormat.SHORT:
                builder.append("M/d/yy");
                break;
            case DateFormat.MEDIUM:
                builder.append("MMM d, yyyy");
                break;
            case DateFormat.LONG:
                builder.append("MMMM d, yyyy");
                break;
            case DateFormat.FULL:
                builder.append("EEEE, MMMM d, yyyy");
                break;
            default:
                // Any value other than the four DateFormat style constants throws before the time
                // part is examined.
                throw new IllegalArgumentException(
                        "Unknown DateFormat style: " + dateStyle
                );
        }

        builder.append(" ");

        switch (timeStyle) {
            case DateFormat.SHORT:
                builder.append("h:mm a");
                break;
            case DateFormat.MEDIUM:
                builder.append("h:mm:ss a");
                break;
            case DateFormat.LONG:
            // LONG and FULL share one time pattern, which adds the time zone.
            case DateFormat.FULL:
                builder.append("h:mm:ss a z");
                break;
            default:
                throw new IllegalArgumentException(
                        "Unknown DateFormat style: " + timeStyle
                );
        }

        String pattern = builder.toString();

        // Locale.US fixes month names, weekday names and AM/PM markers regardless of the device
        // locale. Each call returns a new instance.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Convert a hex string into an integer, digit by digit, using floating point powers of 16.
     *
     * Handles upper and lower case, as well as 0-9 in ASCII charset.
     *
     * @param hex
     * @return {@code value} converted from hex
     */
    public static int parseHex(@NonNull final String hex) {
        // Example: "1A" starts with 'A', which adds 10 × 16^0 = 10, then '1' adds 1 × 16^1, giving
        // 26. An empty string returns 0.
        int result = 0;
        int base = 16;

        final String upperCaseHex = hex.toUpperCase();

        int length = upperCaseHex.length();

        // The loop walks from the last character, so length - i is the power of 16 that applies to
        // each digit.
        for (int i = length; i > 0; --i) {
            int value;

            char character = upperCaseHex.charAt(i - 1);

            if (character >= '0' && character <= '9') {
                // 48 is the code of '0', so '0' to '9' map to 0 to 9.
                value = character - 48;
            } else {
                // Every non-digit goes through this subtraction. 'A' (65) gives 10 and 'F' (70)
                // gives 15, after the uppercasing above.
                value = character - 55;
            }

            // Math.pow returns a double, and the sum is cast back to int after each step.
            result = (int) (Math.pow(
                    base,
                    (length - i)
            ) * value + result);
        }

        return result;
    }

    /**
     * Is the activity missing, finishing or destroyed?
     */
    public static boolean isActivityGone(@Nullable final Activity activity) {
        // The null test comes first, so neither method is called on a null activity.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Fills in the editor's hint text from the nearest parent that provides a hint.
     */
    public static InputConnection applyHintFromParent(
            @Nullable final InputConnection connection,
            @NonNull final EditorInfo editorInfo,
            @NonNull final View view
    ) {

        // A null connection returns at once and leaves editorInfo untouched.
        if (connection == null) {
            return connection;
        }

        // An existing hint is kept, so only a missing hint is filled.
        if (editorInfo.hintText != null) {
            return connection;
        }

        // Hint can be inherited from the parents.
        ViewParent viewParent = view.getParent();

        // The walk stops at the first non-View parent (the hierarchy root) or the nearest WithHint
        // ancestor. If none is found, hintText stays null.
        while (viewParent instanceof View) {
            if (viewParent instanceof WithHint) {
                final WithHint parent = (WithHint) viewParent;
                editorInfo.hintText = parent.getHint();

                break;
            }
            viewParent = viewParent.getParent();
        }

        // The same connection is always returned, so the call can wrap the value returned from
        // onCreateInputConnection.
        return connection;
    }

    /**
     * Always a nice convenience method
     */
    public static void setVisibleOrGone(@NonNull final View view, boolean visible) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        final int visibility = visible ? View.VISIBLE : View.GONE;

        view.setVisibility(visibility);
    }

    /** Surface rotation constant to degrees.
     */
    public static int surfaceRotationToDegrees(final int surfaceRotation) {
        int degrees;

        switch (surfaceRotation) {
            case ROTATION_0:
                degrees = 0;
                break;
            case ROTATION_90:
                degrees = 90;
                break;
            case ROTATION_180:
                degrees = 180;
                break;
            case ROTATION_270:
                degrees = 270;
                break;
            default:
                // Any value other than the four Surface rotation constants throws.
                throw new IllegalArgumentException("Unsupported surface rotation: " + surfaceRotation);
        }

        return degrees;
    }


    /** Convenience predicate for readability
     */
    public static boolean isPositive(int number) {
        return number > 0;
    }

    /** Convenience predicate for readability
     */
    public static boolean isNonZero(int number) {
        return number != 0;
    }

    /** Clamp the value into the range from {@code min} to {@code max}
     */
    public static int clamp(int value, int min, int max) {
        // min is tested first. Example: clamp(15, 0, 10) returns 10 and clamp(-3, 0, 10) returns
        // 0.
        if (value < min) {
            return min;
        }

        if (value > max) {
            return max;
        }

        return value;
    }

    /**
     * Always returns 0
     */
    public static int getDefaultValue(@NonNull final Context context, int id) {
        // Neither argument is read, so the result never depends on context or id.
        return 0;
    }
}
