/*
 * Mutable holder for a postal address used in checkout requests, which writes itself out as an XML
 * fragment through XmlHelper. The setters fill nine string fields; getXML then emits one element
 * per field, in a fixed order, between open and close tags named after the runtime class.
 * BillToInfo embeds this fragment inside its own XML, creating an empty Address first when none
 * was set.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class Address {
	
	private String streetAddress1;
	
	private String streetAddress2;
	
	private String streetAddress3;

	private String attentionText;
	
	private String cityName;
	
	private String state;
	
	private String zipCode;
	
	private String countryCode;
	
	private String addressType;
	
	public String getStreetAddress1() {
		return streetAddress1;
	}

	public void setStreetAddress1(String streetAddress1) {
		this.streetAddress1 = streetAddress1;
	}

	public String getStreetAddress2() {
		return streetAddress2;
	}

	public void setStreetAddress2(String streetAddress2) {
		this.streetAddress2 = streetAddress2;
	}

	public String getStreetAddress3() {
		return streetAddress3;
	}

	public void setStreetAddress3(String streetAddress3) {
		this.streetAddress3 = streetAddress3;
	}

	public String getAttentionText() {
		return attentionText;
	}

	public void setAttentionText(String attentionText) {
		this.attentionText = attentionText;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	/**
	 * The element order in the output follows the order of these calls, so reordering them changes
	 * the produced document.
	 */
	public String getXML(){
		String retStr = "";
		// getSimpleName comes from the runtime class, so a subclass of Address would emit its own
		// name as the wrapping tag.
		retStr += XmlHelper.getOpenTag(this.getClass().getSimpleName());
		
		// Fields that were never set are still passed to getElement, as null.
		retStr+=XmlHelper.getElement("streetAddress1",this.getStreetAddress1());
		retStr+=XmlHelper.getElement("streetAddress2",this.getStreetAddress2());
		retStr+=XmlHelper.getElement("streetAddress3",this.getStreetAddress3());
		retStr+=XmlHelper.getElement("attentionText",this.getAttentionText());
		retStr+=XmlHelper.getElement("cityName",this.getCityName());
		retStr+=XmlHelper.getElement("state",this.getState());
		retStr+=XmlHelper.getElement("zipCode",this.getZipCode());
		retStr+=XmlHelper.getElement("countryCode",this.getCountryCode());
		retStr+=XmlHelper.getElement("addressType",this.getAddressType());
		retStr += XmlHelper.getCloseTag(this.getClass().getSimpleName());
		
		return retStr;
	}
}
