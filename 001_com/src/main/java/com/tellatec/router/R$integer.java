/*
 * Lists the integer-type resource ids as compile-time constants in a final class that cannot be
 * instantiated. Each value is a key for a lookup such as Resources.getInteger, not the integer
 * itself: app_bar_elevation_anim_duration is 0x7f0a0002, a handle rather than the number 2.
 */
package com.tellatec.router;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0a0000;

  public static final int abc_config_activityShortDur = 0x7f0a0001;

  public static final int app_bar_elevation_anim_duration = 0x7f0a0002;

  public static final int bottom_sheet_slide_duration = 0x7f0a0003;

  /**
   * Shares the low index 0x0004 with R$id.BOTTOM_END (0x7f090004) but has type byte 0x0a instead
   * of 0x09, so ids of the two types never collide.
   */
  public static final int cancel_button_image_alpha = 0x7f0a0004;

  public static final int config_tooltipAnimTime = 0x7f0a0006;

  public static final int design_snackbar_text_max_lines = 0x7f0a0007;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f0a0008;

  public static final int hide_password_duration = 0x7f0a000e;

  public static final int mtrl_badge_max_character_count = 0x7f0a002b;

  public static final int mtrl_btn_anim_delay_ms = 0x7f0a002c;

  public static final int mtrl_btn_anim_duration_ms = 0x7f0a002d;

  public static final int mtrl_calendar_header_orientation = 0x7f0a002e;

  public static final int mtrl_calendar_selection_text_lines = 0x7f0a002f;

  public static final int mtrl_calendar_year_selector_span = 0x7f0a0030;

  public static final int mtrl_card_anim_delay_ms = 0x7f0a0031;

  public static final int mtrl_card_anim_duration_ms = 0x7f0a0032;

  public static final int mtrl_chip_anim_duration = 0x7f0a0033;

  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a003c;

  public static final int show_password_duration = 0x7f0a0040;

  public static final int status_bar_notification_info_maxnum = 0x7f0a0041;

  private R$integer() {
  }
}
