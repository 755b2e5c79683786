package adapters;

import com.up.liberlive_c1.R;

/**
 * Tag key under which a bound EditText keeps its two-way text watcher (R.id.textWatcher).
 */
public class AdapterConstants {
    public static int textWatcherTag = R.id.textWatcher;
}
