/*
 * Gives IDs to layout resources as constants. A caller passes one to LayoutInflater.inflate or
 * Activity.setContentView to build the view tree described by that layout. Nothing here runs or
 * holds state, and the values rise with the alphabetical order of the names.
 */
package com.jakewharton.rxbinding2.support.v17.leanback;

public final class R$layout {
  /**
   * lb_action_1_line and lb_action_2_lines are separate layouts with adjacent IDs, 0x7f0c0088 and
   * 0x7f0c0089. Picking one of them is the choice of layout, since the ID itself carries no line
   * count.
   */
  public static final int lb_action_1_line = 0x7f0c0088;
  public static final int lb_action_2_lines = 0x7f0c0089;
  public static final int lb_background_window = 0x7f0c008a;
  public static final int lb_browse_fragment = 0x7f0c008b;
  public static final int lb_browse_title = 0x7f0c008c;
  public static final int lb_control_bar = 0x7f0c008d;
  public static final int lb_control_button_primary = 0x7f0c008e;
  public static final int lb_control_button_secondary = 0x7f0c008f;
  public static final int lb_details_description = 0x7f0c0090;
  public static final int lb_details_fragment = 0x7f0c0091;
  public static final int lb_details_overview = 0x7f0c0092;
  public static final int lb_divider = 0x7f0c0093;
  public static final int lb_error_fragment = 0x7f0c0094;
  public static final int lb_fullwidth_details_overview = 0x7f0c0095;
  public static final int lb_fullwidth_details_overview_logo = 0x7f0c0096;
  public static final int lb_guidance = 0x7f0c0097;
  public static final int lb_guidedactions = 0x7f0c0098;
  public static final int lb_guidedactions_datepicker_item = 0x7f0c0099;
  public static final int lb_guidedactions_item = 0x7f0c009a;
  public static final int lb_guidedbuttonactions = 0x7f0c009b;
  public static final int lb_guidedstep_background = 0x7f0c009c;
  public static final int lb_guidedstep_fragment = 0x7f0c009d;
  public static final int lb_header = 0x7f0c009e;
  public static final int lb_headers_fragment = 0x7f0c009f;
  public static final int lb_image_card_view = 0x7f0c00a0;
  /**
   * Each themed_ variant of the image card has its own ID next to the base lb_image_card_view
   * (0x7f0c00a0). Inflating the base never yields a variant, so a caller must name the exact one
   * it wants.
   */
  public static final int lb_image_card_view_themed_badge_left = 0x7f0c00a1;
  public static final int lb_image_card_view_themed_badge_right = 0x7f0c00a2;
  public static final int lb_image_card_view_themed_content = 0x7f0c00a3;
  public static final int lb_image_card_view_themed_title = 0x7f0c00a4;
  public static final int lb_list_row = 0x7f0c00a5;
  public static final int lb_list_row_hovercard = 0x7f0c00a6;
  public static final int lb_media_item_number_view_flipper = 0x7f0c00a7;
  public static final int lb_media_list_header = 0x7f0c00a8;
  public static final int lb_onboarding_fragment = 0x7f0c00a9;
  public static final int lb_picker = 0x7f0c00aa;
  public static final int lb_picker_column = 0x7f0c00ab;
  public static final int lb_picker_item = 0x7f0c00ac;
  public static final int lb_picker_separator = 0x7f0c00ad;
  public static final int lb_playback_controls = 0x7f0c00ae;
  public static final int lb_playback_controls_row = 0x7f0c00af;
  public static final int lb_playback_fragment = 0x7f0c00b0;
  public static final int lb_playback_now_playing_bars = 0x7f0c00b1;
  /**
   * The values skip here: lb_playback_now_playing_bars is 0x7f0c00b1 and this one is 0x7f0c00b4,
   * with two values unused between. So even within this class the IDs are not consecutive.
   */
  public static final int lb_row_container = 0x7f0c00b4;
  public static final int lb_row_header = 0x7f0c00b5;
  public static final int lb_row_media_item = 0x7f0c00b6;
  public static final int lb_row_media_item_action = 0x7f0c00b7;
  public static final int lb_rows_fragment = 0x7f0c00b8;
  /**
   * This shares its name with the R$id field valued 0x7f0901a1. inflate needs this value,
   * 0x7f0c00b9, and passing the R$id one refers to a different resource.
   */
  public static final int lb_search_bar = 0x7f0c00b9;
  public static final int lb_search_fragment = 0x7f0c00ba;
  public static final int lb_search_orb = 0x7f0c00bb;
  public static final int lb_section_header = 0x7f0c00bc;
  public static final int lb_shadow = 0x7f0c00bd;
  public static final int lb_speech_orb = 0x7f0c00be;
  public static final int lb_title_view = 0x7f0c00bf;
  public static final int lb_vertical_grid = 0x7f0c00c0;
  public static final int lb_vertical_grid_fragment = 0x7f0c00c1;
  public static final int lb_video_surface = 0x7f0c00c2;
  /**
   * The final entry sits well past lb_video_surface (0x7f0c00c2), at 0x7f0c00ed. Names without the
   * lb_ prefix still fall in the same 0x7f0c range.
   */
  public static final int video_surface_fragment = 0x7f0c00ed;
}
