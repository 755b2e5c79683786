package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for BluetoothKit's SearchRequest: the scan tasks run one after the other. */
public class SearchRequest {
    private List<SearchTask> tasks = new ArrayList<>();

    public List<SearchTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<SearchTask> tasks) {
        this.tasks = tasks;
    }
}
