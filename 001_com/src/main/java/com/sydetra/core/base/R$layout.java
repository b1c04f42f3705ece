/*
 * Layout resource ID constants for the refresh footer and refresh header.
 */
package com.sydetra.core.base;

public final class R$layout {
  public static final int ds_refresh_footer=0x7f0c012c;
  public static final int ds_refresh_header=0x7f0c012d;

  private R$layout() {}
}
