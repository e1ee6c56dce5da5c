/*
 * Holds an employee identifier and a funbuck count as strings and writes them as an XML fragment.
 */
package com.cyvavia.bean.checkout;

import com.cyvavia.callback.network.xml.XmlHelper;

public class FunbuckPayment {
    private String employeeId;
    private String noOfFunbucks;

    public String getEmployeeId() {
        return this.employeeId;
    }

    public String getNoOfFunbucks() {
        return this.noOfFunbucks;
    }

    /**
     * Emits employeeId before noOfFunbucks inside a root element named after the runtime class;
     * the leading empty string only seeds the concatenation.
     */
    public String getXML() {
        String xML = "";
        return ((xML + XmlHelper.getOpenTag(getClass().getSimpleName())) + XmlHelper.getElement("employeeId", getEmployeeId())) + XmlHelper.getElement("noOfFunbucks", getNoOfFunbucks()) + XmlHelper.getCloseTag(getClass().getSimpleName());
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setNoOfFunbucks(String noOfFunbucks) {
        this.noOfFunbucks = noOfFunbucks;
    }
}
