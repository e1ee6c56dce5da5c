/*
 * Maps a titled carousel section from JSON, holding its display settings and an ordered list of
 * CarouselGroup slides.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryCarousels implements Serializable{

	@SerializedName("title_font_color")
	@Expose
	private String titleFontColor;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("title")
	@Expose
	private String title;
	/**
	 * Viewport entries are untyped, so each element is Gson's natural type for its JSON value,
	 * such as String or Map.
	 */
	@SerializedName("viewport")
	@Expose
	private List<Object> viewport = null;
	/**
	 * Stays null, not empty, when the JSON omits carousel_group, so callers must check before
	 * iterating.
	 */
	@SerializedName("carousel_group")
	@Expose
	private List<CarouselGroup> carouselGroup = null;

	public List<CarouselGroup> getCarouselGroup() {
		return carouselGroup;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleFontColor() {
		return titleFontColor;
	}

	public List<Object> getViewport() {
		return viewport;
	}

	public void setCarouselGroup(List<CarouselGroup> carouselGroup) {
		this.carouselGroup = carouselGroup;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleFontColor(String titleFontColor) {
		this.titleFontColor = titleFontColor;
	}

	public void setViewport(List<Object> viewport) {
		this.viewport = viewport;
	}

}
