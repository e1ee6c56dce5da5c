package app.resources;
import androidx.databinding.DataBinderMapper;

import app.strings.StringLookup;
import java.util.HashMap;

/**
 * Data binding mapper for this app's layouts. The only state shown is the key table in
 * LayoutIdLookup. As a static nested class, LayoutIdLookup is initialized on its own first use,
 * not when AppDataBinderMapper is loaded. So the table costs nothing until something reads sKeys.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  // Maps each data-bound layout's tag key to its layout resource id.
  public static class LayoutIdLookup {
    /**
     * Filled only by the static block below, and nothing here adds, removes or replaces entries
     * afterwards. The final modifier fixes just the reference; the map itself stays a mutable
     * HashMap, reachable from the whole package. get returns null for any key that was never put,
     * so a caller asking for an unknown tag receives null rather than an exception.
     */
    static final HashMap<String,Integer> sKeys;
    static {
      if (1 == 0) {
        int i = 1 & 1;
      }
      // The capacity matches the number of puts that follow: 272 in all, 218 with literal keys and
      // 54 with looked-up keys. HashMap rounds 272 up to a 512-slot table. With the default load
      // factor of 0.75, that gives a resize threshold of 384. So all 272 entries go in without
      // rehashing. Adding more than 112 entries without raising this number brings back a resize
      // during class initialization. Results stay correct, but the presizing gains nothing.
      sKeys = new HashMap<>(272);
      // Literal keys follow the pattern "layout/" + layout resource name + "_0". Lookups compare
      // with String.equals, so prefix, suffix and case must match exactly. Renaming a layout
      // changes its R.LayoutIds field and breaks compilation on the value side. The key string
      // does not change with it and has to be edited by hand to stay in step.
      sKeys.put("layout/activity_main_0", R.LayoutIds.activity_main);
      sKeys.put("layout/content_addon_0", R.LayoutIds.content_addon);
      // The id is read into a boxed Integer before the key is computed. If the key lookup on the
      // next line throws, this id is simply never stored.
      Integer layoutAddressBook = R.LayoutIds.content_address_book;
      // This key is produced at run time by StringLookup rather than written as a literal. So
      // nothing at compile time checks its format or its uniqueness against the other keys. If it
      // equals a key already put, HashMap keeps one entry, and whichever put runs later decides
      // the id. A null result would become the map's single null key. An exception here aborts
      // class initialization: the first access to LayoutIdLookup then fails with
      // ExceptionInInitializerError, and every later access fails with NoClassDefFoundError.
      sKeys.put(StringLookup.lookupStringFlagged("7366"), layoutAddressBook);
      sKeys.put("layout/content_address_entry_0", R.LayoutIds.content_address_entry);
      sKeys.put("layout/content_age_verification_0", R.LayoutIds.content_age_verification);
      sKeys.put("layout/content_app_feedback_0", R.LayoutIds.content_app_feedback);
      sKeys.put("layout/content_billing_address_0", R.LayoutIds.content_billing_address);
      Integer layoutBirthdayCapture = R.LayoutIds.content_birthday_capture;
      // Same pattern as the address-book entry: one looked-up key follows every four literal ones.
      // The argument codes rise by one per entry, from 7366 here through 7419 at the end of the
      // block.
      sKeys.put(StringLookup.lookupStringFlagged("7367"), layoutBirthdayCapture);
      sKeys.put("layout/content_charges_information_0", R.LayoutIds.content_charges_information);
      sKeys.put("layout/content_checkout_charges_disclaimer_0", R.LayoutIds.content_checkout_charges_disclaimer);
      sKeys.put("layout/content_contact_us_option_0", R.LayoutIds.content_contact_us_option);
      sKeys.put("layout/content_delete_account_0", R.LayoutIds.content_delete_account);
      Integer layoutDeliveryDate = R.LayoutIds.content_delivery_date;
      sKeys.put(StringLookup.lookupStringFlagged("7368"), layoutDeliveryDate);
      sKeys.put("layout/content_delivery_time_0", R.LayoutIds.content_delivery_time);
      sKeys.put("layout/content_filter_header_0", R.LayoutIds.content_filter_header);
      sKeys.put("layout/content_filter_modal_0", R.LayoutIds.content_filter_modal);
      sKeys.put("layout/content_fuel_charge_0", R.LayoutIds.content_fuel_charge);
      Integer layoutGiftMessage = R.LayoutIds.content_gift_message;
      sKeys.put(StringLookup.lookupStringFlagged("7369"), layoutGiftMessage);
      sKeys.put("layout/content_gift_sets_0", R.LayoutIds.content_gift_sets);
      sKeys.put("layout/content_local_floral_0", R.LayoutIds.content_local_floral);
      sKeys.put("layout/content_login_dialog_0", R.LayoutIds.content_login_dialog);
      sKeys.put("layout/content_membership_details_0", R.LayoutIds.content_membership_details);
      Integer layoutModifyOrderDate = R.LayoutIds.content_modify_order_date;
      sKeys.put(StringLookup.lookupStringFlagged("7370"), layoutModifyOrderDate);
      sKeys.put("layout/content_modify_order_message_0", R.LayoutIds.content_modify_order_message);
      sKeys.put("layout/content_modify_order_recipient_0", R.LayoutIds.content_modify_order_recipient);
      sKeys.put("layout/content_not_available_0", R.LayoutIds.content_not_available);
      sKeys.put("layout/content_occasion_reminder_0", R.LayoutIds.content_occasion_reminder);
      Integer layoutPersonalizeGift = R.LayoutIds.content_personalize_gift;
      sKeys.put(StringLookup.lookupStringFlagged("7371"), layoutPersonalizeGift);
      sKeys.put("layout/content_plp_full_description_0", R.LayoutIds.content_plp_full_description);
      sKeys.put("layout/content_product_option_0", R.LayoutIds.content_product_option);
      sKeys.put("layout/content_recipient_address_0", R.LayoutIds.content_recipient_address);
      sKeys.put("layout/content_registration_0", R.LayoutIds.content_registration);
      Integer layoutResetPassword = R.LayoutIds.content_reset_password;
      sKeys.put(StringLookup.lookupStringFlagged("7372"), layoutResetPassword);
      sKeys.put("layout/content_review_0", R.LayoutIds.content_review);
      sKeys.put("layout/content_review_sorting_option_0", R.LayoutIds.content_review_sorting_option);
      sKeys.put("layout/content_search_empty_0", R.LayoutIds.content_search_empty);
      sKeys.put("layout/content_search_history_0", R.LayoutIds.content_search_history);
      Integer layoutSearchResults = R.LayoutIds.content_search_results;
      sKeys.put(StringLookup.lookupStringFlagged("7373"), layoutSearchResults);
      sKeys.put("layout/content_search_suggestions_0", R.LayoutIds.content_search_suggestions);
      sKeys.put("layout/content_search_top_products_0", R.LayoutIds.content_search_top_products);
      sKeys.put("layout/content_select_contact_0", R.LayoutIds.content_select_contact);
      sKeys.put("layout/content_shipping_method_tooltip_0", R.LayoutIds.content_shipping_method_tooltip);
      Integer layoutSubscriptionDisclaimer = R.LayoutIds.content_subscription_disclaimer;
      sKeys.put(StringLookup.lookupStringFlagged("7374"), layoutSubscriptionDisclaimer);
      sKeys.put("layout/content_subscription_settings_0", R.LayoutIds.content_subscription_settings);
      sKeys.put("layout/content_tier_achievement_0", R.LayoutIds.content_tier_achievement);
      sKeys.put("layout/content_track_order_0", R.LayoutIds.content_track_order);
      sKeys.put("layout/content_wine_map_0", R.LayoutIds.content_wine_map);
      Integer layoutWriteReview = R.LayoutIds.content_write_review;
      sKeys.put(StringLookup.lookupStringFlagged("7375"), layoutWriteReview);
      sKeys.put("layout/dialog_live_notification_0", R.LayoutIds.dialog_live_notification);
      sKeys.put("layout/dialog_mailing_address_content_0", R.LayoutIds.dialog_mailing_address_content);
      sKeys.put("layout/dialog_passport_promo_0", R.LayoutIds.dialog_passport_promo);
      sKeys.put("layout/dialog_passport_promo_non_sub_0", R.LayoutIds.dialog_passport_promo_non_sub);
      Integer layoutPriceBreakdownContent = R.LayoutIds.dialog_price_breakdown_content;
      // Looked-up keys are placed among the literal ones in the same position sequence as the
      // layout names. Insertion order has no effect on HashMap lookups, though. It matters only if
      // two puts share a key, in which case the later one wins.
      sKeys.put(StringLookup.lookupStringFlagged("7376"), layoutPriceBreakdownContent);
      sKeys.put("layout/dialog_subscription_confirmation_content_0", R.LayoutIds.dialog_subscription_confirmation_content);
      sKeys.put("layout/dialog_subscription_faq_0", R.LayoutIds.dialog_subscription_faq);
      sKeys.put("layout/dialog_verify_address_content_0", R.LayoutIds.dialog_verify_address_content);
      sKeys.put("layout/item_addon_child_0", R.LayoutIds.item_addon_child);
      Integer layoutAddonParent = R.LayoutIds.item_addon_parent;
      sKeys.put(StringLookup.lookupStringFlagged("7377"), layoutAddonParent);
      sKeys.put("layout/item_address_entry_suggestion_0", R.LayoutIds.item_address_entry_suggestion);
      sKeys.put("layout/item_applied_discount_0", R.LayoutIds.item_applied_discount);
      sKeys.put("layout/item_cancel_order_0", R.LayoutIds.item_cancel_order);
      sKeys.put("layout/item_card_address_0", R.LayoutIds.item_card_address);
      Integer layoutCardCart = R.LayoutIds.item_card_cart;
      sKeys.put(StringLookup.lookupStringFlagged("7378"), layoutCardCart);
      sKeys.put("layout/item_card_cart_quick_checkout_0", R.LayoutIds.item_card_cart_quick_checkout);
      sKeys.put("layout/item_card_contact_0", R.LayoutIds.item_card_contact);
      sKeys.put("layout/item_card_select_contact_0", R.LayoutIds.item_card_select_contact);
      sKeys.put("layout/item_contact_us_option_0", R.LayoutIds.item_contact_us_option);
      Integer layoutContentLandingHeader = R.LayoutIds.item_content_landing_header;
      sKeys.put(StringLookup.lookupStringFlagged("7379"), layoutContentLandingHeader);
      sKeys.put("layout/item_content_landing_header_primary_0", R.LayoutIds.item_content_landing_header_primary);
      sKeys.put("layout/item_create_your_own_products_0", R.LayoutIds.item_create_your_own_products);
      sKeys.put("layout/item_cyo_header_0", R.LayoutIds.item_cyo_header);
      sKeys.put("layout/item_delivery_month_0", R.LayoutIds.item_delivery_month);
      Integer layoutDeliveryTimeItem = R.LayoutIds.item_delivery_time;
      sKeys.put(StringLookup.lookupStringFlagged("7380"), layoutDeliveryTimeItem);
      sKeys.put("layout/item_detail_header_0", R.LayoutIds.item_detail_header);
      sKeys.put("layout/item_dropdown_address_entry_suggestion_0", R.LayoutIds.item_dropdown_address_entry_suggestion);
      sKeys.put("layout/item_editorial_content_0", R.LayoutIds.item_editorial_content);
      sKeys.put("layout/item_empty_state_0", R.LayoutIds.item_empty_state);
      Integer layoutFilterChildCheckbox = R.LayoutIds.item_filter_child_checkbox;
      sKeys.put(StringLookup.lookupStringFlagged("7381"), layoutFilterChildCheckbox);
      sKeys.put("layout/item_filter_parent_0", R.LayoutIds.item_filter_parent);
      sKeys.put("layout/item_flex_option_0", R.LayoutIds.item_flex_option);
      sKeys.put("layout/item_gift_set_options_product_0", R.LayoutIds.item_gift_set_options_product);
      sKeys.put("layout/item_greeting_card_0", R.LayoutIds.item_greeting_card);
      Integer layoutInternationalCountry = R.LayoutIds.item_international_country;
      sKeys.put(StringLookup.lookupStringFlagged("7382"), layoutInternationalCountry);
      sKeys.put("layout/item_live_quick_link_0", R.LayoutIds.item_live_quick_link);
      sKeys.put("layout/item_load_more_loader_0", R.LayoutIds.item_load_more_loader);
      sKeys.put("layout/item_mailing_address_0", R.LayoutIds.item_mailing_address);
      sKeys.put("layout/item_occasion_reminder_option_0", R.LayoutIds.item_occasion_reminder_option);
      Integer layoutOccasionsAndReminders = R.LayoutIds.item_occasions_and_reminders;
      sKeys.put(StringLookup.lookupStringFlagged("7383"), layoutOccasionsAndReminders);
      sKeys.put("layout/item_order_0", R.LayoutIds.item_order);
      sKeys.put("layout/item_order_detail_product_0", R.LayoutIds.item_order_detail_product);
      sKeys.put("layout/item_order_header_0", R.LayoutIds.item_order_header);
      sKeys.put("layout/item_order_summary_0", R.LayoutIds.item_order_summary);
      Integer layoutPassportBenefit = R.LayoutIds.item_passport_benefit;
      sKeys.put(StringLookup.lookupStringFlagged("7384"), layoutPassportBenefit);
      sKeys.put("layout/item_passport_perk_0", R.LayoutIds.item_passport_perk);
      sKeys.put("layout/item_passport_ways_to_earn_0", R.LayoutIds.item_passport_ways_to_earn);
      sKeys.put("layout/item_payment_card_0", R.LayoutIds.item_payment_card);
      sKeys.put("layout/item_personalize_gift_text_0", R.LayoutIds.item_personalize_gift_text);
      Integer layoutPmallShippingMethod = R.LayoutIds.item_pmall_shipping_method;
      sKeys.put(StringLookup.lookupStringFlagged("7385"), layoutPmallShippingMethod);
      sKeys.put("layout/item_price_breakdown_0", R.LayoutIds.item_price_breakdown);
      sKeys.put("layout/item_product_option_0", R.LayoutIds.item_product_option);
      // Each layout resource gets exactly one entry. A second put for the same layout under a
      // different key would store the id twice, and both keys would then resolve.
      sKeys.put("layout/item_product_option_18f_0", R.LayoutIds.item_product_option_18f);
      sKeys.put("layout/item_product_review_0", R.LayoutIds.item_product_review);
      Integer layoutQuickLinkButton = R.LayoutIds.item_quick_link_button;
      sKeys.put(StringLookup.lookupStringFlagged("7386"), layoutQuickLinkButton);
      sKeys.put("layout/item_search_history_0", R.LayoutIds.item_search_history);
      sKeys.put("layout/item_search_history_header_0", R.LayoutIds.item_search_history_header);
      sKeys.put("layout/item_search_results_0", R.LayoutIds.item_search_results);
      sKeys.put("layout/item_search_results_footer_0", R.LayoutIds.item_search_results_footer);
      Integer layoutSearchResultsFooterLoading = R.LayoutIds.item_search_results_footer_loading;
      sKeys.put(StringLookup.lookupStringFlagged("7387"), layoutSearchResultsFooterLoading);
      sKeys.put("layout/item_search_results_header_0", R.LayoutIds.item_search_results_header);
      sKeys.put("layout/item_search_suggestion_0", R.LayoutIds.item_search_suggestion);
      sKeys.put("layout/item_search_top_products_header_0", R.LayoutIds.item_search_top_products_header);
      sKeys.put("layout/item_shop_subscription_product_0", R.LayoutIds.item_shop_subscription_product);
      Integer layoutSortingOption = R.LayoutIds.item_sorting_option;
      sKeys.put(StringLookup.lookupStringFlagged("7388"), layoutSortingOption);
      sKeys.put("layout/item_subscription_0", R.LayoutIds.item_subscription);
      sKeys.put("layout/item_subscription_faq_0", R.LayoutIds.item_subscription_faq);
      sKeys.put("layout/item_subscription_header_0", R.LayoutIds.item_subscription_header);
      sKeys.put("layout/item_testimonial_exchange_0", R.LayoutIds.item_testimonial_exchange);
      Integer layoutTestimonialQuoteItem = R.LayoutIds.item_testimonial_quote;
      sKeys.put(StringLookup.lookupStringFlagged("7389"), layoutTestimonialQuoteItem);
      sKeys.put("layout/item_upcoming_calendar_0", R.LayoutIds.item_upcoming_calendar);
      sKeys.put("layout/item_verify_address_0", R.LayoutIds.item_verify_address);
      sKeys.put("layout/item_view_older_items_0", R.LayoutIds.item_view_older_items);
      sKeys.put("layout/layout_klarna_osm_0", R.LayoutIds.layout_klarna_osm);
      Integer layoutAccountAppBar = R.LayoutIds.module_account_app_bar;
      sKeys.put(StringLookup.lookupStringFlagged("7390"), layoutAccountAppBar);
      sKeys.put("layout/module_account_header_0", R.LayoutIds.module_account_header);
      sKeys.put("layout/module_app_bar_0", R.LayoutIds.module_app_bar);
      sKeys.put("layout/module_app_bar_checkout_0", R.LayoutIds.module_app_bar_checkout);
      sKeys.put("layout/module_app_bar_top_level_0", R.LayoutIds.module_app_bar_top_level);
      Integer layoutAssistance = R.LayoutIds.module_assistance;
      sKeys.put(StringLookup.lookupStringFlagged("7391"), layoutAssistance);
      sKeys.put("layout/module_billing_details_0", R.LayoutIds.module_billing_details);
      sKeys.put("layout/module_billing_details_guest_user_0", R.LayoutIds.module_billing_details_guest_user);
      sKeys.put("layout/module_breaker_0", R.LayoutIds.module_breaker);
      sKeys.put("layout/module_card_article_0", R.LayoutIds.module_card_article);
      Integer layoutCardArticleSmall = R.LayoutIds.module_card_article_small;
      sKeys.put(StringLookup.lookupStringFlagged("7392"), layoutCardArticleSmall);
      sKeys.put("layout/module_card_blade_0", R.LayoutIds.module_card_blade);
      sKeys.put("layout/module_card_blade_silo_0", R.LayoutIds.module_card_blade_silo);
      sKeys.put("layout/module_card_brand_0", R.LayoutIds.module_card_brand);
      sKeys.put("layout/module_card_cart_0", R.LayoutIds.module_card_cart);
      Integer layoutCardCategory = R.LayoutIds.module_card_category;
      sKeys.put(StringLookup.lookupStringFlagged("7393"), layoutCardCategory);
      sKeys.put("layout/module_card_category_silo_0", R.LayoutIds.module_card_category_silo);
      sKeys.put("layout/module_card_grid_0", R.LayoutIds.module_card_grid);
      sKeys.put("layout/module_card_grid_trending_0", R.LayoutIds.module_card_grid_trending);
      sKeys.put("layout/module_card_passport_lp_0", R.LayoutIds.module_card_passport_lp);
      Integer layoutCardProduct = R.LayoutIds.module_card_product;
      sKeys.put(StringLookup.lookupStringFlagged("7394"), layoutCardProduct);
      sKeys.put("layout/module_card_product_flattened_0", R.LayoutIds.module_card_product_flattened);
      sKeys.put("layout/module_card_product_passport_lp_0", R.LayoutIds.module_card_product_passport_lp);
      sKeys.put("layout/module_carousel_0", R.LayoutIds.module_carousel);
      sKeys.put("layout/module_carousel_article_0", R.LayoutIds.module_carousel_article);
      Integer layoutCarouselSilo = R.LayoutIds.module_carousel_silo;
      sKeys.put(StringLookup.lookupStringFlagged("7395"), layoutCarouselSilo);
      sKeys.put("layout/module_content_landing_header_0", R.LayoutIds.module_content_landing_header);
      sKeys.put("layout/module_delivery_details_0", R.LayoutIds.module_delivery_details);
      sKeys.put("layout/module_detail_header_0", R.LayoutIds.module_detail_header);
      sKeys.put("layout/module_editorial_content_0", R.LayoutIds.module_editorial_content);
      Integer layoutFamilyBrands = R.LayoutIds.module_family_brands;
      sKeys.put(StringLookup.lookupStringFlagged("7396"), layoutFamilyBrands);
      sKeys.put("layout/module_featured_content_0", R.LayoutIds.module_featured_content);
      sKeys.put("layout/module_gift_finder_0", R.LayoutIds.module_gift_finder);
      sKeys.put("layout/module_homepage_hero_0", R.LayoutIds.module_homepage_hero);
      sKeys.put("layout/module_homepage_hero_banner_0", R.LayoutIds.module_homepage_hero_banner);
      Integer layoutInternationalCountries = R.LayoutIds.module_international_countries;
      sKeys.put(StringLookup.lookupStringFlagged("7397"), layoutInternationalCountries);
      sKeys.put("layout/module_item_addon_0", R.LayoutIds.module_item_addon);
      sKeys.put("layout/module_galvevia_end_0", R.LayoutIds.module_galvevia_end);
      sKeys.put("layout/module_galvevia_hero_0", R.LayoutIds.module_galvevia_hero);
      sKeys.put("layout/module_galvevia_product_0", R.LayoutIds.module_galvevia_product);
      Integer layoutGalveviaStatusIndicator = R.LayoutIds.module_galvevia_status_indicator;
      sKeys.put(StringLookup.lookupStringFlagged("7398"), layoutGalveviaStatusIndicator);
      sKeys.put("layout/module_listing_header_0", R.LayoutIds.module_listing_header);
      sKeys.put("layout/module_mailing_address_form_0", R.LayoutIds.module_mailing_address_form);
      sKeys.put("layout/module_order_notice_0", R.LayoutIds.module_order_notice);
      sKeys.put("layout/module_order_summary_0", R.LayoutIds.module_order_summary);
      Integer layoutPassportAddOn = R.LayoutIds.module_passport_add_on;
      sKeys.put(StringLookup.lookupStringFlagged("7399"), layoutPassportAddOn);
      sKeys.put("layout/module_passport_cart_0", R.LayoutIds.module_passport_cart);
      sKeys.put("layout/module_passport_enrollment_banner_0", R.LayoutIds.module_passport_enrollment_banner);
      sKeys.put("layout/module_passport_how_it_works_0", R.LayoutIds.module_passport_how_it_works);
      sKeys.put("layout/module_passport_loyalty_faq_0", R.LayoutIds.module_passport_loyalty_faq);
      Integer layoutPassportLoyaltyTierStatus = R.LayoutIds.module_passport_loyalty_tier_status;
      sKeys.put(StringLookup.lookupStringFlagged("7400"), layoutPassportLoyaltyTierStatus);
      sKeys.put("layout/module_passport_perks_0", R.LayoutIds.module_passport_perks);
      sKeys.put("layout/module_passport_promo_0", R.LayoutIds.module_passport_promo);
      sKeys.put("layout/module_passport_sign_up_0", R.LayoutIds.module_passport_sign_up);
      sKeys.put("layout/module_passport_user_bar_0", R.LayoutIds.module_passport_user_bar);
      Integer layoutPassportWaysToEarn = R.LayoutIds.module_passport_ways_to_earn;
      sKeys.put(StringLookup.lookupStringFlagged("7401"), layoutPassportWaysToEarn);
      sKeys.put("layout/module_payment_information_0", R.LayoutIds.module_payment_information);
      sKeys.put("layout/module_product_contents_0", R.LayoutIds.module_product_contents);
      sKeys.put("layout/module_product_promo_0", R.LayoutIds.module_product_promo);
      sKeys.put("layout/module_product_reviews_0", R.LayoutIds.module_product_reviews);
      Integer layoutPromotionsSavings = R.LayoutIds.module_promotions_savings;
      sKeys.put(StringLookup.lookupStringFlagged("7402"), layoutPromotionsSavings);
      sKeys.put("layout/module_quick_customer_assistance_0", R.LayoutIds.module_quick_customer_assistance);
      sKeys.put("layout/module_quick_links_0", R.LayoutIds.module_quick_links);
      sKeys.put("layout/module_quick_payment_information_0", R.LayoutIds.module_quick_payment_information);
      sKeys.put("layout/module_shop_subscription_0", R.LayoutIds.module_shop_subscription);
      Integer layoutShoppertainmentBreaker = R.LayoutIds.module_shoppertainment_breaker;
      sKeys.put(StringLookup.lookupStringFlagged("7403"), layoutShoppertainmentBreaker);
      sKeys.put("layout/module_shoppertainment_card_0", R.LayoutIds.module_shoppertainment_card);
      sKeys.put("layout/module_shoppertainment_card_blade_0", R.LayoutIds.module_shoppertainment_card_blade);
      sKeys.put("layout/module_shoppertainment_card_landscape_0", R.LayoutIds.module_shoppertainment_card_landscape);
      sKeys.put("layout/module_testimonial_exchange_0", R.LayoutIds.module_testimonial_exchange);
      Integer layoutTestimonialQuote = R.LayoutIds.module_testimonial_quote;
      sKeys.put(StringLookup.lookupStringFlagged("7404"), layoutTestimonialQuote);
      sKeys.put("layout/module_upcoming_calendar_0", R.LayoutIds.module_upcoming_calendar);
      sKeys.put("layout/module_user_bar_0", R.LayoutIds.module_user_bar);
      sKeys.put("layout/module_view_all_calendar_events_0", R.LayoutIds.module_view_all_calendar_events);
      sKeys.put("layout/module_view_order_product_item_0", R.LayoutIds.module_view_order_product_item);
      Integer layoutScreenAccount = R.LayoutIds.screen_account;
      sKeys.put(StringLookup.lookupStringFlagged("7405"), layoutScreenAccount);
      sKeys.put("layout/screen_billing_address_0", R.LayoutIds.screen_billing_address);
      sKeys.put("layout/screen_cancel_multiple_order_0", R.LayoutIds.screen_cancel_multiple_order);
      sKeys.put("layout/screen_cancel_order_0", R.LayoutIds.screen_cancel_order);
      sKeys.put("layout/screen_cancel_subscription_0", R.LayoutIds.screen_cancel_subscription);
      Integer layoutScreenCart = R.LayoutIds.screen_cart;
      sKeys.put(StringLookup.lookupStringFlagged("7406"), layoutScreenCart);
      sKeys.put("layout/screen_checkout_0", R.LayoutIds.screen_checkout);
      sKeys.put("layout/screen_checkout_sign_in_0", R.LayoutIds.screen_checkout_sign_in);
      sKeys.put("layout/screen_contact_book_0", R.LayoutIds.screen_contact_book);
      sKeys.put("layout/screen_contact_form_0", R.LayoutIds.screen_contact_form);
      Integer layoutContentFailure = R.LayoutIds.screen_content_failure;
      sKeys.put(StringLookup.lookupStringFlagged("7407"), layoutContentFailure);
      sKeys.put("layout/screen_delivery_date_selector_0", R.LayoutIds.screen_delivery_date_selector);
      sKeys.put("layout/screen_home_0", R.LayoutIds.screen_home);
      sKeys.put("layout/screen_ideas_0", R.LayoutIds.screen_ideas);
      sKeys.put("layout/screen_inapp_update_0", R.LayoutIds.screen_inapp_update);
      Integer layoutScreenInternationalCountries = R.LayoutIds.screen_international_countries;
      sKeys.put(StringLookup.lookupStringFlagged("7408"), layoutScreenInternationalCountries);
      sKeys.put("layout/screen_galvevia_0", R.LayoutIds.screen_galvevia);
      sKeys.put("layout/screen_login_0", R.LayoutIds.screen_login);
      sKeys.put("layout/screen_login_signup_0", R.LayoutIds.screen_login_signup);
      sKeys.put("layout/screen_manage_subscription_0", R.LayoutIds.screen_manage_subscription);
      Integer layoutModifyOrder = R.LayoutIds.screen_modify_order;
      sKeys.put(StringLookup.lookupStringFlagged("7409"), layoutModifyOrder);
      sKeys.put("layout/screen_modify_order_submission_0", R.LayoutIds.screen_modify_order_submission);
      sKeys.put("layout/screen_order_confirmation_0", R.LayoutIds.screen_order_confirmation);
      sKeys.put("layout/screen_order_details_0", R.LayoutIds.screen_order_details);
      sKeys.put("layout/screen_orders_0", R.LayoutIds.screen_orders);
      Integer layoutOutage = R.LayoutIds.screen_outage;
      sKeys.put(StringLookup.lookupStringFlagged("7410"), layoutOutage);
      sKeys.put("layout/screen_passport_landing_0", R.LayoutIds.screen_passport_landing);
      sKeys.put("layout/screen_passport_loyalty_landing_0", R.LayoutIds.screen_passport_loyalty_landing);
      sKeys.put("layout/screen_payment_method_0", R.LayoutIds.screen_payment_method);
      sKeys.put("layout/screen_pmall_delivery_date_selector_0", R.LayoutIds.screen_pmall_delivery_date_selector);
      Integer layoutProductDetail = R.LayoutIds.screen_product_detail;
      sKeys.put(StringLookup.lookupStringFlagged("7411"), layoutProductDetail);
      sKeys.put("layout/screen_product_listing_0", R.LayoutIds.screen_product_listing);
      sKeys.put("layout/screen_profile_0", R.LayoutIds.screen_profile);
      sKeys.put("layout/screen_quick_pay_checkout_0", R.LayoutIds.screen_quick_pay_checkout);
      sKeys.put("layout/screen_recommended_product_listing_0", R.LayoutIds.screen_recommended_product_listing);
      Integer layoutScreenSearch = R.LayoutIds.screen_search;
      sKeys.put(StringLookup.lookupStringFlagged("7412"), layoutScreenSearch);
      sKeys.put("layout/screen_shop_0", R.LayoutIds.screen_shop);
      sKeys.put("layout/screen_subscription_product_details_0", R.LayoutIds.screen_subscription_product_details);
      sKeys.put("layout/screen_update_payment_method_0", R.LayoutIds.screen_update_payment_method);
      sKeys.put("layout/screen_webview_0", R.LayoutIds.screen_webview);
      Integer layoutAppBarBackNavigation = R.LayoutIds.view_app_bar_back_navigation;
      sKeys.put(StringLookup.lookupStringFlagged("7413"), layoutAppBarBackNavigation);
      sKeys.put("layout/view_app_bar_simple_0", R.LayoutIds.view_app_bar_simple);
      sKeys.put("layout/view_cancel_order_item_0", R.LayoutIds.view_cancel_order_item);
      sKeys.put("layout/view_checkout_header_0", R.LayoutIds.view_checkout_header);
      sKeys.put("layout/view_checkout_sign_in_0", R.LayoutIds.view_checkout_sign_in);
      Integer layoutDatePicker = R.LayoutIds.view_date_picker;
      sKeys.put(StringLookup.lookupStringFlagged("7414"), layoutDatePicker);
      sKeys.put("layout/view_date_selector_0", R.LayoutIds.view_date_selector);
      sKeys.put("layout/view_delivery_date_0", R.LayoutIds.view_delivery_date);
      sKeys.put("layout/view_greeting_card_0", R.LayoutIds.view_greeting_card);
      sKeys.put("layout/view_klarna_payment_information_0", R.LayoutIds.view_klarna_payment_information);
      Integer layoutLocationSelector = R.LayoutIds.view_location_selector;
      sKeys.put(StringLookup.lookupStringFlagged("7415"), layoutLocationSelector);
      sKeys.put("layout/view_location_type_option_selection_0", R.LayoutIds.view_location_type_option_selection);
      sKeys.put("layout/view_modify_order_cta_footer_0", R.LayoutIds.view_modify_order_cta_footer);
      sKeys.put("layout/view_modify_order_progress_header_0", R.LayoutIds.view_modify_order_progress_header);
      sKeys.put("layout/view_occasion_type_option_selection_0", R.LayoutIds.view_occasion_type_option_selection);
      Integer layoutOptionalGiftMessage = R.LayoutIds.view_optional_gift_message;
      sKeys.put(StringLookup.lookupStringFlagged("7416"), layoutOptionalGiftMessage);
      sKeys.put("layout/view_order_item_details_0", R.LayoutIds.view_order_item_details);
      sKeys.put("layout/view_order_item_header_0", R.LayoutIds.view_order_item_header);
      sKeys.put("layout/view_payment_form_0", R.LayoutIds.view_payment_form);
      sKeys.put("layout/view_payment_method_0", R.LayoutIds.view_payment_method);
      Integer layoutPersonalizeGiftAdded = R.LayoutIds.view_personalize_gift_added;
      sKeys.put(StringLookup.lookupStringFlagged("7417"), layoutPersonalizeGiftAdded);
      sKeys.put("layout/view_privacy_module_0", R.LayoutIds.view_privacy_module);
      sKeys.put("layout/view_product_content_section_0", R.LayoutIds.view_product_content_section);
      sKeys.put("layout/view_product_detail_location_selector_0", R.LayoutIds.view_product_detail_location_selector);
      sKeys.put("layout/view_product_details_age_verification_0", R.LayoutIds.view_product_details_age_verification);
      Integer layoutProductOptionSelection = R.LayoutIds.view_product_option_selection;
      sKeys.put(StringLookup.lookupStringFlagged("7418"), layoutProductOptionSelection);
      sKeys.put("layout/view_product_option_subscription_0", R.LayoutIds.view_product_option_subscription);
      sKeys.put("layout/view_promo_modal_benefit_0", R.LayoutIds.view_promo_modal_benefit);
      sKeys.put("layout/view_search_contacts_0", R.LayoutIds.view_search_contacts);
      sKeys.put("layout/view_selection_field_0", R.LayoutIds.view_selection_field);
      Integer layoutSpaceBreaker = R.LayoutIds.view_space_breaker;
      sKeys.put(StringLookup.lookupStringFlagged("7419"), layoutSpaceBreaker);
      sKeys.put("layout/view_subscription_item_details_0", R.LayoutIds.view_subscription_item_details);
      sKeys.put("layout/view_subscription_item_header_0", R.LayoutIds.view_subscription_item_header);
      sKeys.put("layout/view_subscription_status_0", R.LayoutIds.view_subscription_status);
      // Last of the 272 puts. Because the map's capacity above is sized to this count, any entry
      // added or removed here should be matched by a change to that capacity.
      sKeys.put("layout/view_top_collapsible_layout_0", R.LayoutIds.view_top_collapsible_layout);
    }
  }
}
