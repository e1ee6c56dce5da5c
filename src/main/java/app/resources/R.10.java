package app.resources;

/**
 * Generated resource ID reference.
 */
public final class R {

  public static final class StringResources {
    public static int screen_name_sign_in_on_launch_screen = 0x7f1406e0;

    public static int screen_order_confirmation = 0x7f1406e1;

    public static int screen_passport_landing = 0x7f1406e2;

    public static int screen_pdp_calendar = 0x7f1406e3;

    public static int screen_product_detail = 0x7f1406e4;

    public static int screen_product_listing = 0x7f1406e5;

    public static int screen_production_optionn = 0x7f1406e6;

    public static int screen_reset_password = 0x7f1406e7;

    public static int screen_search = 0x7f1406e8;

    public static int screen_select_product_options = 0x7f1406e9;

    public static int screen_shipping_overlay = 0x7f1406ea;

    public static int screen_shop = 0x7f1406eb;

    public static int screen_subscription_settings = 0x7f1406ec;

    public static int screen_subscription_terms_condition = 0x7f1406ed;

    public static int screen_webview = 0x7f1406ee;

    public static int second_description_for_skip_delivery = 0x7f1406f3;

    public static int send_reminder_selection_error = 0x7f1406f4;

    public static int shop_by_subscription_cp = 0x7f1406f9;

    public static int shop_international_description = 0x7f1406fa;

    public static int shop_international_view_all_countries = 0x7f1406fb;

    public static int showing_gifts_in = 0x7f1406fc;

    public static int skip_delivery_title = 0x7f140700;

    public static int space = 0x7f140703;

    public static int start_over = 0x7f140704;

    public static int subscription_faq_learn_more_terms_condition = 0x7f140706;

    public static int subscription_offer_copy = 0x7f140707;

    public static int subscription_payment_info = 0x7f140708;

    public static int subscription_single_line_copy = 0x7f140709;

    public static int subscription_single_line_label = 0x7f14070a;

    public static int subscription_terms_condition = 0x7f14070b;

    public static int template_available = 0x7f14070c;

    public static int template_checkout_cart_id = 0x7f14070d;

    public static int template_checkout_deceased_field_required_1 = 0x7f14070e;

    public static int template_checkout_field_empty_require_field = 0x7f14070f;

    public static int template_checkout_field_required_1 = 0x7f140710;

    public static int template_checkout_field_required_2 = 0x7f140711;

    public static int template_checkout_field_required_3 = 0x7f140712;

    public static int template_checkout_field_required_4 = 0x7f140713;

    public static int template_checkout_field_required_5 = 0x7f140714;

    public static int template_checkout_field_required_phone_number = 0x7f140715;

    public static int template_checkout_passport_item_number = 0x7f140716;

    public static int template_delivery_detail_greeting_message_count = 0x7f140717;

    public static int template_dialog_filter_reset_cta = 0x7f140718;

    public static int template_dialog_gift_message_counter = 0x7f140719;

    public static int template_dialog_live_notification_title = 0x7f14071a;

    public static int template_dialog_membership_alert_message = 0x7f14071b;

    public static int template_dialog_order_cancellation_counter = 0x7f14071c;

    public static int template_dialog_tier_achievement_title = 0x7f14071d;

    public static int template_dialog_wine_map_subtitle = 0x7f14071e;

    public static int template_dialog_write_review_counter = 0x7f14071f;

    public static int template_from = 0x7f140720;

    public static int template_module_order_summary_addon = 0x7f140721;

    public static int template_module_order_summary_fuel_charge = 0x7f140722;

    public static int template_module_order_summary_fuel_charge_for_FTP_GPT = 0x7f140723;

    public static int template_passport_promo_list_end = 0x7f140724;

    public static int template_passport_promo_list_start = 0x7f140725;

    public static int template_passport_user_bar_title = 0x7f140726;

    public static int template_pre_order = 0x7f140727;

    public static int template_price_additional = 0x7f140728;

