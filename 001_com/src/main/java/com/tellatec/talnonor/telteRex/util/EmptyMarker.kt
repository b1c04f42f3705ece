/*
 * Declares an internal class with no members and no behaviour of its own.
 */
package com.tellatec.talnonor.telteRex.util

internal class EmptyMarker
