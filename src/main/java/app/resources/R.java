package app.resources;

/**
 * Generated resource ID reference.
 */
public final class R {
        // Debian's aapt (v1) gives attr the first type id, so attr and anim trade their type ids here:
        // attrs are 0x7f01xxxx and anims 0x7f04xxxx; every other number is the given one.
        private R() {}
        public static class AnimRes {
                public static int slide_down = 2130968628;
                public static int slide_in_right = 2130968629;
                public static int slide_out_left = 2130968630;
                public static int slide_up = 2130968631;
        private AnimRes() {}
        }
        public static final class anim extends AnimRes { private anim() {} }
        public static class ArrayRes {
                public static int canada_provinces = 2130903040;
                public static int canada_provinces_acronyms = 2130903041;
                public static int cancellation_reasons = 2130903042;
                public static int com_google_android_gms_fonts_certs = 2130903043;
                public static int com_google_android_gms_fonts_certs_dev = 2130903044;
                public static int com_google_android_gms_fonts_certs_prod = 2130903045;
                public static int delivery_popup_bullet_items = 2130903046;
                public static int key_auth0_scope = 2130903048;
                public static int location_type = 2130903049;
                public static int monthly_bonus_back_end_campaign_ids = 2130903050;
                public static int monthly_bonus_front_end_campaign_ids = 2130903051;
                public static int occasions = 2130903053;
                public static int passport_membership_perks = 2130903054;
                public static int preloaded_fonts = 2130903055;
                public static int subscription_duration = 2130903056;
                public static int subscription_interval = 2130903057;
                public static int us_states = 2130903058;
                public static int us_states_acronyms = 2130903059;
        private ArrayRes() {}
        }
        public static final class array extends ArrayRes { private array() {} }
        public static class AttrRes {
                public static int barThickness = 2130772081;
                public static int checkoutAppBar = 2130772178;
                public static int floatingHint = 2130772492;
                public static int hasDivider = 2130772537;
                public static int hasInstruction = 2130772538;
                public static int hasSearch = 2130772539;
                public static int hideBackButton = 2130772547;
                public static int hideDivider = 2130772548;
                public static int hideImage = 2130772549;
                public static int indicatorColor = 2130772589;
                public static int indicatorCount = 2130772590;
                public static int indicatorDrawable = 2130772593;
                public static int indicatorDrawableHeight = 2130772594;
                public static int indicatorHeight = 2130772595;
                public static int indicatorSelectionIndex = 2130772597;
                public static int indicatorSpacing = 2130772599;
                public static int indicatorWidth = 2130772601;
                public static int isAdjustChildrenToMaxHeight = 2130772604;
                public static int labelTitle = 2130772666;
                public static int lineIndicatorColor = 2130772760;
                public static int lineIndicatorCount = 2130772761;
                public static int lineIndicatorHeight = 2130772762;
                public static int lineIndicatorSelectedDrawable = 2130772763;
                public static int lineIndicatorSelectionIndex = 2130772764;
                public static int lineIndicatorSpacing = 2130772765;
                public static int lineIndicatorTint = 2130772766;
                public static int lineIndicatorUnselectedDrawable = 2130772767;
                public static int lineIndicatorWidth = 2130772768;
                public static int maxCollapsedHeight = 2130772867;
                public static int maxLength = 2130772870;
                public static int optionTitle = 2130772961;
                public static int perLineLimit = 2130772983;
                public static int reachedColor = 2130773025;
                public static int showLabel = 2130773084;
                public static int subText = 2130773152;
                public static int title = 2130773303;
                public static int topLevel = 2130773328;
                public static int unfilledSectionColor = 2130773357;
                public static int visibilityIfBlank = 2130773374;
        private AttrRes() {}
        }
        public static final class attr extends AttrRes { private attr() {} }
        public static class BoolRes {
                public static int com_braze_handle_push_deep_links_automatically = 2131034114;
        // read by the code but not held by the given R: numbered after the given ones
        public static int enableShowLocationType = 0x7f050003;
        public static int flowIsBuyNowButtonEnabled = 0x7f050004;
        public static int isFlowersApp = 0x7f050005;
        public static int isSubscriptionEnabled = 0x7f050006;
        private BoolRes() {}
        }
        public static final class bool extends BoolRes { private bool() {} }
        public static class ColorRes {
                public static int added_btn_bg = 2131099675;
                public static int added_btn_border = 2131099676;
                public static int assistance_bg_light = 2131099679;
                public static int baskets = 2131099685;
                public static int beige = 2131099686;
                public static int berries = 2131099687;
                public static int black = 2131099688;
                public static int black_semi_transparent = 2131099690;
                public static int black_shade_222222 = 2131099691;
                public static int blue = 2131099692;
                public static int button_primary_stroke = 2131099708;
                public static int button_primary_text = 2131099709;
                public static int button_primary_text_disabled = 2131099710;
                public static int button_primary_tint = 2131099711;
                public static int button_primary_tint_light = 2131099712;
                public static int carousel_silo_border = 2131099720;
                public static int carousels_bg = 2131099721;
                public static int champagne = 2131099722;
                public static int cherry_blossom = 2131099723;
                public static int cheryls = 2131099724;
                public static int com_braze_default_notification_accent_color = 2131099747;
                public static int cool_blue = 2131099778;
                public static int cool_gray = 2131099779;
                public static int dark_green = 2131099780;
                public static int dark_grey = 2131099781;
                public static int dark_purple = 2131099782;
                public static int dark_purple_alpha_10 = 2131099783;
                public static int dark_purple_alpha_5 = 2131099784;
                public static int darker_black = 2131099785;
                public static int darker_gray = 2131099786;
                public static int date_selector_additional_charge_divider = 2131099787;
                public static int deep_blue = 2131099788;
                public static int deep_gray = 2131099789;
                public static int default_color_image_background = 2131099790;
                public static int delete_checkbox_bg = 2131099791;
                public static int divider_gray = 2131099834;
                public static int edittext_cursor_color = 2131099835;
                public static int edittext_giftmessage_cursor_color = 2131099836;
                public static int error_activatable_black = 2131099837;
                public static int error_activatable_flat_gray = 2131099838;
                public static int error_red = 2131099841;
                public static int facebook_blue = 2131099850;
                public static int feedback_header = 2131099851;
                public static int flat_gray = 2131099852;
                public static int florists = 2131099853;
                public static int fruitboquets = 2131099856;
                public static int google_blue = 2131099857;
                public static int google_green = 2131099858;
                public static int google_red = 2131099859;
                public static int google_yellow = 2131099860;
                public static int green = 2131099862;
                public static int light_beige = 2131099868;
                public static int light_blue = 2131099869;
                public static int light_gray = 2131099870;
                public static int light_gray_transparent = 2131099871;
                public static int light_green = 2131099872;
                public static int light_purple = 2131099873;
                public static int light_sea_green = 2131099874;
                public static int light_yellow = 2131099875;
                public static int normal_black = 2131100530;
                public static int order_bg_light = 2131100534;
                public static int pale_lavender = 2131100537;
                public static int pdp_add_to_cart_btn_color = 2131100538;
                public static int pdp_buy_now_btn_color = 2131100539;
                public static int personalization_mall = 2131100540;
                public static int plants = 2131100541;
                public static int popcorn_factory = 2131100542;
                public static int popup_divider_color = 2131100543;
                public static int primary = 2131100544;
                public static int primary_view_tint = 2131100553;
                public static int purple = 2131100554;
                public static int ratingbar_progress = 2131100567;
                public static int ratingbar_secondary_progress = 2131100568;
                public static int review_section_bg = 2131100569;
                public static int sand = 2131100572;
                public static int sea_green = 2131100573;
                public static int secondary = 2131100574;
                public static int section_bg = 2131100579;
                public static int section_bg_light = 2131100580;
                public static int shamrock = 2131100581;
                public static int shop_subscription = 2131100582;
                public static int simply_chocolate = 2131100588;
                public static int slate_gray = 2131100589;
                public static int status_bar = 2131100590;
                public static int stockyards = 2131100591;
                public static int subscription_checkout_legal_bg = 2131100592;
                public static int subscription_checkout_legal_stroke_color = 2131100593;
                public static int subscription_duration_disabled_bg = 2131100594;
                public static int sulfur = 2131100595;
                public static int switch_track_color = 2131100602;
                public static int switch_track_color_checked = 2131100603;
                public static int text_bottom_navigation = 2131100608;
                public static int text_input_box = 2131100611;
                public static int text_input_box_disabled_background_color = 2131100612;
                public static int text_input_box_enabled_background_color = 2131100613;
                public static int text_input_disable_edit_text = 2131100614;
                public static int text_input_edit_text = 2131100615;
                public static int tint_black_button_ripple = 2131100616;
                public static int tint_button_background = 2131100617;
                public static int tint_button_background_black = 2131100618;
                public static int tint_button_background_dark_green = 2131100619;
                public static int tint_button_background_icon = 2131100620;
                public static int tint_button_background_red = 2131100621;
                public static int tint_button_background_white = 2131100622;
                public static int tint_button_bordered_bg = 2131100623;
                public static int tint_button_bordered_stroke = 2131100624;
                public static int tint_button_bottom_navigation = 2131100625;
                public static int tint_button_contents = 2131100626;
                public static int tint_button_contents_inverse = 2131100627;
                public static int tint_button_contents_link = 2131100628;
                public static int tint_button_contents_link_blue = 2131100629;
                public static int tint_button_contents_text = 2131100630;
                public static int tint_button_outline = 2131100631;
                public static int tint_button_outline_icon = 2131100632;
                public static int tint_button_outline_white = 2131100633;
                public static int tint_clickable_icon = 2131100634;
                public static int tint_dark_purple_button_background = 2131100635;
                public static int tint_dark_purple_button_text = 2131100636;
                public static int tint_page_indicator_item = 2131100637;
                public static int tint_primary_button_contents = 2131100638;
                public static int tint_purple_button_ripple = 2131100639;
                public static int tint_text_view_background_black = 2131100640;
                public static int upcoming_calendar_color = 2131100645;
                public static int vital_choice = 2131100646;
                public static int warm_gray = 2131100647;
                public static int white = 2131100648;
                public static int wolfermans_bakery = 2131100649;
                public static int x_days_away_occasion_reminder = 2131100650;
                public static int yellow = 2131100651;
                public static int yellow_paypal = 2131100652;
        // read by the code but not held by the given R: numbered after the given ones
        public static int qualtricsDefaultBackground = 0x7f0603ed;
        public static int qualtricsDefaultButton = 0x7f0603ee;
        public static int qualtricsDefaultCustomEmojiBorder = 0x7f0603ef;
        public static int qualtricsDefaultCustomEmojiFill = 0x7f0603f0;
        public static int qualtricsDefaultStartBorder = 0x7f0603f1;
        private ColorRes() {}
        }
        public static final class color extends ColorRes { private color() {} }
        public static final class Color extends ColorRes { private Color() {} }
        public static class DimenRes {
                public static int a11y_min_touch_target = 2131165184;
                public static int bottom_dialog_corner_radius = 2131165267;
                public static int bottom_dialog_min_height = 2131165268;
                public static int bottom_fuel_dialog_min_height = 2131165269;
                public static int bullet_list_item_spacing = 2131165272;
                public static int bullet_size = 2131165273;
                public static int button_default_min_height = 2131165274;
                public static int design_bottom_navigation_height = 2131165328;
                public static int dimen_0 = 2131165371;
                public static int dimen_0_7 = 2131165372;
                public static int dimen_1 = 2131165373;
                public static int dimen_10 = 2131165374;
                public static int dimen_100 = 2131165375;
                public static int dimen_104 = 2131165376;
                public static int dimen_11 = 2131165377;
                public static int dimen_110 = 2131165378;
                public static int dimen_115 = 2131165379;
                public static int dimen_12 = 2131165380;
                public static int dimen_120 = 2131165381;
                public static int dimen_125 = 2131165382;
                public static int dimen_13 = 2131165383;
                public static int dimen_130 = 2131165384;
                public static int dimen_135 = 2131165385;
                public static int dimen_14 = 2131165386;
                public static int dimen_15 = 2131165387;
                public static int dimen_150 = 2131165388;
                public static int dimen_159 = 2131165389;
                public static int dimen_16 = 2131165390;
                public static int dimen_160 = 2131165391;
                public static int dimen_166 = 2131165392;
                public static int dimen_17 = 2131165393;
                public static int dimen_18 = 2131165394;
                public static int dimen_180 = 2131165395;
                public static int dimen_19 = 2131165396;
                public static int dimen_190 = 2131165397;
                public static int dimen_2 = 2131165398;
                public static int dimen_20 = 2131165399;
                public static int dimen_200 = 2131165400;
                public static int dimen_21 = 2131165401;
                public static int dimen_22 = 2131165402;
                public static int dimen_220 = 2131165403;
                public static int dimen_23 = 2131165404;
                public static int dimen_238 = 2131165405;
                public static int dimen_24 = 2131165406;
                public static int dimen_240 = 2131165407;
                public static int dimen_25 = 2131165408;
                public static int dimen_250 = 2131165409;
                public static int dimen_26 = 2131165410;
                public static int dimen_27 = 2131165411;
                public static int dimen_275 = 2131165412;
                public static int dimen_28 = 2131165413;
                public static int dimen_29 = 2131165414;
                public static int dimen_295 = 2131165415;
                public static int dimen_3 = 2131165416;
                public static int dimen_30 = 2131165417;
                public static int dimen_300 = 2131165418;
                public static int dimen_31 = 2131165419;
                public static int dimen_32 = 2131165420;
                public static int dimen_34 = 2131165421;
                public static int dimen_36 = 2131165422;
                public static int dimen_36_5 = 2131165423;
                public static int dimen_37 = 2131165424;
                public static int dimen_38 = 2131165425;
                public static int dimen_4 = 2131165426;
                public static int dimen_40 = 2131165427;
                public static int dimen_41 = 2131165428;
                public static int dimen_42 = 2131165429;
                public static int dimen_44 = 2131165430;
                public static int dimen_47 = 2131165431;
                public static int dimen_48 = 2131165432;
                public static int dimen_5 = 2131165433;
                public static int dimen_50 = 2131165434;
                public static int dimen_52 = 2131165435;
                public static int dimen_54 = 2131165436;
                public static int dimen_55 = 2131165437;
                public static int dimen_56 = 2131165438;
                public static int dimen_58 = 2131165439;
                public static int dimen_6 = 2131165440;
                public static int dimen_60 = 2131165441;
                public static int dimen_62 = 2131165442;
                public static int dimen_64 = 2131165443;
                public static int dimen_65 = 2131165444;
                public static int dimen_66 = 2131165445;
                public static int dimen_68 = 2131165446;
                public static int dimen_6_5 = 2131165447;
                public static int dimen_7 = 2131165448;
                public static int dimen_70 = 2131165449;
                public static int dimen_72 = 2131165450;
                public static int dimen_76 = 2131165451;
                public static int dimen_77 = 2131165452;
                public static int dimen_8 = 2131165453;
                public static int dimen_80 = 2131165454;
                public static int dimen_82 = 2131165455;
                public static int dimen_84 = 2131165456;
                public static int dimen_88 = 2131165457;
                public static int dimen_9 = 2131165458;
                public static int dimen_92 = 2131165459;
                public static int dimen_94 = 2131165460;
                public static int dimen_96 = 2131165461;
                public static int dimen_minus_4 = 2131165462;
                public static int dropdown_height = 2131165465;
                public static int empty_state_view_height = 2131165466;
                public static int guideline_percent_pre_checkout = 2131165505;
                public static int guideline_percent_startup = 2131165506;
                public static int hide_cta_under_gift_finder_spacing = 2131165507;
                public static int login_component_spacing = 2131165523;
                public static int login_horizontal_margin = 2131165524;
                public static int margin_top_bottomsheet = 2131165913;
                public static int margin_top_gift_finder = 2131165914;
                public static int product_listing_breaker_vertical_margin = 2131166168;
                public static int product_review_item_spacing = 2131166169;
                public static int quick_links_spacing = 2131166170;
                public static int signup_logo_height = 2131166180;
                public static int signup_logo_width = 2131166181;
                public static int signup_margin_start = 2131166182;
                public static int startup_brand_horizontal_margin = 2131166190;
                public static int startup_brand_secondary_col_spacing = 2131166191;
                public static int startup_brand_secondary_margin = 2131166192;
                public static int startup_brand_secondary_row_spacing = 2131166193;
                public static int startup_logo_bottom_margin = 2131166194;
                public static int startup_logo_height = 2131166195;
                public static int startup_logo_top_margin = 2131166196;
                public static int startup_logo_width = 2131166197;
                public static int testimonial_exchange_item_spacing = 2131166198;
                public static int text_1 = 2131166199;
                public static int text_11 = 2131166200;
                public static int text_12 = 2131166201;
                public static int text_13 = 2131166202;
                public static int text_14 = 2131166203;
                public static int text_16 = 2131166204;
                public static int text_17 = 2131166205;
                public static int text_18 = 2131166206;
                public static int text_2 = 2131166207;
                public static int text_20 = 2131166208;
                public static int text_input_error_spacing = 2131166209;
                public static int text_input_height = 2131166210;
                public static int text_minus_1 = 2131166211;
                public static int upcoming_calendar_bottom_spacing = 2131166220;
                public static int upcoming_calendar_top_spacing = 2131166221;
        private DimenRes() {}
        }
        public static final class dimen extends DimenRes { private dimen() {} }
        public static class Drawable {
        public static int address_book_empty = 2131230850;
        public static int bg_account_header = 2131230855;
        public static int bg_account_icon_button = 2131230856;
        public static int bg_applied_discount = 2131230857;
        public static int bg_black = 2131230858;
        public static int bg_bottom_dialog = 2131230859;
        public static int bg_bottom_navigation = 2131230860;
        public static int bg_check_box = 2131230861;
        public static int bg_check_box_cancel_order = 2131230862;
        public static int bg_circle = 2131230863;
        public static int bg_delivery_month_selected = 2131230864;
        public static int bg_live_quick_link = 2131230865;
        public static int bg_passport_add_on = 2131230866;
        public static int bg_quantity_selector = 2131230867;
        public static int bg_quantity_selector_disabled = 2131230868;
        public static int bg_quantity_selector_enabled = 2131230869;
        public static int bg_radio_button = 2131230870;
        public static int bg_subscription_checkout_legal = 2131230871;
        public static int bg_text_input_bordered = 2131230872;
        public static int bg_text_input_bordered_focused = 2131230873;
        public static int bg_upcoming_calendar = 2131230874;
        public static int bg_white = 2131230875;
        public static int border_black = 2131230876;
        public static int border_blue = 2131230877;
        public static int border_error_red = 2131230878;
        public static int border_light_blue = 2131230879;
        public static int border_light_gray = 2131230880;
        public static int border_module_content_landing_header = 2131230881;
        public static int border_module_featured_content = 2131230882;
        public static int border_module_galvevia_content = 2131230883;
        public static int border_primary = 2131230884;
        public static int border_primary_bottom = 2131230885;
        public static int border_primary_left = 2131230886;
        public static int border_primary_top = 2131230887;
        public static int border_rounded_yellow = 2131230888;
        public static int border_torn_edges_top = 2131230889;
        public static int border_warm_gray = 2131230890;
        public static int border_yellow = 2131230891;
        public static int border_yellow_3dp = 2131230892;
        public static int button_blue_venmo = 2131230901;
        public static int button_pay_with_klarna = 2131230902;
        public static int button_pay_with_paypal = 2131230903;
        public static int com_braze_push_large_notification_icon = 2131230927;
        public static int com_braze_push_small_notification_icon = 2131230928;
        public static int divider_grid_space = 2131230956;
        public static int divider_horizontal_space_12dp = 2131230957;
        public static int divider_horizontal_space_14dp = 2131230958;
        public static int divider_horizontal_space_20dp = 2131230959;
        public static int divider_horizontal_space_24dp = 2131230960;
        public static int divider_horizontal_space_8dp = 2131230961;
        public static int divider_square_space_16dp = 2131230962;
        public static int divider_vertical_space_24dp = 2131230963;
        public static int divider_vertical_space_48dp = 2131230964;
        public static int divider_vertical_space_50dp = 2131230965;
        public static int divider_vertical_space_54dp = 2131230966;
        public static int fg_gradient_live_card = 2131231051;
        public static int gradient_bottom = 2131231055;
        public static int ic_1800_flowers = 2131231056;
        public static int ic_account = 2131231057;
        public static int ic_account_active = 2131231058;
        public static int ic_account_checkable = 2131231059;
        public static int ic_account_profile = 2131231060;
        public static int ic_account_round = 2131231061;
        public static int ic_add_button = 2131231062;
        public static int ic_add_payment_type = 2131231063;
        public static int ic_add_reminder = 2131231064;
        public static int ic_add_rounded = 2131231065;
        public static int ic_amex = 2131231066;
        public static int ic_apple_pay = 2131231067;
        public static int ic_arrow_back = 2131231068;
        public static int ic_arrow_forward = 2131231070;
        public static int ic_bag = 2131231071;
        public static int ic_banner_giftastic = 2131231072;
        public static int ic_banner_gifted = 2131231073;
        public static int ic_banner_gifty = 2131231074;
        public static int ic_benefit_gift_small = 2131231075;
        public static int ic_benefit_member_small = 2131231076;
        public static int ic_birthday_gift = 2131231077;
        public static int ic_book = 2131231078;
        public static int ic_braze_notification_icon = 2131231079;
        public static int ic_calendar = 2131231080;
        public static int ic_calendar_reminder = 2131231081;
        public static int ic_cancel_subscription = 2131231088;
        public static int ic_cancelled_outline = 2131231089;
        public static int ic_card = 2131231090;
        public static int ic_caret_back = 2131231091;
        public static int ic_caret_down = 2131231092;
        public static int ic_caret_end = 2131231093;
        public static int ic_caret_end_galvevia = 2131231094;
        public static int ic_caret_forward = 2131231095;
        public static int ic_caret_start = 2131231096;
        public static int ic_caret_start_galvevia = 2131231097;
        public static int ic_caret_up = 2131231098;
        public static int ic_cart = 2131231099;
        public static int ic_cart_active = 2131231100;
        public static int ic_cart_checkable = 2131231101;
        public static int ic_check_round_yellow = 2131231102;
        public static int ic_check_white = 2131231103;
        public static int ic_checked = 2131231104;
        public static int ic_checked_disabled = 2131231105;
        public static int ic_cheryl_s_cookies = 2131231106;
        public static int ic_circle_blue = 2131231107;
        public static int ic_circle_green = 2131231108;
        public static int ic_clear_text = 2131231110;
        public static int ic_close = 2131231112;
        public static int ic_close_borderless = 2131231114;
        public static int ic_close_small = 2131231115;
        public static int ic_confirmed_outline = 2131231116;
        public static int ic_content_failure = 2131231117;
        public static int ic_credit_cards = 2131231118;
        public static int ic_crystal = 2131231119;
        public static int ic_delivered_outline = 2131231120;
        public static int ic_discover = 2131231121;
        public static int ic_edit = 2131231122;
        public static int ic_edit_disable = 2131231123;
        public static int ic_edit_greeting_card = 2131231124;
        public static int ic_edit_payment_card = 2131231125;
        public static int ic_eye_checkable = 2131231126;
        public static int ic_eye_closed = 2131231127;
        public static int ic_eye_open = 2131231128;
        public static int ic_facebook = 2131231129;
        public static int ic_filter = 2131231130;
        public static int ic_fruit_bouquets = 2131231131;
        public static int ic_gift = 2131231132;
        public static int ic_gift_active = 2131231133;
        public static int ic_gift_bordered = 2131231134;
        public static int ic_gift_checkable = 2131231135;
        public static int ic_gift_upgrade = 2131231136;
        public static int ic_giftastic = 2131231137;
        public static int ic_gifted = 2131231138;
        public static int ic_gifty = 2131231139;
        public static int ic_google = 2131231140;
        public static int ic_google_pay = 2131231141;
        public static int ic_hero_banner_placeholder = 2131231142;
        public static int ic_home = 2131231143;
        public static int ic_home_active = 2131231144;
        public static int ic_home_checkable = 2131231145;
        public static int ic_ideas = 2131231146;
        public static int ic_ideas_active = 2131231147;
        public static int ic_ideas_checkable = 2131231148;
        public static int ic_img_reset_confirmation_check = 2131231149;
        public static int ic_in_transit_outline = 2131231150;
        public static int ic_inactive_galvevia = 2131231151;
        public static int ic_info = 2131231152;
        public static int ic_info_18dp = 2131231153;
        public static int ic_info_white = 2131231154;
        public static int ic_klarna = 2131231156;
        public static int ic_klarna_path = 2131231157;
        public static int ic_launcher_background = 2131231158;
        public static int ic_lock = 2131231159;
        public static int ic_lock_order_modification = 2131231160;
        public static int ic_logo_notruck = 2131231161;
        public static int ic_mail = 2131231165;
        public static int ic_mastercard = 2131231166;
        public static int ic_minus = 2131231167;
        public static int ic_minus_disabled = 2131231168;
        public static int ic_minus_quantity = 2131231169;
        public static int ic_modal_giftastic = 2131231170;
        public static int ic_modal_gifted = 2131231171;
        public static int ic_my_address_book = 2131231176;
        public static int ic_my_gift_subscriptions = 2131231177;
        public static int ic_my_orders = 2131231178;
        public static int ic_my_passport = 2131231179;
        public static int ic_my_payment_methods = 2131231180;
        public static int ic_my_profile = 2131231181;
        public static int ic_no_payment_type_saved = 2131231182;
        public static int ic_note = 2131231183;
        public static int ic_order_cancelled = 2131231184;
        public static int ic_order_confirmed = 2131231185;
        public static int ic_order_delivered = 2131231186;
        public static int ic_order_in_transit = 2131231187;
        public static int ic_passport_birthday = 2131231188;
        public static int ic_passport_celebrations_app = 2131231189;
        public static int ic_passport_points_per_dollar = 2131231190;
        public static int ic_passport_review = 2131231191;
        public static int ic_pause_delivery = 2131231192;
        public static int ic_paypal = 2131231193;
        public static int ic_paypal_text = 2131231194;
        public static int ic_personalization_mall = 2131231195;
        public static int ic_phone = 2131231196;
        public static int ic_plus = 2131231197;
        public static int ic_plus_quantity = 2131231198;
        public static int ic_profile_search = 2131231199;
        public static int ic_promo_gift = 2131231200;
        public static int ic_promo_member = 2131231201;
        public static int ic_promo_points = 2131231202;
        public static int ic_promo_truck = 2131231203;
        public static int ic_quick_pass = 2131231204;
        public static int ic_radio_button_checked = 2131231205;
        public static int ic_radio_button_unchecked = 2131231206;
        public static int ic_right_arrow = 2131231207;
        public static int ic_search = 2131231208;
        public static int ic_share = 2131231210;
        public static int ic_shari_s_berries = 2131231211;
        public static int ic_shop = 2131231212;
        public static int ic_shop_active = 2131231213;
        public static int ic_shop_checkable = 2131231214;
        public static int ic_simply_chocolate = 2131231215;
        public static int ic_skip_delivery = 2131231216;
        public static int ic_sort_by = 2131231217;
        public static int ic_splash_icon = 2131231218;
        public static int ic_star = 2131231219;
        public static int ic_star_empty = 2131231220;
        public static int ic_star_filled = 2131231221;
        public static int ic_target = 2131231222;
        public static int ic_the_popcorn_factory = 2131231223;
        public static int ic_things_remembered = 2131231224;
        public static int ic_tick = 2131231225;
        public static int ic_tooltip_info = 2131231226;
        public static int ic_trash = 2131231227;
        public static int ic_truck = 2131231228;
        public static int ic_truck_passport = 2131231229;
        public static int ic_unchecked = 2131231230;
        public static int ic_unchecked_disabled = 2131231231;
        public static int ic_unchecked_disabled_cancel_order = 2131231232;
        public static int ic_venmo_logo = 2131231233;
        public static int ic_viewed_galvevia = 2131231234;
        public static int ic_visa = 2131231235;
        public static int ic_vital_choice = 2131231236;
        public static int ic_wolfermans_bakery = 2131231237;
        public static int ic_x = 2131231238;
        public static int icon_passport_eligible = 2131231240;
        public static int img_brand_1800_baskets = 2131231241;
        public static int img_brand_1800_flowers = 2131231242;
        public static int img_brand_cheryls = 2131231243;
        public static int img_brand_fruit_bouquets = 2131231244;
        public static int img_brand_harry_and_david = 2131231245;
        public static int img_brand_harryanddavid = 2131231246;
        public static int img_brand_personalization_mall = 2131231247;
        public static int img_brand_popcorn_factory = 2131231248;
        public static int img_brand_sharis_berries = 2131231249;
        public static int img_brand_simply_chocolate = 2131231250;
        public static int img_brand_stock_yards = 2131231251;
        public static int img_brand_wolfermans = 2131231252;
        public static int img_card_image_border = 2131231253;
        public static int img_default_image_placeholder = 2131231254;
        public static int img_discover = 2131231255;
        public static int img_empty_cart = 2131231256;
        public static int img_hero_passportapp_jan2022 = 2131231257;
        public static int img_live = 2131231258;
        public static int img_live_logo = 2131231259;
        public static int img_live_shopping_landscape = 2131231260;
        public static int img_live_shopping_logo_black = 2131231261;
        public static int img_live_shopping_logo_white = 2131231262;
        public static int img_logo_black = 2131231263;
        public static int img_logo_full_color = 2131231264;
        public static int img_logo_gray = 2131231265;
        public static int img_logo_header = 2131231266;
        public static int img_logo_horizontal = 2131231267;
        public static int img_logo_vertical_black = 2131231268;
        public static int img_logo_vertical_full_color = 2131231269;
        public static int img_logo_vertical_white = 2131231270;
        public static int img_logo_w_truck = 2131231271;
        public static int img_logo_white = 2131231272;
        public static int img_order_confirmation_animation = 2131231273;
        public static int img_passport_faq_bg = 2131231274;
        public static int img_passport_promo = 2131231275;
        public static int img_passport_tier_points_bg = 2131231276;
        public static int img_paypal = 2131231277;
        public static int img_plp_header = 2131231278;
        public static int img_quote = 2131231279;
        public static int img_sample_live_shopping = 2131231280;
        public static int img_torn_edge_down = 2131231281;
        public static int img_torn_edge_up = 2131231282;
        public static int img_torn_edges = 2131231283;
        public static int img_warning = 2131231284;
        public static int img_wine_map = 2131231285;
        public static int linear_progres = 2131231296;
        public static int progress_background_passport = 2131231376;
        public static int progress_passport_tier = 2131231378;
        public static int round_button = 2131231379;
        public static int seekbar_progress = 2131231381;
        public static int seekbar_style = 2131231382;
        public static int selected_indicator = 2131231383;
        public static int star_rating_bar = 2131231399;
        public static int switch_selector = 2131231400;
        public static int switch_track = 2131231401;
        public static int toggle_background_off = 2131231407;
        public static int toggle_background_on = 2131231408;
        public static int toggle_button_off = 2131231409;
        public static int toggle_button_on = 2131231410;
        public static int toggle_selector = 2131231411;
        public static int unselected_indicator = 2131231414;
        public static int white_toggle_icon = 2131231415;
        private Drawable() {}
        }
        public static final class drawable extends Drawable { private drawable() {} }
        public static final class Drawable2 extends Drawable { private Drawable2() {} }
        public static final class drawable2 extends Drawable { private drawable2() {} }
        public static class Font {
        public static int lato_bold = 2131296258;
        public static int lato_medium = 2131296259;
        public static int lato_regular = 2131296260;
        public static int lato_semibold = 2131296261;
        public static int playfair_display_medium = 2131296262;
        public static int playfair_display_regular = 2131296263;
        public static int playfair_display_semibold = 2131296264;
        private Font() {}
        }
        public static final class font extends Font { private font() {} }
        public static class Id {
        public static int action_account_to_home = 2131361844;
        public static int action_account_to_login = 2131361845;
        public static int action_cancel_order_to_order_detail = 2131361853;
        public static int action_clear_back_stack_navigate_to_app_update_screen = 2131361854;
        public static int action_clear_back_stack_navigate_to_home_screen = 2131361855;
        public static int action_clear_back_stack_navigate_to_login = 2131361856;
        public static int action_finish_add_to_cart_flow_navigate_to_cart = 2131361860;
        public static int action_finish_checkout_flow = 2131361861;
        public static int action_finish_login_flow = 2131361862;
        public static int action_finish_login_sign_up_flow = 2131361863;
        public static int action_finish_outage_flow = 2131361864;
        public static int action_finish_quick_checkout_flow = 2131361865;
        public static int action_home_to_signup = 2131361866;
        public static int action_login_sign_up_to_checkout_fragment = 2131361868;
        public static int action_login_to_home = 2131361869;
        public static int action_pop_to_account = 2131361875;
        public static int action_pop_to_account_from_outage = 2131361876;
        public static int action_pop_to_cart = 2131361877;
        public static int action_pop_to_home = 2131361878;
        public static int action_pop_to_ideas = 2131361879;
        public static int action_pop_to_shop = 2131361880;
        public static int action_show_country_menu = 2131361883;
        public static int action_sign_up_to_home = 2131361881;
        public static int action_slide_to_order_confirmation = 2131361882;
        public static int anchor_content_bottom = 2131361896;
        public static int app_bar = 2131361901;
        public static int app_bar_background = 2131361902;
        public static int app_bar_divider = 2131361903;
        public static int app_bar_layout = 2131361904;
        public static int app_bar_layout_confirmation = 2131361905;
        public static int app_bar_layout_wine_map = 2131361906;
        public static int back_button = 2131361915;
        public static int badge_done = 2131361916;
        public static int barrier = 2131361917;
        public static int barrier_app_logo = 2131361918;
        public static int barrier_charge = 2131361919;
        public static int barrier_product_details = 2131361920;
        public static int border = 2131361926;
        public static int bottom_nav = 2131361928;
        public static int bottom_space = 2131361929;
        public static int bt_add_to_cart = 2131361941;
        public static int btn_add_address = 2131361942;
        public static int btn_add_reminder = 2131361943;
        public static int btn_apply = 2131361944;
        public static int btn_cancel_my_subscription = 2131361945;
        public static int btn_chat_with_us = 2131361946;
        public static int btn_confirm_address = 2131361947;
        public static int btn_delete_address = 2131361948;
        public static int btn_delete_contact = 2131361949;
        public static int btn_filter = 2131361950;
        public static int btn_find_gifts = 2131361951;
        public static int btn_go_back = 2131361952;
        public static int btn_import_from_my_contact = 2131361953;
        public static int btn_import_from_my_phone = 2131361954;
        public static int btn_negative = 2131361955;
        public static int btn_pause_resume = 2131361956;
        public static int btn_positive = 2131361957;
        public static int btn_quick_checkout_add_address = 2131361958;
        public static int btn_reset = 2131361959;
        public static int btn_save = 2131361960;
        public static int btn_save_contact = 2131361961;
        public static int btn_save_delivery_time = 2131361962;
        public static int btn_skip_next_order = 2131361963;
        public static int btn_start_over = 2131361964;
        public static int btn_track_order = 2131361965;
        public static int btn_view_more = 2131361966;
        public static int btn_view_more_shop_screen = 2131361967;
        public static int button_account = 2131361969;
        public static int button_add = 2131361970;
        public static int button_add_address = 2131361971;
        public static int button_add_billing_address = 2131361972;
        public static int button_add_birthday = 2131361973;
        public static int button_add_card = 2131361974;
        public static int button_add_to_cart = 2131361975;
        public static int button_address_book = 2131361976;
        public static int button_age_verification = 2131361977;
        public static int button_apply_discount = 2131361978;
        public static int button_back = 2131361979;
        public static int button_back_bottom = 2131361980;
        public static int button_buy_now = 2131361981;
        public static int button_call_cust_care = 2131361982;
        public static int button_call_us = 2131361983;
        public static int button_cancel = 2131361984;
        public static int button_checkout = 2131361985;
        public static int button_checkout_sign_in = 2131361986;
        public static int button_clear_history = 2131361987;
        public static int button_close = 2131361988;
        public static int button_confirm_cancel_order = 2131361989;
        public static int button_confirm_subscription = 2131361990;
        public static int button_contact_us = 2131361991;
        public static int button_continue = 2131361992;
        public static int button_continue_as_guest = 2131361993;
        public static int button_continue_shopping = 2131361994;
        public static int button_create_account = 2131361995;
        public static int button_cta_apply = 2131361996;
        public static int button_cta_cancel = 2131361997;
        public static int button_cta_faq = 2131361998;
        public static int button_cta_join = 2131361999;
        public static int button_cta_learn_more = 2131362000;
        public static int button_cta_link = 2131362001;
        public static int button_cta_manage_account = 2131362002;
        public static int button_delete = 2131362003;
        public static int button_delete_card = 2131362004;
        public static int button_delete_greeting_card = 2131362005;
        public static int button_delete_reminder = 2131362006;
        public static int button_earn_points = 2131362007;
        public static int button_edit_billing_address = 2131362008;
        public static int button_edit_greeting_card = 2131362009;
        public static int button_edit_payment_card = 2131362010;
        public static int button_enroll = 2131362011;
        public static int button_enter_address = 2131362012;
        public static int button_enter_gift_message = 2131362013;
        public static int button_fuel_charge_info = 2131362014;
        public static int button_go_back = 2131362015;
        public static int button_go_to_pdp = 2131362016;
        public static int button_guest_checkout = 2131362017;
        public static int button_klarna = 2131362018;
        public static int button_klarna_info = 2131362019;
        public static int button_learn_more = 2131362020;
        public static int button_live = 2131362021;
        public static int button_logout = 2131362022;
        public static int button_minus_quantity = 2131362023;
        public static int button_modify = 2131362024;
        public static int button_next = 2131362025;
        public static int button_notification_permission = 2131362026;
        public static int button_paypal = 2131362027;
        public static int button_place_order = 2131362028;
        public static int button_plus_quantity = 2131362029;
        public static int button_post_review = 2131362030;
        public static int button_previous = 2131362031;
        public static int button_proceed_payment = 2131362032;
        public static int button_proceed_to_checkout = 2131362033;
        public static int button_read_all_articles = 2131362034;
        public static int button_read_article = 2131362035;
        public static int button_read_more = 2131362036;
        public static int button_reconnect = 2131362037;
        public static int button_refresh = 2131362038;
        public static int button_regulatory_fee_info = 2131362039;
    public static int button_remove = 2131362040;
    public static int button_save = 2131362041;
    public static int button_save_address = 2131362042;
    public static int button_save_billing_address = 2131362043;
    public static int button_save_card = 2131362044;
    public static int button_save_reminder = 2131362045;
    public static int button_send_feedback = 2131362046;
    public static int button_service_info = 2131362047;
    public static int button_share = 2131362048;
    public static int button_shipping_info = 2131362049;
    public static int button_shop = 2131362050;
    public static int button_shop_product = 2131362051;
    public static int button_sign_in = 2131362052;
    public static int button_sign_up = 2131362053;
    public static int button_start = 2131362054;
    public static int button_submit_modify_order = 2131362055;
    public static int button_subscription_try_again = 2131362056;
    public static int button_track_order = 2131362057;
    public static int button_try_again = 2131362058;
    public static int button_update_now = 2131362059;
    public static int button_use_address = 2131362060;
    public static int button_use_this_contact = 2131362061;
    public static int button_venmo = 2131362062;
    public static int button_view_all = 2131362063;
    public static int button_view_all_events = 2131362064;
    public static int button_view_details = 2131362065;
    public static int button_webview_back = 2131362066;
    public static int button_webview_forward = 2131362067;
    public static int button_write_first_review = 2131362068;
    public static int card_1 = 2131362073;
    public static int card_2 = 2131362074;
    public static int card_3 = 2131362075;
    public static int card_image_live = 2131362076;
    public static int cb_addon = 2131362078;
    public static int cb_app_notification = 2131362079;
    public static int cb_confirm = 2131362080;
    public static int cb_email = 2131362081;
    public static int cb_filter_subcategory = 2131362082;
    public static int cb_reminder = 2131362083;
    public static int cb_save_default_billing_address = 2131362084;
    public static int cb_sms = 2131362085;
    public static int check_add_on = 2131362094;
    public static int check_all_order_cancel = 2131362095;
    public static int check_birthday_reminder = 2131362096;
    public static int check_email_promotion = 2131362097;
    public static int check_exact_day_delivery = 2131362098;
    public static int check_exclusive_offers = 2131362099;
    public static int check_gift_message = 2131362100;
    public static int check_order_cancel = 2131362101;
    public static int check_product_option = 2131362102;
    public static int check_same_as_shipping = 2131362103;
    public static int check_save_credit_card = 2131362104;
    public static int check_set_as_default = 2131362105;
    public static int check_ship_all_gifts = 2131362106;
    public static int check_status_update = 2131362107;
    public static int check_subscription = 2131362108;
    public static int check_use_as_billing = 2131362109;
    public static int checkbox_default_address = 2131362111;
    public static int checkbox_remind_me = 2131362112;
    public static int checkbox_toggle = 2131362113;
    public static int cl_add_new_contact = 2131362117;
    public static int cl_alert_markdown = 2131362118;
    public static int cl_app_notification_disabled = 2131362119;
    public static int cl_buttons_view = 2131362120;
    public static int cl_center_view = 2131362121;
    public static int cl_container = 2131362122;
    public static int cl_delivery_date = 2131362123;
    public static int cl_discounts = 2131362124;
    public static int cl_hero_banner = 2131362125;
    public static int cl_item = 2131362126;
    public static int cl_main = 2131362127;
    public static int cl_month_week = 2131362128;
    public static int cl_payment_subscription_terms_and_conditions = 2131362129;
    public static int cl_payment_type = 2131362130;
    public static int cl_phone_no = 2131362131;
    public static int cl_quick_checkout_gift_message = 2131362132;
    public static int cl_save_default_billing_address = 2131362133;
    public static int cl_shipping_details = 2131362134;
    public static int cl_subscription_container = 2131362135;
    public static int cl_total_before_taxes = 2131362136;
    public static int cl_view_all_countries = 2131362137;
    public static int close_button = 2131362142;
    public static int collapsing_toolbar_layout = 2131362145;
    public static int constraintLayout = 2131362258;
    public static int constraint_account_footer = 2131362259;
    public static int constraint_address_book = 2131362260;
    public static int constraint_card_fields = 2131362261;
    public static int constraint_cards_container = 2131362262;
    public static int constraint_cart_footer = 2131362263;
    public static int constraint_contact_no = 2131362264;
    public static int constraint_contacts = 2131362265;
    public static int constraint_cvv = 2131362266;
    public static int constraint_empty_cart = 2131362267;
    public static int constraint_gift_message = 2131362268;
    public static int constraint_greeting_card = 2131362269;
    public static int constraint_galvevia_details = 2131362270;
    public static int constraint_payment_method = 2131362271;
    public static int constraint_products = 2131362272;
    public static int constraint_shipping_details = 2131362273;
    public static int constraint_subscription = 2131362274;
    public static int constraint_text = 2131362275;
    public static int container_app_bar = 2131362277;
    public static int container_assistance = 2131362278;
    public static int container_billing_address = 2131362279;
    public static int container_blade = 2131362280;
    public static int container_button = 2131362281;
    public static int container_cancel_order_content = 2131362282;
    public static int container_card_header = 2131362283;
    public static int container_card_number = 2131362284;
    public static int container_cardgrid = 2131362285;
    public static int container_carousel = 2131362286;
    public static int container_collapsible_content = 2131362287;
    public static int container_countries = 2131362288;
    public static int container_delivery_details = 2131362289;
    public static int container_detail_header = 2131362290;
    public static int container_dialog_content = 2131362291;
    public static int container_enrollment_banner = 2131362292;
    public static int container_family_of_brands = 2131362293;
    public static int container_faq = 2131362294;
    public static int container_flex_options = 2131362295;
    public static int container_gift_finder = 2131362296;
    public static int container_header = 2131362297;
    public static int container_home_blocks = 2131362298;
    public static int container_home_content = 2131362299;
    public static int container_horizontal_scroll = 2131362300;
    public static int container_how_it_works = 2131362301;
    public static int container_ideas_blocks = 2131362302;
    public static int container_ideas_content = 2131362303;
    public static int container_item_view = 2131362304;
    public static int container_klarna_info = 2131362305;
    public static int container_klarna_payment_information = 2131362306;
    public static int container_line_indicator = 2131362307;
    public static int container_line_indicator_horizontal_scroll = 2131362308;
    public static int container_galvevia_status_bar = 2131362309;
    public static int container_listing_contents = 2131362310;
    public static int container_listing_header = 2131362311;
    public static int container_live_shopping = 2131362312;
    public static int container_main = 2131362313;
    public static int container_module_cart_summary = 2131362314;
    public static int container_module_mailing_address_form = 2131362315;
    public static int container_module_product_contents = 2131362316;
    public static int container_module_product_promo = 2131362317;
    public static int container_module_product_reviews = 2131362318;
    public static int container_nav_host = 2131362319;
    public static int container_no_result_found = 2131362320;
    public static int container_order_item = 2131362321;
    public static int container_passport_add_on = 2131362322;
    public static int container_passport_add_on_bottom = 2131362323;
    public static int container_passport_added = 2131362324;
    public static int container_passport_promo = 2131362325;
    public static int container_payment_information = 2131362326;
    public static int container_perks = 2131362327;
    public static int container_product_detail_footer = 2131362328;
    public static int container_product_headers = 2131362329;
    public static int container_promo_background = 2131362330;
    public static int container_promotions = 2131362331;
    public static int container_quantity = 2131362332;
    public static int container_quantity_selector = 2131362333;
    public static int container_quick_link_buttons = 2131362334;
    public static int container_recommended_products = 2131362335;
    public static int container_related_categories = 2131362336;
    public static int container_savings = 2131362337;
    public static int container_search_contents = 2131362338;
    public static int container_shop_blocks = 2131362339;
    public static int container_shop_content = 2131362340;
    public static int container_sponsors = 2131362341;
    public static int container_subscription_products = 2131362342;
    public static int container_tier_status = 2131362343;
    public static int container_top_products_carousel = 2131362344;
    public static int container_user_bar = 2131362345;
    public static int container_ways_to_earn = 2131362346;
    public static int content_title = 2131362349;
    public static int delivery_time_layout = 2131362367;
    public static int description = 2131362371;
    public static int dialog_add_reminder = 2131362378;
    public static int dialog_address_book = 2131362379;
    public static int dialog_address_entry = 2131362380;
    public static int dialog_age_verification = 2131362381;
    public static int dialog_billing_address = 2131362382;
    public static int dialog_birthday_capture = 2131362383;
    public static int dialog_country_menu = 2131362384;
    public static int dialog_charges_information = 2131362385;
    public static int dialog_checkout_charges_disclaimer = 2131362386;
    public static int dialog_cyo = 2131362387;
    public static int dialog_delete_account = 2131362388;
    public static int dialog_delivery_date = 2131362389;
    public static int dialog_delivery_time = 2131362390;
    public static int dialog_filter_modal = 2131362391;
    public static int dialog_fuel_surcharge_disclaimer = 2131362392;
    public static int dialog_gift_message = 2131362393;
    public static int dialog_live_notification = 2131362394;
    public static int dialog_local_florist_details = 2131362395;
    public static int dialog_login = 2131362396;
    public static int dialog_mailing_address = 2131362397;
    public static int dialog_membership_details = 2131362398;
    public static int dialog_not_available = 2131362399;
    public static int dialog_passport_modal = 2131362400;
    public static int dialog_passport_modal_non_sub = 2131362401;
    public static int dialog_personalize_gift = 2131362402;
    public static int dialog_price_breakdown = 2131362403;
    public static int dialog_product_option = 2131362404;
    public static int dialog_recipient_address = 2131362405;
    public static int dialog_registration = 2131362406;
    public static int dialog_reset_password = 2131362407;
    public static int dialog_review_content = 2131362408;
    public static int dialog_select_contact = 2131362409;
    public static int dialog_subscription_confirmation = 2131362410;
    public static int dialog_subscription_disclaimer = 2131362411;
    public static int dialog_subscription_faq = 2131362412;
    public static int dialog_subscription_settings = 2131362413;
    public static int dialog_tier_achievement = 2131362414;
    public static int dialog_track_order = 2131362415;
    public static int dialog_verify_address = 2131362416;
    public static int dialog_wine_map = 2131362417;
    public static int dialog_write_review = 2131362418;
    public static int disabledOverlay = 2131362426;
    public static int divider = 2131362428;
    public static int divider_child = 2131362429;
    public static int divider_details = 2131362430;
    public static int divider_discounts = 2131362431;
    public static int divider_parent = 2131362432;
    public static int divider_product_promo = 2131362433;
    public static int dpvOccasionDate = 2131362434;
    public static int edit_address = 2131362449;
    public static int edit_address_nickname = 2131362450;
    public static int edit_apartment = 2131362451;
    public static int edit_billing_zipcode = 2131362452;
    public static int edit_birthday = 2131362453;
    public static int edit_box_hull_number = 2131362454;
    public static int edit_cancel_order_reason = 2131362455;
    public static int edit_card_cvv = 2131362456;
    public static int edit_card_expiration = 2131362457;
    public static int edit_card_name = 2131362458;
    public static int edit_card_number = 2131362459;
    public static int edit_city = 2131362460;
    public static int edit_company_name = 2131362461;
    public static int edit_contact_first_name = 2131362462;
    public static int edit_contact_last_name = 2131362463;
    public static int edit_email = 2131362464;
    public static int edit_enter_search_address = 2131362465;
    public static int edit_enter_zip = 2131362466;
    public static int edit_feedback = 2131362467;
    public static int edit_field1 = 2131362468;
    public static int edit_field2 = 2131362469;
    public static int edit_first_name = 2131362470;
    public static int edit_greeting_message = 2131362471;
    public static int edit_greeting_msg_flowers = 2131362472;
    public static int edit_greeting_sender = 2131362473;
    public static int edit_last_name = 2131362474;
    public static int edit_line_text = 2131362475;
    public static int edit_name = 2131362476;
    public static int edit_order_number = 2131362477;
    public static int edit_organization_name = 2131362478;
    public static int edit_password_confirm = 2131362479;
    public static int edit_password_new = 2131362480;
    public static int edit_password_old = 2131362481;
    public static int edit_phone_number = 2131362482;
    public static int edit_recipients_zipcode = 2131362484;
    public static int edit_review = 2131362485;
    public static int edit_search = 2131362486;
    public static int edit_street_address = 2131362487;
    public static int edit_title = 2131362489;
    public static int edit_zip_code = 2131362490;
    public static int filter_info_container = 2131362564;
    public static int fl_container = 2131362574;
    public static int fl_location_selector = 2131362575;
    public static int flex_card_container = 2131362576;
    public static int flex_container = 2131362577;
    public static int frameLayout = 2131362585;
    public static int frame_layout = 2131362586;
    public static int gift_card_number = 2131362591;
    public static int gone = 2131362593;
    public static int gradient_view = 2131362594;
    public static int group = 2131362597;
    public static int groupNoReview = 2131362598;
    public static int groupReview = 2131362599;
    public static int group_addons = 2131362600;
    public static int group_billing_info = 2131362601;
    public static int group_button_earn_points = 2131362602;
    public static int group_enter_address = 2131362604;
    public static int group_enter_gift_message = 2131362605;
    public static int group_error_message = 2131362606;
    public static int group_exact_date = 2131362607;
    public static int group_klarna_info = 2131362608;
    public static int group_payment_methods = 2131362609;
    public static int group_remind_method = 2131362610;
    public static int guideline = 2131362613;
    public static int guideline_bottom = 2131362614;
    public static int guideline_bottom_image = 2131362615;
    public static int guideline_end = 2131362616;
    public static int guideline_header_middle = 2131362617;
    public static int guideline_left = 2131362618;
    public static int guideline_right = 2131362619;
    public static int guideline_start = 2131362620;
    public static int guideline_text_start = 2131362621;
    public static int guideline_top = 2131362622;
    public static int guideline_top_image = 2131362623;
    public static int header_sub_title = 2131362625;
    public static int header_title = 2131362626;
    public static int home_nav_graph = 2131362631;
    public static int hsv_container = 2131362634;
    public static int ic_card_type = 2131362635;
    public static int ic_gift_bordered = 2131362636;
    public static int icon_achievement = 2131362638;
    public static int icon_call_us = 2131362639;
    public static int icon_caret = 2131362640;
    public static int icon_caret_end = 2131362641;
    public static int icon_check_giftastic = 2131362642;
    public static int icon_check_gifted = 2131362643;
    public static int icon_check_gifty = 2131362644;
    public static int icon_giftastic = 2131362645;
    public static int icon_gifted = 2131362646;
    public static int icon_gifty = 2131362647;
    public static int icon_sparkle_giftastic = 2131362650;
    public static int icon_sparkle_gifted = 2131362651;
    public static int icon_status = 2131362652;
    public static int imageView = 2131362658;
    public static int image_add_birthday = 2131362659;
    public static int image_add_contact = 2131362660;
    public static int image_addon = 2131362661;
    public static int image_age_verification_edit = 2131362662;
    public static int image_arrow = 2131362663;
    public static int image_background = 2131362664;
    public static int image_benefit_gift = 2131362665;
    public static int image_benefit_members = 2131362666;
    public static int image_benefits_points = 2131362667;
    public static int image_brand = 2131362668;
    public static int image_calendar = 2131362669;
    public static int image_card_icon = 2131362670;
    public static int image_card_type_icon = 2131362671;
    public static int image_caret = 2131362672;
    public static int image_caret_down = 2131362673;
    public static int image_caret_end = 2131362674;
    public static int image_clear = 2131362675;
    public static int image_content = 2131362676;
    public static int image_date_edit = 2131362677;
    public static int image_delivery = 2131362678;
    public static int image_delivery_time_edit = 2131362679;
    public static int image_discover = 2131362680;
    public static int image_edit = 2131362681;
    public static int image_gift_message_edit = 2131362682;
    public static int image_greeting_card = 2131362683;
    public static int image_icon = 2131362684;
    public static int image_icon_end = 2131362685;
    public static int image_klarna_path = 2131362686;
    public static int image_live_logo = 2131362687;
    public static int image_live_notification_banner = 2131362688;
    public static int image_live_shopping = 2131362689;
    public static int image_live_thumbnail = 2131362690;
    public static int image_location = 2131362691;
    public static int image_logo = 2131362692;
    public static int image_logo_celebration = 2131362693;
    public static int image_logo_flowers = 2131362694;
    public static int image_menu = 2131362695;
    public static int image_pmall_date_edit = 2131362696;
    public static int image_product = 2131362697;
    public static int image_quick_checkout_gift_message_edit = 2131362698;
    public static int image_recipient_edit = 2131362699;
    public static int image_review_1 = 2131362700;
    public static int image_review_2 = 2131362701;
    public static int image_search = 2131362702;
    public static int image_torn_bottom = 2131362703;
    public static int image_torn_top = 2131362704;
    public static int image_wine_map = 2131362705;
    public static int img_app_logo = 2131362706;
    public static int img_close_contacts_status = 2131362707;
    public static int img_date_edit = 2131362708;
    public static int img_edit_address = 2131362709;
    public static int img_payment_info = 2131362710;
    public static int img_product = 2131362711;
    public static int img_reoccurrence_edit = 2131362712;
    public static int include_checkout_sign_in = 2131362714;
    public static int invisible = 2131362718;
    public static int iv_arrow = 2131362723;
    public static int iv_country_flag = 2131362724;
    public static int iv_edit_personalize = 2131362725;
    public static int iv_edit_subscription = 2131362726;
    public static int iv_info = 2131362727;
    public static int iv_passport_eligible_product = 2131362728;
    public static int iv_payment_gateway = 2131362729;
    public static int iv_product = 2131362730;
    public static int iv_product_image = 2131362731;
    public static int iv_right_arrow = 2131362732;
    public static int klarna_payment_view = 2131362748;
    public static int label_arrival_date = 2131362750;
    public static int label_billing_address = 2131362751;
    public static int label_delivered_by = 2131362752;
    public static int label_delivery_dates = 2131362753;
    public static int label_enter_zip = 2131362754;
    public static int label_gift_card_amnt = 2131362755;
    public static int label_gift_message = 2131362756;
    public static int label_giftastic = 2131362757;
    public static int label_giftastic_points = 2131362758;
    public static int label_gifted = 2131362759;
    public static int label_gifted_points = 2131362760;
    public static int label_gifty = 2131362761;
    public static int label_item_number = 2131362762;
    public static int label_modifyTextItem1 = 2131362763;
    public static int label_modifyTextItem2 = 2131362764;
    public static int label_modifyTextItem3 = 2131362765;
    public static int label_modifyTextItem4 = 2131362766;
    public static int label_noModifyTextItem1 = 2131362767;
    public static int label_occasion = 2131362768;
    public static int label_occasion_date = 2131362769;
    public static int label_occasion_days_away = 2131362770;
    public static int label_order_date = 2131362771;
    public static int label_order_details = 2131362772;
    public static int label_order_number = 2131362773;
    public static int label_order_total = 2131362774;
    public static int label_payment_method = 2131362775;
    public static int label_payment_summary = 2131362776;
    public static int label_points_earned = 2131362777;
    public static int label_price = 2131362778;
    public static int label_promo_amount = 2131362779;
    public static int label_quantity = 2131362780;
    public static int label_recipient = 2131362781;
    public static int label_regulatory_fee = 2131362782;
    public static int label_remaining_points = 2131362783;
    public static int label_remind_me = 2131362784;
    public static int label_reminders = 2131362785;
    public static int label_reminders_error = 2131362786;
    public static int label_shipping_charge = 2131362787;
    public static int label_status = 2131362788;
    public static int label_subtotal = 2131362789;
    public static int label_tax = 2131362790;
    public static int label_tier_1 = 2131362791;
    public static int label_tier_2 = 2131362792;
    public static int label_tier_2_points = 2131362793;
    public static int label_tier_3 = 2131362794;
    public static int label_tier_3_points = 2131362795;
    public static int label_title = 2131362796;
    public static int label_title1 = 2131362797;
    public static int label_title2 = 2131362798;
    public static int label_tracking = 2131362799;
    public static int label_view_history = 2131362800;
    public static int layout_added_to_cart = 2131362803;
    public static int layout_article = 2131362804;
    public static int layout_buttons = 2131362805;
    public static int layout_contacts_status = 2131362806;
    public static int layout_klarna_osm = 2131362807;
    public static int layout_mailing_address_root = 2131362808;
    public static int layout_nick_name = 2131362809;
    public static int layout_privacy = 2131362810;
    public static int layout_product = 2131362811;
    public static int layout_search_contacts = 2131362812;
    public static int layout_start_end_date = 2131362813;
    public static int layout_suggested_address = 2131362814;
    public static int layout_top = 2131362815;
    public static int layout_verify_address_root = 2131362816;
    public static int line_bottom = 2131362823;
    public static int line_top = 2131362824;
    public static int list_article_cards = 2131362827;
    public static int list_perks = 2131362829;
    public static int list_ways_to_earn = 2131362830;
    public static int llSendReminders = 2131362831;
    public static int ll_add_to_cart = 2131362832;
    public static int ll_checkbox_layout = 2131362833;
        public static int ll_container = 2131362834;
        public static int ll_health_safety = 2131362835;
        public static int ll_learn_more = 2131362836;
        public static int ll_main = 2131362837;
        public static int ll_main_markdown_cp = 2131362838;
        public static int ll_product_extra_charge_label = 2131362839;
        public static int ll_recipient_container = 2131362840;
        public static int ll_subscription_settings = 2131362841;
        public static int lottie_content = 2131362842;
        public static int lottie_sparkle = 2131362844;
        public static int lottie_sparkle_live = 2131362845;
        public static int mainLayout = 2131362847;
        public static int mobile_navigation = 2131362880;
        public static int module_card_product = 2131362881;
        public static int multiline_edit_text_gift_msg_1 = 2131362912;
        public static int multiline_edit_text_gift_msg_2 = 2131362913;
        public static int multiline_edit_text_gift_msg_3 = 2131362914;
        public static int multiline_edit_text_gift_msg_4 = 2131362915;
        public static int multiline_edit_text_gift_msg_5 = 2131362916;
        public static int nested_listing_contents = 2131362942;
        public static int nsv_add_new_address = 2131362956;
        public static int nsv_cart_content = 2131362957;
        public static int nsv_mailing_address = 2131362958;
        public static int nsv_main = 2131362959;
        public static int nsv_product_content = 2131362960;
        public static int nsv_recipient_address = 2131362961;
        public static int nsv_reminder = 2131362962;
        public static int nsv_subscription_settings = 2131362963;
        public static int option_selection_view = 2131362986;
        public static int page_dot_indicator_product = 2131362994;
        public static int page_line_indicator_review = 2131362995;
        public static int panel_title = 2131362996;
        public static int parent_layout_passport_promo = 2131363001;
        public static int passportContainer = 2131363003;
        public static int product_name = 2131363021;
        public static int product_name_key = 2131363022;
        public static int product_parent_name = 2131363023;
        public static int product_price = 2131363024;
        public static int product_url_key = 2131363025;
        public static int profileMenu_address_book = 2131363027;
        public static int profileMenu_orders = 2131363028;
        public static int profileMenu_passport = 2131363029;
        public static int profileMenu_payment_methods = 2131363030;
        public static int profileMenu_profile = 2131363031;
        public static int profileMenu_subscription = 2131363032;
        public static int progress = 2131363033;
        public static int progress_achievement = 2131363034;
        public static int progress_calendar = 2131363035;
        public static int progress_circular = 2131363036;
        public static int progress_horizontal = 2131363037;
        public static int progress_galvevia = 2131363038;
        public static int progress_passport_tier = 2131363039;
        public static int progress_shape = 2131363040;
        public static int progress_street_address_suggestion = 2131363041;
        public static int progress_subscription_detail = 2131363042;
        public static int progress_zip_code = 2131363043;
        public static int rbScore = 2131363047;
        public static int rb_complimentary_gift_message = 2131363048;
        public static int rb_cyo_bands = 2131363049;
        public static int rb_delivery_time = 2131363050;
        public static int rb_filter_subcategory = 2131363051;
        public static int rb_no_gift_message = 2131363052;
        public static int rb_personalized_greeting_message = 2131363053;
        public static int rb_review_rating = 2131363054;
        public static int recycler_address_book = 2131363057;
        public static int recycler_address_suggestions = 2131363058;
        public static int recycler_addresses = 2131363059;
        public static int recycler_contacts = 2131363060;
        public static int recycler_discounts = 2131363061;
        public static int recycler_flavors = 2131363062;
        public static int recycler_greeting_cards = 2131363063;
        public static int recycler_item_discount_summary = 2131363064;
        public static int recycler_item_surcharges = 2131363065;
        public static int recycler_orders = 2131363066;
        public static int recycler_passport_feature = 2131363067;
        public static int recycler_payment_cards = 2131363068;
        public static int recycler_product_addons = 2131363069;
        public static int recycler_product_cards = 2131363070;
        public static int recycler_product_cart = 2131363071;
        public static int recycler_product_option = 2131363072;
        public static int recycler_reminder = 2131363073;
        public static int recycler_search_history = 2131363074;
        public static int recycler_search_results = 2131363075;
        public static int recycler_search_suggestions = 2131363076;
        public static int recycler_sorting_option = 2131363077;
        public static int recycler_subscriptions = 2131363078;
        public static int recycler_top_products = 2131363079;
        public static int recycler_view = 2131363080;
        public static int rvReminders = 2131363094;
        public static int rv_addon = 2131363095;
        public static int rv_charges = 2131363096;
        public static int rv_components = 2131363097;
        public static int rv_filter = 2131363098;
        public static int rv_filter_subcategories = 2131363099;
        public static int rv_gift_set_options = 2131363100;
        public static int rv_months = 2131363101;
        public static int rv_product_options = 2131363102;
        public static int rv_shipping_methods = 2131363103;
        public static int rv_subscription_faqs = 2131363104;
        public static int rv_suggested_address = 2131363105;
        public static int screen_account = 2131363111;
        public static int screen_addon = 2131363112;
        public static int screen_billing_address = 2131363113;
        public static int screen_cancel_subscription = 2131363114;
        public static int screen_cart = 2131363115;
        public static int screen_checkout = 2131363116;
        public static int screen_checkout_sign_in = 2131363117;
        public static int screen_contact_book = 2131363118;
        public static int screen_contact_form = 2131363119;
        public static int screen_content_failure = 2131363120;
        public static int screen_delivery_date_selector = 2131363121;
        public static int screen_home = 2131363122;
        public static int screen_ideas = 2131363123;
        public static int screen_inapp_update = 2131363124;
        public static int screen_interactive_galvevia = 2131363125;
        public static int screen_international_countries = 2131363126;
        public static int screen_login = 2131363127;
        public static int screen_login_signup = 2131363128;
        public static int screen_manage_subscription = 2131363129;
        public static int screen_multiple_order_cancel = 2131363130;
        public static int screen_order_cancel = 2131363131;
        public static int screen_order_confirmation = 2131363132;
        public static int screen_order_details = 2131363133;
        public static int screen_order_modify = 2131363134;
        public static int screen_order_modify_date = 2131363135;
        public static int screen_order_modify_message = 2131363136;
        public static int screen_order_modify_recipient = 2131363137;
        public static int screen_order_modify_submission = 2131363138;
        public static int screen_orders = 2131363139;
        public static int screen_outage = 2131363140;
        public static int screen_passport_loyalty_landing = 2131363141;
        public static int screen_payment_methods = 2131363142;
        public static int screen_pmall_delivery_date_selector = 2131363143;
        public static int screen_product_detail = 2131363144;
        public static int screen_product_listing = 2131363145;
        public static int screen_profile = 2131363146;
        public static int screen_quick_pay_checkout = 2131363147;
        public static int screen_recommended_product_listing = 2131363148;
        public static int screen_search = 2131363149;
        public static int screen_shop = 2131363150;
        public static int screen_subscription_product_details = 2131363151;
        public static int screen_update_payment_method = 2131363152;
        public static int screen_view_all_calendar_events = 2131363153;
        public static int screen_webview = 2131363154;
        public static int scroll = 2131363155;
        public static int scrollView = 2131363158;
        public static int scroll_checkout = 2131363159;
        public static int scroll_home_content = 2131363160;
        public static int scroll_ideas_content = 2131363161;
        public static int scroll_payment_methods = 2131363162;
        public static int scroll_shop_content = 2131363163;
        public static int search_result_header = 2131363174;
        public static int section_disclaimer_copy = 2131363177;
        public static int section_product_contents = 2131363178;
        public static int section_product_description = 2131363179;
        public static int selection_apo_fpo_city = 2131363182;
        public static int selection_apo_fpo_state = 2131363183;
        public static int selection_cancel_reason = 2131363184;
        public static int selection_card_on_file = 2131363185;
        public static int selection_city = 2131363186;
        public static int selection_contact = 2131363187;
        public static int selection_country = 2131363188;
        public static int selection_day = 2131363189;
        public static int selection_location_type = 2131363190;
        public static int selection_month = 2131363191;
        public static int selection_occasion_type = 2131363192;
        public static int selection_province = 2131363193;
        public static int selection_relationship = 2131363194;
        public static int selection_state = 2131363195;
        public static int selection_subscription_duration = 2131363196;
        public static int selection_subscription_interval = 2131363197;
        public static int selection_year = 2131363199;
        public static int shop_nav_graph = 2131363202;
        public static int space_address_bottom = 2131363222;
        public static int space_background = 2131363224;
        public static int space_below = 2131363225;
        public static int space_bottom = 2131363227;
        public static int space_container_left = 2131363228;
        public static int space_container_top = 2131363229;
        public static int space_cta = 2131363230;
        public static int space_delivery_date_bottom = 2131363231;
        public static int space_image = 2131363233;
        public static int space_payment_bottom = 2131363234;
        public static int space_payment_method_bottom = 2131363235;
        public static int space_phone_bottom = 2131363236;
        public static int space_pmall_delivery_date_bottom = 2131363237;
        public static int space_product_details = 2131363238;
        public static int space_reoccurrence_bottom = 2131363239;
        public static int space_showing_gifts = 2131363240;
        public static int space_text_end = 2131363241;
        public static int space_title = 2131363242;
        public static int space_title_dates = 2131363243;
        public static int spacer_header = 2131363245;
        public static int start_space_checkbox = 2131363264;
        public static int sv_billing_address = 2131363275;
        public static int swipe_container = 2131363276;
        public static int switch_remind_me = 2131363277;
        public static int textView = 2131363300;
        public static int text_a = 2131363302;
        public static int text_accepted_cards = 2131363303;
        public static int text_account_details_label = 2131363304;
        public static int text_account_number = 2131363305;
        public static int text_account_number_label = 2131363306;
        public static int text_achievement_type = 2131363307;
        public static int text_action = 2131363308;
        public static int text_add_birthday = 2131363309;
        public static int text_add_new_address = 2131363310;
        public static int text_add_new_contact = 2131363311;
        public static int text_add_on = 2131363312;
        public static int text_additional_charge = 2131363313;
        public static int text_additional_charge_label = 2131363314;
        public static int text_address = 2131363315;
        public static int text_app_name = 2131363316;
        public static int text_arrival_date = 2131363317;
        public static int text_author = 2131363318;
        public static int text_availability = 2131363319;
        public static int text_b = 2131363320;
        public static int text_benefit = 2131363321;
        public static int text_billing_address_error = 2131363322;
        public static int text_billing_address_label = 2131363323;
        public static int text_billing_name = 2131363324;
        public static int text_birthday_and_zip = 2131363325;
        public static int text_brand = 2131363326;
        public static int text_bullet3_18f = 2131363327;
        public static int text_bullet3_cp = 2131363328;
        public static int text_c = 2131363329;
        public static int text_cancel_membership = 2131363330;
        public static int text_cancel_order_description = 2131363331;
        public static int text_cancel_order_reason = 2131363332;
        public static int text_cancel_order_title = 2131363333;
        public static int text_card_brand_name = 2131363334;
        public static int text_card_message = 2131363335;
        public static int text_card_number = 2131363336;
        public static int text_card_type = 2131363337;
        public static int text_charge_info = 2131363338;
        public static int text_code = 2131363339;
        public static int text_code_label = 2131363340;
        public static int text_contact = 2131363341;
        public static int text_contact_no_prefix = 2131363342;
        public static int text_contact_number = 2131363343;
        public static int text_contents = 2131363344;
        public static int text_current_price = 2131363345;
        public static int text_date = 2131363346;
        public static int text_date_of_birth = 2131363347;
        public static int text_default = 2131363348;
        public static int text_default_billing_title = 2131363349;
        public static int text_default_card = 2131363350;
        public static int text_delete_account = 2131363351;
        public static int text_delivered_by = 2131363352;
        public static int text_delivery_date = 2131363353;
        public static int text_delivery_date_field_not_editable = 2131363354;
        public static int text_delivery_date_header = 2131363355;
        public static int text_delivery_date_label = 2131363356;
        public static int text_delivery_date_not_selected = 2131363357;
        public static int text_delivery_date_range = 2131363358;
        public static int text_delivery_date_title = 2131363359;
        public static int text_delivery_description = 2131363360;
        public static int text_delivery_fee_info = 2131363361;
        public static int text_delivery_fee_title = 2131363362;
        public static int text_delivery_month = 2131363363;
        public static int text_delivery_title = 2131363364;
        public static int text_description = 2131363365;
        public static int text_description_one = 2131363366;
        public static int text_description_two = 2131363367;
        public static int text_destination = 2131363368;
        public static int text_do_not_sell = 2131363369;
        public static int text_dtw_charges = 2131363370;
        public static int text_dtw_charges_title = 2131363371;
        public static int text_duration = 2131363372;
        public static int text_duration_label = 2131363373;
        public static int text_earn_bonus_points = 2131363374;
        public static int text_earn_points = 2131363375;
        public static int text_earn_points_description = 2131363376;
        public static int text_email = 2131363377;
        public static int text_error = 2131363378;
        public static int text_error_invalid_address = 2131363379;
        public static int text_error_invalid_zip = 2131363380;
        public static int text_error_message = 2131363381;
        public static int text_error_subscription_api = 2131363382;
        public static int text_error_validation_fail = 2131363383;
        public static int text_expiration_date = 2131363384;
        public static int text_expiration_date_label = 2131363385;
        public static int text_expiring_soon = 2131363386;
        public static int text_expiring_soon_description = 2131363387;
        public static int text_feedback_char_counter = 2131363388;
        public static int text_first_available_additional = 2131363389;
        public static int text_first_available_date = 2131363390;
        public static int text_first_available_label = 2131363391;
        public static int text_flavor = 2131363392;
        public static int text_flavor_quantity = 2131363393;
        public static int text_flavors_label = 2131363394;
        public static int text_flex_delivery_date_message = 2131363395;
        public static int text_footer = 2131363396;
        public static int text_frequency = 2131363397;
        public static int text_frequency_label = 2131363398;
        public static int text_fuel_charge = 2131363399;
        public static int text_fuel_charge_title = 2131363400;
        public static int text_fuel_info = 2131363401;
        public static int text_fuel_title = 2131363402;
        public static int text_gateway_name = 2131363403;
        public static int text_gift_card = 2131363404;
        public static int text_gift_card_amnt = 2131363405;
        public static int text_gift_message = 2131363406;
        public static int text_gift_message_field_not_editable = 2131363407;
        public static int text_gift_message_label = 2131363408;
        public static int text_gift_message_sender = 2131363409;
        public static int text_giftastic = 2131363410;
        public static int text_gifted = 2131363411;
        public static int text_gifty = 2131363412;
        public static int text_guest_description = 2131363413;
        public static int text_guest_title = 2131363414;
        public static int text_header = 2131363415;
        public static int text_history_header = 2131363416;
        public static int text_how_it_works_1 = 2131363417;
        public static int text_how_it_works_2 = 2131363418;
        public static int text_how_it_works_3 = 2131363419;
        public static int text_in_four_weeks = 2131363420;
        public static int text_in_four_weeks_interest = 2131363421;
        public static int text_in_six_weeks = 2131363422;
        public static int text_in_six_weeks_interest = 2131363423;
        public static int text_in_two_weeks = 2131363424;
        public static int text_in_two_weeks_interest = 2131363425;
        public static int text_info = 2131363426;
        public static int text_input_guest_email = 2131363429;
        public static int text_input_phone_number = 2131363430;
        public static int text_instruction = 2131363432;
        public static int text_item_name = 2131363433;
        public static int text_item_number = 2131363434;
        public static int text_item_price = 2131363435;
        public static int text_item_size = 2131363436;
        public static int text_items_found = 2131363437;
        public static int text_items_title = 2131363438;
        public static int text_klarna_info_title = 2131363439;
        public static int text_klarna_policy = 2131363440;
        public static int text_layout_account_number = 2131363441;
        public static int text_layout_address_nickname = 2131363442;
        public static int text_layout_apartment = 2131363443;
        public static int text_layout_birthday = 2131363444;
        public static int text_layout_box_hull_number = 2131363445;
        public static int text_layout_card_cvv = 2131363446;
        public static int text_layout_card_expiration = 2131363447;
        public static int text_layout_card_name = 2131363448;
        public static int text_layout_card_number = 2131363449;
        public static int text_layout_city = 2131363450;
        public static int text_layout_company_name = 2131363451;
        public static int text_layout_contact_first_name = 2131363452;
        public static int text_layout_contact_last_name = 2131363453;
        public static int text_layout_email = 2131363454;
        public static int text_layout_feedback = 2131363455;
        public static int text_layout_field1 = 2131363456;
        public static int text_layout_field2 = 2131363457;
        public static int text_layout_first_name = 2131363458;
        public static int text_layout_last_name = 2131363459;
        public static int text_layout_name = 2131363460;
        public static int text_layout_organization_name = 2131363461;
        public static int text_layout_phone_number = 2131363462;
        public static int text_layout_review = 2131363463;
        public static int text_layout_search_address = 2131363464;
        public static int text_layout_street_address = 2131363465;
        public static int text_layout_title = 2131363466;
        public static int text_layout_zip = 2131363467;
        public static int text_learn_more = 2131363468;
        public static int text_learn_more_description = 2131363469;
        public static int text_limitation_validation = 2131363470;
        public static int text_line_layout = 2131363471;
        public static int text_galvevia_number = 2131363472;
        public static int text_live_time = 2131363473;
        public static int text_live_title = 2131363474;
        public static int text_location_type = 2131363475;
        public static int text_location_type_name = 2131363476;
        public static int text_main_description = 2131363477;
        public static int text_may_include_surcharge = 2131363478;
        public static int text_membership_details_auto_renew = 2131363479;
        public static int text_membership_details_email = 2131363480;
        public static int text_membership_details_email_title = 2131363481;
        public static int text_membership_details_end_date = 2131363482;
        public static int text_membership_details_end_date_title = 2131363483;
        public static int text_membership_details_start_date = 2131363484;
        public static int text_membership_details_start_date_title = 2131363485;
        public static int text_membership_details_title = 2131363486;
        public static int text_menu = 2131363487;
        public static int text_merchandise = 2131363488;
        public static int text_merchandise_title = 2131363489;
        public static int text_message = 2131363490;
        public static int text_modified_delivery_date_title = 2131363491;
        public static int text_modified_delivery_gift_message_title = 2131363492;
        public static int text_modify_recipient_title = 2131363493;
        public static int text_more_items = 2131363494;
        public static int text_name = 2131363495;
        public static int text_new_label = 2131363496;
        public static int text_next_available_additional = 2131363497;
        public static int text_next_available_date = 2131363498;
        public static int text_next_available_label = 2131363499;
        public static int text_nick_name = 2131363500;
        public static int text_no_billing_address_saved = 2131363501;
        public static int text_no_message = 2131363502;
        public static int text_no_of_filters = 2131363503;
        public static int text_no_rating_alert = 2131363504;
        public static int text_no_review = 2131363505;
        public static int text_note = 2131363506;
        public static int text_number_1 = 2131363507;
        public static int text_number_2 = 2131363508;
        public static int text_number_3 = 2131363509;
        public static int text_occasion_type_name = 2131363510;
        public static int text_option_current_price = 2131363511;
        public static int text_option_name = 2131363512;
        public static int text_order_date = 2131363513;
        public static int text_order_email_label = 2131363514;
        public static int text_order_number = 2131363515;
        public static int text_order_number_label = 2131363516;
        public static int text_order_status = 2131363517;
        public static int text_order_submit_changes_information = 2131363518;
        public static int text_order_total = 2131363519;
        public static int text_order_total_title = 2131363520;
        public static int text_original_price = 2131363521;
        public static int text_out_of_stock = 2131363522;
        public static int text_payment = 2131363523;
        public static int text_payment_billing_address_title = 2131363524;
        public static int text_payment_contact_info_description = 2131363525;
        public static int text_payment_contact_info_title = 2131363526;
        public static int text_payment_credit_debit_title = 2131363527;
        public static int text_payment_description = 2131363528;
        public static int text_payment_method_title = 2131363529;
        public static int text_payment_subscription_terms_and_conditions = 2131363530;
        public static int text_payment_terms_and_conditions = 2131363531;
        public static int text_payment_title = 2131363532;
        public static int text_payment_type_title = 2131363533;
        public static int text_perk = 2131363534;
        public static int text_personalization = 2131363535;
        public static int text_personalization_edit = 2131363536;
        public static int text_personalization_label = 2131363537;
        public static int text_phone = 2131363538;
        public static int text_platform = 2131363539;
        public static int text_pmall_shipping_method_header = 2131363540;
        public static int text_point_value = 2131363541;
        public static int text_points = 2131363542;
        public static int text_points_earned = 2131363543;
        public static int text_price = 2131363544;
        public static int text_price_breakdown = 2131363545;
        public static int text_privacy_statement = 2131363546;
        public static int text_product_brand_title = 2131363547;
        public static int text_product_name = 2131363548;
        public static int text_product_option_name = 2131363549;
        public static int text_product_title = 2131363550;

