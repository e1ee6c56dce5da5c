/*
 * Holds the four display values of one highlighted section: a header, a markdown body, and its
 * background and text colors. Each value is bound to a prefixed JSON key for Gson and stored as
 * given.
 */
package com.cyvavia.bean.deliverydesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthSafetyMeasures {
    /**
     * Both colors are raw strings with no format check, so the consumer must handle bad or missing
     * values; an absent key leaves the field null.
     */
    @SerializedName("health_safety_background_color")
    @Expose
    private String healthSafetyBackgroundColor;
    @SerializedName("health_safety_header")
    @Expose
    private String healthSafetyHeader;
    @SerializedName("health_safety_markdown")
    @Expose
    private String healthSafetyMarkdown;
    @SerializedName("health_safety_text_color")
    @Expose
    private String healthSafetyTextColor;

    public String getHealthSafetyBackgroundColor() {
        return healthSafetyBackgroundColor;
    }

    public String getHealthSafetyHeader() {
        return healthSafetyHeader;
    }

    public String getHealthSafetyMarkdown() {
        return healthSafetyMarkdown;
    }

    public String getHealthSafetyTextColor() {
        return healthSafetyTextColor;
    }

    public void setHealthSafetyBackgroundColor(String healthSafetyBackgroundColor) {
        this.healthSafetyBackgroundColor = healthSafetyBackgroundColor;
    }

    public void setHealthSafetyHeader(String healthSafetyHeader) {
        this.healthSafetyHeader = healthSafetyHeader;
    }

    /**
     * Replaces the body as-is; no markdown validation happens here.
     */
    public void setHealthSafetyMarkdown(String healthSafetyMarkdown) {
        this.healthSafetyMarkdown = healthSafetyMarkdown;
    }

    public void setHealthSafetyTextColor(String healthSafetyTextColor) {
        this.healthSafetyTextColor = healthSafetyTextColor;
    }
}
