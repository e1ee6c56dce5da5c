/*
 * Wraps the object under the JSON key findHomePage, giving Gson a type for the enclosing object
 * that holds it.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable{

	@SerializedName("findHomePage")
	@Expose
	private FindHomePage findHomePage;

	public FindHomePage getFindHomePage() {
		return findHomePage;
	}

	public void setFindHomePage(FindHomePage findHomePage) {
		this.findHomePage = findHomePage;
	}
}
