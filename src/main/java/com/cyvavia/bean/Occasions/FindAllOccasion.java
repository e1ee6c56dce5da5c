/*
 * Gson binding for one occasion entry, holding five string fields and two string lists, each
 * mapped to the JSON key of the same name and reached through plain getters and setters.
 */
package com.cyvavia.bean.Occasions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindAllOccasion {

@SerializedName("code")
@Expose
private String code;
@SerializedName("displayType")
@Expose
private String displayType;
@SerializedName("name")
@Expose
private String name;
/**
 * rank is held as text, not a number, so sorting these values as strings puts "10" before "9".
 */
@SerializedName("rank")
@Expose
private String rank;
@SerializedName("uid")
@Expose
private String uid;
@SerializedName("cardCategory")
@Expose
private List<String> cardCategory = null;
@SerializedName("messageText")
@Expose
private List<String> messageText = null;

public List<String> getCardCategory() {
return cardCategory;
}

public String getCode() {
return code;
}

public String getDisplayType() {
return displayType;
}

public List<String> getMessageText() {
return messageText;
}

public String getName() {
return name;
}

public String getRank() {
return rank;
}

public String getUid() {
return uid;
}

public void setCardCategory(List<String> cardCategory) {
this.cardCategory = cardCategory;
}

public void setCode(String code) {
this.code = code;
}

public void setDisplayType(String displayType) {
this.displayType = displayType;
}

public void setMessageText(List<String> messageText) {
this.messageText = messageText;
}

public void setName(String name) {
this.name = name;
}

public void setRank(String rank) {
this.rank = rank;
}

public void setUid(String uid) {
this.uid = uid;
}

}
