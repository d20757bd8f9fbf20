/*
 * Gives a fixed int to each name used to tag or find an element in the view tree, one public
 * static final field per name. Nothing here runs at runtime or holds changing state. Callers pass
 * a field such as R$id.title to Android view calls like View.findViewById, which returns null when
 * no view in the searched tree carries that value. Layouts and code must use the same constant for
 * a lookup to succeed.
 */
package com.jakewharton.rxbinding2.support.v17.leanback;

/**
 * Declared final and holding only static constants, so it works as a namespace. Each field is a
 * compile-time constant, so javac copies its literal into every class that reads it. A changed
 * value reaches a caller only after that caller is recompiled. Because the fields are constants,
 * they can also serve as case labels in a switch over View.getId().
 */
public final class R$id {
  /**
   * Values rise strictly down the list in the same order as the names, with uppercase names like
   * this one sorting ahead of lowercase ones. The numbers skip, though: 0x7f090009 jumps to
   * 0x7f09000b, two rows later 0x7f09000d jumps to 0x7f090019. So no ID can be worked out from a
   * field's position, and each must be read by name.
   */
  public static final int Content = 0x7f090009;
  public static final int IconOnLeft = 0x7f09000b;
  public static final int IconOnRight = 0x7f09000c;
  public static final int ImageOnly = 0x7f09000d;
  /**
   * Title and the lowercase title further down are separate constants that differ only by case:
   * 0x7f090019 here against 0x7f090305. Using one where the other was meant makes findViewById
   * return a different view, or null if nothing carries that value.
   */
  public static final int Title = 0x7f090019;
  public static final int actionIcon = 0x7f09003e;
  public static final int action_fragment = 0x7f090049;
  public static final int action_fragment_background = 0x7f09004a;
  public static final int action_fragment_root = 0x7f09004b;
  public static final int activated = 0x7f090055;
  public static final int always = 0x7f09005a;
  public static final int background = 0x7f090061;
  public static final int background_container = 0x7f090062;
  public static final int background_imagein = 0x7f090063;
  public static final int background_imageout = 0x7f090064;
  public static final int bar1 = 0x7f09006e;
  public static final int bar2 = 0x7f09006f;
  public static final int bar3 = 0x7f090070;
  public static final int bottom = 0x7f090075;
  public static final int bottom_spacer = 0x7f090076;
  public static final int browse_container_dock = 0x7f090077;
  public static final int browse_dummy = 0x7f090078;
  public static final int browse_frame = 0x7f090079;
  public static final int browse_grid = 0x7f09007a;
  public static final int browse_grid_dock = 0x7f09007b;
  public static final int browse_headers = 0x7f09007c;
  public static final int browse_headers_dock = 0x7f09007d;
  public static final int browse_headers_root = 0x7f09007e;
  public static final int browse_title_group = 0x7f090080;
  public static final int button = 0x7f090084;
  public static final int button_start = 0x7f090086;
  public static final int column = 0x7f090099;
  public static final int container_list = 0x7f09009b;
  public static final int content_container = 0x7f09009e;
  public static final int content_fragment = 0x7f09009f;
  public static final int content_frame = 0x7f0900a0;
  public static final int content_text = 0x7f0900a1;
  public static final int control_bar = 0x7f0900a2;
  public static final int controls_card = 0x7f0900a3;
  public static final int controls_card_right_panel = 0x7f0900a4;
  public static final int controls_container = 0x7f0900a5;
  public static final int controls_dock = 0x7f0900a6;
  public static final int current_time = 0x7f0900a8;
  public static final int description = 0x7f0900ad;
  public static final int description_dock = 0x7f0900ae;
  public static final int details_background_view = 0x7f0900b4;
  public static final int details_fragment_root = 0x7f0900b5;
  public static final int details_frame = 0x7f0900b6;
  public static final int details_overview = 0x7f0900b7;
  public static final int details_overview_actions = 0x7f0900b8;
  public static final int details_overview_actions_background = 0x7f0900b9;
  public static final int details_overview_description = 0x7f0900ba;
  public static final int details_overview_image = 0x7f0900bb;
  public static final int details_overview_right_panel = 0x7f0900bc;
  public static final int details_root = 0x7f0900bd;
  public static final int details_rows_dock = 0x7f0900be;
  public static final int dummy = 0x7f0900c6;
  public static final int end = 0x7f0900cb;
  public static final int error_frame = 0x7f0900cf;
  public static final int extra = 0x7f0900f0;
  public static final int extra_badge = 0x7f0900f1;
  public static final int fade_out_edge = 0x7f0900f2;
  public static final int foreground_container = 0x7f0900fb;
  public static final int grid_frame = 0x7f090102;
  public static final int guidance_breadcrumb = 0x7f090105;
  public static final int guidance_container = 0x7f090106;
  public static final int guidance_description = 0x7f090107;
  public static final int guidance_icon = 0x7f090108;
  public static final int guidance_title = 0x7f090109;
  public static final int guidedactions_activator_item = 0x7f09010a;
  public static final int guidedactions_content = 0x7f09010b;
  /**
   * The numbered twin is a separate ID one above its partner: guidedactions_content is 0x7f09010b
   * and this is 0x7f09010c. A lookup with one never matches a view tagged with the other, and the
   * same holds for the list2, list_background2 and root2 pairs.
   */
  public static final int guidedactions_content2 = 0x7f09010c;
  public static final int guidedactions_item_checkmark = 0x7f09010d;
  public static final int guidedactions_item_chevron = 0x7f09010e;
  public static final int guidedactions_item_content = 0x7f09010f;
  public static final int guidedactions_item_description = 0x7f090110;
  public static final int guidedactions_item_icon = 0x7f090111;
  public static final int guidedactions_item_title = 0x7f090112;
  public static final int guidedactions_list = 0x7f090113;
  public static final int guidedactions_list2 = 0x7f090114;
  public static final int guidedactions_list_background = 0x7f090115;
  public static final int guidedactions_list_background2 = 0x7f090116;
  public static final int guidedactions_root = 0x7f090117;
  public static final int guidedactions_root2 = 0x7f090118;
  public static final int guidedactions_sub_list = 0x7f090119;
  public static final int guidedactions_sub_list_background = 0x7f09011a;
  /**
   * guidedstep_background (0x7f09011b) and lb_guidedstep_background (0x7f09019d) are two different
   * IDs. A same-named field in R$layout holds 0x7f0c009c, a third value, so the class a caller
   * reads from decides which resource is meant.
   */
  public static final int guidedstep_background = 0x7f09011b;
  public static final int guidedstep_background_view_root = 0x7f09011c;
  public static final int guidedstep_root = 0x7f09011d;
  public static final int hovercard_panel = 0x7f090124;
  public static final int icon = 0x7f090125;
  public static final int image = 0x7f09012a;
  public static final int info = 0x7f090133;
  public static final int infoOver = 0x7f090134;
  public static final int infoUnder = 0x7f090135;
  public static final int infoUnderWithExtra = 0x7f090136;
  public static final int info_field = 0x7f090137;
  public static final int initial = 0x7f090138;
  public static final int item_touch_helper_previous_elevation = 0x7f09013b;
  public static final int label = 0x7f090186;
  /**
   * This run of lb_ names takes consecutive values from 0x7f09018b up to 0x7f0901aa with no gaps.
   * Code must still refer to each one by name rather than by offset, since the run is bounded by
   * gaps on both sides (0x7f09013b before, 0x7f0901b4 after).
   */
  public static final int lb_action_button = 0x7f09018b;
  public static final int lb_control_closed_captioning = 0x7f09018c;
  public static final int lb_control_fast_forward = 0x7f09018d;
  public static final int lb_control_fast_rewind = 0x7f09018e;
  public static final int lb_control_high_quality = 0x7f09018f;
  public static final int lb_control_more_actions = 0x7f090190;
  public static final int lb_control_picture_in_picture = 0x7f090191;
  public static final int lb_control_play_pause = 0x7f090192;
  public static final int lb_control_repeat = 0x7f090193;
  public static final int lb_control_shuffle = 0x7f090194;
  public static final int lb_control_skip_next = 0x7f090195;
  public static final int lb_control_skip_previous = 0x7f090196;
  public static final int lb_control_thumbs_down = 0x7f090197;
  public static final int lb_control_thumbs_up = 0x7f090198;
  public static final int lb_details_description_body = 0x7f090199;
  public static final int lb_details_description_subtitle = 0x7f09019a;
  public static final int lb_details_description_title = 0x7f09019b;
  public static final int lb_focus_animator = 0x7f09019c;
  public static final int lb_guidedstep_background = 0x7f09019d;
  public static final int lb_parallax_source = 0x7f09019e;
  public static final int lb_results_frame = 0x7f09019f;
  public static final int lb_row_container_header_dock = 0x7f0901a0;
  /**
   * R$layout also has an lb_search_bar, valued 0x7f0c00b9. That value names a layout, not this
   * element, so findViewById needs this constant, 0x7f0901a1. Inflating needs the R$layout one.
   */
  public static final int lb_search_bar = 0x7f0901a1;
  public static final int lb_search_bar_badge = 0x7f0901a2;
  public static final int lb_search_bar_items = 0x7f0901a3;
  public static final int lb_search_bar_speech_orb = 0x7f0901a4;
  public static final int lb_search_frame = 0x7f0901a5;
  public static final int lb_search_text_editor = 0x7f0901a6;
  public static final int lb_shadow_focused = 0x7f0901a7;
  public static final int lb_shadow_impl = 0x7f0901a8;
  public static final int lb_shadow_normal = 0x7f0901a9;
  public static final int lb_slide_transition_value = 0x7f0901aa;
  public static final int left = 0x7f0901ab;
  public static final int list_item = 0x7f0901b4;
  public static final int logo = 0x7f0901fc;
  public static final int main = 0x7f0901fd;
  public static final int mainOnly = 0x7f0901fe;
  public static final int main_image = 0x7f090201;
  public static final int maxLines = 0x7f090203;
  public static final int mediaItemActionsContainer = 0x7f090204;
  public static final int mediaItemDetails = 0x7f090205;
  public static final int mediaItemDuration = 0x7f090206;
  public static final int mediaItemName = 0x7f090207;
  public static final int mediaItemNumberViewFlipper = 0x7f090208;
  public static final int mediaItemRow = 0x7f090209;
  public static final int mediaListHeader = 0x7f09020a;
  public static final int mediaRowSelector = 0x7f09020b;
  public static final int mediaRowSeparator = 0x7f09020c;
  public static final int message = 0x7f09020e;
  public static final int more_actions_dock = 0x7f090213;
  public static final int navigator_container = 0x7f09021a;
  public static final int onboarding_fragment_root = 0x7f090237;
  public static final int page_container = 0x7f09023a;
  public static final int page_indicator = 0x7f09023b;
  public static final int paused = 0x7f090241;
  public static final int picker = 0x7f090245;
  public static final int playback_controls_dock = 0x7f090247;
  public static final int playback_fragment_root = 0x7f090249;
  public static final int playback_progress = 0x7f09024a;
  public static final int playing = 0x7f09024b;
  public static final int right = 0x7f09027b;
  public static final int row_content = 0x7f0902aa;
  public static final int row_header = 0x7f0902ab;
  public static final int row_header_description = 0x7f0902ac;
  public static final int scale_frame = 0x7f0902b2;
  public static final int search_orb = 0x7f0902c1;
  public static final int secondary_controls_dock = 0x7f0902c5;
  public static final int selected = 0x7f0902c7;
  public static final int separator = 0x7f0902ca;
  public static final int spacer = 0x7f0902d9;
  public static final int start = 0x7f0902e2;
  public static final int title = 0x7f090305;
  public static final int title_badge = 0x7f090307;
  public static final int title_orb = 0x7f090308;
  public static final int title_text = 0x7f09030a;
  public static final int top = 0x7f09030d;
  public static final int total_time = 0x7f090310;
  public static final int transitionPosition = 0x7f090312;
  public static final int video_surface = 0x7f0903f5;
  public static final int video_surface_container = 0x7f0903f6;
  /**
   * This is the highest entry, 0x7f0903ff. Every value in this class shares the upper half 0x7f09,
   * while R$integer uses 0x7f0a, R$layout 0x7f0c, R$raw 0x7f0f and R$string 0x7f10. So no constant
   * here equals one in those classes.
   */
  public static final int wrap_content = 0x7f0903ff;
}
