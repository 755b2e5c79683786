/*
 * Appends the given chord to the list and returns a new empty ChordEntity for the caller to fill
 * next.
 */
package app.ui;

import com.up.liberlive_c1.vo.ChordEntity;

import java.util.ArrayList;

public final class ChordListUtil {
    public static ChordEntity addAndCreate(ArrayList list, ChordEntity modifier) {
        list.add(modifier);
        return new ChordEntity();
    }
}
