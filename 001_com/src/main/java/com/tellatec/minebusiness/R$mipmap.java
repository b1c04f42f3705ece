/*
 * Holds int identifiers for image resources, which Android APIs such as setImageResource take in
 * place of file names. There are two parallel sets, one with the cucc_ prefix and one without, and
 * each name has its own value. Each field is a compile-time constant, so Java inlines it into
 * callers, and code compiled against an old value keeps that value until it is rebuilt.
 */
package com.tellatec.minebusiness;

public final class R$mipmap {
  public static final int cucc_left=0x7f0f0001;

  public static final int cucc_logo=0x7f0f0002;

  public static final int cucc_logo_ctc=0x7f0f0003;

  /**
   * Frame names run from 1 to 12, but the values follow string order. dialog1 is 0x7f0f0004 and
   * dialog10 is 0x7f0f0005, so select frames by name rather than by adding to the first value.
   */
  public static final int cucc_oauth_loading_dialog1=0x7f0f0004;

  public static final int cucc_oauth_loading_dialog10=0x7f0f0005;

  public static final int cucc_oauth_loading_dialog11=0x7f0f0006;

  public static final int cucc_oauth_loading_dialog12=0x7f0f0007;

  public static final int cucc_oauth_loading_dialog2=0x7f0f0008;

  public static final int cucc_oauth_loading_dialog3=0x7f0f0009;

  public static final int cucc_oauth_loading_dialog4=0x7f0f000a;

  public static final int cucc_oauth_loading_dialog5=0x7f0f000b;

  public static final int cucc_oauth_loading_dialog6=0x7f0f000c;

  public static final int cucc_oauth_loading_dialog7=0x7f0f000d;

  public static final int cucc_oauth_loading_dialog8=0x7f0f000e;

  public static final int cucc_oauth_loading_dialog9=0x7f0f000f;

  public static final int cucc_small_logo=0x7f0f0010;

  public static final int left=0x7f0f0039;

  public static final int logo=0x7f0f003a;

  public static final int logo_ctc=0x7f0f003b;

  public static final int oauth_loading_dialog1=0x7f0f003d;

  public static final int oauth_loading_dialog10=0x7f0f003e;

  public static final int oauth_loading_dialog11=0x7f0f003f;

  public static final int oauth_loading_dialog12=0x7f0f0040;

  public static final int oauth_loading_dialog2=0x7f0f0041;

  public static final int oauth_loading_dialog3=0x7f0f0042;

  public static final int oauth_loading_dialog4=0x7f0f0043;

  public static final int oauth_loading_dialog5=0x7f0f0044;

  public static final int oauth_loading_dialog6=0x7f0f0045;

  public static final int oauth_loading_dialog7=0x7f0f0046;

  public static final int oauth_loading_dialog8=0x7f0f0047;

  public static final int oauth_loading_dialog9=0x7f0f0048;

  public static final int small_logo=0x7f0f004f;

  public static final int umcsdk_return_nowbg=0x7f0f0050;

  /**
   * The private constructor prevents instances, since the class only carries constants.
   */
  private R$mipmap() {}
}