    public static int template_price_from = 0x7f140729;

    public static int template_price_from_formatted = 0x7f14072a;

    public static int template_price_plain = 0x7f14072b;

    public static int template_price_promo_plain = 0x7f14072c;

    public static int template_price_range = 0x7f14072d;

    public static int template_price_range_2 = 0x7f14072e;

    public static int template_price_range_for_accessibility = 0x7f14072f;

    public static int template_price_space_prefixed = 0x7f140730;

    public static int template_screen_account_hello = 0x7f140731;

    public static int template_screen_cart_gift_message_sender = 0x7f140732;

    public static int template_screen_cart_item_count = 0x7f140733;

    public static int template_screen_cart_subscription_frequency = 0x7f140734;

    public static int template_screen_orders_item_number = 0x7f140735;

    public static int template_screen_passport_landing_points = 0x7f140736;

    public static int template_screen_passport_landing_points_needed = 0x7f140737;

    public static int template_screen_search_empty_description = 0x7f140738;

    public static int template_screen_search_remove_history = 0x7f140739;

    public static int template_screen_search_result_count = 0x7f14073a;

    public static int template_user_bar_body = 0x7f14073b;

    public static int template_user_bar_body_default = 0x7f14073c;

    public static int template_user_bar_title = 0x7f14073d;

    public static int template_user_bar_title_default = 0x7f14073e;

    public static int text_birthday_reminder_date = 0x7f14073f;

    public static int text_kb = 0x7f140740;

    public static int text_module_view_order_product_item_no_tracking_number = 0x7f140741;

    public static int text_more = 0x7f140742;

    public static int text_payment = 0x7f140743;

    public static int there_are_no_reviews_for_this_item = 0x7f140744;

    public static int title_add_ons = 0x7f140747;

    public static int title_delivery_time = 0x7f140748;

    public static int title_last_delivery_date = 0x7f140749;

    public static int title_module_reminder_add_reminder = 0x7f14074a;

    public static int title_module_reminder_edit_reminder = 0x7f14074b;

    public static int title_module_reminder_update_reminder = 0x7f14074c;

    public static int title_next_order_date = 0x7f14074d;

    public static int title_payment = 0x7f14074e;

    public static int title_reoccurrence = 0x7f14074f;

    public static int title_repository_page_content_1800flowers = 0x7f140750;

    public static int title_repository_page_content_harryanddavid = 0x7f140751;

    public static int title_subscription_product_details = 0x7f140752;

    public static int title_text = 0x7f140753;

    public static int tokenize_card_source_id = 0x7f140754;

    public static int toolbar_title_add_ons = 0x7f140755;

    public static int track_order_screen = 0x7f140756;

    public static int unknown_error = 0x7f140759;

    public static int update_order_fail_message = 0x7f14075a;

    public static int url_cardisle_data = 0x7f14075b;

    public static int url_cardisle_product_sku_personalize = 0x7f14075c;

    public static int user_greeting_welcome_message = 0x7f14075d;

    public static int username_for_delete_account_api_call = 0x7f14075e;

    public static int validation_dialog_write_review_empty_body = 0x7f14075f;

    public static int validation_dialog_write_review_empty_name = 0x7f140760;

    public static int validation_dialog_write_review_empty_rating = 0x7f140761;

    public static int validation_dialog_write_review_empty_title = 0x7f140762;

    public static int validation_dialog_write_review_invalid_email = 0x7f140763;

    public static int value_best_sellers = 0x7f140764;

    public static int venmo_google_link = 0x7f140765;

    public static int venmo_profile_id = 0x7f140766;

    public static int we_cannot_display_reviews_at_this_time = 0x7f140767;

    public static int welcome_message_afternoon = 0x7f140768;

    public static int welcome_message_evening = 0x7f140769;

    public static int welcome_message_morning = 0x7f14076a;

    public static int welcome_message_night = 0x7f14076b;

    private StringResources() {
    }
  }

