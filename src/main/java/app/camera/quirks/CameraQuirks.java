/*
 * Decides once, when the class loads, which camera quirks apply to this device and holds them in
 * one shared Quirks container. A static block tests Build fields (MODEL, MANUFACTURER, DEVICE,
 * SDK_INT) against each quirk class's model lists or static checks. It adds one instance per
 * match, each class at most once. Callers then look quirks up by class through getQuirk.
 */
package app.camera.quirks;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Quirk;

/**
 * A helper class for storing all of the current camera quirks classes.
 *
 */
public class CameraQuirks {
    public static final Quirks quirks;

    static {
        List<Quirk> quirkList = new ArrayList<>();
        List<String> sdk26Models = GoogleSdk26Quirk.models;
        String model = Build.MODEL;
        // The model must match a list entry exactly, and the manufacturer must equal the literal
        // exactly, case included.
        if (sdk26Models.contains(model) && "Google".equals(Build.MANUFACTURER)
                && Build.VERSION.SDK_INT >= 26) {
            quirkList.add(new GoogleSdk26Quirk());
        }
        if (SdkVersionQuirk.isAffected()) {
            quirkList.add(new SdkVersionQuirk());
        }
        List<String> nexus4Models = Nexus4Quirk.nexus4Models;
        "GOOGLE".equalsIgnoreCase(Build.BRAND);
        if (GoogleBrandQuirk.matchesDevice() || GoogleBrandQuirk.matchesModel()
                || GoogleBrandQuirk.matchesBrand()) {
            quirkList.add(new GoogleBrandQuirk());
        }
        List<String> upperCaseModels = UpperCaseModelQuirk.models;
        Locale locale = Locale.US;
        if (upperCaseModels.contains(model.toUpperCase(locale))) {
            quirkList.add(new UpperCaseModelQuirk());
        }
        List<String> lowercaseDevices = LowercaseDeviceQuirk.devices;
        String manufacturer = Build.MANUFACTURER;
        if ("Google".equals(manufacturer)
                && LowercaseDeviceQuirk.devices.contains(Build.DEVICE.toLowerCase(Locale.getDefault()))) {
            quirkList.add(new LowercaseDeviceQuirk());
        }
        // Both manufacturer and model are upper-cased with Locale.US first, so a model written in
        // any case still matches the prefix.
        if ("SAMSUNG".equals(manufacturer.toUpperCase(locale))
                && model.toUpperCase(locale).startsWith("SM-A716")) {
            quirkList.add(new SamsungA716Quirk());
        }
        if (ModelCheckQuirk.isModelInList() || ModelCheckQuirk.isModelPrefix()) {
            quirkList.add(new ModelCheckQuirk());
        }

        quirks = new Quirks(quirkList);
    }

    /**
     * Returns the quirk of the given class from the list built at load time, or null when none was
     * added.
     */
    public static <T extends Quirk> T getQuirk(Class<T> clazz) {
        return quirks.get(clazz);
    }

}
