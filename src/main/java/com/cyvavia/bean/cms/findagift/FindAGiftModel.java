/*
 * Holds one gift-finder entry as seven plain string properties named in snake_case, with no
 * validation or derived state.
 */
package com.cyvavia.bean.cms.findagift;

import java.io.Serializable;

public class FindAGiftModel implements Serializable {

	/**
	 * Fixed stream version, so Java serialization still accepts older streams after compatible
	 * field changes, where a computed UID would change with the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String occassion_name;
	/**
	 * Order is a String, so any comparison of it is lexical: "10" sorts before "9".
	 */
	private String order;
	private String store_id;
	private String brand_id;
	private String collection_id;
	private String default_gift_occasion;
	/**
	 * key_name has a getter but no setter, so only code with field access can assign it.
	 */
	private String key_name;

	public String getBrand_id() {
		return brand_id;
	}

	public String getCollection_id() {
		return collection_id;
	}

	public String getDefault_gift_occasion() {
		return default_gift_occasion;
	}

	public String getKey_name() {
		return key_name;
	}

	public String getOccassion_name() {
		return occassion_name;
	}

	public String getOrder() {
		return order;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public void setCollection_id(String collection_id) {
		this.collection_id = collection_id;
	}

	public void setDefault_gift_occasion(String default_gift_occasion) {
		this.default_gift_occasion = default_gift_occasion;
	}

	public void setOccassion_name(String occassion_name) {
		this.occassion_name = occassion_name;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

}
