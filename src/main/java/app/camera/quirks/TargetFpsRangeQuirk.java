/*
 * Chooses, at construction, one auto-exposure target frame-rate range for a camera and stores it
 * in fpsRange. Advertised ranges are normalised one at a time while the best candidate so far is
 * kept. fpsRange is null when the list is missing or empty, or when no range ends at 30.
 */
package app.camera.quirks;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.camera.core.impl.Quirk;

/**
 * Picks the available AE target fps range whose upper bound is 30 and whose lower bound is the
 * lowest; bounds of 1000 or more are divided by 1000 first.
 */
public class TargetFpsRangeQuirk implements Quirk {
    public final Range<Integer> fpsRange;

    public TargetFpsRangeQuirk(CameraCharacteristicsCompat cameraInfo) {
        Range<Integer> range = null;
        Range<Integer>[] availableTargetFpsRanges = cameraInfo.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (availableTargetFpsRanges != null && availableTargetFpsRanges.length != 0) {
            Range<Integer> preferredFps = null;
            for (Range<Integer> fpsRange : availableTargetFpsRanges) {
                Integer fixStart = fpsRange.getUpper();
                Integer fixEnd = fpsRange.getLower();

                // Integer division: 30000 becomes 30, but 29999 becomes 29 and drops out.
                if (fpsRange.getUpper() >= 1000) {
                    fixStart = fpsRange.getUpper() / 1000;
                }

                if (fpsRange.getLower() >= 1000) {
                    fixEnd = fpsRange.getLower() / 1000;
                }

                Range<Integer> tempRange = new Range<>(fixEnd, fixStart);

                // Ties keep the earlier range. For example, (15000,30000), (30,30) and (7,30)
                // normalise to (15,30), (30,30) and (7,30); the lowest lower bound wins, giving
                // (7,30).
                if (tempRange.getUpper() == 30 &&
                        (preferredFps == null || tempRange.getLower() < preferredFps.getLower())) {
                    preferredFps = tempRange;
                }
            }

            range = preferredFps;
        }

        this.fpsRange = range;
    }
}
