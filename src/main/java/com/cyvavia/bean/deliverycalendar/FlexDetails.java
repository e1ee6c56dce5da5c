/*
 * Holds flex delivery details: two flag strings, a variant id and a list of options.
 */
package com.cyvavia.bean.deliverycalendar;

import com.cyvavia.bean.AbsBindObject;

import java.util.ArrayList;
import java.util.List;

public class FlexDetails extends AbsBindObject {
    private String forceFlex;
    private String showPopup;
    private List<OptionModel> option;
    private String variantId;

    /**
     * Starts with an empty ArrayList, so getOption returns a list rather than null until a null is
     * supplied through setOption or the other constructor.
     */
    public FlexDetails() {

        this.option = new ArrayList<OptionModel>();
    }

    /**
     * Keeps the caller's list reference as is, null included, without copying it.
     */
    public FlexDetails(List<OptionModel> option) {
        this.option = option;

    }

    public String getForceFlex() {
        return forceFlex;
    }

    public List<OptionModel> getOption() {
        return option;
    }

    public String getShowPopup() {
        return showPopup;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setForceFlex(String forceFlex) {
        this.forceFlex = forceFlex;
    }

    public void setOption(List<OptionModel> option) {
        this.option = option;
    }

    public void setShowPopup(String showPopup) {
        this.showPopup = showPopup;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
