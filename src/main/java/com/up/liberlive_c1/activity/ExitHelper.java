/*
 * Walks the shared ActivityStack's weak references, finishing each activity that is still
 * reachable and skipping any already collected. It then clears the list, so a later walk finds
 * nothing.
 */
package com.up.liberlive_c1.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;

import stack.ActivityStack;

/**
 * Leaves the app: finishes every activity still on the ActivityStack and empties it.
 */
public class ExitHelper {
    public static void onExit() {
        ActivityStack activityStack = ActivityStack.getInstance();
        // A null list means nothing was tracked, and the method returns without doing anything.
        if (activityStack.activities != null) {
            for (WeakReference<Activity> reference : activityStack.activities) {
                Activity activity = reference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
            activityStack.activities.clear();
        }
    }
}
