/*
 * Pairs a layout name with a price range format string, read from the JSON keys name and
 * price_range_format, with plain accessors and no defaults.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceLayout implements Serializable
{
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Maps the snake_case key price_range_format onto this camelCase field; it stays null when the
     * key is absent.
     */
    @Expose
    @SerializedName("price_range_format")
    private String priceRangeFormat;

    public String getName()
    {
        return name;
    }

    public String getPriceRangeFormat()
    {
        return priceRangeFormat;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPriceRangeFormat(String priceRangeFormat)
    {
        this.priceRangeFormat = priceRangeFormat;
    }
}
