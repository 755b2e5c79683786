/*
 * Gathers the seven chord slot views so the home screen can set each slot's text and marker
 * together; it does not implement ViewBinding, and root is whatever view the caller passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of the home screen's seven chord slots (text and marker per slot), built by MainActivity.
 */
public final class ChordBinding {
    public final View root;
    public final TextView tvAmin;
    public final TextView tvBbmaj;
    public final TextView tvCmaj;
    public final TextView tvDmin;
    public final TextView tvEdim;
    public final TextView tvFmaj;
    public final TextView tvGmin;
    /**
     * Each marker pairs with the text view that has the same suffix, for example vCmaj with
     * tvCmaj.
     */
    public final ImageView vAmin;
    public final ImageView vBbmaj;
    /**
     * vChordV1 is typed as a plain View, not an ImageView, so image calls on it need a cast.
     */
    public final View vChordV1;
    public final ImageView vCmaj;
    public final ImageView vDmin;
    public final ImageView vEdim;
    public final ImageView vFmaj;
    public final ImageView vGmin;

    /**
     * Arguments are positional and mostly of one type, so their order must match the fields
     * exactly.
     */
    public ChordBinding(View root, TextView tvAmin, TextView tvBbmaj, TextView tvCmaj, TextView tvDmin, TextView tvEdim, TextView tvFmaj, TextView tvGmin, ImageView vAmin, ImageView vBbmaj, View vChordV1, ImageView vCmaj, ImageView vDmin, ImageView vEdim, ImageView vFmaj, ImageView vGmin) {
        this.root = root;
        this.tvAmin = tvAmin;
        this.tvBbmaj = tvBbmaj;
        this.tvCmaj = tvCmaj;
        this.tvDmin = tvDmin;
        this.tvEdim = tvEdim;
        this.tvFmaj = tvFmaj;
        this.tvGmin = tvGmin;
        this.vAmin = vAmin;
        this.vBbmaj = vBbmaj;
        this.vChordV1 = vChordV1;
        this.vCmaj = vCmaj;
        this.vDmin = vDmin;
        this.vEdim = vEdim;
        this.vFmaj = vFmaj;
        this.vGmin = vGmin;
    }
}