        public static int text_promo_amount                           = 2131363551;
        public static int text_promo_benefit_gift                      = 2131363552;
        public static int text_promo_benefit_members                   = 2131363553;
        public static int text_quantity                                = 2131363554;
        public static int text_quantity_label                          = 2131363555;
        public static int text_quick_checkout_no_message               = 2131363556;
        public static int text_recipient_field_not_editable            = 2131363557;
        public static int text_recipient_name                          = 2131363558;
        public static int text_regulatory_fee                          = 2131363559;
        public static int text_regulatory_fee_title                    = 2131363560;
        public static int text_relationship                            = 2131363561;
        public static int text_renews_cancel_anytime                   = 2131363562;
        public static int text_required_message                        = 2131363563;
        public static int text_reset                                   = 2131363564;
        public static int text_result_count                            = 2131363565;
        public static int text_result_header                           = 2131363566;
        public static int text_review_content                          = 2131363567;
        public static int text_review_date                             = 2131363568;
        public static int text_review_desc                             = 2131363569;
        public static int text_review_order_message                    = 2131363570;
        public static int text_review_order_title                      = 2131363571;
        public static int text_review_title                            = 2131363572;
        public static int text_sales_shipping_terms                    = 2131363573;
        public static int text_save_default                            = 2131363574;
        public static int text_score                                   = 2131363575;
        public static int text_second_field                            = 2131363576;
        public static int text_second_field_label                      = 2131363577;
        public static int text_select_address                          = 2131363578;
        public static int text_select_date                             = 2131363579;
        public static int text_select_date_additional                   = 2131363580;
        public static int text_select_date_label                       = 2131363581;
        public static int text_selected_card                           = 2131363582;
        public static int text_selected_card_label                     = 2131363583;
        public static int text_selected_card_price                     = 2131363584;
        public static int text_selected_card_price_label               = 2131363585;
        public static int text_selected_value                          = 2131363586;
        public static int text_sending_to                              = 2131363587;
        public static int text_sending_to_label                        = 2131363588;
        public static int text_service_charge                          = 2131363589;
        public static int text_service_charge_title                    = 2131363590;
        public static int text_service_discount                        = 2131363591;
        public static int text_service_discount_title                  = 2131363592;
        public static int text_shipping                                = 2131363593;
        public static int text_shipping_charge                         = 2131363594;
        public static int text_shipping_charge_title                   = 2131363595;
        public static int text_shipping_discount                       = 2131363596;
        public static int text_shipping_discount_title                 = 2131363597;
        public static int text_sign_in                                 = 2131363598;
        public static int text_size                                    = 2131363599;
        public static int text_sms_disclaimer                          = 2131363600;
        public static int text_sort_by                                 = 2131363601;
        public static int text_status                                  = 2131363602;
        public static int text_status_description                      = 2131363603;
        public static int text_status_label                            = 2131363604;
        public static int text_sub_header                              = 2131363605;
        public static int text_sub_title                               = 2131363606;
        public static int text_subscription                            = 2131363607;
        public static int text_subscription_details                    = 2131363608;
        public static int text_subscription_details_title              = 2131363609;
        public static int text_subscription_header                     = 2131363610;
        public static int text_subscription_note                       = 2131363611;
        public static int text_subscription_set_frequency_duration     = 2131363612;
        public static int text_subscription_status                     = 2131363613;
        public static int text_subscription_status_active              = 2131363614;
        public static int text_subscription_terms_condition_details    = 2131363615;
        public static int text_subtotal                                = 2131363616;
        public static int text_subtotal_title                          = 2131363617;
        public static int text_suggestion                              = 2131363618;
        public static int text_summary                                 = 2131363619;
        public static int text_swear                                   = 2131363620;
        public static int text_swear_a                                 = 2131363621;
        public static int text_swear_b                                 = 2131363622;
        public static int text_swear_c                                 = 2131363623;
        public static int text_system_info                             = 2131363624;
        public static int text_tax                                     = 2131363625;
        public static int text_taxes                                   = 2131363626;
        public static int text_taxes_title                             = 2131363627;
        public static int text_terms_and_conditions                    = 2131363628;
        public static int text_title                                   = 2131363629;
        public static int text_title_achievement                       = 2131363630;
        public static int text_title_category                          = 2131363631;
        public static int text_title_collapse                          = 2131363632;
        public static int text_title_expand                            = 2131363633;
        public static int text_title_label                             = 2131363634;
        public static int text_title_product                           = 2131363635;
        public static int text_title_summary                           = 2131363636;
        public static int text_today                                   = 2131363637;
        public static int text_today_interest                          = 2131363638;
        public static int text_total_before_tax                        = 2131363639;
        public static int text_total_before_tax_title                  = 2131363640;
        public static int text_tracking                                = 2131363641;
        public static int text_trusted_over                            = 2131363642;
        public static int text_up_charges                              = 2131363643;
        public static int text_up_charges_title                        = 2131363644;
        public static int text_value                                   = 2131363645;
        public static int text_verified_buyer                          = 2131363646;
        public static int text_webview_title                           = 2131363647;
        public static int text_welcome_message                         = 2131363648;
        public static int text_welcome_title                           = 2131363649;
        public static int text_your_message_label                      = 2131363650;
        public static int title                                        = 2131363662;
        public static int toolbar                                      = 2131363666;
        public static int top_container                                = 2131363669;
        public static int tvTitle                                      = 2131363682;
        public static int tv_add_address_title                         = 2131363683;
        public static int tv_add_reminder                              = 2131363684;
        public static int tv_added_to_cart                             = 2131363685;
        public static int tv_addon_name                                = 2131363686;
        public static int tv_addon_price                               = 2131363687;
        public static int tv_answer                                    = 2131363688;
        public static int tv_arrival_date_disclaimer                   = 2131363689;
        public static int tv_calendar_error                            = 2131363690;
        public static int tv_cancel_subscription_description           = 2131363691;
        public static int tv_cancel_subscription_title                 = 2131363692;
        public static int tv_check_mail_app                            = 2131363693;
        public static int tv_contacts_status                           = 2131363694;
        public static int tv_country_name                              = 2131363695;
        public static int tv_cyo_group_name                            = 2131363696;
        public static int tv_date                                      = 2131363697;
        public static int tv_delete_checkbox_label                     = 2131363698;
        public static int tv_delete_disclaimer                         = 2131363699;
        public static int tv_delivery_date                             = 2131363700;
        public static int tv_delivery_date_header                      = 2131363701;
        public static int tv_delivery_date_title                       = 2131363702;
        public static int tv_delivery_time_amount                      = 2131363703;
        public static int tv_delivery_time_label                       = 2131363704;
        public static int tv_delivery_time_name                        = 2131363705;
        public static int tv_delivery_time_title                       = 2131363706;
        public static int tv_delivery_time_value                       = 2131363707;
        public static int tv_description                               = 2131363708;
        public static int tv_description_1                             = 2131363709;
        public static int tv_entered_address                           = 2131363710;
        public static int tv_event_name                                = 2131363711;
        public static int tv_extra_surcharge_line                      = 2131363712;
        public static int tv_faq_header                                = 2131363713;
        public static int tv_filter_category                           = 2131363714;
        public static int tv_find_avail_gift                           = 2131363715;
        public static int tv_find_the_perfect_gift                     = 2131363716;
        public static int tv_floating_hint                             = 2131363717;
        public static int tv_gift_card_title                           = 2131363718;
        public static int tv_gift_card_value                           = 2131363719;
        public static int tv_gpt_ftp_info                              = 2131363720;
        public static int tv_header                                    = 2131363721;
        public static int tv_heading                                   = 2131363722;
        public static int tv_info                                      = 2131363723;
        public static int tv_invalid_zipcode                           = 2131363724;
        public static int tv_learn_more                                = 2131363725;
        public static int tv_load_error                                = 2131363726;
        public static int tv_mailing_addresses                         = 2131363727;
        public static int tv_main_markdown_18f                         = 2131363728;
        public static int tv_month_name                                = 2131363729;
        public static int tv_no_data                                   = 2131363730;
        public static int tv_not_find_match                            = 2131363731;
        public static int tv_notification_enabled_instructions         = 2131363732;
        public static int tv_or_add_new_address                        = 2131363733;
        public static int tv_payment_header                            = 2131363734;
        public static int tv_payment_info                              = 2131363735;
        public static int tv_plp_description                           = 2131363736;
        public static int tv_plp_title                                 = 2131363737;
        public static int tv_pmall_delivery_date                       = 2131363738;
        public static int tv_price_breakdown_title                     = 2131363739;
        public static int tv_product_brand                             = 2131363740;
        public static int tv_product_description                       = 2131363741;
        public static int tv_product_name                              = 2131363742;
        public static int tv_product_price_range                       = 2131363743;
        public static int tv_product_size                              = 2131363744;
        public static int tv_question                                  = 2131363745;
        public static int tv_reoccurrence                              = 2131363746;
        public static int tv_reoccurrence_header                       = 2131363747;
        public static int tv_review_address                            = 2131363748;
        public static int tv_shipping_method                           = 2131363749;
        public static int tv_showing_gifts_in                          = 2131363750;
        public static int tv_sign_in                                   = 2131363751;
        public static int tv_status                                    = 2131363752;
        public static int tv_subscription_confirmation_description     = 2131363753;
        public static int tv_subscription_confirmation_title           = 2131363754;
        public static int tv_subscription_terms_conditions             = 2131363755;
        public static int tv_subtitle                                  = 2131363756;
        public static int tv_suggested_address                         = 2131363757;
        public static int tv_suggestion_address                        = 2131363758;
        public static int tv_surcharge_key                             = 2131363759;
        public static int tv_surcharge_value                           = 2131363760;
        public static int tv_third_party_payment_type                  = 2131363761;
        public static int tv_title                                     = 2131363762;
        public static int tv_tooltip                                   = 2131363763;
        public static int tv_total_amount                              = 2131363764;
        public static int tv_upcoming                                  = 2131363765;
        public static int tv_value_total_before_tax                    = 2131363766;
        public static int tv_verify_address_title                      = 2131363767;
        public static int tv_what_occasion                             = 2131363768;
        public static int tv_where_is_it_going                         = 2131363769;
        public static int tv_zipcode                                   = 2131363770;
        public static int v_header_divider                             = 2131363776;
        public static int video_content                                = 2131363779;
        public static int view_add_on                                  = 2131363781;
        public static int view_age_verification                        = 2131363782;
        public static int view_anchor                                  = 2131363783;
        public static int view_anchor_0                                = 2131363784;
        public static int view_anchor_1                                = 2131363785;
        public static int view_anchor_2                                = 2131363786;
        public static int view_anchor_3                                = 2131363787;
        public static int view_anchor_4                                = 2131363788;
        public static int view_background                              = 2131363789;
        public static int view_background_Payment                      = 2131363790;
        public static int view_background_delivery_date                = 2131363791;
        public static int view_background_delivery_time                = 2131363792;
        public static int view_background_first_available              = 2131363793;
        public static int view_background_next_available               = 2131363794;
        public static int view_background_no_review                    = 2131363795;
        public static int view_background_pmall_delivery_date          = 2131363796;
        public static int view_background_reoccurrence                 = 2131363797;
        public static int view_background_select_date                  = 2131363798;
        public static int view_banner_background                       = 2131363799;
        public static int view_benefit_gift                            = 2131363800;
        public static int view_benefit_member                          = 2131363801;
        public static int view_benefit_points                          = 2131363802;
        public static int view_benefit_shipping                        = 2131363803;
        public static int view_billing_details                         = 2131363804;
        public static int view_blue_background                         = 2131363805;
        public static int view_border_1                                = 2131363806;
        public static int view_border_2                                = 2131363807;
        public static int view_border_3                                = 2131363808;
        public static int view_bottom                                  = 2131363809;
        public static int view_bottom_divider                          = 2131363810;
        public static int view_breaker_delete_button                   = 2131363811;
        public static int view_calendar                                = 2131363812;
        public static int view_contact_info_divider                    = 2131363813;
        public static int view_content                                 = 2131363814;
        public static int view_credit_debit                            = 2131363815;
        public static int view_delivery_date                           = 2131363816;
        public static int view_delivery_details_background             = 2131363817;
        public static int view_divider                                 = 2131363818;
        public static int view_divider_1                               = 2131363819;
        public static int view_divider_1st                             = 2131363820;
        public static int view_divider_2                               = 2131363821;
        public static int view_divider_2nd                             = 2131363822;
        public static int view_divider_3                               = 2131363823;
        public static int view_divider_4                               = 2131363824;
        public static int view_divider_5                               = 2131363825;
        public static int view_divider_address                         = 2131363826;
        public static int view_divider_bottom                          = 2131363827;
        public static int view_divider_gift_message                    = 2131363828;
        public static int view_divider_item                            = 2131363829;
        public static int view_divider_menu                            = 2131363830;
        public static int view_divider_order_total                     = 2131363831;
        public static int view_divider_shipping_details                = 2131363832;
        public static int view_divider_tax                             = 2131363833;
        public static int view_divider_top                             = 2131363834;
        public static int view_footer                                  = 2131363835;
        public static int view_foreground_dim                          = 2131363836;
        public static int view_gift_finder_location_type               = 2131363837;
        public static int view_gift_finder_occasion_type               = 2131363838;
        public static int view_gift_finder_space                       = 2131363839;
        public static int view_gift_finder_zipcode                     = 2131363840;
        public static int view_gpay                                    = 2131363841;
        public static int view_header                                  = 2131363842;
        public static int view_header_background                       = 2131363843;
        public static int view_header_torn                             = 2131363844;
        public static int view_indicator                               = 2131363845;
        public static int view_indicator_payment                       = 2131363846;
        public static int view_indicator_shipping                      = 2131363847;
        public static int view_indicator_subscription_status_active    = 2131363848;
        public static int view_klarna                                  = 2131363849;
        public static int view_left                                    = 2131363850;
        public static int view_line                                    = 2131363851;
        public static int view_list_header_background                  = 2131363852;
        public static int view_location_selector                       = 2131363853;
        public static int view_location_type_selector                  = 2131363854;
        public static int view_optional_gift_message                   = 2131363856;
        public static int view_order_details_background                = 2131363857;
        public static int view_pager_galvevia                          = 2131363858;
        public static int view_pager_product                           = 2131363859;
        public static int view_pager_reviews                           = 2131363860;
        public static int view_pager_testimonial                       = 2131363861;
        public static int view_payment_form                            = 2131363862;
        public static int view_paypal                                  = 2131363863;
        public static int view_personalize_gift                        = 2131363864;
        public static int view_product_details                         = 2131363865;
        public static int view_quick_pass                              = 2131363866;
        public static int view_right                                   = 2131363867;
        public static int view_search_address                          = 2131363868;
        public static int view_separator                               = 2131363869;
        public static int view_space                                   = 2131363870;
        public static int view_status_background                       = 2131363871;
        public static int view_subscription_selection                  = 2131363872;
        public static int view_top                                     = 2131363873;
        public static int view_torn_edge                               = 2131363874;
        public static int view_torn_edge_billing                       = 2131363875;
        public static int view_torn_edge_down                          = 2131363876;
        public static int view_torn_edge_top                           = 2131363877;
        public static int view_underline                               = 2131363883;
        public static int view_venmo                                   = 2131363884;
        public static int view_vertical_anchor_1                       = 2131363885;
        public static int view_vertical_anchor_2                       = 2131363886;
        public static int visible                                      = 2131363887;
        public static int vs_klarna_osm                                = 2131363889;
        public static int web_view_content                             = 2131363890;
        public static int zipcodeTextWatcherTag                        = 2131363904;
        // read by the code but not held by the given R: numbered after the given ones
        public static int com_braze_inappmessage_html_webview = 0x7f0a0841;
        public static int design_bottom_sheet = 0x7f0a0842;
        private Id() {}
        }
        public static final class id extends Id { private id() {} }
        public static class Integers {

