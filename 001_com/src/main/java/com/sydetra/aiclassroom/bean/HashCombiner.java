/*
 * Turns a long value into an int hash by adding an offset to its hash and multiplying the sum.
 */
package com.sydetra.aiclassroom.bean;

/**
 * 组合 long 值的哈希与给定的偏移和乘数
 */
public final class HashCombiner {

    public static int combineHash(long value, int offset, int multiplier) {
        return (Long.hashCode(value) + offset) * multiplier;
    }

}
