/*
 * Maps a titled grid of category tiles from JSON: shared title styling, a row limit and the
 * ordered CategoryGroup tiles.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryTiles implements Serializable{

	/**
	 * Read from the _metadata key and reached through getMetadata and setMetadata.
	 */
	@SerializedName("_metadata")
	@Expose
	private Metadata _metadata;
	@SerializedName("viewport")
	@Expose
	private List<Object> viewport = null;
	@SerializedName("title_font_color")
	@Expose
	private String titleFontColor;
	@SerializedName("title")
	@Expose
	private String title;
	/**
	 * Boxed Integer, so a missing max_per_row stays null; unboxing it for a row calculation
	 * without a null check throws NullPointerException.
	 */
	@SerializedName("max_per_row")
	@Expose
	private Integer maxPerRow;
	/**
	 * Null when the JSON omits category_group; otherwise the list keeps the JSON array order.
	 */
	@SerializedName("category_group")
	@Expose
	private List<CategoryGroup> categoryGroup = null;

	public List<CategoryGroup> getCategoryGroup() {
		return categoryGroup;
	}

	public Integer getMaxPerRow() {
		return maxPerRow;
	}

	public Metadata getMetadata() {
		return _metadata;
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

	public void setCategoryGroup(List<CategoryGroup> categoryGroup) {
		this.categoryGroup = categoryGroup;
	}

	public void setMaxPerRow(Integer maxPerRow) {
		this.maxPerRow = maxPerRow;
	}

	public void setMetadata(Metadata metadata) {
		this._metadata = metadata;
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