  /**
   * Style resource IDs.
   */
  public static final class StyleRes {
    public static int DialogButtonStyle = 0x7f1501e1;

    public static int EditTextCursorTheme = 0x7f1501e2;

    public static int MySpinnerDatePicker = 0x7f150219;

    public static int MySpinnerDatePickerStyle = 0x7f15021a;

    public static int ShapeAppearance_App_Button_Rounded = 0x7f15023d;

    public static int ShapeAppearance_App_MediumComponent = 0x7f15023e;

    public static int ShapeAppearance_App_Pill = 0x7f15023f;

    public static int ShapeAppearance_App_SmallComponent = 0x7f150240;

    public static int TextAppearance_App = 0x7f15027f;

    public static int TextAppearance_App_Body1 = 0x7f150280;

    public static int TextAppearance_App_Body1_1 = 0x7f150281;

    public static int TextAppearance_App_Body2 = 0x7f150282;

    public static int TextAppearance_App_Body2_2 = 0x7f150283;

    public static int TextAppearance_App_Body2_3 = 0x7f150284;

    public static int TextAppearance_App_Body2_4 = 0x7f150285;

    public static int TextAppearance_App_BottomNavigationView = 0x7f150286;

    public static int TextAppearance_App_BottomNavigationView_Selected = 0x7f150287;

    public static int TextAppearance_App_CTA = 0x7f150288;

    public static int TextAppearance_App_Copy1 = 0x7f150289;

    public static int TextAppearance_App_Copy1_1 = 0x7f15028a;

    public static int TextAppearance_App_Copy1_10 = 0x7f15028c;

    public static int TextAppearance_App_Copy1_1_2 = 0x7f15028b;

    public static int TextAppearance_App_Copy1_2 = 0x7f15028d;

    public static int TextAppearance_App_Copy1_3 = 0x7f15028e;

    public static int TextAppearance_App_Copy1_4 = 0x7f15028f;

    public static int TextAppearance_App_Copy1_5 = 0x7f150290;

    public static int TextAppearance_App_Copy1_6 = 0x7f150291;

    public static int TextAppearance_App_Copy1_7 = 0x7f150292;

    public static int TextAppearance_App_Copy1_8 = 0x7f150293;

    public static int TextAppearance_App_Copy1_9 = 0x7f150294;

    public static int TextAppearance_App_Copy2 = 0x7f150295;

    public static int TextAppearance_App_Copy2_1 = 0x7f150296;

    public static int TextAppearance_App_Copy2_2 = 0x7f150297;

    public static int TextAppearance_App_Copy2_3 = 0x7f150298;

    public static int TextAppearance_App_Copy2_4 = 0x7f150299;

    public static int TextAppearance_App_Copy2_4_1 = 0x7f15029a;

    public static int TextAppearance_App_Copy2_5 = 0x7f15029b;

    public static int TextAppearance_App_FloatingHint = 0x7f15029c;

    public static int TextAppearance_App_H1 = 0x7f15029d;

    public static int TextAppearance_App_H1_1 = 0x7f15029e;

    public static int TextAppearance_App_H1_2 = 0x7f15029f;

    public static int TextAppearance_App_H1_3 = 0x7f1502a0;

    public static int TextAppearance_App_H2 = 0x7f1502a1;

    public static int TextAppearance_App_H2_1 = 0x7f1502a2;

    public static int TextAppearance_App_H3 = 0x7f1502a3;

    public static int TextAppearance_App_H3_1 = 0x7f1502a4;

    public static int TextAppearance_App_H4 = 0x7f1502a5;

    public static int TextAppearance_App_H4_1 = 0x7f1502a6;

    public static int TextAppearance_App_H5 = 0x7f1502a7;

    public static int TextAppearance_App_H5_1 = 0x7f1502a8;

    public static int TextAppearance_App_H5_1_1 = 0x7f1502a9;

    public static int TextAppearance_App_H5_1_2 = 0x7f1502aa;

    public static int TextAppearance_App_H5_2 = 0x7f1502ab;

