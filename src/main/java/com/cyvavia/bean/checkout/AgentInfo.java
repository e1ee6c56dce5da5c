/*
 * Holder for agent codes that renders them as an XML fragment through XmlHelper, with
 * employeeCode, sourceCode and telecenterCode elements in that order inside a tag named after the
 * class.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class AgentInfo {

	private String employeeCode;
	
	/**
	 * Copied from CheckoutConstant.sourceCode once, when the object is constructed; later changes
	 * to that static field reach only instances created afterwards, unless setSourceCode is
	 * called.
	 */
	private String sourceCode = CheckoutConstant.sourceCode;
	
	private String telecenterCode;

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	public String getTelecenterCode() {
		return telecenterCode;
	}

	public void setTelecenterCode(String telecenterCode) {
		this.telecenterCode = telecenterCode;
	}
	
	public String getXML(){
		String retStr = "";
		retStr += XmlHelper.getOpenTag(this.getClass().getSimpleName());
		
		retStr+=XmlHelper.getElement("employeeCode",this.getEmployeeCode());
		retStr+=XmlHelper.getElement("sourceCode",this.getSourceCode());
		retStr+=XmlHelper.getElement("telecenterCode",this.getTelecenterCode());
		
		retStr += XmlHelper.getCloseTag(this.getClass().getSimpleName());
		return retStr;
	}
}
