/*
 * Gson binding for a payload whose findAllOccasions key holds a list of occasion entries; the list
 * stays null until Gson or the setter fills it.
 */
package com.cyvavia.bean.Occasions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

@SerializedName("findAllOccasions")
@Expose
private List<FindAllOccasion> findAllOccasions = null;

public List<FindAllOccasion> getFindAllOccasions() {
return findAllOccasions;
}

public void setFindAllOccasions(List<FindAllOccasion> findAllOccasions) {
this.findAllOccasions = findAllOccasions;
}

}
