/*
 * Fixed set of note colours, each carrying its own integer id apart from its ordinal.
 */
package com.melsaro.mobilepoker.model;

public enum NoteColor {
    NONE(0),
    RED(1),
    GREEN(2),
    BLUE(3),
    YELLOW(4),
    PURPLE(5);

    private final int id;

    NoteColor(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Matches ignoring case, so "red" gives RED; null or an unknown name falls back to NONE
     * instead of throwing.
     */
    public static NoteColor getNoteColorByName(String name) {
        for (NoteColor color : values()) {
            if (color.name().equalsIgnoreCase(name)) {
                return color;
            }
        }
        return NONE;
    }
}
