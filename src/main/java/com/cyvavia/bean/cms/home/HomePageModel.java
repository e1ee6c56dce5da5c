/*
 * A read-only record of sixty string settings, with one getter for each field and no other logic.
 * Fields that share a number suffix form slots: four featured collections, three hero banners, and
 * two tile rows of two tiles each. Nothing in the class assigns a field, so every getter returns
 * null until code writes the private field directly. Every value is a String, flags and counts
 * included, so callers do all parsing and comparing themselves.
 */
package com.cyvavia.bean.cms.home;

/**
 * The home page's settings: the global message bar, the hero banners, the featured collections and the tiles;
 * each flag is "1" when on, each count a number as text.
 */
public class HomePageModel {

    /**
     * The android_ fields come first only because all fields are in alphabetical order. If the
     * version values hold numbers, parse them before comparing, since String.compareTo puts "10"
     * before "9".
     */
    private String android_custom_msg;
    private String android_kill_switch;
    private String android_kill_version_upto_switch;
    private String android_version;
    private String android_version_upto;
    private String best_seller_collection_id;
    private String featured_collection_1_number_of_products;
    private String featured_collection_2_number_of_products;
    private String featured_collection_3_number_of_products;
    private String featured_collection_4_number_of_products;
    /**
     * Featured slot n is every field ending in n. For slot 1 that is featured_collection_id_1,
     * featured_collection_id_1_brand_id, featured_collection_status_1 and
     * featured_collection_title_1, plus featured_collection_1_number_of_products, which puts its
     * number earlier in the name than the others do.
     */
    private String featured_collection_id_1;
    private String featured_collection_id_1_brand_id;
    private String featured_collection_id_2;
    private String featured_collection_id_2_brand_id;
    private String featured_collection_id_3;
    private String featured_collection_id_3_brand_id;
    private String featured_collection_id_4;
    private String featured_collection_id_4_brand_id;
    /**
     * Statuses are compared as text. "1".equals(getFeatured_collection_status_2()) is null-safe,
     * while == compares references and can be false for equal text.
     */
    private String featured_collection_status_1;
    private String featured_collection_status_2;
    private String featured_collection_status_3;
    private String featured_collection_status_4;
    /**
     * Match titles to ids by suffix, not by list position: slot 3's title goes with
     * featured_collection_id_3.
     */
    private String featured_collection_title_1;
    private String featured_collection_title_2;
    private String featured_collection_title_3;
    private String featured_collection_title_4;
    /**
     * The five global_message_ fields form one group: bar, link, the link's brand id, the link's
     * status, and text.
     */
    private String global_message_bar;
    private String global_message_link;
    private String global_message_link_brand_id;
    private String global_message_link_status;
    private String global_message_text;
    /**
     * Banner 1 has no suffix (hero_banner_file, hero_banner_link, and the link's _brand_id and
     * _store_id). Banners 2 and 3 add 2 or 3 right after file or link, as in
     * hero_banner_link3_store_id.
     */
    private String hero_banner;
    private String hero_banner_file;
    private String hero_banner_file2;
    private String hero_banner_file3;
    private String hero_banner_link;
    private String hero_banner_link2;
    private String hero_banner_link2_brand_id;
    private String hero_banner_link2_store_id;
    private String hero_banner_link3;
    private String hero_banner_link3_brand_id;
    private String hero_banner_link3_store_id;
    /**
     * These two belong to the unsuffixed first banner. They sort after banner 3's fields because
     * '2' and '3' come before '_'.
     */
    private String hero_banner_link_brand_id;
    private String hero_banner_link_store_id;
    private String phone_anniversary_button;
    private String phone_birthday_button;
    /**
     * Row flags use the prefix tile_ but row contents use tiles_, so the getters are
     * getTile_row_1_status and getTiles_row_1_collection_id_1.
     */
    private String tile_row_1_status;
    private String tile_row_2_status;
    /**
     * Tile n of row r is tiles_row_r_background_image_n together with tiles_row_r_collection_id_n
     * and its _brand_id. For example, row 2 tile 1 is tiles_row_2_background_image_1,
     * tiles_row_2_collection_id_1 and tiles_row_2_collection_id_1_brand_id.
     */
    private String tiles_row_1_background_image_1;
    private String tiles_row_1_background_image_2;
    private String tiles_row_1_collection_id_1;
    private String tiles_row_1_collection_id_1_brand_id;
    private String tiles_row_1_collection_id_2;
    private String tiles_row_1_collection_id_2_brand_id;
    private String tiles_row_2_background_image_1;
    private String tiles_row_2_background_image_2;
    private String tiles_row_2_collection_id_1;
    private String tiles_row_2_collection_id_1_brand_id;
    private String tiles_row_2_collection_id_2;
    private String tiles_row_2_collection_id_2_brand_id;

    /**
     * Every getter returns the stored reference unchanged, null included; none trims, parses or
     * supplies a default.
     */
    public String getAndroid_custom_msg() {
        return android_custom_msg;
    }

    public String getAndroid_kill_switch() {
        return android_kill_switch;
    }

