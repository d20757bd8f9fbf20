/*
 * Gives IDs to integer resources, whose names speak of durations, delays, line limits and alpha
 * levels. A field holds only the resource ID. The number it names is read at runtime through
 * Resources.getInteger, so the stored hex value is never itself a duration or a count.
 */
package com.jakewharton.rxbinding2.support.v17.leanback;

public final class R$integer {
  /**
   * These are compile-time constants inlined into callers, like those in R$id. They are usable in
   * switch labels but take effect only after the calling code is recompiled.
   */
  public static final int lb_browse_headers_transition_delay = 0x7f0a0009;
  public static final int lb_browse_headers_transition_duration = 0x7f0a000a;
  public static final int lb_browse_rows_anim_duration = 0x7f0a000b;
  public static final int lb_card_activated_animation_duration = 0x7f0a000c;
  public static final int lb_card_selected_animation_delay = 0x7f0a000d;
  public static final int lb_card_selected_animation_duration = 0x7f0a000e;
  /**
   * The max and min line limits are two IDs whose order comes from their names, not their values.
   * Here max_lines is 0x7f0a000f and min_lines is 0x7f0a0010, so comparing the IDs would wrongly
   * say max is below min. Compare the integers returned by getInteger instead.
   */
  public static final int lb_details_description_body_max_lines = 0x7f0a000f;
  public static final int lb_details_description_body_min_lines = 0x7f0a0010;
  public static final int lb_details_description_subtitle_max_lines = 0x7f0a0011;
  public static final int lb_details_description_title_max_lines = 0x7f0a0012;
  public static final int lb_error_message_max_lines = 0x7f0a0013;
  public static final int lb_guidedactions_item_animation_duration = 0x7f0a0014;
  public static final int lb_guidedactions_item_description_min_lines = 0x7f0a0015;
  public static final int lb_guidedactions_item_title_max_lines = 0x7f0a0016;
  public static final int lb_guidedactions_item_title_min_lines = 0x7f0a0017;
  /**
   * A _ms suffix describes the looked-up value only. This constant is 0x7f0a0018, which is
   * 2131361816, so passing it straight to an animator as milliseconds would set a delay of about
   * 24 days instead of the resource's value.
   */
  public static final int lb_guidedstep_activity_background_fade_duration_ms = 0x7f0a0018;
  public static final int lb_playback_bg_fade_in_ms = 0x7f0a001b;
  public static final int lb_playback_bg_fade_out_ms = 0x7f0a001c;
  public static final int lb_playback_controls_fade_in_ms = 0x7f0a001d;
  public static final int lb_playback_controls_fade_out_ms = 0x7f0a001e;
  public static final int lb_playback_controls_show_time_ms = 0x7f0a001f;
  public static final int lb_playback_description_fade_in_ms = 0x7f0a0021;
  public static final int lb_playback_description_fade_out_ms = 0x7f0a0022;
  public static final int lb_playback_rows_fade_delay_ms = 0x7f0a0023;
  public static final int lb_playback_rows_fade_in_ms = 0x7f0a0024;
  public static final int lb_playback_rows_fade_out_ms = 0x7f0a0025;
  public static final int lb_search_bar_speech_mode_background_alpha = 0x7f0a0026;
  public static final int lb_search_bar_text_mode_background_alpha = 0x7f0a0027;
  public static final int lb_search_orb_pulse_duration_ms = 0x7f0a0028;
  public static final int lb_search_orb_scale_duration_ms = 0x7f0a0029;
  public static final int slideEdgeEnd = 0x7f0a002f;
  public static final int slideEdgeStart = 0x7f0a0030;
}