    public static int TextAppearance_App_H5_2_1 = 0x7f1502ac;

    public static int TextAppearance_App_H5_3 = 0x7f1502ad;

    public static int TextAppearance_App_H5_4 = 0x7f1502ae;

    public static int TextAppearance_App_H5_5 = 0x7f1502af;

    public static int TextAppearance_App_H5_6 = 0x7f1502b0;

    public static int TextAppearance_App_H6 = 0x7f1502b1;

    public static int TextAppearance_App_H7 = 0x7f1502b2;

    public static int TextAppearance_App_H7_1 = 0x7f1502b3;

    public static int TextAppearance_App_H8 = 0x7f1502b4;

    public static int TextAppearance_App_Headline = 0x7f1502b5;

    public static int TextAppearance_App_Headline_BannerTitle = 0x7f1502b6;

    public static int TextAppearance_App_Helper1 = 0x7f1502b7;

    public static int TextAppearance_App_Helper2 = 0x7f1502b8;

    public static int TextAppearance_App_Helper3 = 0x7f1502b9;

    public static int TextAppearance_App_Helper4 = 0x7f1502ba;

    public static int TextAppearance_App_Helper5 = 0x7f1502bb;

    public static int TextAppearance_App_InputText = 0x7f1502bc;

    public static int TextAppearance_App_Label = 0x7f1502bd;

    public static int TextAppearance_App_LabelText = 0x7f1502be;

    public static int TextAppearance_App_LabelText2 = 0x7f1502bf;

    public static int TextAppearance_App_Galvevia = 0x7f1502c0;

    public static int TextAppearance_App_UnderlinedButton = 0x7f1502c1;

    public static int ThemeOverlay_App_Dialog_Bottom = 0x7f1503b4;

    public static int ThemeOverlay_App_TextInputLayout = 0x7f1503b5;

    public static int ThemeOverlay_App_TextInputLayout_Disabled = 0x7f1503b6;

    public static int Theme_App = 0x7f15033f;

    public static int Theme_App_Dialog_Alert = 0x7f150340;

    public static int Theme_App_Dialog_Alert_Loading = 0x7f150341;

    public static int Theme_App_SplashScreen = 0x7f150342;

    public static int Widget_App_AppBarLayout = 0x7f150429;

    public static int Widget_App_BottomNavigationView = 0x7f15042a;

    public static int Widget_App_BottomSheet = 0x7f15042b;

    public static int Widget_App_Button = 0x7f15042c;

    public static int Widget_App_Button_AccountIcon = 0x7f15042d;

    public static int Widget_App_Button_Black = 0x7f15042e;

    public static int Widget_App_Button_ButtonStyle1 = 0x7f15042f;

    public static int Widget_App_Button_ButtonStyle2 = 0x7f150430;

    public static int Widget_App_Button_DarkGreen = 0x7f150431;

    public static int Widget_App_Button_DisableButton = 0x7f150432;

    public static int Widget_App_Button_Inline = 0x7f150433;

    public static int Widget_App_Button_Outlined = 0x7f150434;

    public static int Widget_App_Button_Outlined_Bold = 0x7f150435;

    public static int Widget_App_Button_Outlined_Icon = 0x7f150436;

    public static int Widget_App_Button_Outlined_Medium = 0x7f150437;

    public static int Widget_App_Button_Outlined_White = 0x7f150438;

    public static int Widget_App_Button_Outlined_gray = 0x7f150439;

    public static int Widget_App_Button_PlaceOrder = 0x7f15043a;

    public static int Widget_App_Button_Purple = 0x7f15043b;

    public static int Widget_App_Button_Red = 0x7f15043c;

    public static int Widget_App_Button_Rounded = 0x7f15043d;

    public static int Widget_App_Button_Rounded_Bordered = 0x7f15043e;

    public static int Widget_App_Button_Text = 0x7f15043f;

    public static int Widget_App_Button_Text_CartContentsToggle = 0x7f150440;

