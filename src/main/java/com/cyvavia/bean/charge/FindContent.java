/*
 * Gson binding that pairs the object under the content key, read as Content, with the locale
 * string returned beside it.
 */
package com.cyvavia.bean.charge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FindContent {

@SerializedName("content")
@Expose
private Content content;
@SerializedName("locale")
@Expose
private String locale;

public Content getContent() {
return content;
}

public String getLocale() {
return locale;
}

public void setContent(Content content) {
this.content = content;
}

public void setLocale(String locale) {
this.locale = locale;
}

}
