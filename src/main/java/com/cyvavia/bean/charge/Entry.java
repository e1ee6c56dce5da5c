/*
 * Gson binding for one content entry with five string fields; the snake_case JSON keys are mapped
 * onto camelCase fields through @SerializedName.
 */
package com.cyvavia.bean.charge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Entry {

/**
 * Gson matches on the annotation value, not the field name, so the key chart_copy must stay as
 * written even if chartCopy is renamed.
 */
@SerializedName("chart_copy")
@Expose
private String chartCopy;
@SerializedName("locale")
@Expose
private String locale;
@SerializedName("site_mode")
@Expose
private String siteMode;
@SerializedName("title")
@Expose
private String title;
@SerializedName("uid")
@Expose
private String uid;

public String getChartCopy() {
return chartCopy;
}

public String getLocale() {
return locale;
}

public String getSiteMode() {
return siteMode;
}

public String getTitle() {
return title;
}

public String getUid() {
return uid;
}

public void setChartCopy(String chartCopy) {
this.chartCopy = chartCopy;
}

public void setLocale(String locale) {
this.locale = locale;
}

public void setSiteMode(String siteMode) {
this.siteMode = siteMode;
}

public void setTitle(String title) {
this.title = title;
}

public void setUid(String uid) {
this.uid = uid;
}

}
