/*
 * Gives IDs to string resources. The text is fetched at runtime with Context.getString or
 * Resources.getString, which return the string for the current locale and configuration. As in the
 * other R$ classes, the fields are compile-time constants inlined into callers.
 */
package com.jakewharton.rxbinding2.support.v17.leanback;

public final class R$string {
  /**
   * The display multiplier entries, 0x7f10005d and 0x7f10005e, are separate IDs from the
   * playback_controls multiplier ones, 0x7f100068 and 0x7f100074. Fetching one of them never
   * returns the text of the other.
   */
  public static final int lb_control_display_fast_forward_multiplier = 0x7f10005d;
  public static final int lb_control_display_rewind_multiplier = 0x7f10005e;
  public static final int lb_guidedaction_continue_title = 0x7f10005f;
  public static final int lb_guidedaction_finish_title = 0x7f100060;
  public static final int lb_navigation_menu_contentDescription = 0x7f100062;
  public static final int lb_onboarding_accessibility_next = 0x7f100063;
  public static final int lb_onboarding_get_started = 0x7f100064;
  /**
   * Each enable/disable pair gives every state its own ID: disable is 0x7f100065 and enable is
   * 0x7f100066. Code showing a toggle has to pick the ID that matches the state it wants to
   * describe.
   */
  public static final int lb_playback_controls_closed_captioning_disable = 0x7f100065;
  public static final int lb_playback_controls_closed_captioning_enable = 0x7f100066;
  public static final int lb_playback_controls_fast_forward = 0x7f100067;
  public static final int lb_playback_controls_fast_forward_multiplier = 0x7f100068;
  /**
   * The value 0x7f100069 is skipped here, after 0x7f100068. The same happens at 0x7f100075, so the
   * values cannot be counted through by offset.
   */
  public static final int lb_playback_controls_high_quality_disable = 0x7f10006a;
  public static final int lb_playback_controls_high_quality_enable = 0x7f10006b;
  public static final int lb_playback_controls_more_actions = 0x7f10006c;
  public static final int lb_playback_controls_pause = 0x7f10006d;
  public static final int lb_playback_controls_picture_in_picture = 0x7f10006e;
  public static final int lb_playback_controls_play = 0x7f10006f;
  public static final int lb_playback_controls_repeat_all = 0x7f100070;
  public static final int lb_playback_controls_repeat_none = 0x7f100071;
  public static final int lb_playback_controls_repeat_one = 0x7f100072;
  public static final int lb_playback_controls_rewind = 0x7f100073;
  public static final int lb_playback_controls_rewind_multiplier = 0x7f100074;
  public static final int lb_playback_controls_shuffle_disable = 0x7f100076;
  public static final int lb_playback_controls_shuffle_enable = 0x7f100077;
  public static final int lb_playback_controls_skip_next = 0x7f100078;
  public static final int lb_playback_controls_skip_previous = 0x7f100079;
  public static final int lb_playback_controls_thumb_down = 0x7f10007a;
  public static final int lb_playback_controls_thumb_down_outline = 0x7f10007b;
  public static final int lb_playback_controls_thumb_up = 0x7f10007c;
  public static final int lb_playback_controls_thumb_up_outline = 0x7f10007d;
  /**
   * The four search bar hints are separate IDs, 0x7f10007f to 0x7f100082. Choosing one of them is
   * the only thing that decides which hint text getString returns.
   */
  public static final int lb_search_bar_hint = 0x7f10007f;
  public static final int lb_search_bar_hint_speech = 0x7f100080;
  public static final int lb_search_bar_hint_with_title = 0x7f100081;
  public static final int lb_search_bar_hint_with_title_speech = 0x7f100082;
  /**
   * The last entry lacks the lb_ prefix but lies in the same 0x7f10 range as the rest. Its value,
   * 0x7f100089, is the highest in this class.
   */
  public static final int orb_search_action = 0x7f100089;
}
