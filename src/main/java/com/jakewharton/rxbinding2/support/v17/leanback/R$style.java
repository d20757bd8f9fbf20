/*
 * Holds named int constants for Leanback text appearances, themes and widget styles, in three
 * prefix groups: TextAppearance_, Theme_ and Widget_. There are no methods and no mutable state,
 * so callers only read a field by name and use the int it holds. Every field is a static final int
 * set from a literal, so javac copies each value into the classes that read it. An edited value
 * therefore reaches only callers that are recompiled against this class.
 */
package com.jakewharton.rxbinding2.support.v17.leanback;

/**
 * The dollar sign is legal in a Java identifier and matches the binary-name form that nested
 * classes get. A reflective lookup of the name ending in R$style in this package resolves to this
 * top-level class. The class is final, so no subclass can add or shadow fields.
 */
public final class R$style {
    /**
     * The TextAppearance_ group runs in steps of one from 2131820864 to 2131820887, with no gaps.
     * That gives 24 values for the 24 fields from here to TextAppearance_LeanbackBase. Each value
     * is one above the line before it.
     */
    public static final int TextAppearance_Leanback = 2131820864;
    public static final int TextAppearance_Leanback_DetailsActionButton = 2131820865;
    public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2131820866;
    public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2131820867;
    public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2131820868;
    public static final int TextAppearance_Leanback_ErrorMessage = 2131820869;
    public static final int TextAppearance_Leanback_Header = 2131820870;
    public static final int TextAppearance_Leanback_Header_Section = 2131820871;
    public static final int TextAppearance_Leanback_ImageCardView = 2131820872;
    public static final int TextAppearance_Leanback_ImageCardView_Content = 2131820873;
    public static final int TextAppearance_Leanback_ImageCardView_Title = 2131820874;
    public static final int TextAppearance_Leanback_PlaybackControlLabel = 2131820875;
    public static final int TextAppearance_Leanback_PlaybackControlsTime = 2131820876;
    public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2131820877;
    public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2131820878;
    public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2131820879;
    public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2131820880;
    public static final int TextAppearance_Leanback_Row_Header = 2131820881;
    public static final int TextAppearance_Leanback_Row_Header_Description = 2131820882;
    public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2131820883;
    public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2131820884;
    public static final int TextAppearance_Leanback_SearchTextEdit = 2131820885;
    public static final int TextAppearance_Leanback_Title = 2131820886;
    /**
     * LeanbackBase comes after every TextAppearance_Leanback_ name, and its value, 2131820887, is
     * still the highest in the group. Listing order and value order agree here, but neither
     * follows plain character order, because 'B' sorts before '_'.
     */
    public static final int TextAppearance_LeanbackBase = 2131820887;
    /**
     * The Theme_ group starts at 2131820933, well past the last TextAppearance_ value of
     * 2131820887. Range checks that tell the groups apart by value must use each group's own
     * bounds, not adjacency.
     */
    public static final int Theme_Leanback = 2131820933;
    public static final int Theme_Leanback_Browse = 2131820934;
    public static final int Theme_Leanback_Details = 2131820935;
    public static final int Theme_Leanback_Details_NoSharedElementTransition = 2131820936;
    public static final int Theme_Leanback_GuidedStep = 2131820937;
    public static final int Theme_Leanback_GuidedStep_Half = 2131820938;
    /**
     * The value steps from 2131820938 on the line above to 2131820940 here, and no field holds
     * 2131820939. Code must not derive one id from another by adding an offset. For example,
     * Theme_Leanback_GuidedStep_Half plus 1 matches no field here.
     */
    public static final int Theme_Leanback_GuidedStepBase = 2131820940;
    public static final int Theme_Leanback_Onboarding = 2131820941;
    public static final int Theme_Leanback_VerticalGrid = 2131820942;
    /**
     * Theme_LeanbackBase ends the Theme_ group at 2131820943. The group has ten fields across an
     * eleven-value span.
     */
    public static final int Theme_LeanbackBase = 2131820943;
    /**
     * The Widget_ group spans 2131821070 to 2131821145, 76 values, and holds 74 fields. The two
     * values with no field are marked below. All values in the file are distinct, so any set of
     * these fields can serve as case labels in one switch, since each is a constant expression.
     */
    public static final int Widget_Leanback = 2131821070;
    public static final int Widget_Leanback_BaseCardViewStyle = 2131821071;
    public static final int Widget_Leanback_DetailsActionButtonStyle = 2131821072;
    public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2131821073;
    public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2131821074;
    public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2131821075;
    public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2131821076;
    public static final int Widget_Leanback_ErrorMessageStyle = 2131821077;
    public static final int Widget_Leanback_GridItems = 2131821078;
    public static final int Widget_Leanback_GridItems_VerticalGridView = 2131821079;
    public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2131821080;
    public static final int Widget_Leanback_GuidanceContainerStyle = 2131821081;
    public static final int Widget_Leanback_GuidanceDescriptionStyle = 2131821082;
    public static final int Widget_Leanback_GuidanceIconStyle = 2131821083;
    public static final int Widget_Leanback_GuidanceTitleStyle = 2131821084;
    public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2131821085;
    public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2131821086;
    public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2131821087;
    public static final int Widget_Leanback_GuidedActionItemContentStyle = 2131821088;
    public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2131821089;
    public static final int Widget_Leanback_GuidedActionItemIconStyle = 2131821090;
    public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2131821091;
    public static final int Widget_Leanback_GuidedActionsContainerStyle = 2131821092;
    public static final int Widget_Leanback_GuidedActionsListStyle = 2131821093;
    public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2131821094;
    public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2131821095;
    public static final int Widget_Leanback_GuidedSubActionsListStyle = 2131821096;
    public static final int Widget_Leanback_Header = 2131821097;
    public static final int Widget_Leanback_Header_Section = 2131821098;
    public static final int Widget_Leanback_Headers = 2131821099;
    public static final int Widget_Leanback_Headers_VerticalGridView = 2131821100;
    public static final int Widget_Leanback_ImageCardView = 2131821101;
    public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2131821102;
    public static final int Widget_Leanback_ImageCardView_ContentStyle = 2131821103;
    public static final int Widget_Leanback_ImageCardView_ImageStyle = 2131821104;
    public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2131821105;
    public static final int Widget_Leanback_ImageCardView_TitleStyle = 2131821106;
    public static final int Widget_Leanback_ImageCardViewStyle = 2131821107;
    public static final int Widget_Leanback_OnboardingDescriptionStyle = 2131821108;
    public static final int Widget_Leanback_OnboardingHeaderStyle = 2131821109;
    public static final int Widget_Leanback_OnboardingLogoStyle = 2131821110;
    /**
     * The value jumps from 2131821110 to 2131821112 here, so no field holds 2131821111.
     */
    public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2131821112;
    public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2131821113;
    public static final int Widget_Leanback_OnboardingStartButtonStyle = 2131821114;
    /**
     * The value jumps from 2131821114 to 2131821116, the second skipped value in the Widget_
     * group.
     */
    public static final int Widget_Leanback_OnboardingTitleStyle = 2131821116;
    public static final int Widget_Leanback_PlaybackControlLabelStyle = 2131821117;
    public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2131821118;
    public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2131821119;
    public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2131821120;
    public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2131821121;
    public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2131821122;
    public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2131821123;
    public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2131821124;
    public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2131821125;
    public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2131821126;
    public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2131821127;
    public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2131821128;
    public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2131821129;
    public static final int Widget_Leanback_PlaybackRow = 2131821130;
    public static final int Widget_Leanback_Row = 2131821131;
    public static final int Widget_Leanback_Row_Header = 2131821132;
    public static final int Widget_Leanback_Row_Header_Description = 2131821133;
    /**
     * Row_HeaderDock falls between Row_Header_Description and Row_HorizontalGridView, and its
     * value is one above the former and one below the latter. A field inserted by name here would
     * need every later value shifted to keep the order.
     */
    public static final int Widget_Leanback_Row_HeaderDock = 2131821134;
    public static final int Widget_Leanback_Row_HorizontalGridView = 2131821135;
    public static final int Widget_Leanback_Row_HoverCardDescription = 2131821136;
    public static final int Widget_Leanback_Row_HoverCardTitle = 2131821137;
    public static final int Widget_Leanback_Rows = 2131821138;
    public static final int Widget_Leanback_Rows_VerticalGridView = 2131821139;
    public static final int Widget_Leanback_SearchOrbViewStyle = 2131821140;
    public static final int Widget_Leanback_Title = 2131821141;
    public static final int Widget_Leanback_Title_Icon = 2131821142;
    public static final int Widget_Leanback_Title_Text = 2131821143;
    public static final int Widget_Leanback_TitleView = 2131821144;
    /**
     * Widget_LeanbackBase holds 2131821145, the largest value in the file. It closes the Widget_
     * group just as the Base entries close the other two groups.
     */
    public static final int Widget_LeanbackBase = 2131821145;
}
