/*
 * Gson binding for a payload whose findContent key holds one FindContent object; the field is null
 * if the key is absent.
 */
package com.cyvavia.bean.charge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

@SerializedName("findContent")
@Expose
private FindContent findContent;

public FindContent getFindContent() {
return findContent;
}

public void setFindContent(FindContent findContent) {
this.findContent = findContent;
}

}
