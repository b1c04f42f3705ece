/*
 * Maps one byte to two uppercase hex digits, e.g. -1 to FF.
 */
package com.tellatec.helper

private object CryptoUtilsHmacSha256UppercaseFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        return "%02X".format(value)
    }
}
