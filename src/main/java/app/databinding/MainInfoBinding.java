/*
 * Holds the home screen's info labels and their hit highlights under two sets of names: the
 * layout's own, and a control-and-highlight set that the touch listener reads. The constructor
 * assigns the second set from the first, so each alias is the very same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of the home screen's labels (key, mode, bpm, drum and pick styles) and their pressed highlights, built by MainActivity.
 */
public final class MainInfoBinding {
    public final View root;
    public final View lBpmHit;
    public final View lDrumStyleWire;
    public final View lKeyHit;
    public final View lPadHit;
    public final View lRockRb;
    public final LinearLayout llJazzBritpop;
    public final LinearLayout llRockRb;
    public final TextView tvBpm;
    public final TextView tvBritpop;
    public final TextView tvCustom;
    public final TextView tvFKey;
    public final TextView tvJazz;
    public final TextView tvRb;
    public final TextView tvRock;
    public final View vGuideLineDrumPadHCenter;
    public final View vGuideLineGuitarVCenter;
    public final View vGuideLinePickabHCenter;
    public final View vGuideLineTunerVCenter;
    public final View vKeyLine;
    /** The same views under the names MainTouchListener reads: each control and its highlight. */
    public final View keyButton, keyText, chordMappingButton, chordMappingText, bpmButton, bpmPressed,
            styleTwoButton, styleTwoText, styleOneButton, styleOnePressed;

    /**
     * Twenty views arrive by position, almost all typed as View, so a swap compiles and attaches a
     * highlight to the wrong control.
     */
    public MainInfoBinding(View root, View lBpmHit, View lDrumStyleWire, View lKeyHit, View lPadHit, View lRockRb, LinearLayout llJazzBritpop, LinearLayout llRockRb, TextView tvBpm, TextView tvBritpop, TextView tvCustom, TextView tvFKey, TextView tvJazz, TextView tvRb, TextView tvRock, View vGuideLineDrumPadHCenter, View vGuideLineGuitarVCenter, View vGuideLinePickabHCenter, View vGuideLineTunerVCenter, View vKeyLine) {
        this.root = root;
        this.lBpmHit = lBpmHit;
        this.lDrumStyleWire = lDrumStyleWire;
        this.lKeyHit = lKeyHit;
        this.lPadHit = lPadHit;
        this.lRockRb = lRockRb;
        this.llJazzBritpop = llJazzBritpop;
        this.llRockRb = llRockRb;
        this.tvBpm = tvBpm;
        this.tvBritpop = tvBritpop;
        this.tvCustom = tvCustom;
        this.tvFKey = tvFKey;
        this.tvJazz = tvJazz;
        this.tvRb = tvRb;
        this.tvRock = tvRock;
        this.vGuideLineDrumPadHCenter = vGuideLineDrumPadHCenter;
        this.vGuideLineGuitarVCenter = vGuideLineGuitarVCenter;
        this.vGuideLinePickabHCenter = vGuideLinePickabHCenter;
        this.vGuideLineTunerVCenter = vGuideLineTunerVCenter;
        this.vKeyLine = vKeyLine;
        // Each control pairs with its highlight: tvFKey with lKeyHit, tvCustom with lPadHit, tvBpm
        // with lBpmHit. keyText and chordMappingText hold the hit views lKeyHit and lPadHit, not
        // text views.
        this.keyButton = tvFKey;
        this.keyText = lKeyHit;
        this.chordMappingButton = tvCustom;
        this.chordMappingText = lPadHit;
        this.bpmButton = tvBpm;
        this.bpmPressed = lBpmHit;
        // The two style groups pair differently: styleTwoButton is the wire view lDrumStyleWire
        // with the Jazz/Britpop row as its text, while styleOneButton is the Rock/R&B row with
        // lRockRb as its pressed view.
        this.styleTwoButton = lDrumStyleWire;
        this.styleTwoText = llJazzBritpop;
        this.styleOneButton = llRockRb;
        this.styleOnePressed = lRockRb;
    }
}
