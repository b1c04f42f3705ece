package com.tencent.virtualhuman_2d_sdk;

/**
 * How the avatar fills its view: whole picture with cropping (fill), whole picture inside the view
 * (fit), or stretched to the view's shape (stretch). The value is what the engine is given.
 */
public enum VirtualHumanViewType {
    fill(0),
    fit(1),
    stretch(2);

    private final int value;

    VirtualHumanViewType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** An unknown value reads as fill. */
    public static VirtualHumanViewType fromValue(int value) {
        for (VirtualHumanViewType type : values()) {
            if (type.value == value) return type;
        }
        return fill;
    }
}
