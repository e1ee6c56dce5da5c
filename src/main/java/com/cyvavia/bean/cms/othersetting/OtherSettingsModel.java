/*
 * Holds site-wide settings as a serializable bean: most values are plain strings with matching
 * getters and setters, plus two lists of charge entries. The service and shipping lists can also
 * be read and written as JSON text through the *String accessors, which wrap the list in a private
 * holder object and pass it through JsonUtils. getService_charges uses that JSON path itself and
 * rebuilds the stored list from its own JSON form on every call. getShipping_charges returns the
 * stored list directly. Each charge entry is an inner class holding a merchandise title and a tax
 * value, both strings.
 */
package com.cyvavia.bean.cms.othersetting;

import com.cyvavia.util.JsonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OtherSettingsModel implements Serializable {

	/**
	 * Kept fixed so Java serialization treats instances written before and after compatible field
	 * changes as the same class; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 8234725986143484813L;

	/**
	 * Every setting here, including those named as switches, is kept as a string; this class does
	 * no parsing or checking, so the meaning of each value is decided by whoever reads it.
	 */
	private String earliest_delivery_date_switch;

	private String call_us;

	private String wrap_up_product_switch;

	private String default_occasion;

	private String holiday_legend_text;

	private String holiday_icon_image;

	private String enable_disable_need_it_today_on_delivery_calendar;

	private String from_when_holiday_icon_appear;

	private String holiday_date_list;

	private String forced_guided_nav_switch;

	private String google_signin_button;

	private String facebook_signin_button;

	private String prefix_banner_images_url;

	private String prefix_tile_images_url;

	private String bottom_banner_image_url_on_collection;

	private String collection_link_for_bottom_banner_image;

	private String send_with_smartgift_on_pdp;

	private String send_with_smartgift_link_on_pdp;

	public String getList_of_collections_for_bottom_banner_image() {
		return list_of_collections_for_bottom_banner_image;
	}

	private String list_of_collections_for_bottom_banner_image;

	/**
	 * Filled directly by a setter or from JSON by setService_chargesString; getService_charges
	 * also overwrites it each time it is read.
	 */
	private ArrayList<serviceCharges> service_charges;

	/**
	 * Unlike service_charges, this list only changes through its setters; reading it leaves the
	 * field untouched.
	 */
	private ArrayList<shippingCharges> shipping_charges;

	private String show_hide_passport_eligible_on_pdp;

	private String show_hide_passport_eligible_on_collections;

	private String show_hide_passport_upsell_on_pdp;

	private String show_hide_passport_upsell_on_checkout;


	private String show_today_tomorrow_buttons;

	private String store_locator;

	public String getShow_hide_passport_upsell_on_checkout() {
		return show_hide_passport_upsell_on_checkout;
	}

	public void setShow_hide_passport_upsell_on_checkout(String show_hide_passport_upsell_on_checkout) {
		this.show_hide_passport_upsell_on_checkout = show_hide_passport_upsell_on_checkout;
	}

	public String getShow_hide_passport_eligible_on_pdp() {
		return show_hide_passport_eligible_on_pdp;
	}

	public void setShow_hide_passport_eligible_on_pdp(String show_hide_passport_eligible_on_pdp) {
		this.show_hide_passport_eligible_on_pdp = show_hide_passport_eligible_on_pdp;
	}

	public String getShow_hide_passport_eligible_on_collections() {
		return show_hide_passport_eligible_on_collections;
	}

	public void setShow_hide_passport_eligible_on_collections(
			String show_hide_passport_eligible_on_collections) {
		this.show_hide_passport_eligible_on_collections = show_hide_passport_eligible_on_collections;
	}

	public String getShow_hide_passport_upsell_on_pdp() {
		return show_hide_passport_upsell_on_pdp;
	}

	public void setShow_hide_passport_upsell_on_pdp(String show_hide_passport_upsell_on_pdp) {
		this.show_hide_passport_upsell_on_pdp = show_hide_passport_upsell_on_pdp;
	}

	public String getEarliest_delivery_date_switch() {
		return earliest_delivery_date_switch;
	}

	public void setEarliest_delivery_date_switch(String earliest_delivery_date_switch) {
		this.earliest_delivery_date_switch = earliest_delivery_date_switch;
	}

	public String getCall_us() {
		return call_us;
	}

	public void setCall_us(String call_us) {
		this.call_us = call_us;
	}

	public String getWrap_up_product_switch() {
		return wrap_up_product_switch;
	}

	public void setWrap_up_product_switch(String wrap_up_product_switch) {
		this.wrap_up_product_switch = wrap_up_product_switch;
	}

	public String getDefault_occasion() {
		return default_occasion;
	}

	public void setDefault_occasion(String default_occasion) {
		this.default_occasion = default_occasion;
	}

	public String getHoliday_legend_text() {
		return holiday_legend_text;
	}

	public void setHoliday_legend_text(String holiday_legend_text) {
		this.holiday_legend_text = holiday_legend_text;
	}

	public String getHoliday_icon_image() {
		return holiday_icon_image;
	}

	public void setHoliday_icon_image(String holiday_icon_image) {
		this.holiday_icon_image = holiday_icon_image;
	}

	public String getEnable_disable_need_it_today_on_delivery_calendar() {
		return enable_disable_need_it_today_on_delivery_calendar;
	}

	public void setEnable_disable_need_it_today_on_delivery_calendar(
			String enable_disable_need_it_today_on_delivery_calendar) {
		this.enable_disable_need_it_today_on_delivery_calendar = enable_disable_need_it_today_on_delivery_calendar;
	}

	public String getFrom_when_holiday_icon_appear() {
		return from_when_holiday_icon_appear;
	}

	public void setFrom_when_holiday_icon_appear(String from_when_holiday_icon_appear) {
		this.from_when_holiday_icon_appear = from_when_holiday_icon_appear;
	}

	public String getHoliday_date_list() {
		return holiday_date_list;
	}

	public void setHoliday_date_list(String holiday_date_list) {
		this.holiday_date_list = holiday_date_list;
	}

	public String getForced_guided_nav_switch() {
		return forced_guided_nav_switch;
	}

	public void setForced_guided_nav_switch(String forced_guided_nav_switch) {
		this.forced_guided_nav_switch = forced_guided_nav_switch;
	}

	public String getGoogle_signin_button() {
		return google_signin_button;
	}

	public void setGoogle_signin_button(String google_signin_button) {
		this.google_signin_button = google_signin_button;
	}

	public String getFacebook_signin_button() {
		return facebook_signin_button;
	}

	public void setFacebook_signin_button(String facebook_signin_button) {
		this.facebook_signin_button = facebook_signin_button;
	}

	public String getPrefix_banner_images_url() {
		return prefix_banner_images_url;
	}

	public void setPrefix_banner_images_url(String prefix_banner_images_url) {
		this.prefix_banner_images_url = prefix_banner_images_url;
	}

	public String getPrefix_tile_images_url() {
		return prefix_tile_images_url;
	}

	public void setPrefix_tile_images_url(String prefix_tile_images_url) {
		this.prefix_tile_images_url = prefix_tile_images_url;
	}

	public String getBottom_banner_image_url_on_collection() {
		return bottom_banner_image_url_on_collection;
	}

	public void setBottom_banner_image_url_on_collection(String bottom_banner_image_url_on_collection) {
		this.bottom_banner_image_url_on_collection = bottom_banner_image_url_on_collection;
	}

	public String getCollection_link_for_bottom_banner_image() {
		return collection_link_for_bottom_banner_image;
	}

	public void setCollection_link_for_bottom_banner_image(String collection_link_for_bottom_banner_image) {
		this.collection_link_for_bottom_banner_image = collection_link_for_bottom_banner_image;
	}

	public String getSend_with_smartgift_on_pdp() {
		return send_with_smartgift_on_pdp;
	}

	public void setSend_with_smartgift_on_pdp(String send_with_smartgift_on_pdp) {
		this.send_with_smartgift_on_pdp = send_with_smartgift_on_pdp;
	}

	public String getSend_with_smartgift_link_on_pdp() {
		return send_with_smartgift_link_on_pdp;
	}

	public void setSend_with_smartgift_link_on_pdp(String send_with_smartgift_link_on_pdp) {
		this.send_with_smartgift_link_on_pdp = send_with_smartgift_link_on_pdp;
	}

	public void setList_of_collections_for_bottom_banner_image(
			String list_of_collections_for_bottom_banner_image) {
		this.list_of_collections_for_bottom_banner_image = list_of_collections_for_bottom_banner_image;
	}

	public String getShow_today_tomorrow_buttons() {
		return show_today_tomorrow_buttons;
	}

	public void setShow_today_tomorrow_buttons(String show_today_tomorrow_buttons) {
		this.show_today_tomorrow_buttons = show_today_tomorrow_buttons;
	}

	public String getStore_locator() {
		return store_locator;
	}

	public void setStore_locator(String store_locator) {
		this.store_locator = store_locator;
	}

	/**
	 * Turns the current list into text with getService_chargesString, parses that text back into a
	 * CollectionServiceCharge through JsonUtils.fromJson, stores the parsed list in the field and
	 * returns it. The result is therefore whatever the JSON round trip yields rather than
	 * necessarily the list passed to a setter, and each call replaces the field with the newly
	 * parsed list.
	 */
	public ArrayList<serviceCharges> getService_charges() {
		return service_charges=JsonUtils.fromJson(getService_chargesString(),CollectionServiceCharge.class).getCollections();
	}

	/**
	 * Stores the reference as given, with no copy, so later changes to the caller's list show up
	 * here.
	 */
	public void setService_chaPrges(ArrayList<serviceCharges> service_charges) {
		this.service_charges = service_charges;
	}

	/**
	 * Delegates to setService_chaPrges, so both names write the same field.
	 */
	public void setService_charges(ArrayList<serviceCharges> service_charges) {
		setService_chaPrges(service_charges);
	}

	/**
	 * Wraps the list in a fresh CollectionServiceCharge and returns the JsonUtils.toJson text of
	 * that wrapper; the list field itself is not changed.
	 */
	public String getService_chargesString() {
		CollectionServiceCharge collectionServiceCharge=new CollectionServiceCharge();
		collectionServiceCharge.setCollections(service_charges);
		return JsonUtils.toJson(collectionServiceCharge);
	}

	/**
	 * Expects text in the form getService_chargesString produces, then replaces the list with the
	 * wrapper's collection. Both methods go through CollectionServiceCharge, so any change to that
	 * holder changes the writer and the reader together.
	 */
	public void setService_chargesString(String service_chargesString) {
		this.service_charges = JsonUtils.fromJson(service_chargesString,CollectionServiceCharge.class).getCollections();
	}

	public ArrayList<shippingCharges> getShipping_charges() {
		return shipping_charges;
	}

	public void setShipping_charges(ArrayList<shippingCharges> shipping_charges) {
		this.shipping_charges = shipping_charges;
	}

	/**
	 * Same wrapping as getService_chargesString, but with CollectionShippingCharge around the
	 * shipping list.
	 */
	public String getShipping_chargesString() {
		CollectionShippingCharge collectionShippingCharge=new CollectionShippingCharge();
		collectionShippingCharge.setCollections(shipping_charges);
		return JsonUtils.toJson(collectionShippingCharge);
	}

	/**
	 * Replaces the shipping list with the collection parsed from text shaped like
	 * getShipping_chargesString output.
	 */
	public void setShipping_chargesString(String shippingCharges) {
		this.shipping_charges = JsonUtils.fromJson(shippingCharges,CollectionShippingCharge.class).getCollections();
	}

	/**
	 * Non-static inner class, so each instance carries a reference to its enclosing
	 * OtherSettingsModel and must be created as outer.new serviceCharges(); the same holds for
	 * shippingCharges.
	 */
	public class serviceCharges implements Serializable {
		@Expose
		@SerializedName("merchandise_title")
		private String merchandiseTitle;
		@Expose
		@SerializedName("tax")
		private String tax;

		public String getMerchandiseTitle() {
			return merchandiseTitle;
		}

		public void setMerchandiseTitle(String merchandiseTitle) {
			this.merchandiseTitle = merchandiseTitle;
		}

		public String getTax() {
			return tax;
		}

		public void setTax(String tax) {
			this.tax = tax;
		}

	}
	/**
	 * Has the same two fields and JSON keys as serviceCharges, but is kept as a separate type so
	 * the shipping list has its own element class.
	 */
	public class shippingCharges implements Serializable {
		@Expose
		@SerializedName("merchandise_title")
		private String merchandiseTitle;
		@Expose
		@SerializedName("tax")
		private String tax;

		public String getMerchandiseTitle() {
			return merchandiseTitle;
		}

		public void setMerchandiseTitle(String merchandiseTitle) {
			this.merchandiseTitle = merchandiseTitle;
		}

		public String getTax() {
			return tax;
		}

		public void setTax(String tax) {
			this.tax = tax;
		}

	}
	/**
	 * Private holder that gives the service list a named field for JSON conversion; it is created
	 * only inside the service *String methods and never stored.
	 */
	private class CollectionServiceCharge {
		ArrayList<serviceCharges> serviceCharges;
		public ArrayList<serviceCharges> getCollections() {
			return serviceCharges;
		}
		public void setCollections(ArrayList<serviceCharges> serviceCharges) {
			this.serviceCharges = serviceCharges;
		}
	}
	private class CollectionShippingCharge {
		/**
		 * Also named serviceCharges even though it holds shipping entries; both shipping *String
		 * methods go through this field, so renaming it changes their text form together.
		 */
		ArrayList<shippingCharges> serviceCharges;
		public ArrayList<shippingCharges> getCollections() {
			return serviceCharges;
		}
		public void setCollections(ArrayList<shippingCharges> serviceCharges) {
			this.serviceCharges = serviceCharges;
		}
	}
	}
