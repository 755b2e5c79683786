/*
 * Maps each chord root to the numbers the chord screens and the instrument use; index and code are
 * fixed copies taken in the constructor.
 */
package app.chord.model;

/**
 * The chord roots. name is the spelling shown, level the semitone above C (0..11), colorIndex the
 * letter's place C..B (0..6): it picks the chord colour, the chord slot and, for a sharp or flat,
 * which spelling ChordHelper.getChordName gives. x is A and A is B, as ChordHelper's lists read
 * them.
 */
public enum ChordInfo {
    C("C", 0, 0),
    bD("bD", 1, 1),
    D("D", 2, 1),
    bE("bE", 3, 2),
    E("E", 4, 2),
    F("F", 5, 3),
    bG("bG", 6, 4),
    G("G", 7, 4),
    bA("bA", 8, 5),
    x("A", 9, 5),
    bB("bB", 10, 6),
    A("B", 11, 6),
    /**
     * Sharps repeat a flat's level but take the lower letter's colorIndex: _C and bD are both
     * level 1, yet _C has colorIndex 0 and bD has 1.
     */
    _C("#C", 1, 0),
    _D("#D", 3, 1),
    _F("#F", 6, 3),
    _G("#G", 8, 4),
    _A("#A", 10, 5);

    /**
     * This field is separate from Enum.name(): constant x shows as A, and constant A shows as B.
     */
    public final String name;
    public final int level;
    public final int colorIndex;
    /** The chord slot (0..6) whose background the chord takes: its colorIndex. */
    public final int index;
    /** The root's code as the instrument takes it: its level. */
    public final int code;

    ChordInfo(String name, int level, int colorIndex) {
        this.name = name;
        this.level = level;
        this.colorIndex = colorIndex;
        this.index = colorIndex;
        this.code = level;
    }
}
