package com.tellatec.talnonor.home.data.model;

/**
 * Holder that StudyFragment hands out through its deprecated getPositionAndId().
 */
public class Bean {
    /** The chosen classify id that StudyItemFragment reads; -1 for none. */
    public int id = -1;
}
