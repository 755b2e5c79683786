/*
 * Holds a single observable ChordEntity for data binding; the holder is created in onCreate and
 * starts empty.
 */
package app.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.base.BaseViewModel;

import com.up.liberlive_c1.vo.ChordEntity;

public class ChordViewModel extends BaseViewModel {
    public ObservableField<ChordEntity> chords;

    @Override
    public void init() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Before onCreate runs, chords is null rather than an empty field.
        chords = new ObservableField<>();
    }

    @Override
    public void release() {
    }
}
