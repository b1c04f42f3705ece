/*
 * View ID constant for tvTextView; the class cannot be instantiated.
 */
package com.sydetra.core.base;

public final class R$id {
  public static final int tvTextView=0x7f090903;

  private R$id() {}
}