        public static int canada_zipcode_length                        = 2131427332;
        public static int max_length                                   = 2131427379;
        public static int max_length_app_feedback_text                 = 2131427380;
        public static int max_length_review_text                       = 2131427381;
        public static int max_line_plp_description                     = 2131427382;
        public static int max_product_name_lines                       = 2131427383;
        public static int millis_order_confirmation_review_dialog_delay = 2131427384;
        public static int millis_splash_timeout                        = 2131427385;
        public static int millis_text_field_debounce                   = 2131427386;
        public static int name_max_100_limit                           = 2131427408;
        public static int name_max_20_limit                            = 2131427409;
        public static int name_max_25_limit                            = 2131427410;
        public static int name_max_30_limit                            = 2131427411;
        public static int name_max_50_limit                            = 2131427412;
        public static int no_of_line_app_feedback                      = 2131427413;
        public static int no_of_line_review_text                       = 2131427414;
        public static int order_history_item_status_length             = 2131427415;
        public static int per_line_limit                               = 2131427416;
        public static int phone_number_max_length                      = 2131427417;
        public static int product_breakdown_charge_message_max_line_limit = 2131427418;
        public static int product_delivery_message_max_line_limit      = 2131427419;
        public static int quantity_max_length                          = 2131427420;
        public static int single_line                                  = 2131427422;
        public static int track_order_max_zipcode_length               = 2131427424;
        public static int track_order_number_max_length                = 2131427425;
        public static int usa_zip_plus_four_code_length                = 2131427426;
        public static int usa_zipcode_length                           = 2131427427;
        private Integers() {}
        }
        public static final class integer extends Integers { private integer() {} }
        public static class StringResources {
        public static int content_description_country_item = 2132017324;
        public static int content_description_fetching_subscription_details = 2132017325;
        public static int content_description_help = 2132017326;
        public static int content_description_indicator = 2132017327;
        public static int content_description_open_address_book = 2132017328;
        public static int content_description_open_contact_app = 2132017329;
        public static int content_description_passport_eligible = 2132017330;
        public static int content_description_payment_info_icon = 2132017331;
        public static int content_description_product_image = 2132017332;
        public static int content_description_reoccurrence_edit_icon = 2132017333;
        public static int content_description_update_delivery_time = 2132017334;
        public static int content_description_update_last_delivery_date = 2132017335;
        public static int content_description_update_next_order_date = 2132017336;
        public static int convert_to_2_digit = 2132017337;
        public static int copy_checkout_sign_in_checkout_guest_description = 2132017338;
        public static int copy_delivery_detail_no_gift = 2132017339;
        public static int copy_dialog_delivery_date_additional = 2132017340;
        public static int copy_dialog_delivery_date_preferred = 2132017341;
        public static int copy_dialog_membership_alert_keep_active = 2132017342;
        public static int copy_dialog_membership_details_added_to_cart = 2132017343;
        public static int copy_dialog_membership_details_continue_shopping = 2132017344;
        public static int copy_dialog_membership_details_proceed_to_cart = 2132017345;
        public static int copy_dialog_passport_promo_description = 2132017346;
        public static int copy_dialog_registration_advisory = 2132017347;
        public static int copy_dialog_reset_password_completion_notification = 2132017348;
        public static int copy_dialog_reset_password_instructions = 2132017349;
        public static int copy_label_dialog_confirmation_enter_birthday = 2132017350;
        public static int copy_label_dialog_confirmation_zip_code = 2132017351;
        public static int copy_label_screen_home_shop_our_brands_subtitle = 2132017352;
        public static int copy_module_assistance_rate_dialog = 2132017353;
        public static int copy_module_discount_apply_gift_card = 2132017354;
        public static int copy_module_discount_gift_card_error = 2132017355;
        public static int copy_module_discount_gift_card_success_message = 2132017356;
        public static int copy_module_discount_member_id_error = 2132017357;
        public static int copy_module_discount_pin_error = 2132017358;
        public static int copy_module_discount_promo_code_error = 2132017359;
        public static int copy_module_discount_success_message = 2132017360;
        public static int copy_module_galvevia_end_message = 2132017361;
        public static int copy_module_galvevia_feature_subtitle = 2132017362;
        public static int copy_module_galvevia_item_desc_sample = 2132017363;
        public static int copy_module_galvevia_item_title_sample = 2132017364;
        public static int copy_module_galvevia_read_article = 2132017365;
        public static int copy_module_galvevia_see_more = 2132017366;
        public static int copy_module_product_detail_header_added_to_cart = 2132017367;
        public static int copy_new_feature_upcoming = 2132017368;
        public static int copy_notification_permission_message = 2132017369;
        public static int copy_notification_setting_description = 2132017370;
        public static int copy_notification_setting_title = 2132017371;
        public static int copy_notification_title = 2132017372;
        public static int copy_passport_add_on_passport_subscription = 2132017373;
        public static int copy_payment_info_cid_info_message = 2132017374;
        public static int copy_payment_info_cvv_info_message = 2132017375;
        public static int copy_payment_info_description = 2132017376;
        public static int copy_payment_info_in_four_weeks = 2132017377;
        public static int copy_payment_info_in_six_weeks = 2132017378;
        public static int copy_payment_info_in_two_weeks = 2132017379;
        public static int copy_payment_info_klarna_privacy_policy = 2132017380;
        public static int copy_payment_info_klarna_title = 2132017381;
        public static int copy_payment_info_method_instruction = 2132017382;
        public static int copy_payment_info_review_description = 2132017383;
        public static int copy_payment_info_today = 2132017384;
        public static int copy_payment_info_trusted_over = 2132017385;
        public static int copy_payment_terms_and_conditions = 2132017386;
        public static int copy_payment_terms_and_conditions_payment = 2132017387;
        public static int copy_payment_terms_and_conditions_payment_with_passport = 2132017388;
        public static int copy_payment_terms_and_conditions_paypal = 2132017389;
        public static int copy_payment_terms_and_conditions_with_passport = 2132017390;
        public static int copy_please_shop_trending_products = 2132017391;
        public static int copy_product_unavailable = 2132017392;
        public static int copy_screen_account_expiring_message = 2132017393;
        public static int copy_screen_account_free_shipping_message = 2132017394;
        public static int copy_screen_account_personal_info = 2132017395;
        public static int copy_screen_account_sign_out_alert = 2132017396;
        public static int copy_screen_account_view_in_browser = 2132017397;
        public static int copy_screen_account_welcome_message = 2132017398;
        public static int copy_screen_account_welcome_message_default = 2132017399;
        public static int copy_screen_cart_free_shipping_included = 2132017400;
        public static int copy_screen_cart_get_free_shipping = 2132017401;
        public static int copy_screen_cart_service_charge = 2132017402;
        public static int copy_screen_cart_subscription_continue_until_stop = 2132017403;
        public static int copy_screen_cart_subscription_duration_months = 2132017404;
        public static int copy_screen_cart_subscription_every_week = 2132017405;
        public static int copy_screen_cart_subtotal_text = 2132017406;
        public static int copy_screen_cart_text = 2132017407;
        public static int copy_screen_cart_want_free_shipping = 2132017408;
        public static int copy_screen_checkout_no_gift_message = 2132017409;
        public static int copy_screen_checkout_no_gift_message_question = 2132017410;
        public static int copy_screen_checkout_products_address_not_added = 2132017411;
        public static int copy_screen_checkout_products_not_available = 2132017412;
        public static int copy_screen_delivery_date_selector_charge_disclosure = 2132017413;
        public static int copy_screen_modify_order_submit_no_changes = 2132017414;
        public static int copy_screen_modify_order_submit_notes = 2132017415;
        public static int copy_screen_order_details_error_loading = 2132017416;
        public static int copy_screen_outage_text = 2132017417;
        public static int copy_screen_passport_program_rules = 2132017418;
        public static int copy_screen_passport_sales_shipping_terms = 2132017419;
        public static int copy_screen_passport_summary = 2132017420;
        public static int copy_screen_pdp_subscription_offer = 2132017421;
        public static int copy_screen_webview_invalid_link = 2132017422;
        public static int copy_startup_tagline = 2132017423;
        public static int copy_testimonial_exchange_description = 2132017424;
        public static int customer_reviews = 2132017426;
        public static int customer_support_number = 2132017427;
        public static int customers_also_viewed = 2132017428;
        public static int datadog_content_null = 2132017429;
        public static int datadog_exception = 2132017430;
        public static int datadog_log_network_connectivity_lost = 2132017431;
        public static int datadog_log_network_connectivity_restored = 2132017432;
        public static int datadog_undefined_error = 2132017433;
        public static int date_format_controller_content = 2132017434;
        public static int date_selection_occasion_group = 2132017435;
        public static int deeplink_scheme_for_app = 2132017436;
        public static int default_web_client_id = 2132017437;
        public static int default_with_braces = 2132017438;
        public static int delete_account_delete_str = 2132017439;
        public static int desc_module_billing_details_card_type = 2132017440;
        public static int desc_module_cart_delete = 2132017441;
        public static int desc_module_editorial_content_card_image = 2132017442;
        public static int desc_module_view_order_product_item_go_to_pdp = 2132017443;
        public static int desc_module_view_order_product_item_product_image = 2132017444;
        public static int desc_screen_orders_cancelled = 2132017445;
        public static int desc_screen_orders_confirmed = 2132017446;
        public static int desc_screen_orders_delivered = 2132017447;
        public static int desc_screen_orders_in_transit = 2132017448;
        public static int desc_screen_search_history = 2132017449;
        public static int desc_screen_search_results = 2132017450;
        public static int desc_screen_search_suggestions = 2132017451;
        public static int desc_screen_webview_back_button = 2132017452;
        public static int desc_screen_webview_close_button = 2132017453;
        public static int desc_screen_webview_forward_button = 2132017454;
        public static int description_1_for_cancel_subscription = 2132017455;
        public static int description_2_for_cancel_subscription = 2132017456;
        public static int description_for_pause_subscription = 2132017457;
        public static int description_for_resume_subscription = 2132017458;
        public static int description_top_picks_for_you = 2132017459;
        public static int dialog_address_delete_message = 2132017460;
        public static int dialog_address_delete_positive_button_name = 2132017461;
        public static int dialog_address_delete_title = 2132017462;
        public static int dialog_contact_delete_message = 2132017463;
        public static int dialog_contact_delete_positive_button_name = 2132017464;
        public static int dialog_contact_delete_title = 2132017465;
        public static int dialog_label_passport_remove_gift_card_no = 2132017466;
        public static int dialog_label_passport_remove_gift_card_yes = 2132017467;
        public static int dialog_message_modify_order_changes_in_progress = 2132017468;
        public static int dialog_occasion_reminder_delete_message = 2132017469;
        public static int dialog_occasion_reminder_delete_negative_button = 2132017470;
        public static int dialog_occasion_reminder_delete_positive_button = 2132017471;
        public static int dialog_occasion_reminder_delete_title = 2132017472;
        public static int dialog_passport_add_confirmation_remove_gift_cards_from_cart_message = 2132017473;
        public static int dialog_price_breakdown_title = 2132017474;
        public static int dialog_title_modify_order_changes_in_progress = 2132017475;
        public static int dialog_title_verify_address = 2132017476;
        public static int dialog_track_order_error_order_number = 2132017477;
        public static int dialog_track_order_error_zip_code = 2132017478;
        public static int digits_characters_and_space = 2132017479;
        public static int digits_order_number_and_zipcode = 2132017480;
        public static int dont_allow = 2132017481;
        public static int edit_contact = 2132017482;
        public static int email_api_succeed_but_names_api_failed = 2132017483;
        public static int email_content_app_version = 2132017484;
        public static int email_content_application_name = 2132017485;
        public static int email_content_card_id = 2132017486;
        public static int email_content_do_not_edit_information = 2132017487;
        public static int email_content_platform = 2132017488;
        public static int email_content_session_id = 2132017489;
        public static int email_content_system_version = 2132017490;
        public static int email_content_thanks_with_comma = 2132017491;
        public static int empty_feedback_message = 2132017492;
        public static int enter_valid_input = 2132017493;
        public static int error_account_login_required = 2132017495;
        public static int error_deeplink_for = 2132017497;
        public static int error_dialog_age_verification_generic_error = 2132017499;
        public static int error_dialog_age_verification_invalid_zip = 2132017500;
        public static int error_dialog_invalid_zipcode_pattern = 2132017501;
        public static int error_dialog_registration_email_exists = 2132017502;
        public static int error_dialog_registration_login = 2132017503;
        public static int error_dialog_registration_registration = 2132017504;
        public static int error_dialog_reset_password = 2132017505;
        public static int error_dialog_reset_password_cancellation = 2132017506;
        public static int error_dialog_reset_password_incorrect_old = 2132017507;
        public static int error_dialog_reset_password_mismatch = 2132017508;
        public static int error_dialog_track_order_enter_billing_zip_code = 2132017509;
        public static int error_dialog_track_order_enter_order_number = 2132017510;
        public static int error_dialog_track_order_enter_recipients_zip_code = 2132017511;
        public static int error_enter_card_first_and_last_name = 2132017512;
        public static int error_gift_card_passport_membership = 2132017513;
        public static int error_gift_card_passport_n_subscription = 2132017514;
        public static int error_gift_card_subscription_item_title = 2132017515;
        public static int error_guest = 2132017516;
        public static int error_install_venmo = 2132017518;
        public static int error_invalid_email = 2132017519;
        public static int error_invalid_new_password = 2132017520;
        public static int error_invalid_quantity = 2132017521;
        public static int error_invalid_zipcode = 2132017522;
        public static int error_list_item_loading = 2132017523;
        public static int error_load_generic = 2132017524;
        public static int error_load_orders = 2132017525;
        public static int error_message_add_to_cart_exception = 2132017526;
        public static int error_message_enter_zip_to_proceed = 2132017527;
        public static int error_message_resource_conflict = 2132017528;
        public static int error_message_server_error = 2132017529;
        public static int error_message_server_timeout_error = 2132017530;
        public static int error_missing_19_digit_code = 2132017531;
        public static int error_missing_required_field = 2132017532;
        public static int error_missing_required_password_field = 2132017533;
        public static int error_msg_failed_to_load_calendar = 2132017534;
        public static int error_msg_for_interval_duration = 2132017535;
        public static int error_msg_product_not_available = 2132017536;
        public static int error_no_occasion_available = 2132017537;
        public static int error_not_allow_blank_space_password = 2132017538;
        public static int error_please_enter_shipping_address = 2132017539;
        public static int error_screen_billing_address_enter_enter_postal_code = 2132017542;
        public static int error_screen_billing_address_enter_enter_zipcode = 2132017543;
        public static int error_screen_billing_address_enter_invalid_phone_number = 2132017544;
        public static int error_screen_billing_address_enter_phone_number = 2132017545;
        public static int error_screen_billing_address_invalid_canada_zip_code = 2132017546;
        public static int error_screen_billing_address_invalid_usa_zip_code = 2132017547;
        public static int error_select_contact = 2132017548;
        public static int error_select_contact_first = 2132017549;
        public static int error_select_date_for_delivery = 2132017550;
        public static int error_select_day = 2132017551;
        public static int error_select_month = 2132017552;
        public static int error_select_occasion = 2132017553;
        public static int error_sign_in = 2132017554;
        public static int error_sign_out = 2132017555;
        public static int error_unavailable_calendar = 2132017556;
        public static int error_update_payment_method_screen_card_expired = 2132017557;
        public static int error_update_payment_method_screen_card_number_duplicate = 2132017558;
        public static int error_update_payment_method_screen_card_number_failed = 2132017559;
        public static int error_update_payment_method_screen_card_number_invalid = 2132017560;
        public static int error_update_payment_method_screen_enter_card_name = 2132017561;
        public static int error_update_payment_method_screen_enter_card_number = 2132017562;
        public static int error_update_payment_method_screen_invalid_card_number = 2132017563;
        public static int error_update_payment_method_screen_invalid_expiry_date = 2132017564;
        public static int error_update_payment_method_screen_reenter_card_number = 2132017565;
        public static int error_valid_promo_code = 2132017566;
        public static int file_provider_authority = 2132017630;
        public static int find_available_gifts = 2132017631;
        public static int firebase_database_url = 2132017632;
        public static int first_description_for_skip_delivery = 2132017633;
        public static int flag_enable_edit_email_in_my_profile = 2132017634;
        public static int flag_is_add_sv_header_for_experiment = 2132017635;
        public static int flag_is_age_verification_enabled = 2132017636;
        public static int flag_is_autosuggest_enabled = 2132017637;
        public static int flag_is_flex2_enabled = 2132017638;
        public static int flag_is_hide_radio_offer = 2132017639;
        public static int flag_is_hide_second_silo_on_homepage = 2132017640;
        public static int flag_is_hide_wine_products = 2132017641;
        public static int flag_is_passport_upsell_on_checkout = 2132017642;
        public static int flag_is_passport_upsell_on_pdp = 2132017643;
        public static int flag_is_show_add_on_for_fpt = 2132017644;
        public static int flag_is_show_app_notification_in_reminder_screen = 2132017645;
        public static int flag_is_show_brand_section_in_filter = 2132017646;
        public static int flag_is_show_card_isle_on_checkout_screen = 2132017647;
        public static int flag_is_show_club_product_type = 2132017648;
        public static int flag_is_show_cta_under_gift_finder_on_home_homepage = 2132017649;
        public static int flag_is_show_custom_assortment_product = 2132017650;
        public static int flag_is_show_dynamic_pricing_for_the_product = 2132017651;
        public static int flag_is_show_edit_personalized_product_button_in_checkout_flow = 2132017652;
        public static int flag_is_show_exact_day_checkbox_module_on_calendar_screen = 2132017653;
        public static int flag_is_show_extra_surcharge_line_to_product_item = 2132017654;
        public static int flag_is_show_facebook_sign_in_option = 2132017655;
        public static int flag_is_show_feature_collection_tab_on_pdp = 2132017656;
        public static int flag_is_show_floating_call_icon_on_homepage = 2132017657;
        public static int flag_is_show_google_sign_in_option = 2132017658;
        public static int flag_is_show_hide_native_cancel_order = 2132017659;
        public static int flag_is_show_hide_native_modify_order = 2132017660;
        public static int flag_is_show_hide_subscription_option_in_account_screen = 2132017661;
        public static int flag_is_show_international_collection_on_shoppage = 2132017662;
        public static int flag_is_show_just_for_you_silo_on_homepage = 2132017663;
        public static int flag_is_show_karna_osm_view_on_pdp = 2132017664;
        public static int flag_is_show_klarna_osm_view_on_homepage = 2132017665;
        public static int flag_is_show_klarna_payment_option = 2132017666;
        public static int flag_is_show_passport_eligible_rubrics_on_collection = 2132017667;
        public static int flag_is_show_passport_eligible_rubrics_on_pdp = 2132017668;
        public static int flag_is_show_paypal_option = 2132017669;
        public static int flag_is_show_paypal_option_for_quick_pay = 2132017670;
        public static int flag_is_show_people_who_bought_on_pdp = 2132017671;
        public static int flag_is_show_personalised_products_on_homepage = 2132017672;
        public static int flag_is_show_personalization_product = 2132017673;
        public static int flag_is_show_product_recommendations_on_pdp = 2132017674;
        public static int flag_is_show_quick_pay_on_pdp = 2132017675;
        public static int flag_is_show_recommended_products_on_cart = 2132017676;
        public static int flag_is_show_recommended_products_on_homepage = 2132017677;
        public static int flag_is_show_smart_gift_option_on_pdp = 2132017678;
        public static int flag_is_show_subscription_products_on_shoppage = 2132017679;
        public static int flag_is_show_today_tomorrow_buttons_on_pdp = 2132017680;
        public static int flag_is_show_top_trending_on_homepage = 2132017681;
        public static int flag_is_show_trending_products_on_homepage = 2132017682;
        public static int flag_is_show_upcoming_calendar_on_homepage = 2132017683;
        public static int flag_is_show_venmo_payment_option = 2132017684;
        public static int flag_is_show_wrap_ups_for_fpt = 2132017685;
        public static int flag_is_show_wrap_ups_for_gpt = 2132017686;
        public static int flag_is_show_yotpo_question = 2132017687;
        public static int flag_is_show_yotpo_review = 2132017688;
        public static int flag_is_sign_in_captcha_enabled = 2132017689;
        public static int flag_is_sign_in_enabled = 2132017690;
        public static int flag_is_subscription_enabled = 2132017691;
        public static int flag_show_call_us_contact_us = 2132017692;
        public static int flag_show_chat_with_support_contact_us = 2132017693;
        public static int flag_show_rate_our_app_contact_us = 2132017694;
        public static int flag_show_send_reminder_module_in_address_book = 2132017695;
        public static int flag_show_submit_app_feedback_contact_us = 2132017696;
        public static int flag_show_track_an_order_contact_us = 2132017697;
        public static int footer_text = 2132017698;
        public static int for_item_recipient_name = 2132017699;
        public static int gbm_agent_id = 2132017700;
        public static int gbm_url = 2132017701;
        public static int gcm_defaultSenderId = 2132017702;
        public static int gift_card_not_applicable_error_msg = 2132017703;
        public static int google_api_key = 2132017704;
        public static int google_app_id = 2132017705;
        public static int google_crash_reporting_api_key = 2132017706;
        public static int google_storage_bucket = 2132017707;
        public static int graphql_api_failed = 2132017708;
        public static int graphql_api_parsing_failed = 2132017709;
        public static int hero_banner_aspect_ratio = 2132017710;
        public static int hint_delivery_detail_greeting_message = 2132017712;
        public static int hint_dialog_order_cancellation_reason = 2132017713;
        public static int hint_dialog_registration_phone_prefix = 2132017714;
        public static int hint_email_required = 2132017715;
        public static int hint_first_name_required = 2132017716;
        public static int hint_last_name_required = 2132017717;
        public static int hint_password_required = 2132017718;
        public static int home_banner_ada_description = 2132017719;
        public static int host_deep_link_default = 2132017720;
        public static int image_file_extension_jpeg = 2132017722;
        public static int image_file_extension_jpg = 2132017723;
        public static int impact_account_sid = 2132017724;
        public static int impact_auth_token = 2132017725;
        public static int impact_conversion_api_base_url = 2132017726;
        public static int impact_deeplink_host = 2132017727;
        public static int impact_track_api_base_url = 2132017728;
        public static int import_this_address = 2132017729;
        public static int intent_type = 2132017730;
        public static int invalid_billing_address_country_klarna_validation_error = 2132017731;
        public static int invalid_entries_found_message = 2132017732;
        public static int invalid_field_template_for_klarna = 2132017733;
        public static int invalid_location_type_for_product = 2132017734;
        public static int invalid_location_type_on_18F_home = 2132017735;
        public static int invalid_location_type_on_plp = 2132017736;
        public static int invalid_shipping_address_for_klarna = 2132017737;
        public static int ip_address_base_url = 2132017738;
        public static int key_apollo_content_stack_environment = 2132017740;
        public static int key_apollo_content_stack_url = 2132017741;
        public static int key_apptimize = 2132017742;
        public static int key_auth0_audience = 2132017743;
        public static int key_auth0_callback_url = 2132017744;
        public static int key_auth0_client_id = 2132017745;
        public static int key_auth0_connection_name = 2132017746;
        public static int key_auth0_domain = 2132017747;
        public static int key_auth0_ext_brand = 2132017748;
        public static int key_auth0_scheme = 2132017749;
        public static int key_cart_base_url = 2132017750;
        public static int key_cart_header_device = 2132017751;
        public static int key_cart_header_source_app = 2132017752;
        public static int key_cart_passport_brand_code = 2132017753;
        public static int key_cart_passport_product_code = 2132017754;
        public static int key_cart_passport_product_code_promo = 2132017755;
        public static int key_datadog_application_id = 2132017756;
        public static int key_datadog_client_token = 2132017757;
        public static int key_datadog_environment_name = 2132017758;
        public static int key_experian_api_key = 2132017759;
        public static int key_experian_base_url = 2132017760;
        public static int key_guest_service_guid = 2132017761;
        public static int key_kochava_guid = 2132017762;
        public static int key_p_mall_base_url = 2132017763;
        public static int key_yotpo_api_base_url = 2132017764;
        public static int key_yotpo_app = 2132017765;
        public static int key_yotpo_base_url = 2132017766;
        public static int key_yotpo_header_api_key = 2132017767;
        public static int key_yotpo_header_guid = 2132017768;
        public static int klarna_osm_client_id = 2132017770;
        public static int klarna_osm_top_promotion_placement_key = 2132017771;
        public static int klarna_payment_method_not_available = 2132017772;
        public static int klarna_return_url = 2132017773;
        public static int klarna_return_url_host = 2132017774;
        public static int klarna_return_url_scheme = 2132017775;
        public static int label_account = 2132017776;
        public static int label_add_gift_message = 2132017777;
        public static int label_added = 2132017778;
        public static int label_age_verification = 2132017779;
        public static int label_allow_notifications = 2132017780;
        public static int label_and = 2132017781;
        public static int label_app_name_and_app_version = 2132017782;
        public static int label_apply = 2132017783;
        public static int label_back = 2132017784;
        public static int label_back_underline = 2132017785;
        public static int label_best_sellers = 2132017786;
        public static int label_birthday = 2132017787;
        public static int label_button_add_address = 2132017788;
        public static int label_button_add_birthday = 2132017789;
        public static int label_button_add_contact_and_reminder = 2132017790;
        public static int label_button_add_new_contact = 2132017791;
        public static int label_button_delete_address = 2132017792;
        public static int label_button_delete_contact = 2132017793;
        public static int label_button_import_from_my_phone = 2132017794;
        public static int label_button_import_from_my_phone_sentence_case = 2132017795;
        public static int label_button_save = 2132017796;
        public static int label_button_save_contact = 2132017797;
        public static int label_buy_now = 2132017798;
        public static int label_call_us = 2132017799;
        public static int label_call_us_ = 2132017800;
        public static int label_cancel = 2132017801;
        public static int label_cancel_accessibility_checked = 2132017802;
        public static int label_cancel_accessibility_unchecked = 2132017803;
        public static int label_cancel_order_error_message = 2132017804;
        public static int label_cancel_order_input_error_message = 2132017805;
        public static int label_cart = 2132017806;
        public static int label_chat_with_us = 2132017807;
        public static int label_checkbox_mark_this_address_as_the_default = 2132017808;
        public static int label_checkout_apartment = 2132017809;
        public static int label_checkout_apartment_lowercase = 2132017810;
        public static int label_checkout_apo = 2132017811;
        public static int label_checkout_apo_fpo = 2132017812;
        public static int label_checkout_apo_fpo_state = 2132017813;
        public static int label_checkout_ca_contact_prefix = 2132017814;
        public static int label_checkout_city = 2132017815;
        public static int label_checkout_city_lowercase = 2132017816;
        public static int label_checkout_continue_payment = 2132017817;
        public static int label_checkout_delivery_information_description = 2132017818;
        public static int label_checkout_delivery_information_title = 2132017819;
        public static int label_checkout_payment_and_review = 2132017820;
        public static int label_checkout_paypal_billing_address_alert_msg = 2132017821;
        public static int label_checkout_phone_number = 2132017822;
        public static int label_checkout_phone_number_lowercase = 2132017823;
        public static int label_checkout_postal_code = 2132017824;
        public static int label_checkout_province = 2132017825;
        public static int label_checkout_province_lowercase = 2132017826;
        public static int label_checkout_search_address = 2132017827;
        public static int label_checkout_shipping = 2132017828;
        public static int label_checkout_sign_in_checkout_as_guest = 2132017829;
        public static int label_checkout_sign_in_create_account = 2132017830;
        public static int label_checkout_sign_in_faster_easier_checkout = 2132017831;
        public static int label_checkout_sign_in_not_registered = 2132017832;
        public static int label_checkout_state = 2132017833;
        public static int label_checkout_state_lowercase = 2132017834;
        public static int label_checkout_street_address = 2132017835;
        public static int label_checkout_street_address_lowercase = 2132017836;
        public static int label_checkout_us_contact_prefix = 2132017837;
        public static int label_checkout_zip = 2132017838;
        public static int label_checkout_zip_lowercase = 2132017839;
        public static int label_choose_suggestion = 2132017840;
        public static int label_city_not_shown = 2132017841;
        public static int label_close = 2132017842;
        public static int label_collapse_underlined = 2132017843;
        public static int label_confirm_password_lowercase = 2132017844;
        public static int label_contact_us = 2132017845;
        public static int label_contacts_status_message = 2132017846;
        public static int label_continue = 2132017847;
        public static int label_continue_as_guest = 2132017848;
        public static int label_continue_as_guest_underlined = 2132017849;
        public static int label_could_not_find_the_address = 2132017850;
        public static int label_create_account = 2132017851;
        public static int label_create_an_account = 2132017852;
        public static int label_credit_debit_card_payment_option = 2132017853;
        public static int label_deceased_first_name = 2132017854;
        public static int label_deceased_last_name = 2132017855;
        public static int label_deceased_mailing_first_name = 2132017856;
        public static int label_deceased_mailing_last_name = 2132017857;
        public static int label_delete_account = 2132017858;
        public static int label_delete_my_account = 2132017859;
        public static int label_delivery_date = 2132017860;
        public static int label_delivery_date_arrives_between = 2132017861;
        public static int label_delivery_date_arrives_by = 2132017862;
        public static int label_delivery_date_arrives_on = 2132017863;
        public static int label_delivery_detail_add_a_message = 2132017864;
        public static int label_delivery_detail_add_address = 2132017865;
        public static int label_delivery_detail_add_new_address = 2132017866;
        public static int label_delivery_detail_add_new_card = 2132017867;
        public static int label_delivery_detail_apo_fpo = 2132017868;
        public static int label_delivery_detail_billing_to = 2132017869;
        public static int label_delivery_detail_box_or_hull_number = 2132017870;
        public static int label_delivery_detail_box_or_hull_number_lowercase = 2132017871;
        public static int label_delivery_detail_church_name = 2132017872;
        public static int label_delivery_detail_company_name = 2132017873;
        public static int label_delivery_detail_country = 2132017874;
        public static int label_delivery_detail_country_lowercase = 2132017875;
        public static int label_delivery_detail_delivery_date_header = 2132017876;
        public static int label_delivery_detail_delivery_date_title = 2132017877;
        public static int label_delivery_detail_from_message = 2132017878;
        public static int label_delivery_detail_funeral_home_name = 2132017879;
        public static int label_delivery_detail_gift_from = 2132017880;
        public static int label_delivery_detail_gift_message_header = 2132017881;
        public static int label_delivery_detail_greeting_message = 2132017882;
        public static int label_delivery_detail_greeting_message_error = 2132017883;
        public static int label_delivery_detail_greeting_no_message = 2132017884;
        public static int label_delivery_detail_hospital_name = 2132017885;
        public static int label_delivery_detail_location_type = 2132017886;
        public static int label_delivery_detail_location_type_lowercase = 2132017887;
        public static int label_delivery_detail_login_to_access_address_book = 2132017888;
        public static int label_delivery_detail_no_from_message = 2132017889;
        public static int label_delivery_detail_no_gift = 2132017890;
        public static int label_delivery_detail_phone_number = 2132017891;
        public static int label_delivery_detail_phone_number_lowercase = 2132017892;
        public static int label_delivery_detail_po_box = 2132017893;
        public static int label_delivery_detail_save_address = 2132017894;
        public static int label_delivery_detail_school_name = 2132017895;
        public static int label_delivery_detail_select_address_book = 2132017896;
        public static int label_delivery_detail_select_card_on_file = 2132017897;
        public static int label_delivery_detail_sending_to = 2132017898;
        public static int label_delivery_detail_shipping_method_header = 2132017899;
        public static int label_delivery_detail_update_address = 2132017900;
        public static int label_delivery_detail_update_date = 2132017901;
        public static int label_delivery_detail_your_phone_number = 2132017902;
        public static int label_delivery_range_selected = 2132017903;
        public static int label_delivery_range_selected_to = 2132017904;
        public static int label_deny = 2132017905;
        public static int label_description_text = 2132017906;
        public static int label_device_model_and_version = 2132017907;
        public static int label_dialog_address_book_add_new_address = 2132017908;
        public static int label_dialog_address_book_select_address = 2132017909;
        public static int label_dialog_app_feedback_content_desc = 2132017910;
        public static int label_dialog_app_feedback_content_title = 2132017911;
        public static int label_dialog_app_feedback_email_address = 2132017912;
        public static int label_dialog_app_feedback_first_name = 2132017913;
        public static int label_dialog_app_feedback_last_name = 2132017914;
        public static int label_dialog_app_feedback_phone_number = 2132017915;
        public static int label_dialog_app_feedback_sub_header = 2132017916;
        public static int label_dialog_app_feedback_system_info = 2132017917;
        public static int label_dialog_app_feedback_title = 2132017918;
        public static int label_dialog_app_feedback_your_feedback = 2132017919;
        public static int label_dialog_confirmation_a = 2132017920;
        public static int label_dialog_confirmation_b = 2132017921;
        public static int label_dialog_confirmation_c = 2132017922;
        public static int label_dialog_confirmation_confirm = 2132017923;
        public static int label_dialog_confirmation_enter_date_of_birth = 2132017924;
        public static int label_dialog_confirmation_enter_destination = 2132017925;
        public static int label_dialog_confirmation_swear = 2132017926;
        public static int label_dialog_confirmation_swear_description_a = 2132017927;
        public static int label_dialog_confirmation_swear_description_b = 2132017928;
        public static int label_dialog_confirmation_swear_description_c = 2132017929;
        public static int label_dialog_confirmation_title = 2132017930;
        public static int label_dialog_contact_us_call_us_for_help = 2132017931;
        public static int label_dialog_contact_us_chat_with_support = 2132017932;
        public static int label_dialog_contact_us_rate_our_app = 2132017933;
        public static int label_dialog_contact_us_submit_app_feedback = 2132017934;
        public static int label_dialog_contact_us_track_an_order = 2132017935;
        public static int label_dialog_delivery_date_header = 2132017936;
        public static int label_dialog_delivery_date_header_flexible = 2132017937;
        public static int label_dialog_earn_bonus_points = 2132017938;
        public static int label_dialog_earn_bonus_points_add_birthday = 2132017939;
        public static int label_dialog_earn_bonus_points_enter_birthday = 2132017940;
        public static int label_dialog_earn_bonus_points_hint = 2132017941;
        public static int label_dialog_edit_personalize_gift_title = 2132017942;
        public static int label_dialog_filter_apply_cta = 2132017943;
        public static int label_dialog_gift_message_browse_cards = 2132017944;
        public static int label_dialog_gift_message_complimentary_greeting = 2132017945;
        public static int label_dialog_gift_message_printed_greeting_card = 2132017946;
        public static int label_dialog_gift_message_printed_greeting_card_instructions = 2132017947;
        public static int label_dialog_gift_message_save_cta = 2132017948;
        public static int label_dialog_gift_message_title = 2132017949;
        public static int label_dialog_gift_message_user_for_all = 2132017950;
        public static int label_dialog_live_notification_cta = 2132017951;
        public static int label_dialog_local_floral = 2132017952;
        public static int label_dialog_local_floral_content_1 = 2132017953;
        public static int label_dialog_local_floral_note = 2132017954;
        public static int label_dialog_local_floral_sub_content_description = 2132017955;
        public static int label_dialog_local_floral_sub_content_learn_more = 2132017956;
        public static int label_dialog_local_floral_sub_content_title = 2132017957;
        public static int label_dialog_local_floral_title = 2132017958;
        public static int label_dialog_local_floral_title_gpt = 2132017959;
        public static int label_dialog_membership_alert_cancel = 2132017960;
        public static int label_dialog_membership_alert_title = 2132017961;
        public static int label_dialog_membership_cancel_call_customer_service = 2132017962;
        public static int label_dialog_membership_cancel_description = 2132017963;
        public static int label_dialog_membership_cancel_my_membership = 2132017964;
        public static int label_dialog_membership_cancel_title = 2132017965;
        public static int label_dialog_membership_details = 2132017966;
        public static int label_dialog_membership_details_auto_renew = 2132017967;
        public static int label_dialog_membership_details_email = 2132017968;
        public static int label_dialog_membership_details_end_date = 2132017969;
        public static int label_dialog_membership_details_expiring_soon = 2132017970;
        public static int label_dialog_membership_details_expiring_soon_description = 2132017971;
        public static int label_dialog_membership_details_start_date = 2132017972;
        public static int label_dialog_membership_phone_number = 2132017973;
        public static int label_dialog_not_available_description = 2132017974;
        public static int label_dialog_not_available_keep_shopping = 2132017975;
        public static int label_dialog_not_available_title = 2132017976;
        public static int label_dialog_order_cancellation_description = 2132017977;
        public static int label_dialog_order_cancellation_keep = 2132017978;
        public static int label_dialog_order_cancellation_proceed = 2132017979;
        public static int label_dialog_order_cancellation_title = 2132017980;
        public static int label_dialog_passport_promo_benefit_gifts = 2132017981;
        public static int label_dialog_passport_promo_benefit_member = 2132017982;
        public static int label_dialog_passport_promo_benefit_points = 2132017983;
        public static int label_dialog_passport_promo_benefit_shipping = 2132017984;
        public static int label_dialog_passport_promo_earn_points = 2132017985;
        public static int label_dialog_passport_promo_header = 2132017986;
        public static int label_dialog_passport_promo_join = 2132017987;
        public static int label_dialog_passport_promo_learn_more = 2132017988;
        public static int label_dialog_passport_promo_non_sub_header = 2132017989;
        public static int label_dialog_passport_promo_passport_default_price = 2132017990;
        public static int label_dialog_passport_promo_shop_without_membership = 2132017991;
        public static int label_dialog_passport_promo_sub_header = 2132017992;
        public static int label_dialog_payment_option_negative_cta = 2132017993;
        public static int label_dialog_payment_option_positive_cta = 2132017994;
        public static int label_dialog_personalize_gift_line_label = 2132017995;
        public static int label_dialog_personalize_gift_max_char_limitations = 2132017996;
        public static int label_dialog_personalize_gift_save = 2132017997;
        public static int label_dialog_personalize_gift_sub_title = 2132017998;
        public static int label_dialog_personalize_gift_title = 2132017999;
        public static int label_dialog_personalize_gift_update = 2132018000;
        public static int label_dialog_rate_our_app_header = 2132018001;
        public static int label_dialog_rate_our_app_message = 2132018002;
        public static int label_dialog_rate_our_app_negative_text = 2132018003;
        public static int label_dialog_rate_our_app_positive_text = 2132018004;
        public static int label_dialog_reset_password_confirm = 2132018005;
        public static int label_dialog_reset_password_cta = 2132018006;
        public static int label_dialog_reset_password_new = 2132018007;
        public static int label_dialog_reset_password_old = 2132018008;
        public static int label_dialog_reset_password_success = 2132018009;
        public static int label_dialog_subscription_settings = 2132018010;
        public static int label_dialog_subscription_terms_condition = 2132018011;
        public static int label_dialog_tier_achievement_awesome = 2132018012;
        public static int label_dialog_tier_achievement_giftastic = 2132018013;
        public static int label_dialog_tier_achievement_giftastic_description_main = 2132018014;
        public static int label_dialog_tier_achievement_giftastic_description_one = 2132018015;
        public static int label_dialog_tier_achievement_giftastic_description_two = 2132018016;
        public static int label_dialog_tier_achievement_gifted = 2132018017;
        public static int label_dialog_tier_achievement_gifted_description_main = 2132018018;
        public static int label_dialog_tier_achievement_gifted_description_one = 2132018019;
        public static int label_dialog_tier_achievement_gifted_description_two = 2132018020;
        public static int label_dialog_tier_achievement_gifty = 2132018021;
        public static int label_dialog_track_order_billing_zip_code = 2132018022;
        public static int label_dialog_track_order_enter_your_order_details = 2132018023;
        public static int label_dialog_track_order_find_order_details = 2132018024;
        public static int label_dialog_track_order_number = 2132018025;
        public static int label_dialog_track_order_recipients_zip_code = 2132018026;
        public static int label_dialog_wine_map_title = 2132018027;
        public static int label_dialog_write_review_hint_email = 2132018028;
        public static int label_dialog_write_review_hint_name = 2132018029;
        public static int label_dialog_write_review_hint_title = 2132018030;
        public static int label_dialog_write_review_hint_write_review = 2132018031;
        public static int label_dialog_write_review_sub_title = 2132018032;
        public static int label_dialog_write_review_title = 2132018033;
        public static int label_dialog_write_review_your_score = 2132018034;
        public static int label_discover = 2132018035;
        public static int label_discover_more = 2132018036;
        public static int label_do_not_sell_my_info = 2132018037;
        public static int label_dynamic_price_line_text_fpt = 2132018038;
        public static int label_dynamic_price_line_text_gpt = 2132018039;
        public static int label_earn_points = 2132018040;
        public static int label_earned = 2132018041;
        public static int label_email = 2132018042;
        public static int label_email_asterisk = 2132018043;
        public static int label_email_lowercase = 2132018044;
        public static int label_empty_state = 2132018045;
        public static int label_empty_state_found = 2132018046;
        public static int label_error = 2132018047;
        public static int label_exit_app = 2132018048;
        public static int label_expand_underlined = 2132018049;
        public static int label_facebook = 2132018050;
        public static int label_faqs = 2132018051;
        public static int label_feedback = 2132018052;
        public static int label_fill_in_the_details_below_to_track_your_order = 2132018053;
        public static int label_filter = 2132018054;
        public static int label_find_gifts = 2132018055;
        public static int label_find_the_perfect_gift = 2132018056;
        public static int label_first_name = 2132018057;
        public static int label_first_name_lowercase = 2132018058;
        public static int label_forgot_your_password = 2132018059;
        public static int label_frequently_asked_questions = 2132018060;
        public static int label_get_in_touch = 2132018061;
        public static int label_get_well = 2132018062;
        public static int label_go_setting = 2132018063;
        public static int label_google = 2132018064;
        public static int label_heading_add_address = 2132018065;
        public static int label_heading_edit_address = 2132018066;
        public static int label_health_and_safety_measures = 2132018067;
        public static int label_hint_screen_search_products = 2132018068;
        public static int label_home = 2132018069;
        public static int label_ideas = 2132018070;
        public static int label_inapp_update_content = 2132018071;
        public static int label_inapp_update_heading = 2132018072;
        public static int label_inapp_update_now = 2132018073;
        public static int label_insert_title_here = 2132018074;
        public static int label_inspire = 2132018075;
        public static int label_international_collections = 2132018076;
        public static int label_item_cancel_reason_changed_my_mind = 2132018077;
        public static int label_item_cancel_reason_duplicate_order = 2132018078;
        public static int label_item_cancel_reason_found_another_gift = 2132018079;
        public static int label_item_cancel_reason_not_on_time = 2132018080;
        public static int label_item_cancel_reason_order_by_mistake = 2132018081;
        public static int label_item_cancel_reason_other = 2132018082;
        public static int label_item_cancel_reason_update_address = 2132018083;
        public static int label_item_order_status_cancelled = 2132018084;
        public static int label_item_order_status_confirmed = 2132018085;
        public static int label_item_order_status_confirmed_passport = 2132018086;
        public static int label_item_order_status_delivered = 2132018087;
        public static int label_item_order_status_in_transit = 2132018088;
        public static int label_item_subscription_status = 2132018089;
    public static int label_items_found = 2132018090;
    public static int label_items_found_comma = 2132018091;
    public static int label_last_name = 2132018092;
    public static int label_last_name_lowercase = 2132018093;
    public static int label_latest_live_shopping = 2132018094;
    public static int label_live = 2132018095;
    public static int label_live_shopping_description = 2132018096;
    public static int label_looking_to_cancel_your_subscription = 2132018097;
    public static int label_merchandise = 2132018098;
    public static int label_modify_delivery_date_dialog_title = 2132018099;
    public static int label_modify_gift_message_dialog_title = 2132018100;
    public static int label_modify_order_date_original = 2132018101;
    public static int label_modify_order_date_selected = 2132018102;
    public static int label_modify_recipient_detail_dialog_title = 2132018103;
    public static int label_module_assistance_dialog_title = 2132018104;
    public static int label_module_assistance_rate_dialog_leave_review = 2132018105;
    public static int label_module_assistance_rate_dialog_send_email = 2132018106;
    public static int label_module_assistance_rate_dialog_skip = 2132018107;
    public static int label_module_billing_details_billing_address = 2132018108;
    public static int label_module_billing_details_gift_Card = 2132018109;
    public static int label_module_billing_details_gift_card_amount = 2132018110;
    public static int label_module_billing_details_order_payment_summary = 2132018111;
    public static int label_module_billing_details_order_total = 2132018112;
    public static int label_module_billing_details_payment_method = 2132018113;
    public static int label_module_billing_details_promo_amount = 2132018114;
    public static int label_module_billing_details_shipping_service_charge = 2132018115;
    public static int label_module_billing_details_subtotal = 2132018116;
    public static int label_module_billing_details_tax = 2132018117;
    public static int label_module_card_grid_items_available = 2132018118;
    public static int label_module_cart_add_on = 2132018119;
    public static int label_module_cart_item_add_quantity = 2132018120;
    public static int label_module_cart_item_enter_address = 2132018121;
    public static int label_module_cart_item_personalization_line_label = 2132018122;
    public static int label_module_cart_item_remove_quantity = 2132018123;
    public static int label_module_content_landing_featured_cta = 2132018124;
    public static int label_module_content_landing_featured_header = 2132018125;
    public static int label_module_content_landing_featured_item_1 = 2132018126;
    public static int label_module_content_landing_featured_item_2 = 2132018127;
    public static int label_module_content_landing_featured_title = 2132018128;
    public static int label_module_discount_apply_gift_card = 2132018129;
    public static int label_module_discount_apply_promotional = 2132018130;
    public static int label_module_discount_apply_promotional_code = 2132018131;
    public static int label_module_discount_gift_card = 2132018132;
    public static int label_module_discount_gift_card_title = 2132018133;
    public static int label_module_discount_member_id = 2132018134;
    public static int label_module_discount_pin = 2132018135;
    public static int label_module_discount_promotion_code = 2132018136;
    public static int label_module_discount_promotional_code_title = 2132018137;
    public static int label_module_featured_content_description = 2132018138;
    public static int label_module_featured_content_header = 2132018139;
    public static int label_module_featured_content_sub_header = 2132018140;
    public static int label_module_featured_content_title = 2132018141;
    public static int label_module_galvevia_feature_tap_to_start = 2132018142;
    public static int label_module_galvevia_feature_title = 2132018143;
    public static int label_module_galvevia_shop_product = 2132018144;
    public static int label_module_order_summary_dtw_charges = 2132018145;
    public static int label_module_order_summary_estimated_service_charge = 2132018146;
    public static int label_module_order_summary_estimated_shipping_and_handling = 2132018147;
    public static int label_module_order_summary_estimated_tax = 2132018148;
    public static int label_module_order_summary_fuel_surcharge = 2132018149;
    public static int label_module_order_summary_gift_card = 2132018150;
    public static int label_module_order_summary_merchandise = 2132018151;
    public static int label_module_order_summary_order_total = 2132018152;
    public static int label_module_order_summary_promotion = 2132018153;
    public static int label_module_order_summary_regulatory_fee = 2132018154;
    public static int label_module_order_summary_service_discount = 2132018155;
    public static int label_module_order_summary_service_fees = 2132018156;
    public static int label_module_order_summary_shipping_discount = 2132018157;
    public static int label_module_order_summary_shipping_fees = 2132018158;
    public static int label_module_order_summary_subtotal = 2132018159;
    public static int label_module_order_summary_title = 2132018160;
    public static int label_module_order_summary_total_before_tax = 2132018161;
    public static int label_module_order_summary_total_taxes = 2132018162;
    public static int label_module_order_summary_up_charges = 2132018163;
    public static int label_module_passport_cart_description = 2132018164;
    public static int label_module_passport_cart_name = 2132018165;
    public static int label_module_passport_cart_title = 2132018166;
    public static int label_module_passport_learn_more = 2132018167;
    public static int label_module_passport_learn_more_link = 2132018168;
    public static int label_module_passport_terms_and_conditions = 2132018169;
    public static int label_module_product_contents_description = 2132018170;
    public static int label_module_product_contents_list_title = 2132018171;
    public static int label_module_product_contents_wine = 2132018172;
    public static int label_module_product_detail_header_continue_shopping = 2132018173;
    public static int label_module_product_detail_header_copy_fpt = 2132018174;
    public static int label_module_product_detail_header_copy_gpt = 2132018175;
    public static int label_module_product_detail_header_personalize_gift = 2132018176;
    public static int label_module_product_detail_header_personalized_message_added = 2132018177;
    public static int label_module_product_detail_header_pmall_personalization_added = 2132018178;
    public static int label_module_product_detail_header_proceed_to_cart = 2132018179;
    public static int label_module_product_item_id = 2132018180;
    public static int label_module_reminder_app_notification = 2132018181;
    public static int label_module_reminder_app_notification_disabled = 2132018182;
    public static int label_module_reminder_app_notification_go_to_settings = 2132018183;
    public static int label_module_reminder_app_notification_rationale__turn_on_instruction = 2132018184;
    public static int label_module_reminder_app_notification_settings_turn_on_instruction = 2132018185;
    public static int label_module_reminder_contact = 2132018186;
    public static int label_module_reminder_email = 2132018187;
    public static int label_module_reminder_email_address = 2132018188;
    public static int label_module_reminder_label_day = 2132018189;
    public static int label_module_reminder_label_month = 2132018190;
    public static int label_module_reminder_label_year = 2132018191;
    public static int label_module_reminder_method = 2132018192;
    public static int label_module_reminder_mobile_number = 2132018193;
    public static int label_module_reminder_occasion = 2132018194;
    public static int label_module_reminder_remind_me = 2132018195;
    public static int label_module_reminder_send_reminders = 2132018196;
    public static int label_module_reminder_sms = 2132018197;
    public static int label_module_reminder_use_this_contact = 2132018198;
    public static int label_module_view_local_shop = 2132018199;
    public static int label_module_view_no_gift_message = 2132018200;
    public static int label_module_view_order_product_item_arrives_on = 2132018201;
    public static int label_module_view_order_product_item_delivered_by = 2132018202;
    public static int label_module_view_order_product_item_gift_message = 2132018203;
    public static int label_module_view_order_product_item_modify = 2132018204;
    public static int label_module_view_order_product_item_no_modify = 2132018205;
    public static int label_module_view_order_product_item_number = 2132018206;
    public static int label_module_view_order_product_item_price = 2132018207;
    public static int label_module_view_order_product_item_quantity = 2132018208;
    public static int label_module_view_order_product_item_recipient = 2132018209;
    public static int label_module_view_order_product_item_tracking = 2132018210;
    public static int label_my_benefits = 2132018211;
    public static int label_my_gift_subscription_edited_in_browser = 2132018212;
    public static int label_need_help_description = 2132018213;
    public static int label_new = 2132018214;
    public static int label_new_live_shopping = 2132018215;
    public static int label_no_filter = 2132018216;
    public static int label_no_filters = 2132018217;
    public static int label_no_results_found = 2132018218;
    public static int label_occasion_birthday = 2132018219;
    public static int label_occasion_type = 2132018220;
    public static int label_occasions_reminders = 2132018221;
    public static int label_ok = 2132018222;
    public static int label_okay = 2132018223;
    public static int label_old_password_lowercase = 2132018224;
    public static int label_on_sale = 2132018225;
    public static int label_or_add_new_address = 2132018226;
    public static int label_or_add_new_contact = 2132018227;
    public static int label_or_sign_in_with = 2132018228;
    public static int label_other_state = 2132018229;
    public static int label_other_zipcode = 2132018230;
    public static int label_other_zipcode_0 = 2132018231;
    public static int label_passport_add_on_active_member = 2132018232;
    public static int label_passport_add_on_add_to_cart = 2132018233;
    public static int label_passport_add_on_added_to_cart = 2132018234;
    public static int label_passport_add_on_auto_renew = 2132018235;
    public static int label_passport_add_on_cancel_membership = 2132018236;
    public static int label_passport_add_on_expiring_description = 2132018237;
    public static int label_passport_add_on_expiring_soon = 2132018238;
    public static int label_passport_add_on_flat_rate = 2132018239;
    public static int label_passport_add_on_flat_rate_description = 2132018240;
    public static int label_passport_add_on_free_shipping = 2132018241;
    public static int label_passport_add_on_free_shipping_included = 2132018242;
    public static int label_passport_add_on_get_free_shipping = 2132018243;
    public static int label_passport_add_on_learn_more = 2132018244;
    public static int label_passport_add_on_no_service_charge = 2132018245;
    public static int label_passport_add_on_renew = 2132018246;
    public static int label_passport_add_on_welcome_back = 2132018247;
    public static int label_passport_add_on_yes = 2132018248;
    public static int label_passport_additional_info_for_co_consumers = 2132018249;
    public static int label_passport_promo_item = 2132018250;
    public static int label_passport_promo_sign_in = 2132018251;
    public static int label_passport_promo_sign_up = 2132018252;
    public static int label_password = 2132018253;
    public static int label_password_asterisk = 2132018254;
    public static int label_payment_info_billing_address_alert = 2132018255;
    public static int label_payment_info_billing_address_title = 2132018256;
    public static int label_payment_info_billing_address_valid_alert = 2132018257;
    public static int label_payment_info_billing_first_name = 2132018258;
    public static int label_payment_info_billing_first_name_lowercase = 2132018259;
    public static int label_payment_info_billing_last_name = 2132018260;
    public static int label_payment_info_billing_last_name_lowercase = 2132018261;
    public static int label_payment_info_card = 2132018262;
    public static int label_payment_info_card_cid = 2132018263;
    public static int label_payment_info_card_cvc = 2132018264;
    public static int label_payment_info_card_cvv = 2132018265;
    public static int label_payment_info_card_cvv_invalid = 2132018266;
    public static int label_payment_info_card_cvv_required = 2132018267;
    public static int label_payment_info_card_expiration = 2132018268;
    public static int label_payment_info_card_expiration_required = 2132018269;
    public static int label_payment_info_card_name = 2132018270;
    public static int label_payment_info_card_name_required = 2132018271;
    public static int label_payment_info_card_number = 2132018272;
    public static int label_payment_info_card_number_required = 2132018273;
    public static int label_payment_info_contact_description = 2132018274;
    public static int label_payment_info_contact_email = 2132018275;
    public static int label_payment_info_contact_phone = 2132018276;
    public static int label_payment_info_contact_phone_required = 2132018277;
    public static int label_payment_info_contact_phone_required_valid = 2132018278;
    public static int label_payment_info_contact_title = 2132018279;
    public static int label_payment_info_continue_with_klarna = 2132018280;
    public static int label_payment_info_credit_debit = 2132018281;
    public static int label_payment_info_credit_debit_title = 2132018282;
    public static int label_payment_info_email_promotion = 2132018283;
    public static int label_payment_info_exclusive_offer = 2132018284;
    public static int label_payment_info_gpay = 2132018285;
    public static int label_payment_info_interest_free_value = 2132018286;
    public static int label_payment_info_klarna = 2132018287;
    public static int label_payment_info_method_title = 2132018288;
    public static int label_payment_info_paypal = 2132018289;
    public static int label_payment_info_place_order = 2132018290;
    public static int label_payment_info_quick_pass = 2132018291;
    public static int label_payment_info_review_title = 2132018292;
    public static int label_payment_info_status_update = 2132018293;
    public static int label_payment_info_title = 2132018294;
    public static int label_payment_info_venmo = 2132018295;
    public static int label_paypal_payment_option = 2132018296;
    public static int label_period = 2132018297;
    public static int label_personalized_greeting_card_add_video_message_instructions = 2132018298;
    public static int label_personalized_greeting_card_celebrations_passport_members = 2132018299;
    public static int label_personalized_greeting_card_choose_design_upload_photo_instructions = 2132018300;
    public static int label_personalized_greeting_card_for = 2132018301;
    public static int label_personalized_greeting_card_passport_members = 2132018302;
    public static int label_personalized_greeting_card_price = 2132018303;
    public static int label_personalized_greeting_card_price_free = 2132018304;
    public static int label_personalized_greeting_card_printing_instructions = 2132018305;
    public static int label_phone_number = 2132018306;
    public static int label_phone_number_optional = 2132018307;
    public static int label_price_breakdown_default_price_value = 2132018308;
    public static int label_price_breakdown_no_charges = 2132018309;
    public static int label_price_breakdown_no_price_available = 2132018310;
    public static int label_price_breakdown_service_fee = 2132018311;
    public static int label_price_breakdown_shipping_fee = 2132018312;
    public static int label_price_high_low = 2132018313;
    public static int label_price_low_high = 2132018314;
    public static int label_privacy_notice = 2132018315;
    public static int label_privacy_notice_underlined = 2132018316;
    public static int label_privacy_policy_underlined = 2132018317;
    public static int label_product_detail_continue_shopping = 2132018318;
    public static int label_product_detail_date_selected = 2132018319;
    public static int label_product_detail_default_option = 2132018320;
    public static int label_product_detail_delivery_date = 2132018321;
    public static int label_product_detail_first_available = 2132018322;
    public static int label_product_detail_flexible_date = 2132018323;
    public static int label_product_detail_image = 2132018324;
    public static int label_product_detail_next_available = 2132018325;
    public static int label_product_detail_proceed_cart = 2132018326;
    public static int label_product_detail_select_date = 2132018327;
    public static int label_product_detail_sending_to = 2132018328;
    public static int label_product_detail_success_add_cart = 2132018329;
    public static int label_product_option_out_of_stock = 2132018330;
    public static int label_product_option_select_option = 2132018331;
    public static int label_product_option_size_title = 2132018332;
    public static int label_product_option_title = 2132018333;
    public static int label_product_promo_earn_points = 2132018334;
    public static int label_product_promo_earn_points_description = 2132018335;
    public static int label_product_promo_enroll = 2132018336;
    public static int label_product_promo_sign_in = 2132018337;
    public static int label_quick_assistance = 2132018338;
    public static int label_quick_pay_checkout_no_gift_message_entered = 2132018339;
    public static int label_quick_pay_checkout_no_recipient_selected = 2132018340;
    public static int label_rate_app = 2132018341;
    public static int label_read_more = 2132018342;
    public static int label_read_more_underlined = 2132018343;
    public static int label_required_wine_purchase = 2132018344;
    public static int label_reset = 2132018345;
    public static int label_reset_password_info = 2132018346;
    public static int label_reset_your_password = 2132018347;
    public static int label_review = 2132018348;
    public static int label_review_accuracy_of_address = 2132018349;
    public static int label_same_day = 2132018350;
    public static int label_screen_account_cancel = 2132018351;
    public static int label_screen_account_expiring_soon = 2132018352;
    public static int label_screen_account_free_shipping = 2132018353;
    public static int label_screen_account_gift_subscriptions = 2132018354;
    public static int label_screen_account_learn_more = 2132018355;
    public static int label_screen_account_my_account = 2132018356;
    public static int label_screen_account_my_address = 2132018357;
    public static int label_screen_account_my_orders = 2132018358;
    public static int label_screen_account_my_passport = 2132018359;
    public static int label_screen_account_my_payment_methods = 2132018360;
    public static int label_screen_account_my_profile = 2132018361;
    public static int label_screen_account_privacy_statement = 2132018362;
    public static int label_screen_account_proceed = 2132018363;
    public static int label_screen_account_sign_out = 2132018364;
    public static int label_screen_account_terms_and_conditions = 2132018365;
    public static int label_screen_account_title = 2132018366;
    public static int label_screen_add_address_relationship = 2132018367;
    public static int label_screen_add_address_relationship_lowercase = 2132018368;
    public static int label_screen_address_book_title = 2132018369;
    public static int label_screen_address_book_use = 2132018370;
    public static int label_screen_billing_address_add_billing_address = 2132018371;
    public static int label_screen_billing_address_address2 = 2132018372;
    public static int label_screen_billing_address_apartment = 2132018373;
    public static int label_screen_billing_address_billing_first_name = 2132018374;
    public static int label_screen_billing_address_billing_last_name = 2132018375;
    public static int label_screen_billing_address_city = 2132018376;
    public static int label_screen_billing_address_company_name = 2132018377;
    public static int label_screen_billing_address_country = 2132018378;
    public static int label_screen_billing_address_edit_billing_address = 2132018379;
    public static int label_screen_billing_address_phone_number = 2132018380;
    public static int label_screen_billing_address_postal_code = 2132018381;
    public static int label_screen_billing_address_province = 2132018382;
    public static int label_screen_billing_address_required_mesage = 2132018383;
    public static int label_screen_billing_address_save = 2132018384;
    public static int label_screen_billing_address_state = 2132018385;
    public static int label_screen_billing_address_street_address = 2132018386;
    public static int label_screen_billing_address_zip_code = 2132018387;
    public static int label_screen_cancel_multiple_order_app_bar_title = 2132018388;
    public static int label_screen_cancel_multiple_order_cancel_all_items = 2132018389;
    public static int label_screen_cancel_multiple_order_item_number = 2132018390;
    public static int label_screen_cancel_multiple_order_select_items = 2132018391;
    public static int label_screen_cancel_order_app_bar_title = 2132018392;
    public static int label_screen_cancel_order_cancellation_button_ok = 2132018393;
    public static int label_screen_cancel_order_cancellation_title = 2132018394;
    public static int label_screen_cancel_order_description = 2132018395;
    public static int label_screen_cancel_order_reason_cancelling = 2132018396;
    public static int label_screen_cancel_order_selected = 2132018397;
    public static int label_screen_cancel_order_successful_message = 2132018398;
    public static int label_screen_cancel_order_text = 2132018399;
    public static int label_screen_cancel_order_title_reason = 2132018400;
    public static int label_screen_cart_add_to_cart = 2132018401;
    public static int label_screen_cart_added = 2132018402;
    public static int label_screen_cart_before_tax = 2132018403;
    public static int label_screen_cart_cancel = 2132018404;
    public static int label_screen_cart_checkout = 2132018405;
    public static int label_screen_cart_color = 2132018406;
    public static int label_screen_cart_continue_checkout = 2132018407;
    public static int label_screen_cart_continue_shopping = 2132018408;
    public static int label_screen_cart_continue_to_checkout = 2132018409;
    public static int label_screen_cart_delete = 2132018410;
    public static int label_screen_cart_delete_this_product = 2132018411;
    public static int label_screen_cart_duration = 2132018412;
    public static int label_screen_cart_empty = 2132018413;
    public static int label_screen_cart_estimated_tax = 2132018414;
    public static int label_screen_cart_flavors_selected = 2132018415;
    public static int label_screen_cart_frequency = 2132018416;
    public static int label_screen_cart_invalid_qty = 2132018417;
    public static int label_screen_cart_learn_more = 2132018418;
    public static int label_screen_cart_make_selections = 2132018419;
    public static int label_screen_cart_my_cart = 2132018420;
    public static int label_screen_cart_name = 2132018421;
    public static int label_screen_cart_name_meaning_text = 2132018422;
    public static int label_screen_cart_order_total = 2132018423;
    public static int label_screen_cart_out_of_stock = 2132018424;
    public static int label_screen_cart_passport_added_description = 2132018425;
    public static int label_screen_cart_personalization = 2132018426;
    public static int label_screen_cart_personalization_edit = 2132018427;
    public static int label_screen_cart_quantity = 2132018428;
    public static int label_screen_cart_remove = 2132018429;
    public static int label_screen_cart_remove_card = 2132018430;
    public static int label_screen_cart_remove_card_item = 2132018431;
    public static int label_screen_cart_remove_item = 2132018432;
    public static int label_screen_cart_remove_item_message = 2132018433;
    public static int label_screen_cart_selected_card = 2132018434;
    public static int label_screen_cart_shipping = 2132018435;
    public static int label_screen_cart_subscription = 2132018436;
    public static int label_screen_cart_subscription_bimonthly = 2132018437;
    public static int label_screen_cart_subscription_monthly = 2132018438;
    public static int label_screen_cart_subtotal = 2132018439;
    public static int label_screen_cart_your_message = 2132018440;

