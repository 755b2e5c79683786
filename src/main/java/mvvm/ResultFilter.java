/*
 * Shared set of tags that isFiltered consults. The copy-on-write set allows adding and checking
 * tags from different threads. A null tag is never filtered.
 */
package mvvm;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Request tags whose results the base activity does not map onto the page state (the screen
 * handles them itself).
 */
public final class ResultFilter {
    public static final Set<Object> filteredTags = new CopyOnWriteArraySet<>();

    public static boolean isFiltered(Object tag) {
        return tag != null && filteredTags.contains(tag);
    }
}
