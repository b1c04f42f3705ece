/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.tellatec.talnonor.telteRex.viewmodel;

public final class TelteRexViewModelHolder {
}
