/*
 * Holds personalization settings from JSON: an indicator, a default design, a template and a list
 * of Line entries. getLineString flattens those entries into one comma-separated string.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Personalization {

    @SerializedName("indicator")
    @Expose
    private String indicator;
    @SerializedName("personalizationDefDesign")
    @Expose
    private String personalizationDefDesign;
    @SerializedName("personalizationTemplate")
    @Expose
    private String personalizationTemplate;
    @SerializedName("lines")
    @Expose
    private List<Line> lines = null;

    /**
     * Stores "" into the field on the first call that finds it null, so later reads stay non-null.
     */
    public String getIndicator()
    {
        if (indicator == null)
        {
            indicator = "";
        }
        return indicator;
    }

    /**
     * Joins each line as lineNumber-maxChars, comma-separated, in list order: lines (1, 30) and
     * (2, 15) give "1-30,2-15", and an empty list gives "". lines must be set before calling,
     * since size() is called on it.
     */
    public String getLineString()
    {
        String lineStr = "";

        if (lines.size() > 0)
        {
            for (int index = 0; index < lines.size(); index++)
            {
                // Every entry contains "-", so lineStr is empty only before the first line; this
                // test keeps a comma from leading the result.
                if (lineStr.equals(""))
                {
                    lineStr = lines.get(index).getLineNumber() + "-" + lines.get(index).getMaxChars();
                }
                else
                {
                    lineStr = lineStr + "," + lines.get(index).getLineNumber() + "-" + lines.get(index).getMaxChars();
                }
            }
        }
        return lineStr;
    }

    public List<Line> getLines() {
        return lines;
    }

    public String getPersonalizationDefDesign() {
        return personalizationDefDesign;
    }

    public String getPersonalizationTemplate() {
        return personalizationTemplate;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public void setPersonalizationDefDesign(String personalizationDefDesign) {
        this.personalizationDefDesign = personalizationDefDesign;
    }

    public void setPersonalizationTemplate(String personalizationTemplate) {
        this.personalizationTemplate = personalizationTemplate;
    }

}
