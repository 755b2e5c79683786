/*
 * Reads one color from a TypedArray, with a fallback, and appends it to a list.
 */
package app.color;

import android.content.res.TypedArray;

import java.util.ArrayList;

public final class ColorReader {
    public static void addColor(TypedArray ta, int value, int defaultValue, ArrayList list){
        list.add(ta.getColor(value, defaultValue));
    }
}
