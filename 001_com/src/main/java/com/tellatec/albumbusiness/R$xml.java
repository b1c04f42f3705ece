/*
 * Maps each XML resource name to a fixed integer resource ID constant.
 */
package com.tellatec.albumbusiness;

public final class R$xml {
  public static final int accessconfig=0x7f160000;

  public static final int network_security_config=0x7f160004;

  public static final int util_code_provider_paths=0x7f160005;

  /**
   * Private constructor blocks instantiation; only the static IDs are used.
   */
  private R$xml() {}
}
