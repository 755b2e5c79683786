/*
 * Process-wide singleton holding weak references to activities, so an activity in the stack can
 * still be garbage-collected.
 */
package stack;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 页面栈
 *
 * <p>The activities the app has opened, most recent last. BaseActivity pushes each one as it is
 * created; the home screen finishes them all when the app exits.
 */
public class ActivityStack {

    public static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Starts as null; whatever pushes first has to create the stack.
     */
    public Stack<WeakReference<Activity>> activities;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }
}
