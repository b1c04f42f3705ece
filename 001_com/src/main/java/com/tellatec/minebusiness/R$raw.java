/*
 * Holds identifiers for raw resource files, which are opened by value through APIs such as
 * Resources.openRawResource.
 */
package com.tellatec.minebusiness;

public final class R$raw {
  public static final int game_loading=0x7f120001;

  /**
   * Values skip from 0x7f120001 to 0x7f120004 here, so offsets from game_loading do not reach the
   * voice entries.
   */
  public static final int video_speech_end=0x7f120004;

  public static final int voice_excellent=0x7f120005;

  public static final int voice_good=0x7f120006;

  public static final int voice_keep_going=0x7f120007;

  public static final int voice_like=0x7f120008;

  public static final int voice_star=0x7f120009;

  public static final int voice_super=0x7f12000a;

  public static final int voice_try_again=0x7f12000b;

  private R$raw() {}
}
