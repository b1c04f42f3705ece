/*
 * Lists the two attribute IDs of DsRefreshLayout; each index constant gives its attribute's slot
 * in that array.
 */
package com.sydetra.core.base;

public final class R$styleable {
  public static final int[] DsRefreshLayout=new int[] {
  0x7f0401c0,
  0x7f0401c1
};
  public static final int DsRefreshLayout_dsEnableLoadMore=0;
  public static final int DsRefreshLayout_dsEnableRefresh=1;

  private R$styleable() {}
}
