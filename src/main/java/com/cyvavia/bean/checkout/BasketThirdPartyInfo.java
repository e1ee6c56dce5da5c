/*
 * Holder for a third party's name, club id and member id, which getXML writes into an XML fragment
 * whose tag is the class's simple name.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class BasketThirdPartyInfo {

	/**
	 * The XML element names come from the string literals in getXML, so renaming these fields or
	 * getters leaves the output unchanged, while editing those literals changes it.
	 */
	private String third_party_name;
	
	private String third_party_clubId;
	
	private String third_party_memberId;

	public String getThird_party_name() {
		return third_party_name;
	}

	public void setThird_party_name(String third_party_name) {
		this.third_party_name = third_party_name;
	}

	public String getThird_party_clubId() {
		return third_party_clubId;
	}

	public void setThird_party_clubId(String third_party_clubId) {
		this.third_party_clubId = third_party_clubId;
	}

	public String getThird_party_memberId() {
		return third_party_memberId;
	}

	public void setThird_party_memberId(String third_party_memberId) {
		this.third_party_memberId = third_party_memberId;
	}
	
	public String getXML(){
		String retStr = "";
		retStr += XmlHelper.getOpenTag(this.getClass().getSimpleName());
		
		retStr+=XmlHelper.getElement("third_party_name",this.getThird_party_name());
		retStr+=XmlHelper.getElement("third_party_clubId",this.getThird_party_clubId());
		retStr+=XmlHelper.getElement("third_party_memberId",this.getThird_party_memberId());
		
		retStr += XmlHelper.getCloseTag(this.getClass().getSimpleName());
		return retStr;
	}
}
