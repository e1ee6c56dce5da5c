/*
 * Maps one gift finder reference from JSON: text, background and button colors, locale, title, two
 * ids, an untyped image, the ordered GiftFinderBlock list and A/B testing data in the nested
 * ABTesting type. Gson fills each field from the key in its annotation, and a missing key leaves
 * the field null. Color values stay the raw strings from the JSON with no parsing.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftFinderReference implements Serializable {

	@SerializedName("text_color")
	@Expose
	private String textColor;
	@SerializedName("image")
	@Expose
	private Object image;
	@SerializedName("button_text_color")
	@Expose
	private String buttonTextColor;
	@SerializedName("locale")
	@Expose
	private String locale;
	@SerializedName("title")
	@Expose
	private String title;
	/**
	 * Read from the _content_type_uid key, separate from uid below; the two ids are kept apart.
	 */
	@SerializedName("_content_type_uid")
	@Expose
	private String contentTypeUid;
	@SerializedName("uid")
	@Expose
	private String uid;
	@SerializedName("background_color")
	@Expose
	private String backgroundColor;
	/**
	 * Null when the JSON omits gift_finder_blocks; otherwise the blocks keep the JSON array order.
	 */
	@SerializedName("gift_finder_blocks")
	@Expose
	private List<GiftFinderBlock> giftFinderBlocks = null;
	/**
	 * The field name aBTesting gives the accessors getABTesting and setABTesting, while the JSON
	 * key stays a_b_testing.
	 */
	@SerializedName("a_b_testing")
	@Expose
	private ABTesting aBTesting;
	@SerializedName("button_background_color")
	@Expose
	private String buttonBackgroundColor;

	public ABTesting getABTesting() {
		return aBTesting;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getButtonBackgroundColor() {
		return buttonBackgroundColor;
	}

	public String getButtonTextColor() {
		return buttonTextColor;
	}

	public String getContentTypeUid() {
		return contentTypeUid;
	}

	public List<GiftFinderBlock> getGiftFinderBlocks() {
		return giftFinderBlocks;
	}

	public Object getImage() {
		return image;
	}

	public String getLocale() {
		return locale;
	}

	public String getTextColor() {
		return textColor;
	}

	public String getTitle() {
		return title;
	}

	public String getUid() {
		return uid;
	}

	public void setABTesting(ABTesting aBTesting) {
		this.aBTesting = aBTesting;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setButtonBackgroundColor(String buttonBackgroundColor) {
		this.buttonBackgroundColor = buttonBackgroundColor;
	}

	public void setButtonTextColor(String buttonTextColor) {
		this.buttonTextColor = buttonTextColor;
	}

	public void setContentTypeUid(String contentTypeUid) {
		this.contentTypeUid = contentTypeUid;
	}

	public void setGiftFinderBlocks(List<GiftFinderBlock> giftFinderBlocks) {
		this.giftFinderBlocks = giftFinderBlocks;
	}

	public void setImage(Object image) {
		this.image = image;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Non-static, so an instance made with new needs an enclosing GiftFinderReference.
	 */
	public class ABTesting implements Serializable {

		/**
		 * Untyped, so the variant comes back as a String, Double, Boolean, Map or List according
		 * to its JSON value; numbers become Double, so 2 reads as 2.0.
		 */
		@SerializedName("variant")
		@Expose
		private Object variant;
		@SerializedName("unique_id")
		@Expose
		private String uniqueId;

		public String getUniqueId() {
			return uniqueId;
		}

		public Object getVariant() {
			return variant;
		}

		public void setUniqueId(String uniqueId) {
			this.uniqueId = uniqueId;
		}

		public void setVariant(Object variant) {
			this.variant = variant;
		}

	}

}
