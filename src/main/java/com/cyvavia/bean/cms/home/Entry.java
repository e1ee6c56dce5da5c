/*
 * Maps one home page entry from JSON: its URL, locale, title and unique id, the ordered HomeBlock
 * sections, and two nested parts, Seo for search metadata and SelectViewport for viewport names.
 * Gson reads each field from the snake_case key in its annotation and leaves a missing key's field
 * null, or false for the one primitive flag.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Entry implements Serializable {

	/**
	 * Null when the JSON omits home_blocks; otherwise the blocks keep the JSON array order.
	 */
	@SerializedName("home_blocks")
	@Expose
	private List<HomeBlock> homeBlocks = null;
	@SerializedName("url")
	@Expose
	private String url;
	@SerializedName("locale")
	@Expose
	private String locale;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("seo")
	@Expose
	private Seo seo;
	/**
	 * Identifier copied as given; nothing here checks that it is non-empty or unique.
	 */
	@SerializedName("uid")
	@Expose
	private String uid;
	@SerializedName("select_viewport")
	@Expose
	private SelectViewport selectViewport;

	public List<HomeBlock> getHomeBlocks() {
		return homeBlocks;
	}

	public String getLocale() {
		return locale;
	}

	public SelectViewport getSelectViewport() {
		return selectViewport;
	}

	public Seo getSeo() {
		return seo;
	}

	public String getTitle() {
		return title;
	}

	public String getUid() {
		return uid;
	}

	public String getUrl() {
		return url;
	}

	public void setHomeBlocks(List<HomeBlock> homeBlocks) {
		this.homeBlocks = homeBlocks;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setSelectViewport(SelectViewport selectViewport) {
		this.selectViewport = selectViewport;
	}

	public void setSeo(Seo seo) {
		this.seo = seo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Non-static, so an instance made with new needs an enclosing Entry; its search fields are
	 * plain strings held without parsing.
	 */
	public class Seo implements Serializable {

		/**
		 * Primitive, so a missing seo_searchable key leaves it false.
		 */
		@SerializedName("seo_searchable")
		@Expose
		private boolean seoSearchable;
		@SerializedName("page_title")
		@Expose
		private String pageTitle;
		@SerializedName("meta_description")
		@Expose
		private String metaDescription;
		/**
		 * Keywords are one String, not a list, so no splitting into separate words is done here.
		 */
		@SerializedName("keywords")
		@Expose
		private String keywords;
		/**
		 * Untyped elements, so each og item arrives as Gson's natural type for its JSON value,
		 * such as a Map for an object.
		 */
		@SerializedName("og")
		@Expose
		private List<Object> og = null;

		/**
		 * @return The seoSearchable
		 */
		public boolean isSeoSearchable() {
			return seoSearchable;
		}

		/**
		 * @param seoSearchable The seo_searchable
		 */
		public void setSeoSearchable(boolean seoSearchable) {
			this.seoSearchable = seoSearchable;
		}

		/**
		 * @return The pageTitle
		 */
		public String getPageTitle() {
			return pageTitle;
		}

		/**
		 * @param pageTitle The page_title
		 */
		public void setPageTitle(String pageTitle) {
			this.pageTitle = pageTitle;
		}

		/**
		 * @return The metaDescription
		 */
		public String getMetaDescription() {
			return metaDescription;
		}

		/**
		 * @param metaDescription The meta_description
		 */
		public void setMetaDescription(String metaDescription) {
			this.metaDescription = metaDescription;
		}

		/**
		 * @return The keywords
		 */
		public String getKeywords() {
			return keywords;
		}

		/**
		 * @param keywords The keywords
		 */
		public void setKeywords(String keywords) {
			this.keywords = keywords;
		}

		/**
		 * @return The og
		 */
		public List<Object> getOg() {
			return og;
		}

		/**
		 * @param og The og
		 */
		public void setOg(List<Object> og) {
			this.og = og;
		}

	}

	public class SelectViewport implements Serializable {

		/**
		 * Typed as Strings, unlike the List<Object> viewports elsewhere, so a JSON object element
		 * fails to parse.
		 */
		@SerializedName("viewport")
		@Expose
		private List<String> viewport = null;

		/**
		 * @return The viewport
		 */
		public List<String> getViewport() {
			return viewport;
		}

		/**
		 * @param viewport The viewport
		 */
		public void setViewport(List<String> viewport) {
			this.viewport = viewport;
		}

	}

}