        public static int label_screen_checkout_continue_no_message = 2132018441;
        public static int label_screen_checkout_oops = 2132018442;
        public static int label_screen_checkout_same_as_shipping = 2132018443;
        public static int label_screen_checkout_save_card = 2132018444;
        public static int label_screen_checkout_send_gift_message = 2132018445;
        public static int label_screen_checkout_ship_all_gifts = 2132018446;
        public static int label_screen_checkout_use_as_billing_address = 2132018447;
        public static int label_screen_checkout_were_sorry = 2132018448;
        public static int label_screen_contact_book_no_contacts = 2132018449;
        public static int label_screen_contact_book_no_mailing_address = 2132018450;
        public static int label_screen_contact_book_search_contacts = 2132018451;
        public static int label_screen_contact_book_select_contact = 2132018452;
        public static int label_screen_contact_book_title = 2132018453;
        public static int label_screen_content_failure_call_cust_support = 2132018454;
        public static int label_screen_content_failure_reconnect = 2132018455;
        public static int label_screen_content_failure_text = 2132018456;
        public static int label_screen_content_failure_title = 2132018457;
        public static int label_screen_delivery_date_arrival_date_note = 2132018458;
        public static int label_screen_delivery_date_selector_additional_charge_label = 2132018459;
        public static int label_screen_delivery_date_selector_delivery_date_label = 2132018460;
        public static int label_screen_delivery_date_selector_delivery_date_range_label = 2132018461;
        public static int label_screen_delivery_date_selector_may_include_surcharge = 2132018462;
        public static int label_screen_delivery_date_selector_prefer_exact_day_delivery = 2132018463;
        public static int label_screen_delivery_date_selector_select_date = 2132018464;
        public static int label_screen_delivery_date_selector_week_of = 2132018465;
        public static int label_screen_gift_sets_ = 2132018466;
        public static int label_screen_gift_sets_add_to_cart = 2132018467;
        public static int label_screen_gift_sets_alert_subtitle = 2132018468;
        public static int label_screen_gift_sets_alert_title = 2132018469;
        public static int label_screen_gift_sets_flavours_alert = 2132018470;
        public static int label_screen_gift_sets_make_your_selections_below = 2132018471;
        public static int label_screen_gift_sets_select_1_more = 2132018472;
        public static int label_screen_gift_sets_select_items = 2132018473;
        public static int label_screen_gift_sets_selected_options = 2132018474;
        public static int label_screen_gift_sets_units_alert = 2132018475;
        public static int label_screen_home_load_error = 2132018476;
        public static int label_screen_home_shop_our_brands = 2132018477;
        public static int label_screen_manage_subscription_app_bar_title = 2132018478;
        public static int label_screen_manage_subscription_subscription_status_active = 2132018479;
        public static int label_screen_manage_subscription_subscription_status_cancelled = 2132018480;
        public static int label_screen_manage_subscription_subscription_status_paused = 2132018481;
        public static int label_screen_modify_order_app_bar_title = 2132018482;
        public static int label_screen_modify_order_choose_new_delivery_dates = 2132018483;
        public static int label_screen_modify_order_delivery_dates = 2132018484;
        public static int label_screen_modify_order_field_not_editable = 2132018485;
        public static int label_screen_modify_order_gift_message = 2132018486;
        public static int label_screen_modify_order_gift_message_sender_name = 2132018487;
        public static int label_screen_modify_order_message_title = 2132018488;
        public static int label_screen_modify_order_next = 2132018489;
        public static int label_screen_modify_order_previous = 2132018490;
        public static int label_screen_modify_order_recipient = 2132018491;
        public static int label_screen_modify_order_recipient_phone_number = 2132018492;
        public static int label_screen_modify_order_submission_no_message = 2132018493;
        public static int label_screen_modify_order_submission_submit = 2132018494;
        public static int label_screen_modify_order_submit = 2132018495;
        public static int label_screen_modify_order_submit_change_information = 2132018496;
        public static int label_screen_order_confirmation_back_to_cart = 2132018497;
        public static int label_screen_order_confirmation_check_mail_app = 2132018498;
        public static int label_screen_order_confirmation_continue_purchasing = 2132018499;
        public static int label_screen_order_confirmation_continue_shopping = 2132018500;
        public static int label_screen_order_confirmation_thank_you = 2132018501;
        public static int label_screen_order_confirmation_title = 2132018502;
        public static int label_screen_order_confirmation_you_may = 2132018503;
        public static int label_screen_order_confirmation_your_order_email = 2132018504;
        public static int label_screen_order_confirmation_your_order_email_label = 2132018505;
        public static int label_screen_order_confirmation_your_order_number = 2132018506;
        public static int label_screen_order_confirmation_your_order_number_label = 2132018507;
        public static int label_screen_order_details = 2132018508;
        public static int label_screen_order_details_order_date = 2132018509;
        public static int label_screen_order_details_order_number = 2132018510;
        public static int label_screen_orders_app_bar_title = 2132018511;
        public static int label_screen_orders_arrives_on = 2132018512;
        public static int label_screen_orders_available_once_shipped = 2132018513;
        public static int label_screen_orders_empty = 2132018514;
        public static int label_screen_orders_order_date = 2132018515;
        public static int label_screen_orders_order_number = 2132018516;
        public static int label_screen_orders_replacement_for = 2132018517;
        public static int label_screen_orders_title = 2132018518;
        public static int label_screen_orders_tracking = 2132018519;
        public static int label_screen_orders_view_order = 2132018520;
        public static int label_screen_outage_continue = 2132018521;
        public static int label_screen_outage_network_text = 2132018522;
        public static int label_screen_outage_no_connection = 2132018523;
        public static int label_screen_outage_no_connection_detected = 2132018524;
        public static int label_screen_outage_no_internet_text = 2132018525;
        public static int label_screen_outage_oh_no = 2132018526;
        public static int label_screen_outage_oops = 2132018527;
        public static int label_screen_outage_order_history_error_text = 2132018528;
        public static int label_screen_outage_refresh = 2132018529;
        public static int label_screen_outage_refresh_page = 2132018530;
        public static int label_screen_outage_subscription_details_error_text = 2132018531;
        public static int label_screen_outage_try_again = 2132018532;
        public static int label_screen_passport_description = 2132018533;
        public static int label_screen_passport_family_brands_title = 2132018534;
        public static int label_screen_passport_header = 2132018535;
        public static int label_screen_passport_landing = 2132018536;
        public static int label_screen_passport_landing_enrollment_banner_header = 2132018537;
        public static int label_screen_passport_landing_enrollment_copy = 2132018538;
        public static int label_screen_passport_landing_faq_header = 2132018539;
        public static int label_screen_passport_landing_giftastic = 2132018540;
        public static int label_screen_passport_landing_gifted = 2132018541;
        public static int label_screen_passport_landing_gifty = 2132018542;
        public static int label_screen_passport_landing_how_it_works = 2132018543;
        public static int label_screen_passport_landing_how_it_works_1 = 2132018544;
        public static int label_screen_passport_landing_how_it_works_2 = 2132018545;
        public static int label_screen_passport_landing_how_it_works_3 = 2132018546;
        public static int label_screen_passport_landing_manage_account = 2132018547;
        public static int label_screen_passport_landing_monthly_points = 2132018548;
        public static int label_screen_passport_landing_points_earned = 2132018549;
        public static int label_screen_passport_landing_renews_cancel_anytime = 2132018550;
        public static int label_screen_passport_landing_see_faqs = 2132018551;
        public static int label_screen_passport_landing_see_rewards_history = 2132018552;
        public static int label_screen_passport_landing_sign_in = 2132018553;
        public static int label_screen_passport_landing_tier_2_points = 2132018554;
        public static int label_screen_passport_landing_tier_3_points = 2132018555;
        public static int label_screen_passport_program_rules = 2132018556;
        public static int label_screen_passport_sales_shipping_terms = 2132018557;
        public static int label_screen_passport_sign_in = 2132018558;
        public static int label_screen_passport_sign_up = 2132018559;
        public static int label_screen_passport_summary = 2132018560;
        public static int label_screen_passport_title = 2132018561;
        public static int label_screen_payment_method_account_number = 2132018562;
        public static int label_screen_payment_method_add_billing_address = 2132018563;
        public static int label_screen_payment_method_add_new_card = 2132018564;
        public static int label_screen_payment_method_billing_address = 2132018565;
        public static int label_screen_payment_method_default = 2132018566;
        public static int label_screen_payment_method_default_billing_title = 2132018567;
        public static int label_screen_payment_method_edit_billing_address = 2132018568;
        public static int label_screen_payment_method_expiration_date = 2132018569;
        public static int label_screen_payment_method_no_cards_saved = 2132018570;
        public static int label_screen_payment_method_no_payment_no_billing_address = 2132018571;
        public static int label_screen_payment_method_status = 2132018572;
        public static int label_screen_payment_method_title_app_bar = 2132018573;
        public static int label_screen_payment_method_your_payment_methods = 2132018574;
        public static int label_screen_pmall_delivery_date_header = 2132018575;
        public static int label_screen_pmall_delivery_date_info = 2132018576;
        public static int label_screen_pmall_information = 2132018577;
        public static int label_screen_product_listing_discover_more = 2132018578;
        public static int label_screen_product_listing_title = 2132018579;
        public static int label_screen_profile_app_bar_title = 2132018580;
        public static int label_screen_profile_email_info = 2132018581;
        public static int label_screen_profile_facebook_info = 2132018582;
        public static int label_screen_profile_google_info = 2132018583;
        public static int label_screen_profile_reset_password = 2132018584;
        public static int label_screen_profile_save = 2132018585;
        public static int label_screen_profile_title = 2132018586;
        public static int label_screen_quick_checkout_review_order_title = 2132018587;
        public static int label_screen_quick_checkout_review_your_order = 2132018588;
        public static int label_screen_search_clear_all = 2132018589;
        public static int label_screen_search_empty_cta = 2132018590;
        public static int label_screen_search_empty_header = 2132018591;
        public static int label_screen_search_filter_cta = 2132018592;
        public static int label_screen_search_products = 2132018593;
        public static int label_screen_search_recent_header = 2132018594;
        public static int label_screen_search_reset = 2132018595;
        public static int label_screen_search_top_products = 2132018596;
        public static int label_screen_shop_load_error = 2132018597;
        public static int label_screen_update_payment_method_accepted_card_brand = 2132018598;
        public static int label_screen_update_payment_method_account_details = 2132018599;
        public static int label_screen_update_payment_method_add_card = 2132018600;
        public static int label_screen_update_payment_method_card_number = 2132018601;
        public static int label_screen_update_payment_method_default_card_message = 2132018602;
        public static int label_screen_update_payment_method_edit_card = 2132018603;
        public static int label_screen_update_payment_method_expiration_date = 2132018604;
        public static int label_screen_update_payment_method_name_on_card = 2132018605;
        public static int label_screen_update_payment_method_save_changes = 2132018606;
        public static int label_screen_update_payment_method_save_credit_card = 2132018607;
        public static int label_screen_view_older_item_orders = 2132018608;
        public static int label_screen_view_older_item_subscriptions = 2132018609;
        public static int label_screen_view_older_items = 2132018610;
        public static int label_screen_webview_go_back = 2132018611;
        public static int label_search = 2132018612;
        public static int label_see_all_articles = 2132018613;
        public static int label_selection_required = 2132018614;
        public static int label_send_email = 2132018615;
        public static int label_share = 2132018616;
        public static int label_shop = 2132018617;
        public static int label_shop_all_birthday = 2132018618;
        public static int label_shop_subscription_learn_more = 2132018619;
        public static int label_shop_subscription_view_all = 2132018620;
        public static int label_show_less = 2132018621;
        public static int label_show_more = 2132018622;
        public static int label_sign_in = 2132018623;
        public static int label_sign_in_link_text = 2132018624;
        public static int label_sign_in_normal_text = 2132018625;
        public static int label_sign_in_or_create_account = 2132018626;
        public static int label_sign_out = 2132018627;
        public static int label_similar_gifts_viewed = 2132018628;
        public static int label_sms_disclaimer = 2132018629;
        public static int label_sort_by = 2132018630;
        public static int label_subscription_settings_confirm_subscription_settings = 2132018631;
        public static int label_subscription_settings_details = 2132018632;
        public static int label_subscription_settings_duration = 2132018633;
        public static int label_subscription_settings_frequency = 2132018634;
        public static int label_subscription_settings_set_frequency_duration = 2132018635;
        public static int label_subscription_subscribed_frequency_duration = 2132018636;
        public static int label_subtitle_for_recommendations = 2132018637;
        public static int label_sympathy = 2132018638;
        public static int label_terms_of_service_underlined = 2132018639;
        public static int label_terms_of_use = 2132018640;
        public static int label_terms_of_use_underlined = 2132018641;
        public static int label_testimonial_exchange_title = 2132018642;
        public static int label_thank_you = 2132018643;
        public static int label_the_giving_is_easy = 2132018644;
        public static int label_this = 2132018645;
        public static int label_top_picks_for_you = 2132018646;
        public static int label_top_trending_gifts = 2132018647;
        public static int label_total_before_taxes = 2132018648;
        public static int label_track_an_order = 2132018649;
        public static int label_trending_gifts = 2132018650;
        public static int label_try_again = 2132018651;
        public static int label_upcoming_calendar = 2132018652;
        public static int label_upcoming_calendar_add_a_reminder = 2132018653;
        public static int label_upcoming_calendar_apostrophes_s = 2132018654;
        public static int label_upcoming_calendar_no_data = 2132018655;
        public static int label_upcoming_calendar_reminder = 2132018656;
        public static int label_upcoming_calendar_sign_in_to_add_a_reminder = 2132018657;
        public static int label_upcoming_calendar_subtitle = 2132018658;
        public static int label_upcoming_calendar_view_all_events = 2132018659;
        public static int label_update_gift_message = 2132018660;
        public static int label_update_payment_method_screen_account_details = 2132018661;
        public static int label_update_payment_method_screen_account_number = 2132018662;
        public static int label_update_payment_method_screen_cancel = 2132018663;
        public static int label_update_payment_method_screen_delete = 2132018664;
        public static int label_update_payment_method_screen_delete_card_confirmation = 2132018665;
        public static int label_update_payment_method_screen_delete_card_title = 2132018666;
        public static int label_update_payment_method_screen_delete_default_card_message = 2132018667;
        public static int label_update_payment_method_screen_delete_default_card_title = 2132018668;
        public static int label_update_payment_method_screen_delete_this_card = 2132018669;
        public static int label_update_payment_method_screen_edit_card = 2132018670;
        public static int label_update_payment_method_screen_edit_credit_card = 2132018671;
        public static int label_update_payment_method_screen_expiration_date = 2132018672;
        public static int label_update_payment_method_screen_name_on_card = 2132018673;
        public static int label_update_payment_method_screen_payment_type = 2132018674;
        public static int label_update_payment_method_screen_save = 2132018675;
        public static int label_update_payment_method_screen_set_as_default = 2132018676;
        public static int label_update_personalize_gift = 2132018677;
        public static int label_update_subscription_settings = 2132018678;
        public static int label_updated = 2132018679;
        public static int label_user_bar_small_description = 2132018680;
        public static int label_view_all_ways_to_earn = 2132018681;
        public static int label_view_by = 2132018682;
        public static int label_view_by_score = 2132018683;
        public static int label_view_details = 2132018684;
        public static int label_view_more = 2132018685;
        public static int label_what_occasion = 2132018686;
        public static int label_where_is_it_going = 2132018687;
        public static int label_you_may_also_like = 2132018688;
        public static int label_zip_enter = 2132018689;
        public static int label_zip_find_products = 2132018690;
        public static int lbl_welcome = 2132018691;
        public static int link_dialog_app_feedback_call = 2132018692;
        public static int link_dialog_app_feedback_call_customer = 2132018693;
        public static int link_dialog_app_feedback_chat = 2132018694;
        public static int links_1800flowers = 2132018695;
        public static int links_1800flowers_rewards_history = 2132018696;
        public static int links_account_subscription_url = 2132018697;
        public static int links_blogs_url = 2132018698;
        public static int links_colorado_consumer_info = 2132018699;
        public static int links_do_not_sell_info_url = 2132018700;
        public static int links_follow_us_url = 2132018701;
        public static int links_health_and_safety_measures_url = 2132018702;
        public static int links_my_orders = 2132018703;
        public static int links_passport_terms_and_conditions = 2132018704;
        public static int links_privacy_statement_url = 2132018705;
        public static int links_shipping_information = 2132018706;
        public static int links_terms_and_conditions_url = 2132018707;
        public static int mailing_addresses = 2132018724;
        public static int mailing_first_name = 2132018725;
        public static int mailing_last_name = 2132018726;
        public static int make_it_extra_special = 2132018727;
        public static int message_delete_my_account_dialog = 2132018750;
        public static int missing_refresh_token = 2132018751;
        public static int missing_zipcode_message = 2132018752;
        public static int missing_zipcode_title = 2132018753;
        public static int modify_gift_message_dialog_title = 2132018754;
        public static int modify_order_delivery_dates_not_available_for_product_error_message = 2132018755;
        public static int modify_recipient_dialog_title = 2132018756;
        public static int names_and_email_both_or_single_api_failed = 2132018819;
        public static int names_and_email_both_or_single_api_succeed = 2132018820;
        public static int names_api_succeed_but_email_api_failed = 2132018821;
        public static int negative_button_text_delete_my_account_dialog = 2132018824;
        public static int no_app_perform_this_action = 2132018826;
        public static int no_filters = 2132018827;
        public static int no_options_available_contact_us = 2132018828;
        public static int no_product_available_for_address = 2132018829;
        public static int no_such_product_found = 2132018830;
        public static int no_web_app_found = 2132018831;
        public static int occasion_list_alert_msg = 2132018832;
        public static int order_android_user_id = 2132018833;
        public static int order_details_screen = 2132018834;
        public static int order_notice_text = 2132018835;
        public static int order_type_fpt_message = 2132018836;
        public static int order_type_gpt_message = 2132018837;
        public static int passport_module_bullet1 = 2132018838;
        public static int passport_module_bullet2 = 2132018839;
        public static int passport_module_bullet3 = 2132018840;
        public static int passport_module_bullet4_part1 = 2132018841;
        public static int passport_module_bullet4_part2 = 2132018842;
        public static int passport_module_bullet4_part3 = 2132018843;
        public static int passport_module_title = 2132018844;
        public static int password_for_delete_account_api_call = 2132018845;
        public static int pause_subscription_title = 2132018851;
        public static int pdp_location_type_click = 2132018858;
        public static int photo_picker_dialog_title = 2132018859;
        public static int plural_screen_cart_items = 2132018860;
        public static int po_box_address_alert_message = 2132018861;
        public static int positive_button_text_delete_my_account_dialog = 2132018862;
        public static int post_review_error = 2132018863;
        public static int post_review_success_message = 2132018864;
        public static int post_review_success_title = 2132018865;
        public static int postal_code_lowercase = 2132018866;
        public static int price_asc = 2132018867;
        public static int price_breakdown_info_for_fpt = 2132018868;
        public static int price_breakdown_info_for_gpt = 2132018869;
        public static int price_desc = 2132018870;
        public static int price_range = 2132018871;
        public static int project_id = 2132018872;
        public static int qualtrics_brand_id = 2132018873;
        public static int qualtrics_initialization_failed = 2132018878;
        public static int qualtrics_initialization_results_are_null = 2132018879;
        public static int qualtrics_intercept_id_for_order_confirmation = 2132018880;
        public static int qualtrics_intercept_id_for_plp = 2132018881;
        public static int qualtrics_project_id = 2132018882;
        public static int question_subscription = 2132018884;
        public static int quick_pay_checkout_screen = 2132018885;
        public static int recipient_address_is_not_added = 2132018886;
        public static int regex_for_gift_msg = 2132018887;
        public static int register_or_sign_in_nto_view_billing_details = 2132018888;
        public static int remind_me = 2132018889;
        public static int reminder_options_1_day_before = 2132018890;
        public static int reminder_options_1_month_before = 2132018891;
        public static int reminder_options_1_week_before = 2132018892;
        public static int reminder_options_2_weeks_before = 2132018893;
        public static int reminder_options_3_days_before = 2132018894;
        public static int reoccurrence_dialog_title = 2132018895;
        public static int resume_subscription_title = 2132018896;
        public static int review_image = 2132018897;
        public static int save_as_default_billing_address = 2132018898;
        public static int scheme_android_app = 2132018899;
        public static int screen_account = 2132018900;
        public static int screen_address_book = 2132018901;
        public static int screen_alert_modal = 2132018902;
        public static int screen_article_webview = 2132018903;
        public static int screen_auth_webview = 2132018904;
        public static int screen_cart = 2132018905;
        public static int screen_create_account = 2132018906;
        public static int screen_gift_list = 2132018907;
        public static int screen_home = 2132018908;
        public static int screen_ideas = 2132018909;
        public static int screen_login = 2132018910;
        public static int screen_name_sign_in_on_checkout_screen = 2132018911;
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
        // read by the code but not held by the given R: numbered after the given ones
        public static int about_header = 0x7f14076c;
        public static int accessibility_subscription_status_selected = 0x7f14076d;
        public static int accessibility_subscription_status_unselected = 0x7f14076e;
        public static int accessibility_subscription_tab_content_description = 0x7f14076f;
        public static int add_on_error_description = 0x7f140770;
        public static int add_on_error_title = 0x7f140771;
        public static int add_optional_gift_message = 0x7f140772;
        public static int address_not_found_message = 0x7f140773;
        public static int address_not_found_title = 0x7f140774;
        public static int alert_no_apps_found = 0x7f140775;
        public static int alert_payment_type_unavailable = 0x7f140776;
        public static int alert_screen_gift_sets_cyo_band = 0x7f140777;
        public static int all_prices = 0x7f140778;
        public static int app_contact_email = 0x7f140779;
        public static int app_contact_number = 0x7f14077a;
        public static int app_name = 0x7f14077b;
        public static int button_add_and_checkout = 0x7f14077c;
        public static int button_add_and_continue_shopping = 0x7f14077d;
        public static int button_add_another_reminder = 0x7f14077e;
        public static int button_add_reminder = 0x7f14077f;
        public static int button_app_id = 0x7f140780;
        public static int button_camera = 0x7f140781;
        public static int button_continue_shopping = 0x7f140782;
        public static int button_gallery = 0x7f140783;
        public static int button_proceed_to_checkout = 0x7f140784;
        public static int button_save_information = 0x7f140785;
        public static int button_save_message = 0x7f140786;
        public static int button_save_occurrence = 0x7f140787;
        public static int camera_permission_access_message = 0x7f140788;
        public static int camera_permission_access_title = 0x7f140789;
        public static int camera_permission_setting_message = 0x7f14078a;
        public static int camera_permission_setting_title = 0x7f14078b;
        public static int campaign_id_birthday_bonus = 0x7f14078c;
        public static int campaign_id_blog_read = 0x7f14078d;
        public static int cancel_subs_dialog_message = 0x7f14078e;
        public static int cancel_subs_dialog_title = 0x7f14078f;
        public static int cancel_subscription_title = 0x7f140790;
        public static int capture_file_name = 0x7f140791;
        public static int clickstream_event_url = 0x7f140792;
        public static int clickstream_recommended_products_api_interaction_name = 0x7f140793;
        public static int client_token_generate_issue = 0x7f140794;
        public static int comma = 0x7f140795;
        public static int contact_permission_access_message = 0x7f140796;
        public static int contact_permission_access_title = 0x7f140797;
        public static int contact_permission_message_in_my_address_book = 0x7f140798;
        public static int contact_permission_setting_message = 0x7f140799;
        public static int contact_permission_setting_title = 0x7f14079a;
        public static int content_desc_clear_search_texts = 0x7f14079b;
        public static int content_description_cart_exceed_max = 0x7f14079c;
        private StringResources() {}
        }
        public static final class string extends StringResources { private string() {} }
        public static final class String extends StringResources { private String() {} }
        public static final class Strings extends StringResources { private Strings() {} }
        public static final class StringIds extends StringResources { private StringIds() {} }
        public static class StyleRes {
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
        private StyleRes() {}
        }
        public static final class style extends StyleRes { private style() {} }
        public static class StyleableRes {
    public static int[] AppBarModuleFragment = {
      0x7f0100d2, 0x7f010239, 0x7f01023b, 0x7f010243, 0x7f010537, 0x7f010550
    };

