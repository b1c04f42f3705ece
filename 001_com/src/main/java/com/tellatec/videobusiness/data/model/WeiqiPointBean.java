/*
 * A point on a Go board with a colour code, an alpha and a temporary flag; equality and hashing
 * use only x and y.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class WeiqiPointBean {

    public final int COLOR_EMPTY = 0, COLOR_BLACK = 1, COLOR_WHITE = 2,
            COLOR_BLACK_ADD = 3, COLOR_WHITE_ADD = 4, COLOR_ERROR = 5;

    @JSONField(name = "x")
    public int x;

    @JSONField(name = "y")
    public int y;

    @JSONField(name = "color")
    public int color;

    public float alpha = 1.0f;

    public boolean isTemp = false;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        WeiqiPointBean that = (WeiqiPointBean) o;
        // Points at the same spot are equal even when color, alpha or isTemp differ, so a HashSet
        // keeps only one.
        return x == that.x &&
                y == that.y;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y);
    }
}