    public String getAndroid_kill_version_upto_switch() {
        return android_kill_version_upto_switch;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public String getAndroid_version_upto() {
        return android_version_upto;
    }

    public String getBest_seller_collection_id() {
        return best_seller_collection_id;
    }

    /**
     * Counts are text. Integer.parseInt("4") gives 4 for slot 1, but null or non-digit text throws
     * NumberFormatException, so parse inside a guard.
     */
    public String getFeatured_collection_1_number_of_products() {
        return featured_collection_1_number_of_products;
    }

    public String getFeatured_collection_2_number_of_products() {
        return featured_collection_2_number_of_products;
    }

    public String getFeatured_collection_3_number_of_products() {
        return featured_collection_3_number_of_products;
    }

    public String getFeatured_collection_4_number_of_products() {
        return featured_collection_4_number_of_products;
    }

    public String getFeatured_collection_id_1() {
        return featured_collection_id_1;
    }

    public String getFeatured_collection_id_1_brand_id() {
        return featured_collection_id_1_brand_id;
    }

    public String getFeatured_collection_id_2() {
        return featured_collection_id_2;
    }

    public String getFeatured_collection_id_2_brand_id() {
        return featured_collection_id_2_brand_id;
    }

    public String getFeatured_collection_id_3() {
        return featured_collection_id_3;
    }

    public String getFeatured_collection_id_3_brand_id() {
        return featured_collection_id_3_brand_id;
    }

    public String getFeatured_collection_id_4() {
        return featured_collection_id_4;
    }

    public String getFeatured_collection_id_4_brand_id() {
        return featured_collection_id_4_brand_id;
    }

    public String getFeatured_collection_status_1() {
        return featured_collection_status_1;
    }

    public String getFeatured_collection_status_2() {
        return featured_collection_status_2;
    }

    public String getFeatured_collection_status_3() {
        return featured_collection_status_3;
    }

    public String getFeatured_collection_status_4() {
        return featured_collection_status_4;
    }

    public String getFeatured_collection_title_1() {
        return featured_collection_title_1;
    }

    public String getFeatured_collection_title_2() {
        return featured_collection_title_2;
    }

    public String getFeatured_collection_title_3() {
        return featured_collection_title_3;
    }

    public String getFeatured_collection_title_4() {
        return featured_collection_title_4;
    }

    public String getGlobal_message_bar() {
        return global_message_bar;
    }

    public String getGlobal_message_link() {
        return global_message_link;
    }

    public String getGlobal_message_link_brand_id() {
        return global_message_link_brand_id;
    }

    public String getGlobal_message_link_status() {
        return global_message_link_status;
    }

    public String getGlobal_message_text() {
        return global_message_text;
    }

    /**
     * hero_banner has no file or link part; it only shares its prefix with the three banners'
     * fields.
     */
    public String getHero_banner() {
        return hero_banner;
    }

    public String getHero_banner_file() {
        return hero_banner_file;
    }

    public String getHero_banner_file2() {
        return hero_banner_file2;
    }

    public String getHero_banner_file3() {
        return hero_banner_file3;
    }

    /**
     * getHero_banner_link is banner 1's link; pair it with getHero_banner_link_brand_id and
     * getHero_banner_link_store_id below, not with the link2 or link3 ids above.
     */
    public String getHero_banner_link() {
        return hero_banner_link;
    }

    public String getHero_banner_link2() {
        return hero_banner_link2;
    }

    public String getHero_banner_link2_brand_id() {
        return hero_banner_link2_brand_id;
    }

    public String getHero_banner_link2_store_id() {
        return hero_banner_link2_store_id;
    }

    public String getHero_banner_link3() {
        return hero_banner_link3;
    }

    public String getHero_banner_link3_brand_id() {
        return hero_banner_link3_brand_id;
    }

    public String getHero_banner_link3_store_id() {
        return hero_banner_link3_store_id;
    }

    public String getHero_banner_link_brand_id() {
        return hero_banner_link_brand_id;
    }

    public String getHero_banner_link_store_id() {
        return hero_banner_link_store_id;
    }

    public String getPhone_anniversary_button() {
        return phone_anniversary_button;
    }

    public String getPhone_birthday_button() {
        return phone_birthday_button;
    }

    /**
     * Test a row flag before reading that row's tiles, for example
     * "1".equals(getTile_row_2_status()) before getTiles_row_2_collection_id_1.
     */
    public String getTile_row_1_status() {
        return tile_row_1_status;
    }

    public String getTile_row_2_status() {
        return tile_row_2_status;
    }

    public String getTiles_row_1_background_image_1() {
        return tiles_row_1_background_image_1;
    }

    public String getTiles_row_1_background_image_2() {
        return tiles_row_1_background_image_2;
    }

    public String getTiles_row_1_collection_id_1() {
        return tiles_row_1_collection_id_1;
    }

    public String getTiles_row_1_collection_id_1_brand_id() {
        return tiles_row_1_collection_id_1_brand_id;
    }

    public String getTiles_row_1_collection_id_2() {
        return tiles_row_1_collection_id_2;
    }

    public String getTiles_row_1_collection_id_2_brand_id() {
        return tiles_row_1_collection_id_2_brand_id;
    }

    public String getTiles_row_2_background_image_1() {
        return tiles_row_2_background_image_1;
    }

    public String getTiles_row_2_background_image_2() {
        return tiles_row_2_background_image_2;
    }

    public String getTiles_row_2_collection_id_1() {
        return tiles_row_2_collection_id_1;
    }

    public String getTiles_row_2_collection_id_1_brand_id() {
        return tiles_row_2_collection_id_1_brand_id;
    }

    public String getTiles_row_2_collection_id_2() {
        return tiles_row_2_collection_id_2;
    }

    /**
     * This is the last tile's brand id; row 2 tile 2 pairs it with tiles_row_2_background_image_2
     * and tiles_row_2_collection_id_2.
     */
    public String getTiles_row_2_collection_id_2_brand_id() {
        return tiles_row_2_collection_id_2_brand_id;
    }
}
