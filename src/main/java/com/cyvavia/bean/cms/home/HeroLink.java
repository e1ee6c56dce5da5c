/*
 * Gson fills title and href from the JSON keys of the same names. Either getter returns null when
 * its key is missing, so check href before following it.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Where the hero leads: its title and path.
 */
public class HeroLink implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("href")
    private String href;

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }
}
