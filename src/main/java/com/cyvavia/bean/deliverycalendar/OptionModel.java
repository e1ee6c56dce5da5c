/*
 * Describes one delivery option as strings: a code and key, a default marker, a flex amount and
 * date, a forced delivery date, a date range and a list of FlexModel messages. Both
 * DeliveryCalendarModel and FlexDetails hold lists of it. No field is parsed, so dates and amounts
 * stay as received text.
 */
package com.cyvavia.bean.deliverycalendar;

import com.cyvavia.bean.AbsBindObject;

import java.util.List;

public class OptionModel extends AbsBindObject {

    private String defaultOption;
    private String flexAmount;
    private String flexDate;
    /**
     * Left null until set, because no default list is created here, unlike FlexDetails.option.
     * Callers must null-check this list before iterating it.
     */
    private List<FlexModel> flexMsg;
    private String forcedDelDate;
    private String optionCode;
    private String optionKey;
    /**
     * The range bounds are plain strings, so nothing here checks that the start comes before the
     * end.
     */
    private String rangeEndDate;
    private String rangeStartDate;

    public String getDefaultOption() {
        return defaultOption;
    }

    public String getFlexAmount() {
        return flexAmount;
    }

    public String getFlexDate() {
        return flexDate;
    }

    public List<FlexModel> getFlexMsg() {
        return flexMsg;
    }

    public String getForcedDelDate() {
        return forcedDelDate;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public String getOptionKey() {
        return optionKey;
    }

    public String getRangeEndDate() {
        return rangeEndDate;
    }

    public String getRangeStartDate() {
        return rangeStartDate;
    }

    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    public void setFlexAmount(String flexAmount) {
        this.flexAmount = flexAmount;
    }

    public void setFlexDate(String flexDate) {
        this.flexDate = flexDate;
    }

    /**
     * Stores the list reference given, so the caller and this option share one list.
     */
    public void setFlexMsg(List<FlexModel> flexMsg) {
        this.flexMsg = flexMsg;
    }

    public void setForcedDelDate(String forcedDelDate) {
        this.forcedDelDate = forcedDelDate;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public void setRangeEndDate(String rangeEndDate) {
        this.rangeEndDate = rangeEndDate;
    }

    public void setRangeStartDate(String rangeStartDate) {
        this.rangeStartDate = rangeStartDate;
    }
}