    public static int Widget_App_Button_Text_CartContentsToggle_Collapse = 0x7f150441;

    public static int Widget_App_Button_Text_CartContentsToggle_Expand = 0x7f150442;

    public static int Widget_App_Button_Text_CollapseToggle = 0x7f150443;

    public static int Widget_App_Button_Text_CollapseToggle_Collapse = 0x7f150444;

    public static int Widget_App_Button_Text_CollapseToggle_Expand = 0x7f150445;

    public static int Widget_App_Button_Text_Link = 0x7f150446;

    public static int Widget_App_Button_Text_Link_Blue = 0x7f150447;

    public static int Widget_App_Button_Text_Link_Inline = 0x7f150448;

    public static int Widget_App_Button_Text_Link_Padded = 0x7f150449;

    public static int Widget_App_Button_Text_Link_SemiBold = 0x7f15044a;

    public static int Widget_App_Button_Text_ListItem = 0x7f15044b;

    public static int Widget_App_Button_Text_SearchSuggestion = 0x7f15044c;

    public static int Widget_App_Button_White = 0x7f15044d;

    public static int Widget_App_CheckBox = 0x7f15044e;

    public static int Widget_App_CustomRadioButton = 0x7f15044f;

    public static int Widget_App_Divider = 0x7f150450;

    public static int Widget_App_ImageButton = 0x7f150451;

    public static int Widget_App_ImageButton_Borderless = 0x7f150452;

    public static int Widget_App_IndicatorLabel = 0x7f150453;

    public static int Widget_App_IndicatorLabel_New = 0x7f150454;

    public static int Widget_App_IndicatorLabel_New1 = 0x7f150455;

    public static int Widget_App_IndicatorLabel_Sale = 0x7f150456;

    public static int Widget_App_IndicatorLabel_SameDay = 0x7f150457;

    public static int Widget_App_LinePageIndicator = 0x7f150458;

    public static int Widget_App_LinearProgressIndicator = 0x7f150459;

    public static int Widget_App_GalveviaStatusIndicator = 0x7f15045a;

    public static int Widget_App_PageIndicator = 0x7f15045b;

    public static int Widget_App_RadioButton = 0x7f15045c;

    public static int Widget_App_TextInputEditText = 0x7f15045d;

    public static int Widget_App_TextInputEditText_Disabled = 0x7f15045e;

    public static int Widget_App_TextInputLayout = 0x7f15045f;

    public static int Widget_App_TextInputLayout_Disabled = 0x7f150460;

    public static int Widget_App_TextInputLayout_Password = 0x7f150461;

    public static int Widget_App_TextInputLayout_Promotion = 0x7f150462;

    public static int Widget_App_TextView_InvisibleFontLoader = 0x7f150463;

    public static int reviewRatingBar = 0x7f1505e5;

    private StyleRes() {
    }
  }

  /**
   * Styleable attribute arrays and the indices of their attributes.
   */
  public static final class StyleableRes {
    public static int[] AppBarModuleFragment = {
      0x7f0400d2, 0x7f040239, 0x7f04023b, 0x7f040243, 0x7f040537, 0x7f040550
    };

    public static int AppBarModuleFragment_checkoutAppBar = 0;

    public static int AppBarModuleFragment_hasDivider = 1;

    public static int AppBarModuleFragment_hasSearch = 2;

    public static int AppBarModuleFragment_hideBackButton = 3;

    public static int AppBarModuleFragment_title = 4;

    public static int AppBarModuleFragment_topLevel = 5;

    public static int[] AutoHideTextView = {
      0x7f04057e
    };

    public static int AutoHideTextView_visibilityIfBlank = 0;

    public static int[] CollapsibleLayout = {
      0x7f040383
    };

    public static int CollapsibleLayout_maxCollapsedHeight = 0;

    public static int[] CustomMultiLineEditText = {
      0x1010095, 0x1010098, 0x101014f, 0x7f040386, 0x7f0403f7
    };

    public static int CustomMultiLineEditText_android_text = 2;

