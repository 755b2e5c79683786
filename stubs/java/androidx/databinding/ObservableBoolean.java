package androidx.databinding;

import java.io.Serializable;

/**
 * Stand-in for the data binding runtime's ObservableBoolean: a boolean that notifies its observers
 * when it changes.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
