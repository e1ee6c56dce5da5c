/*
 * Describes an alert block for Gson decoding: the colors and markdown arrive as strings, while the
 * image is a nested object decoded into its own type. Every field stays null when its key is
 * absent.
 */
package com.cyvavia.bean.deliverydesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HolidaySeasonShippingPartnersAlert {
    @SerializedName("alert_background_color")
    @Expose
    private String alertBackgroundColor;
    /**
     * The only nested object here; getAlertImage returns it by reference, so edits made through
     * the result change this alert.
     */
    @SerializedName("alert_image")
    @Expose
    private AlertImage alertImage;
    @SerializedName("alert_markdown")
    @Expose
    private String alertMarkdown;
    @SerializedName("alert_text_color")
    @Expose
    private String alertTextColor;

    public String getAlertBackgroundColor() {
        return alertBackgroundColor;
    }

    public AlertImage getAlertImage() {
        return alertImage;
    }

    public String getAlertMarkdown() {
        return alertMarkdown;
    }

    public String getAlertTextColor() {
        return alertTextColor;
    }

    public void setAlertBackgroundColor(String alertBackgroundColor) {
        this.alertBackgroundColor = alertBackgroundColor;
    }

    public void setAlertImage(AlertImage alertImage) {
        this.alertImage = alertImage;
    }

    public void setAlertMarkdown(String alertMarkdown) {
        this.alertMarkdown = alertMarkdown;
    }

    public void setAlertTextColor(String alertTextColor) {
        this.alertTextColor = alertTextColor;
    }

}