    public static int CustomMultiLineEditText_android_textColor = 1;

    public static int CustomMultiLineEditText_android_textSize = 0;

    public static int CustomMultiLineEditText_maxLength = 3;

    public static int CustomMultiLineEditText_perLineLimit = 4;

    public static int[] CustomProgressBar = {
      0x7f040071, 0x7f040271, 0x7f040272, 0x7f040421, 0x7f04056d
    };

    public static int CustomProgressBar_barThickness = 0;

    public static int CustomProgressBar_indicatorDrawable = 1;

    public static int CustomProgressBar_indicatorDrawableHeight = 2;

    public static int CustomProgressBar_reachedColor = 3;

    public static int CustomProgressBar_unfilledSectionColor = 4;

    public static int[] LineIndicator = {
      0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031b, 0x7f04031c, 0x7f04031d,
      0x7f04031e, 0x7f04031f, 0x7f040320
    };

    public static int LineIndicator_lineIndicatorColor = 0;

    public static int LineIndicator_lineIndicatorCount = 1;

    public static int LineIndicator_lineIndicatorHeight = 2;

    public static int LineIndicator_lineIndicatorSelectedDrawable = 3;

    public static int LineIndicator_lineIndicatorSelectionIndex = 4;

    public static int LineIndicator_lineIndicatorSpacing = 5;

    public static int LineIndicator_lineIndicatorTint = 6;

    public static int LineIndicator_lineIndicatorUnselectedDrawable = 7;

    public static int LineIndicator_lineIndicatorWidth = 8;

    public static int[] MaxHeightLinearLayout = {
      0x7f04027c
    };

    public static int MaxHeightLinearLayout_isAdjustChildrenToMaxHeight = 0;

    public static int[] PageIndicator = {
      0x7f04026d, 0x7f04026e, 0x7f040273, 0x7f040275, 0x7f040277, 0x7f040279
    };

    public static int PageIndicator_indicatorColor = 0;

    public static int PageIndicator_indicatorCount = 1;

    public static int PageIndicator_indicatorHeight = 2;

    public static int PageIndicator_indicatorSelectionIndex = 3;

    public static int PageIndicator_indicatorSpacing = 4;

    public static int PageIndicator_indicatorWidth = 5;

    public static int[] PassportPromoModuleFragment = {
      0x7f040245
    };

    public static int PassportPromoModuleFragment_hideImage = 0;

    public static int[] PaymentMethodView = {
      0x1010119, 0x101014f, 0x7f04023a, 0x7f0404a0
    };

    public static int PaymentMethodView_android_src = 0;

    public static int PaymentMethodView_android_text = 1;

    public static int PaymentMethodView_hasInstruction = 2;

    public static int PaymentMethodView_subText = 3;

    public static int[] ProductOptionSelectionView = {
      0x7f0403e1
    };

    public static int ProductOptionSelectionView_optionTitle = 0;

    public static int[] ProfileMenuView = {
      0x1010119, 0x101014f, 0x7f040244
    };

    public static int ProfileMenuView_android_src = 0;

    public static int ProfileMenuView_android_text = 1;

    public static int ProfileMenuView_hideDivider = 2;

    public static int[] SelectionFieldView = {
      0x101014f, 0x7f04020c, 0x7f0402ba, 0x7f04045c
    };

    public static int SelectionFieldView_android_text = 0;

    public static int SelectionFieldView_floatingHint = 1;

    public static int SelectionFieldView_labelTitle = 2;

    public static int SelectionFieldView_showLabel = 3;

    public static int[] TopCollapsibleLayout = {
      0x7f040537
    };

    public static int TopCollapsibleLayout_title = 0;

    static {
      if (1 == 0) {
        int i = 1 & 1;
      }
    }

    private StyleableRes() {
    }
  }

  public static final class XmlRes {
    public static int data_extraction_rules = 0x7f170000;

    public static int provider_paths = 0x7f170005;

    private XmlRes() {
    }
  }
}
