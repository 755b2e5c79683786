/*
 * Data binding mapper for a module that registers no layouts or variables. Both lookup tables
 * start empty, so getLayoutId yields 0 and both getDataBinder overloads yield null. Binding is
 * left to the mappers returned by collectDependencies.
 */
package com.altavex.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id; SparseIntArray.get returns 0 for an absent key, which the
     * binders treat as unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static class LayoutIdMap {
        /**
         * Maps a layout tag string to a layout id; with it empty, every name resolves to 0.
         */
        public static final HashMap<String, Integer> idMap = new HashMap<>(0);

    }

    @Override
    public int getLayoutId(String string) {
        // Null and unknown names both map to 0.
        if (string == null) {
            return 0;
        }
        Integer integer = LayoutIdMap.idMap.get(string);
        return integer != null ? integer : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int tag = layoutIds.get(layoutId);
        // The tag check runs only for a known layout (index above 0); with the empty table the
        // method goes straight to null.
        if (tag > 0) {
            Object tagObject = view.getTag();
            if (tagObject == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read.
        if (view == null || view.length == 0) {
            return null;
        }
        int tag = layoutIds.get(layoutId);
        if (tag > 0) {
            Object tagObject = view[0].getTag();
            if (tagObject == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.altavex.download.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No variables are declared in this module.
        return null;
    }
}
