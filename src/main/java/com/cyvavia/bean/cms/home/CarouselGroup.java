/*
 * Maps one carousel slide from JSON with Gson: an image, an untyped mobile image and a link, each
 * read from the key named in its annotation.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarouselGroup implements Serializable{

	@SerializedName("image")
	@Expose
	private CarouselImage image;
	/**
	 * Typed Object, so Gson fills it with a Map, List, String, Double or Boolean according to the
	 * JSON shape, and leaves it null when the key is absent.
	 */
	@SerializedName("mobile_image")
	@Expose
	private Object mobileImage;
	@SerializedName("link")
	@Expose
	private com.cyvavia.bean.response.pageByUrlResponse.Link link;

	public CarouselImage getImage() {
		return image;
	}

	public com.cyvavia.bean.response.pageByUrlResponse.Link getLink() {
		return link;
	}

	public Object getMobileImage() {
		return mobileImage;
	}

	public void setImage(CarouselImage image) {
		this.image = image;
	}

	public void setLink(com.cyvavia.bean.response.pageByUrlResponse.Link link) {
		this.link = link;
	}

	public void setMobileImage(Object mobileImage) {
		this.mobileImage = mobileImage;
	}

}
