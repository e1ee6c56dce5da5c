/*
 * Groups three parts of a gift finder block, the occasion, delivery date and delivery zip code
 * settings, each mapped from its snake_case JSON key and left null when the key is absent.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftFinderBlock implements Serializable {

	@SerializedName("occasion")
	@Expose
	private Occasion occasion;
	/**
	 * DeliveryDate's false calendar flag and zero date count apply only when the delivery_date
	 * object is present; when it is absent this field itself is null.
	 */
	@SerializedName("delivery_date")
	@Expose
	private DeliveryDate deliveryDate;
	@SerializedName("delivery_zip_code")
	@Expose
	private DeliveryZipCode deliveryZipCode;

	/**
	 * 
	 * @return The occasion
	 */
	public Occasion getOccasion() {
		return occasion;
	}

	/**
	 * 
	 * @param occasion
	 *            The occasion
	 */
	public void setOccasion(Occasion occasion) {
		this.occasion = occasion;
	}

	/**
	 * 
	 * @return The deliveryDate
	 */
	public DeliveryDate getDeliveryDate() {
		return deliveryDate;
	}

	/**
	 * 
	 * @param deliveryDate
	 *            The delivery_date
	 */
	public void setDeliveryDate(DeliveryDate deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * 
	 * @return The deliveryZipCode
	 */
	public DeliveryZipCode getDeliveryZipCode() {
		return deliveryZipCode;
	}

	/**
	 * 
	 * @param deliveryZipCode
	 *            The delivery_zip_code
	 */
	public void setDeliveryZipCode(DeliveryZipCode deliveryZipCode) {
		this.deliveryZipCode = deliveryZipCode;
	}
}