    public static int AppBarModuleFragment_checkoutAppBar = 0;

    public static int AppBarModuleFragment_hasDivider = 1;

    public static int AppBarModuleFragment_hasSearch = 2;

    public static int AppBarModuleFragment_hideBackButton = 3;

    public static int AppBarModuleFragment_title = 4;

    public static int AppBarModuleFragment_topLevel = 5;

    public static int[] AutoHideTextView = {
      0x7f01057e
    };

    public static int AutoHideTextView_visibilityIfBlank = 0;

    public static int[] CollapsibleLayout = {
      0x7f010383
    };

    public static int CollapsibleLayout_maxCollapsedHeight = 0;

    public static int[] CustomMultiLineEditText = {
      0x1010095, 0x1010098, 0x101014f, 0x7f010386, 0x7f0103f7
    };

    public static int CustomMultiLineEditText_android_text = 2;

    public static int CustomMultiLineEditText_android_textColor = 1;

    public static int CustomMultiLineEditText_android_textSize = 0;

    public static int CustomMultiLineEditText_maxLength = 3;

    public static int CustomMultiLineEditText_perLineLimit = 4;

    public static int[] CustomProgressBar = {
      0x7f010071, 0x7f010271, 0x7f010272, 0x7f010421, 0x7f01056d
    };

