package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A content block's metadata: its uid.
 */
public class Metadata implements Serializable {

    @SerializedName("uid")
    private String uid;

    public String getUid() {
        return uid;
    }
}
