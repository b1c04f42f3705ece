/*
 * Attribute IDs whose values appear, in this order, in R$styleable.DsRefreshLayout.
 */
package com.sydetra.core.base;

public final class R$attr {
  public static final int dsEnableLoadMore=0x7f0401c0;
  public static final int dsEnableRefresh=0x7f0401c1;

  private R$attr() {}
}
