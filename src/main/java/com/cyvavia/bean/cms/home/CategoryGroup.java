/*
 * Maps one tile of a category grid from JSON: its image, link and metadata, plus the styling and
 * tracking strings used for its title. Gson matches each field to the snake_case key in its
 * annotation, and a key absent from the JSON leaves the field null. The numeric styling values are
 * boxed Floats, so a missing line height or transparency stays null rather than becoming 0.
 */
package com.cyvavia.bean.cms.home;

import com.cyvavia.bean.response.pageByUrlResponse.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryGroup implements Serializable{

	@SerializedName("image")
	@Expose
	private Image image;
	/**
	 * Read from the JSON key _metadata but reached through getMetadata and setMetadata, so the
	 * accessor names differ from the field name.
	 */
	@SerializedName("_metadata")
	@Expose
	private Metadata _metadata;
	@SerializedName("link")
	@Expose
	private com.cyvavia.bean.response.pageByUrlResponse.Link link;
	@SerializedName("title_background_color")
	@Expose
	private String titleBackgroundColor;
	@SerializedName("title_font_color")
	@Expose
	private String titleFontColor;
	/**
	 * Boxed so that null can mean the JSON gave no value; unboxing it into a float without a check
	 * throws NullPointerException.
	 */
	@SerializedName("title_line_height")
	@Expose
	private Float titleLineHeight;
	@SerializedName("title_text_alignment")
	@Expose
	private String titleTextAlignment;
	@SerializedName("title_position")
	@Expose
	private String titlePosition;
	/**
	 * The key is spelled exactly as in the JSON; changing the SerializedName value to another
	 * spelling would stop this field being read.
	 */
	@SerializedName("background_transparancy")
	@Expose
	private Float backgroundTransparancy;
	@SerializedName("title_padding")
	@Expose
	private String titlePadding;
	/**
	 * The three tracking strings are carried as given; nothing here checks that they are present
	 * together.
	 */
	@SerializedName("tracking_event_category")
	@Expose
	private String trackingEventCategory;
	@SerializedName("tracking_event_action")
	@Expose
	private String trackingEventAction;
	@SerializedName("tracking_event_label")
	@Expose
	private String trackingEventLabel;
	/**
	 * Untyped, so Gson builds a Map for a JSON object or a String for a JSON string here, not an
	 * Image as for the image field.
	 */
	@SerializedName("mobile_image")
	@Expose
	private Object mobileImage;

	public Float getBackgroundTransparancy() {
		return backgroundTransparancy;
	}

	public Image getImage() {
		return image;
	}

	public com.cyvavia.bean.response.pageByUrlResponse.Link getLink() {
		return link;
	}

	public Metadata getMetadata() {
		return _metadata;
	}

	public Object getMobileImage() {
		return mobileImage;
	}

	public String getTitleBackgroundColor() {
		return titleBackgroundColor;
	}

	public String getTitleFontColor() {
		return titleFontColor;
	}

	public Float getTitleLineHeight() {
		return titleLineHeight;
	}

	public String getTitlePadding() {
		return titlePadding;
	}

	public String getTitlePosition() {
		return titlePosition;
	}

	public String getTitleTextAlignment() {
		return titleTextAlignment;
	}

	public String getTrackingEventAction() {
		return trackingEventAction;
	}

	public String getTrackingEventCategory() {
		return trackingEventCategory;
	}

	public String getTrackingEventLabel() {
		return trackingEventLabel;
	}

	public void setBackgroundTransparancy(Float backgroundTransparancy) {
		this.backgroundTransparancy = backgroundTransparancy;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public void setLink(com.cyvavia.bean.response.pageByUrlResponse.Link link) {
		this.link = link;
	}

	public void setMetadata(Metadata metadata) {
		this._metadata = metadata;
	}

	public void setMobileImage(Object mobileImage) {
		this.mobileImage = mobileImage;
	}

	public void setTitleBackgroundColor(String titleBackgroundColor) {
		this.titleBackgroundColor = titleBackgroundColor;
	}

	public void setTitleFontColor(String titleFontColor) {
		this.titleFontColor = titleFontColor;
	}

	public void setTitleLineHeight(Float titleLineHeight) {
		this.titleLineHeight = titleLineHeight;
	}

	public void setTitlePadding(String titlePadding) {
		this.titlePadding = titlePadding;
	}

	public void setTitlePosition(String titlePosition) {
		this.titlePosition = titlePosition;
	}

	public void setTitleTextAlignment(String titleTextAlignment) {
		this.titleTextAlignment = titleTextAlignment;
	}

	public void setTrackingEventAction(String trackingEventAction) {
		this.trackingEventAction = trackingEventAction;
	}

	public void setTrackingEventCategory(String trackingEventCategory) {
		this.trackingEventCategory = trackingEventCategory;
	}

	public void setTrackingEventLabel(String trackingEventLabel) {
		this.trackingEventLabel = trackingEventLabel;
	}

}
