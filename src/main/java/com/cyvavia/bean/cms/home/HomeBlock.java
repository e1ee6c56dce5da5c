/*
 * Groups the sections of one CMS home block (category carousels, category tiles, gift finder,
 * hero, trending products and zone 10 banner) under the JSON keys named in @SerializedName. Each
 * section is parsed into its own type and stored by reference. The getters hand back those same
 * objects, and the setters replace them without checks.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeBlock implements Serializable {

    /**
     * Any section whose key is missing from the JSON stays null, so callers need to check each one
     * before use. Java serialization of a HomeBlock walks into every non-null section and throws
     * NotSerializableException if one of them is not Serializable.
     */
    @SerializedName("category_carousels")
    @Expose
    private CategoryCarousels categoryCarousels;
    @SerializedName("category_tiles")
    @Expose
    private CategoryTiles categoryTiles;
    @SerializedName("gift_finder")
    @Expose
    private GiftFinder giftFinder;
    @SerializedName("hero")
    @Expose
    private Hero hero;
    @SerializedName("trending_products")
    @Expose
    private TrendingProducts trendingProducts;
    @SerializedName("zone_10_banner")
    @Expose
    private Zone10Banner zone10Banner;

    public CategoryCarousels getCategoryCarousels() {
        return categoryCarousels;
    }

    public CategoryTiles getCategoryTiles() {
        return categoryTiles;
    }

    public GiftFinder getGiftFinder() {
        return giftFinder;
    }

    public Hero getHero() {
        return hero;
    }

    public TrendingProducts getTrendingProducts() {
        return trendingProducts;
    }

    public Zone10Banner getZone10Banner() {
        return zone10Banner;
    }

    public void setCategoryCarousels(CategoryCarousels categoryCarousels) {
        this.categoryCarousels = categoryCarousels;
    }

    public void setCategoryTiles(CategoryTiles categoryTiles) {
        this.categoryTiles = categoryTiles;
    }

    public void setGiftFinder(GiftFinder giftFinder) {
        this.giftFinder = giftFinder;
    }

    public void setHero(Hero hero) {
        this.hero = hero;
    }

    public void setTrendingProducts(TrendingProducts trendingProducts) {
        this.trendingProducts = trendingProducts;
    }

    public void setZone10Banner(Zone10Banner zone10Banner) {
        this.zone10Banner = zone10Banner;
    }

}
