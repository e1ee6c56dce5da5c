/*
 * Gson model that holds the list of product items read from the "products" JSON field.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDynamicPrice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Products{

	@SerializedName("products")
	private List<ProductsItem> products;

	public List<ProductsItem> getProducts(){
		return products;
	}
}
