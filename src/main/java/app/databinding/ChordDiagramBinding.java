/*
 * Declares typed references and two bound variables for a chord diagram layout. It holds three
 * image views and three text views, plus a chord name and a note string that subclasses push to
 * the views through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChordDiagramBinding extends ViewDataBinding  {

    // views
    public final ImageView fingersImage;
    public final ImageView outlineImage;
    public final ImageView scoreImage;
    public final TextView titleText;
    public final TextView exploreText;
    public final TextView replayText;
    // variables
    public String chordName;
    public String note;

    public ChordDiagramBinding(Object _bindingComponent, View root, int localFieldCount
        , View hLine1
        , ImageView ivFingers
        , ImageView ivOutline
        , ImageView ivScore
        , TextView tvChordTitle
        , TextView tvExplore
        , TextView tvReplay
        , View vLine1
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.fingersImage = ivFingers;
        this.outlineImage = ivOutline;
        this.scoreImage = ivScore;
        this.titleText = tvChordTitle;
        this.exploreText = tvExplore;
        this.replayText = tvReplay;
    }
    /**
     * Implementations store the value and mark it for the next binding pass rather than writing to
     * the views directly.
     */
    public abstract void setChordName(String chordName);
    public abstract void setNote(String note);
}
