package com.tellatec.talnonor.home.data.model;

/**
 * Holder that StudyFragment hands out through its deprecated getPositionAndId().
 */
public class Bean {
}
