/*
 * Holds one identifier for a quantity-dependent string resource, which is read through
 * Resources.getQuantityString.
 */
package com.tellatec.minebusiness;

public final class R$plurals {
  public static final int mtrl_badge_content_description=0x7f110000;

  private R$plurals() {}
}
