/*
 * Billing-party data for checkout, combining name and contact strings with a nested Address and
 * Phones and rendering all of it as one XML fragment. getXML emits the leading name fields, then
 * the Address and Phones fragments, then the remaining strings, all between open and close tags
 * named after the class. Calling getXML has a side effect: a missing Address or Phones is created
 * and stored, so those getters return non-null afterwards.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class BillToInfo {

	private String cifId;
	
	private String title;
	
	private String firstName;
	
	private String lastName;
	
	private Address address;
	
	private Phones phones;
	
	private String emailAddress;
	
	private String optInFlag;
	
	private String gender;
	
	private String specialFlag;
	
	private String businessName;
	
	private String middleName;
	
	private String suffix;
	
	/**
	 * The capitalized field name matches the CustomerSuffix element written by getXML; suffix and
	 * CustomerSuffix are separate values emitted as two elements.
	 */
	private String CustomerSuffix;

	public String getCifId() {
		return cifId;
	}

	public void setCifId(String cifId) {
		this.cifId = cifId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Phones getPhones() {
		return phones;
	}

	public void setPhones(Phones phones) {
		this.phones = phones;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getOptInFlag() {
		return optInFlag;
	}

	public void setOptInFlag(String optInFlag) {
		this.optInFlag = optInFlag;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getSpecialFlag() {
		return specialFlag;
	}

	public void setSpecialFlag(String specialFlag) {
		this.specialFlag = specialFlag;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getCustomerSuffix() {
		return CustomerSuffix;
	}

	public void setCustomerSuffix(String customerSuffix) {
		// No this. is needed because the parameter name differs from the field only in the case of
		// its first letter.
		CustomerSuffix = customerSuffix;
	}
	
	public String getXML(){
		// An empty object is substituted so the address and phone blocks are still emitted, with
		// every element unset, instead of being left out; the new objects stay on this instance.
		if(null == address)
			address = new Address();
		if(null == phones)
			phones = new Phones();
		
		String retStr = "";
		retStr += XmlHelper.getOpenTag(this.getClass().getSimpleName());
		
		retStr+=XmlHelper.getElement("cifId",this.getCifId());
		retStr+=XmlHelper.getElement("title",this.getTitle());
		retStr+=XmlHelper.getElement("firstName",this.getFirstName());
		retStr+=XmlHelper.getElement("lastName",this.getLastName());
		// The nested fragments go between lastName and emailAddress, each inside its own wrapping
		// tags rather than flattened into this element.
		if(null != address)
			retStr+=address.getXML();
		if(null != phones)
		retStr+=phones.getXML();
		retStr+=XmlHelper.getElement("emailAddress",this.getEmailAddress());
		retStr+=XmlHelper.getElement("optInFlag",this.getOptInFlag());
		retStr+=XmlHelper.getElement("gender",this.getGender());
		retStr+=XmlHelper.getElement("specialFlag",this.getSpecialFlag());
		retStr+=XmlHelper.getElement("businessName",this.getBusinessName());
		retStr+=XmlHelper.getElement("middleName",this.getMiddleName());
		retStr+=XmlHelper.getElement("suffix",this.getSuffix());
		retStr+=XmlHelper.getElement("CustomerSuffix",this.getCustomerSuffix());
		
		retStr += XmlHelper.getCloseTag(this.getClass().getSimpleName());
		return retStr;
	}
}
