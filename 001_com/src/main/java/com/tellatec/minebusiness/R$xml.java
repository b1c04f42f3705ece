/*
 * Holds identifiers for compiled XML resources, which are read by value through Resources.getXml
 * or referenced from configuration.
 */
package com.tellatec.minebusiness;

public final class R$xml {
  public static final int accessconfig=0x7f160000;

  public static final int file_paths=0x7f160002;

  public static final int network_security_config=0x7f160004;

  public static final int util_code_provider_paths=0x7f160005;

  private R$xml() {}
}