    public static int CustomProgressBar_barThickness = 0;

    public static int CustomProgressBar_indicatorDrawable = 1;

    public static int CustomProgressBar_indicatorDrawableHeight = 2;

    public static int CustomProgressBar_reachedColor = 3;

    public static int CustomProgressBar_unfilledSectionColor = 4;

    public static int[] LineIndicator = {
      0x7f010318, 0x7f010319, 0x7f01031a, 0x7f01031b, 0x7f01031c, 0x7f01031d,
      0x7f01031e, 0x7f01031f, 0x7f010320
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
      0x7f01027c
    };

    public static int MaxHeightLinearLayout_isAdjustChildrenToMaxHeight = 0;

    public static int[] PageIndicator = {
      0x7f01026d, 0x7f01026e, 0x7f010273, 0x7f010275, 0x7f010277, 0x7f010279
    };

    public static int PageIndicator_indicatorColor = 0;

    public static int PageIndicator_indicatorCount = 1;

    public static int PageIndicator_indicatorHeight = 2;

    public static int PageIndicator_indicatorSelectionIndex = 3;

    public static int PageIndicator_indicatorSpacing = 4;

    public static int PageIndicator_indicatorWidth = 5;

    public static int[] PassportPromoModuleFragment = {
      0x7f010245
    };

