/*
 * Converts layout algorithm names to the ints 1 to 4 and back, standing in for an enum.
 */
package com.uc.aosp.android.webkit;

public abstract class LayoutAlgorithm {

    public static int valueOf(String name) {
        return parseValue(name);
    }

    public static String toDisplayName(int value) {
        if (value == 1) return "NORMAL";
        if (value == 2) return "SINGLE_COLUMN";
        if (value == 3) return "NARROW_COLUMNS";
        if (value == 4) return "TEXT_AUTOSIZING";
        // Any value outside 1 to 4 throws a NullPointerException here, unlike toName, which
        // returns the text null.
        throw null;
    }

    /**
     * A null name throws NullPointerException and any other unmatched name throws
     * IllegalArgumentException; matching is exact and case-sensitive, so NARROW_COLUMNS gives 3
     * but narrow_columns throws.
     */
    public static int parseValue(String name) {
        if (name == null) throw new NullPointerException("Name is null");

        if (name.equals("NORMAL")) return 1;
        if (name.equals("SINGLE_COLUMN")) return 2;
        if (name.equals("NARROW_COLUMNS")) return 3;
        if (name.equals("TEXT_AUTOSIZING")) return 4;
        throw new IllegalArgumentException("No enum constant com.uc.aosp.android.webkit.WebSettings.LayoutAlgorithm." + name);
    }

    public static String toName(int value) {
        if (value == 1) return "NORMAL";
        if (value == 2) return "SINGLE_COLUMN";
        if (value == 3) return "NARROW_COLUMNS";
        if (value == 4) return "TEXT_AUTOSIZING";
        return "null";
    }
}
