/*
 * Mutable holder for ten string fields describing a BML payment, including personal identifiers
 * and an authorized amount, which getXML writes as one XML fragment through XmlHelper. Unlike
 * Address and AgentInfo, it wraps the fragment with getOpenTagSame and getCloseTagSame rather than
 * getOpenTag and getCloseTag; what that changes lives in XmlHelper. Values go out exactly as set,
 * with no formatting or validation in this class.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class BMLPayment {
	private String bmlAccountNumber;
	
	/**
	 * dateOfBirth and registrationDate are plain strings with no pattern enforced; the caller
	 * decides the format.
	 */
	private String dateOfBirth;
	
	private String socialSecurityNumber;
	
	private String termsAndConditionVersion;
	
	private String itemCategory;
	
	private String additionalInfo;
	
	private String registrationDate;
	
	private String productDeliveryType;
	
	/**
	 * The amount is kept as a string, so its decimal format is whatever the caller set; nothing
	 * here parses or rounds it.
	 */
	private String authorizedAmount;
	
	private String authType;

	public String getBmlAccountNumber() {
		return bmlAccountNumber;
	}

	public void setBmlAccountNumber(String bmlAccountNumber) {
		this.bmlAccountNumber = bmlAccountNumber;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getSocialSecurityNumber() {
		return socialSecurityNumber;
	}

	public void setSocialSecurityNumber(String socialSecurityNumber) {
		this.socialSecurityNumber = socialSecurityNumber;
	}

	public String getTermsAndConditionVersion() {
		return termsAndConditionVersion;
	}

	public void setTermsAndConditionVersion(String termsAndConditionVersion) {
		this.termsAndConditionVersion = termsAndConditionVersion;
	}

	public String getItemCategory() {
		return itemCategory;
	}

	public void setItemCategory(String itemCategory) {
		this.itemCategory = itemCategory;
	}

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public String getRegistrationDate() {
		return registrationDate;
	}

	public void setRegistrationDate(String registrationDate) {
		this.registrationDate = registrationDate;
	}

	public String getProductDeliveryType() {
		return productDeliveryType;
	}

	public void setProductDeliveryType(String productDeliveryType) {
		this.productDeliveryType = productDeliveryType;
	}

	public String getAuthorizedAmount() {
		return authorizedAmount;
	}

	public void setAuthorizedAmount(String authorizedAmount) {
		this.authorizedAmount = authorizedAmount;
	}

	public String getAuthType() {
		return authType;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}
	
	/**
	 * One element is written per field, in declaration order, and unset fields are passed to
	 * getElement as null.
	 */
	public String getXML(){
		String retStr = "";
		// This uses the Same variants of the tag helpers, and the close call at the end must stay
		// paired with this one.
		retStr += XmlHelper.getOpenTagSame(this.getClass().getSimpleName());
		
		retStr+=XmlHelper.getElement("bmlAccountNumber",this.getBmlAccountNumber());
		retStr+=XmlHelper.getElement("dateOfBirth",this.getDateOfBirth());
		retStr+=XmlHelper.getElement("socialSecurityNumber",this.getSocialSecurityNumber());
		retStr+=XmlHelper.getElement("termsAndConditionVersion",this.getTermsAndConditionVersion());
		retStr+=XmlHelper.getElement("itemCategory",this.getItemCategory());
		retStr+=XmlHelper.getElement("additionalInfo",this.getAdditionalInfo());
		retStr+=XmlHelper.getElement("registrationDate",this.getRegistrationDate());
		retStr+=XmlHelper.getElement("productDeliveryType",this.getProductDeliveryType());
		retStr+=XmlHelper.getElement("authorizedAmount",this.getAuthorizedAmount());
		retStr+=XmlHelper.getElement("authType",this.getAuthType());
		
		retStr += XmlHelper.getCloseTagSame(this.getClass().getSimpleName());
		return retStr;
	}
}
