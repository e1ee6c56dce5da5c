/*
 * Maps a gift finder section from JSON: untyped viewport entries plus a list of
 * GiftFinderReference items, each read from its annotated key and null when the key is absent.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftFinder implements Serializable {

	@SerializedName("viewport")
	@Expose
	private List<Object> viewport = null;
	/**
	 * Element order follows the JSON array.
	 */
	@SerializedName("gift_finder_reference")
	@Expose
	private List<GiftFinderReference> giftFinderReference = null;

	public List<GiftFinderReference> getGiftFinderReference() {
		return giftFinderReference;
	}

	public List<Object> getViewport() {
		return viewport;
	}

	public void setGiftFinderReference(List<GiftFinderReference> giftFinderReference) {
		this.giftFinderReference = giftFinderReference;
	}

	public void setViewport(List<Object> viewport) {
		this.viewport = viewport;
	}

}
