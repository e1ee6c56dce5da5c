package app.resources;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

// This file is one excerpt of a larger class. It sets up the static table that maps
// each layout resource id to its internal binding id.
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each R.layout resource id to a binding id. The binding ids are dense and consecutive,
     * from 1 to 272. SparseIntArray stores both ints unboxed in parallel arrays kept sorted by
     * key, and looks keys up by binary search. The initial capacity of 272 equals the number of
     * put calls below, so the arrays are sized once. If entries are added past this count the
     * array still grows, so a stale capacity costs a reallocation, not a wrong result.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(272);
    static {
        if (1 == 0) {
            int i = 1 & 1;
        }
        // Numbering starts at 1, not 0. SparseIntArray.get(key) returns 0 for a key that is
        // absent, so 0 stays free to mean "layout not in this table". Because put keeps the keys
        // sorted, the order of these calls has no effect on lookups; only the pairing of each
        // layout with its number matters. Each layout resource has its own id, so no put here
        // overwrites another. If the same layout were listed twice, the later value would win
        // without any error.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
        // Entries run in alphabetical order of layout name, numbered one after another. Appending
        // a new layout as 273 leaves every existing pairing as it is. Inserting one in the middle
        // to keep the alphabetical order shifts every later value up by one, so each of those
        // layouts would map to a different binding id than before. The content_ layouts take 2 to
        // 48.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_addon, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_address_book, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_address_entry, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_age_verification, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_app_feedback, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_billing_address, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_birthday_capture, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_charges_information, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_checkout_charges_disclaimer, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_contact_us_option, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_delete_account, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_delivery_date, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_delivery_time, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_filter_header, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_filter_modal, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_fuel_charge, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_gift_message, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_gift_sets, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_local_floral, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_login_dialog, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_membership_details, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_modify_order_date, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_modify_order_message, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_modify_order_recipient, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_not_available, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_occasion_reminder, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_personalize_gift, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_plp_full_description, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_product_option, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_recipient_address, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_registration, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_reset_password, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_review, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_review_sorting_option, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_empty, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_history, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_results, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_suggestions, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_top_products, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_select_contact, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_shipping_method_tooltip, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_subscription_disclaimer, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_subscription_settings, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_tier_achievement, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_track_order, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_wine_map, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_write_review, 48);
        // Because the names are sorted, each name prefix takes one unbroken range. The dialog_
        // layouts are 49 to 56, eight entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_notification, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mailing_address_content, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_passport_promo, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_passport_promo_non_sub, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_price_breakdown_content, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_confirmation_content, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_faq, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify_address_content, 56);
        // The item_ layouts are 57 to 121, sixty-five entries. This is the second largest group
        // after module_.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addon_child, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addon_parent, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_entry_suggestion, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_applied_discount, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_order, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_address, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_cart, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_cart_quick_checkout, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_contact, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_select_contact, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_us_option, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_landing_header, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_landing_header_primary, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_your_own_products, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cyo_header, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_month, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_time, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_header, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_address_entry_suggestion, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_editorial_content, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_state, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_child_checkbox, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_parent, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flex_option, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_set_options_product, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_greeting_card, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_international_country, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_quick_link, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more_loader, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mailing_address, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_occasion_reminder_option, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_occasions_and_reminders, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_product, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_header, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_summary, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passport_benefit, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passport_perk, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passport_ways_to_earn, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_card, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personalize_gift_text, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pmall_shipping_method, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_breakdown, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_option, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_option_18f, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_review, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_link_button, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history_header, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_results, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_results_footer, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_results_footer_loading, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_results_header, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggestion, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_top_products_header, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_subscription_product, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sorting_option, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_faq, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_header, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_testimonial_exchange, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_testimonial_quote, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_calendar, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_verify_address, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_older_items, 121);
        // The only layout_ entry, 122, sits between the item_ and module_ ranges. It is there
        // because "layout_" sorts after "item_" and before "module_".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_klarna_osm, 122);
        // The module_ layouts are 123 to 197, seventy-five entries, the largest group.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_account_app_bar, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_account_header, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_app_bar, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_app_bar_checkout, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_app_bar_top_level, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_assistance, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_billing_details, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_billing_details_guest_user, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_breaker, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_article, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_article_small, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_blade, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_blade_silo, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_brand, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_cart, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_category, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_category_silo, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_grid, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_grid_trending, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_passport_lp, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_product, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_product_flattened, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_card_product_passport_lp, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_carousel, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_carousel_article, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_carousel_silo, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_content_landing_header, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_delivery_details, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_detail_header, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_editorial_content, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_family_brands, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_featured_content, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_gift_finder, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_homepage_hero, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_homepage_hero_banner, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_international_countries, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_item_addon, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_galvevia_end, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_galvevia_hero, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_galvevia_product, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_galvevia_status_indicator, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_listing_header, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mailing_address_form, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_order_notice, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_order_summary, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_add_on, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_cart, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_enrollment_banner, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_how_it_works, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_loyalty_faq, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_loyalty_tier_status, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_perks, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_promo, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_sign_up, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_user_bar, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_passport_ways_to_earn, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_payment_information, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_product_contents, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_product_promo, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_product_reviews, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_promotions_savings, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_quick_customer_assistance, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_quick_links, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_quick_payment_information, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_shop_subscription, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_shoppertainment_breaker, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_shoppertainment_card, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_shoppertainment_card_blade, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_shoppertainment_card_landscape, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_testimonial_exchange, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_testimonial_quote, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_upcoming_calendar, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_bar, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_view_all_calendar_events, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_view_order_product_item, 197);
        // The screen_ layouts are 198 to 237, forty entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_account, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_billing_address, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_cancel_multiple_order, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_cancel_order, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_cancel_subscription, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_cart, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_checkout, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_checkout_sign_in, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_contact_book, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_contact_form, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_content_failure, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_delivery_date_selector, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_home, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_ideas, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_inapp_update, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_international_countries, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_galvevia, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_login, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_login_signup, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_manage_subscription, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_modify_order, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_modify_order_submission, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_order_confirmation, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_order_details, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_orders, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_outage, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_passport_landing, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_passport_loyalty_landing, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_payment_method, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_pmall_delivery_date_selector, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_product_detail, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_product_listing, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_profile, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_quick_pay_checkout, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_recommended_product_listing, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_search, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_shop, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_subscription_product_details, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_update_payment_method, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_webview, 237);
        // The view_ layouts are 238 to 272, thirty-five entries. Together with activity_main at 1,
        // the counts add up as 1 + 47 + 8 + 65 + 1 + 75 + 40 + 35 = 272.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_bar_back_navigation, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_bar_simple, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cancel_order_item, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_header, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_sign_in, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date_picker, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date_selector, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_delivery_date, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_greeting_card, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_klarna_payment_information, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_location_selector, 248);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_location_type_option_selection, 249);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_modify_order_cta_footer, 250);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_modify_order_progress_header, 251);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_occasion_type_option_selection, 252);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_optional_gift_message, 253);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_item_details, 254);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_item_header, 255);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_form, 256);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_method, 257);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_personalize_gift_added, 258);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_privacy_module, 259);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_content_section, 260);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_location_selector, 261);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_details_age_verification, 262);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_option_selection, 263);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_option_subscription, 264);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_promo_modal_benefit, 265);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_contacts, 266);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selection_field, 267);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_space_breaker, 268);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_item_details, 269);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_item_header, 270);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_status, 271);
        // This last value, 272, is the highest binding id, the number of entries and the capacity
        // passed at construction. When a layout is added, these three move together; the capacity
        // is the one not checked by any lookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_collapsible_layout, 272);
    }
}