    public static int PassportPromoModuleFragment_hideImage = 0;

    public static int[] PaymentMethodView = {
      0x1010119, 0x101014f, 0x7f01023a, 0x7f0104a0
    };

    public static int PaymentMethodView_android_src = 0;

    public static int PaymentMethodView_android_text = 1;

    public static int PaymentMethodView_hasInstruction = 2;

    public static int PaymentMethodView_subText = 3;

    public static int[] ProductOptionSelectionView = {
      0x7f0103e1
    };

    public static int ProductOptionSelectionView_optionTitle = 0;

    public static int[] ProfileMenuView = {
      0x1010119, 0x101014f, 0x7f010244
    };

    public static int ProfileMenuView_android_src = 0;

    public static int ProfileMenuView_android_text = 1;

    public static int ProfileMenuView_hideDivider = 2;

    public static int[] SelectionFieldView = {
      0x101014f, 0x7f01020c, 0x7f0102ba, 0x7f01045c
    };

    public static int SelectionFieldView_android_text = 0;

    public static int SelectionFieldView_floatingHint = 1;

    public static int SelectionFieldView_labelTitle = 2;

    public static int SelectionFieldView_showLabel = 3;

    public static int[] TopCollapsibleLayout = {
      0x7f010537
    };

    public static int TopCollapsibleLayout_title = 0;

