/*
 * Gson model for one product entry, mapped from the same-named JSON fields; every field has a
 * getter, and only priceRules also has a setter.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDynamicPrice;

import com.cyvavia.bean.response.pageByUrlResponse.Price;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsItem{

	@SerializedName("brand")
	private String brand;

	@SerializedName("partNumber")
	private String partNumber;

	@SerializedName("priceRuleId")
	private String priceRuleId;

	@Expose
	@SerializedName("priceRules")
	private List<String> priceRules = null;

	@SerializedName("prices")
	private List<Price> prices;

	public String getBrand(){
		return brand;
	}

	public String getPartNumber(){
		return partNumber;
	}

	public String getPriceRuleId(){
		return priceRuleId;
	}

	public List<String> getPriceRules(){
		return priceRules;
	}

	public List<Price> getPrices(){
		return prices;
	}

	public void setPriceRules(List<String> priceRules) {
		this.priceRules = priceRules;
	}

}
