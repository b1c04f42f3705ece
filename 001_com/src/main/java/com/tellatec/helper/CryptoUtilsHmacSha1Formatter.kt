/*
 * Maps one byte to two lowercase hex digits, for joinToString.
 */
package com.tellatec.helper

private object CryptoUtilsHmacSha1Formatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        return "%02x".format(value)
    }
}