    static {
      if (1 == 0) {
        int i = 1 & 1;
      }
    }
        private StyleableRes() {}
        }
        public static final class styleable extends StyleableRes { private styleable() {} }
        public static class XmlRes {
    public static int data_extraction_rules = 0x7f170000;

    public static int provider_paths = 0x7f170005;
        private XmlRes() {}
        }
        public static final class xml extends XmlRes { private xml() {} }
        public static class Layout {
        // read by the code but not held by the given R: numbered after the given ones
        public static int activity_main = 0x7f0d0000;
        public static int content_addon = 0x7f0d0001;
        public static int content_address_book = 0x7f0d0002;
        public static int content_address_entry = 0x7f0d0003;
        public static int content_age_verification = 0x7f0d0004;
        public static int content_app_feedback = 0x7f0d0005;
        public static int content_billing_address = 0x7f0d0006;
        public static int content_birthday_capture = 0x7f0d0007;
        public static int content_charges_information = 0x7f0d0008;
        public static int content_checkout_charges_disclaimer = 0x7f0d0009;
        public static int content_contact_us_option = 0x7f0d000a;
        public static int content_delete_account = 0x7f0d000b;
        public static int content_delivery_date = 0x7f0d000c;
        public static int content_delivery_time = 0x7f0d000d;
        public static int content_filter_header = 0x7f0d000e;
        public static int content_filter_modal = 0x7f0d000f;
        public static int content_fuel_charge = 0x7f0d0010;
        public static int content_gift_message = 0x7f0d0011;
        public static int content_gift_sets = 0x7f0d0012;
        public static int content_local_floral = 0x7f0d0013;
        public static int content_login_dialog = 0x7f0d0014;
        public static int content_membership_details = 0x7f0d0015;
        public static int content_modify_order_date = 0x7f0d0016;
        public static int content_modify_order_message = 0x7f0d0017;
        public static int content_modify_order_recipient = 0x7f0d0018;
        public static int content_not_available = 0x7f0d0019;
        public static int content_occasion_reminder = 0x7f0d001a;
        public static int content_personalize_gift = 0x7f0d001b;
        public static int content_plp_full_description = 0x7f0d001c;
        public static int content_product_option = 0x7f0d001d;
        public static int content_recipient_address = 0x7f0d001e;
        public static int content_registration = 0x7f0d001f;
        public static int content_reset_password = 0x7f0d0020;
        public static int content_review = 0x7f0d0021;
        public static int content_review_sorting_option = 0x7f0d0022;
        public static int content_search_empty = 0x7f0d0023;
        public static int content_search_history = 0x7f0d0024;
        public static int content_search_results = 0x7f0d0025;
        public static int content_search_suggestions = 0x7f0d0026;
        public static int content_search_top_products = 0x7f0d0027;
        public static int content_select_contact = 0x7f0d0028;
        public static int content_shipping_method_tooltip = 0x7f0d0029;
        public static int content_subscription_disclaimer = 0x7f0d002a;
        public static int content_subscription_settings = 0x7f0d002b;
        public static int content_tier_achievement = 0x7f0d002c;
        public static int content_track_order = 0x7f0d002d;
        public static int content_wine_map = 0x7f0d002e;
        public static int content_write_review = 0x7f0d002f;
        public static int dialog_bottom_container = 0x7f0d0030;
        public static int dialog_bottom_container_app_feeback = 0x7f0d0031;
        public static int dialog_general_loader = 0x7f0d0032;
        public static int dialog_live_notification = 0x7f0d0033;
        public static int dialog_mailing_address_content = 0x7f0d0034;
        public static int dialog_passport_promo = 0x7f0d0035;
        public static int dialog_passport_promo_non_sub = 0x7f0d0036;
        public static int dialog_price_breakdown_content = 0x7f0d0037;
        public static int dialog_subscription_confirmation_content = 0x7f0d0038;
        public static int dialog_subscription_faq = 0x7f0d0039;
        public static int dialog_verify_address_content = 0x7f0d003a;
        public static int item_addon_child = 0x7f0d003b;
        public static int item_addon_parent = 0x7f0d003c;
        public static int item_address_entry_suggestion = 0x7f0d003d;
        public static int item_applied_discount = 0x7f0d003e;
        public static int item_cancel_order = 0x7f0d003f;
        public static int item_card_address = 0x7f0d0040;
        public static int item_card_cart = 0x7f0d0041;
        public static int item_card_cart_quick_checkout = 0x7f0d0042;
        public static int item_card_contact = 0x7f0d0043;
        public static int item_card_select_contact = 0x7f0d0044;
        public static int item_contact_us_option = 0x7f0d0045;
        public static int item_content_landing_header = 0x7f0d0046;
        public static int item_content_landing_header_primary = 0x7f0d0047;
        public static int item_create_your_own_products = 0x7f0d0048;
        public static int item_cyo_header = 0x7f0d0049;
        public static int item_delivery_month = 0x7f0d004a;
        public static int item_delivery_time = 0x7f0d004b;
        public static int item_detail_header = 0x7f0d004c;
        public static int item_dropdown_address_entry_suggestion = 0x7f0d004d;
        public static int item_editorial_content = 0x7f0d004e;
        public static int item_empty_state = 0x7f0d004f;
        public static int item_filter_child_checkbox = 0x7f0d0050;
        public static int item_filter_parent = 0x7f0d0051;
        public static int item_flex_option = 0x7f0d0052;
        public static int item_flex_option_separator = 0x7f0d0053;
        public static int item_gift_set_options_product = 0x7f0d0054;
        public static int item_greeting_card = 0x7f0d0055;
        public static int item_international_country = 0x7f0d0056;
        public static int item_live_quick_link = 0x7f0d0057;
        public static int item_load_more_loader = 0x7f0d0058;
        public static int item_mailing_address = 0x7f0d0059;
        public static int item_occasion_reminder_option = 0x7f0d005a;
        public static int item_occasions_and_reminders = 0x7f0d005b;
        public static int item_order = 0x7f0d005c;
        public static int item_order_detail_product = 0x7f0d005d;
        public static int item_order_header = 0x7f0d005e;
        public static int item_order_summary = 0x7f0d005f;
        public static int item_passport_benefit = 0x7f0d0060;
        public static int item_passport_perk = 0x7f0d0061;
        public static int item_passport_ways_to_earn = 0x7f0d0062;
        public static int item_payment_card = 0x7f0d0063;
        public static int item_personalize_gift_text = 0x7f0d0064;
        public static int item_pmall_shipping_method = 0x7f0d0065;
        public static int item_price_breakdown = 0x7f0d0066;
        public static int item_product_option = 0x7f0d0067;
        public static int item_product_option_18f = 0x7f0d0068;
        public static int item_product_review = 0x7f0d0069;
        public static int item_quick_link_button = 0x7f0d006a;
        public static int item_search_history = 0x7f0d006b;
        public static int item_search_history_footer = 0x7f0d006c;
        public static int item_search_history_header = 0x7f0d006d;
        public static int item_search_results = 0x7f0d006e;
        public static int item_search_results_footer = 0x7f0d006f;
        public static int item_search_results_footer_loading = 0x7f0d0070;
        public static int item_search_results_header = 0x7f0d0071;
        public static int item_search_suggestion = 0x7f0d0072;
        public static int item_search_top_products_header = 0x7f0d0073;
        public static int item_shop_subscription_product = 0x7f0d0074;
        public static int item_sorting_option = 0x7f0d0075;
        public static int item_subscription = 0x7f0d0076;
        public static int item_subscription_faq = 0x7f0d0077;
        public static int item_subscription_header = 0x7f0d0078;
        public static int item_testimonial_exchange = 0x7f0d0079;
        public static int item_testimonial_quote = 0x7f0d007a;
        public static int item_upcoming_calendar = 0x7f0d007b;
        public static int item_verify_address = 0x7f0d007c;
        public static int item_view_older_items = 0x7f0d007d;
        public static int layout_klarna_osm = 0x7f0d007e;
        public static int module_account_app_bar = 0x7f0d007f;
        public static int module_account_header = 0x7f0d0080;
        public static int module_app_bar = 0x7f0d0081;
        public static int module_app_bar_checkout = 0x7f0d0082;
        public static int module_app_bar_top_level = 0x7f0d0083;
        public static int module_assistance = 0x7f0d0084;
        public static int module_billing_details = 0x7f0d0085;
        public static int module_billing_details_guest_user = 0x7f0d0086;
        public static int module_breaker = 0x7f0d0087;
        public static int module_card_article = 0x7f0d0088;
        public static int module_card_article_small = 0x7f0d0089;
        public static int module_card_blade = 0x7f0d008a;
        public static int module_card_blade_silo = 0x7f0d008b;
        public static int module_card_brand = 0x7f0d008c;
        public static int module_card_cart = 0x7f0d008d;
        public static int module_card_category = 0x7f0d008e;
        public static int module_card_category_silo = 0x7f0d008f;
        public static int module_card_grid = 0x7f0d0090;
        public static int module_card_grid_trending = 0x7f0d0091;
        public static int module_card_passport_lp = 0x7f0d0092;
        public static int module_card_product = 0x7f0d0093;
        public static int module_card_product_flattened = 0x7f0d0094;
        public static int module_card_product_passport_lp = 0x7f0d0095;
        public static int module_carousel = 0x7f0d0096;
        public static int module_carousel_article = 0x7f0d0097;
        public static int module_carousel_silo = 0x7f0d0098;
        public static int module_content_landing_header = 0x7f0d0099;
        public static int module_delivery_details = 0x7f0d009a;
        public static int module_detail_header = 0x7f0d009b;
        public static int module_editorial_content = 0x7f0d009c;
        public static int module_family_brands = 0x7f0d009d;
        public static int module_featured_content = 0x7f0d009e;
        public static int module_galvevia_end = 0x7f0d009f;
        public static int module_galvevia_hero = 0x7f0d00a0;
        public static int module_galvevia_product = 0x7f0d00a1;
        public static int module_galvevia_status_indicator = 0x7f0d00a2;
        public static int module_gift_finder = 0x7f0d00a3;
        public static int module_homepage_hero = 0x7f0d00a4;
        public static int module_homepage_hero_banner = 0x7f0d00a5;
        public static int module_international_countries = 0x7f0d00a6;
        public static int module_item_addon = 0x7f0d00a7;
        public static int module_listing_header = 0x7f0d00a8;
        public static int module_mailing_address_form = 0x7f0d00a9;
        public static int module_order_notice = 0x7f0d00aa;
        public static int module_order_summary = 0x7f0d00ab;
        public static int module_passport_add_on = 0x7f0d00ac;
        public static int module_passport_cart = 0x7f0d00ad;
        public static int module_passport_enrollment_banner = 0x7f0d00ae;
        public static int module_passport_how_it_works = 0x7f0d00af;
        public static int module_passport_loyalty_faq = 0x7f0d00b0;
        public static int module_passport_loyalty_tier_status = 0x7f0d00b1;
        public static int module_passport_perks = 0x7f0d00b2;
        public static int module_passport_promo = 0x7f0d00b3;
        public static int module_passport_sign_up = 0x7f0d00b4;
        public static int module_passport_user_bar = 0x7f0d00b5;
        public static int module_passport_ways_to_earn = 0x7f0d00b6;
        public static int module_payment_information = 0x7f0d00b7;
        public static int module_product_contents = 0x7f0d00b8;
        public static int module_product_promo = 0x7f0d00b9;
        public static int module_product_reviews = 0x7f0d00ba;
        public static int module_promotions_savings = 0x7f0d00bb;
        public static int module_quick_customer_assistance = 0x7f0d00bc;
        public static int module_quick_links = 0x7f0d00bd;
        public static int module_quick_payment_information = 0x7f0d00be;
        public static int module_shop_subscription = 0x7f0d00bf;
        public static int module_shoppertainment_breaker = 0x7f0d00c0;
        public static int module_shoppertainment_card = 0x7f0d00c1;
        public static int module_shoppertainment_card_blade = 0x7f0d00c2;
        public static int module_shoppertainment_card_landscape = 0x7f0d00c3;
        public static int module_testimonial_exchange = 0x7f0d00c4;
        public static int module_testimonial_quote = 0x7f0d00c5;
        public static int module_upcoming_calendar = 0x7f0d00c6;
        public static int module_user_bar = 0x7f0d00c7;
        public static int module_view_all_calendar_events = 0x7f0d00c8;
        public static int module_view_order_product_item = 0x7f0d00c9;
        public static int screen_account = 0x7f0d00ca;
        public static int screen_billing_address = 0x7f0d00cb;
        public static int screen_cancel_multiple_order = 0x7f0d00cc;
        public static int screen_cancel_order = 0x7f0d00cd;
        public static int screen_cancel_subscription = 0x7f0d00ce;
        public static int screen_cart = 0x7f0d00cf;
        public static int screen_checkout = 0x7f0d00d0;
        public static int screen_checkout_sign_in = 0x7f0d00d1;
        public static int screen_contact_book = 0x7f0d00d2;
        public static int screen_contact_form = 0x7f0d00d3;
        public static int screen_content_failure = 0x7f0d00d4;
        public static int screen_delivery_date_selector = 0x7f0d00d5;
        public static int screen_galvevia = 0x7f0d00d6;
        public static int screen_home = 0x7f0d00d7;
        public static int screen_ideas = 0x7f0d00d8;
        public static int screen_inapp_update = 0x7f0d00d9;
        public static int screen_international_countries = 0x7f0d00da;
        public static int screen_login = 0x7f0d00db;
        public static int screen_login_signup = 0x7f0d00dc;
        public static int screen_manage_subscription = 0x7f0d00dd;
        public static int screen_modify_order = 0x7f0d00de;
        public static int screen_modify_order_submission = 0x7f0d00df;
        public static int screen_order_confirmation = 0x7f0d00e0;
        public static int screen_order_details = 0x7f0d00e1;
        public static int screen_orders = 0x7f0d00e2;
        public static int screen_outage = 0x7f0d00e3;
        public static int screen_passport_landing = 0x7f0d00e4;
        public static int screen_passport_loyalty_landing = 0x7f0d00e5;
        public static int screen_payment_method = 0x7f0d00e6;
        public static int screen_pmall_delivery_date_selector = 0x7f0d00e7;
        public static int screen_product_detail = 0x7f0d00e8;
        public static int screen_product_listing = 0x7f0d00e9;
        public static int screen_profile = 0x7f0d00ea;
        public static int screen_quick_pay_checkout = 0x7f0d00eb;
        public static int screen_recommended_product_listing = 0x7f0d00ec;
        public static int screen_search = 0x7f0d00ed;
        public static int screen_shop = 0x7f0d00ee;
        public static int screen_subscription_product_details = 0x7f0d00ef;
        public static int screen_update_payment_method = 0x7f0d00f0;
        public static int screen_webview = 0x7f0d00f1;
        public static int view_account_menu = 0x7f0d00f2;
        public static int view_app_bar_back_navigation = 0x7f0d00f3;
        public static int view_app_bar_simple = 0x7f0d00f4;
        public static int view_cancel_order_item = 0x7f0d00f5;
        public static int view_checkout_header = 0x7f0d00f6;
        public static int view_checkout_sign_in = 0x7f0d00f7;
        public static int view_date_picker = 0x7f0d00f8;
        public static int view_date_selector = 0x7f0d00f9;
        public static int view_delivery_date = 0x7f0d00fa;
        public static int view_greeting_card = 0x7f0d00fb;
        public static int view_klarna_payment_information = 0x7f0d00fc;
        public static int view_location_selector = 0x7f0d00fd;
        public static int view_location_type_option_selection = 0x7f0d00fe;
        public static int view_modify_order_cta_footer = 0x7f0d00ff;
        public static int view_modify_order_progress_header = 0x7f0d0100;
        public static int view_occasion_type_option_selection = 0x7f0d0101;
        public static int view_optional_gift_message = 0x7f0d0102;
        public static int view_order_item_details = 0x7f0d0103;
        public static int view_order_item_header = 0x7f0d0104;
        public static int view_payment_form = 0x7f0d0105;
        public static int view_payment_method = 0x7f0d0106;
        public static int view_personalize_gift_added = 0x7f0d0107;
        public static int view_privacy_module = 0x7f0d0108;
        public static int view_product_content_section = 0x7f0d0109;
        public static int view_product_detail_location_selector = 0x7f0d010a;
        public static int view_product_details_age_verification = 0x7f0d010b;
        public static int view_product_option_selection = 0x7f0d010c;
        public static int view_product_option_subscription = 0x7f0d010d;
        public static int view_promo_modal_benefit = 0x7f0d010e;
        public static int view_search_contacts = 0x7f0d010f;
        public static int view_selection_field = 0x7f0d0110;
        public static int view_space_breaker = 0x7f0d0111;
        public static int view_subscription_item_details = 0x7f0d0112;
        public static int view_subscription_item_header = 0x7f0d0113;
        public static int view_subscription_status = 0x7f0d0114;
        public static int view_top_collapsible_layout = 0x7f0d0115;
        private Layout() {}
        }
        public static final class layout extends Layout { private layout() {} }
        public static final class LayoutIds extends Layout { private LayoutIds() {} }
        public static class Plurals {
        // read by the code but not held by the given R: numbered after the given ones
        public static int content_description_cart = 0x7f110000;
        public static int label_contact_entries = 0x7f110001;
        public static int label_x_days_away = 0x7f110002;
        public static int label_x_hours_away = 0x7f110003;
        public static int plural_dialog_live_notification_time = 0x7f110004;
        public static int plural_screen_search_filter_header = 0x7f110005;
        public static int plural_screen_search_result_header_filter = 0x7f110006;
        private Plurals() {}
        }
        public static final class plurals extends Plurals { private plurals() {} }
        public static final class LabelStringIds extends Plurals { private LabelStringIds() {} }
        public static class Raw {
        // read by the code but not held by the given R: numbered after the given ones
        public static int cp_error_animation = 0x7f120000;
        public static int cp_network_outage = 0x7f120001;
        private Raw() {}
        }
        public static final class raw extends Raw { private raw() {} }
        public static final class RawResourceIds extends Raw { private RawResourceIds() {} }
}
