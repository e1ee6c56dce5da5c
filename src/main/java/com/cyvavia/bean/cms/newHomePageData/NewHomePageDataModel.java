/*
 * Models the home page content as flat strings per block (global message bar, collection tiles,
 * banner, two featured collections, a four-cell grid and a product block), plus two lists of
 * featured collection entries. The outer fields carry no @SerializedName, so a reflective JSON
 * mapping matches keys to the snake_case field names themselves. Each featured list can also move
 * as a single JSON string: the ..._String getters wrap the list in the private
 * HomePageFeaturedCollection holder and pass it to JsonUtils.toJson, and the matching setters
 * parse such text with JsonUtils.fromJson and unwrap it. Status fields are plain strings that this
 * class never interprets.
 */
package com.cyvavia.bean.cms.newHomePageData;

import com.cyvavia.util.JsonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewHomePageDataModel implements Serializable {

    /**
     * Keeps the stream id of this class stable for Java serialization. It does not cover
     * HomePageFeaturedCollectionCommon, whose id is computed from its own shape, so editing that
     * inner class can still break reading previously serialized lists.
     */
    private final static long serialVersionUID = 7383958223761910978L;
    private ArrayList<HomePageFeaturedCollectionCommon> home_page_featured_collection_1;
    private ArrayList<HomePageFeaturedCollectionCommon> home_page_featured_collection_2;
    /**
     * These two have no initializer, so, unlike the fields below, a fresh instance returns null
     * for them rather than an empty string.
     */
    private String global_nav_title;
    private String banner_title;
    /**
     * Every field from here down starts as an empty string, so a fresh instance's getters return
     * "" rather than null. A setter passed null still stores null, so callers cannot treat these
     * as never null once set.
     */
    private String collection_image_url = "";
    private String grid_image_url = "";
    private String banner_image_url = "";
    /**
     * Four independent strings describe the global message bar. The class stores them as given and
     * enforces no relation between the link status and the link.
     */
    private String global_message_bar = "";
    private String global_message_text = "";
    private String global_message_link_status = "";
    private String global_message_link = "";
    /**
     * The collection block has one status and three numbered slots, each a text, link and image
     * triple. Slot numbers 1 to 3 are fixed by the field names, so a fourth slot needs new fields
     * and accessors.
     */
    private String collection_block_status = "";
    private String collection_1_text = "";
    private String collection_1_link = "";
    private String collection_1_image = "";
    private String collection_2_text = "";
    private String collection_2_link = "";
    private String collection_2_image = "";
    private String collection_3_text = "";
    private String collection_3_link = "";
    private String collection_3_image = "";
    /**
     * Featured collection 1 pairs this status and the title below with the entries in
     * home_page_featured_collection_1. The status number is a suffix here but sits in the middle
     * of the title's name.
     */
    private String featured_collection_block_status1 = "";
    private String featured_collection_1_title = "";
    private String banner_image_block_status = "";
    private String banner_image = "";
    private String banner_image_link = "";
    private String featured_collection_block_status2 = "";
    private String featured_collection_2_title = "";
    /**
     * The grid block has a status, a title and four numbered text, link and image triples. It
     * follows the same pattern as the collection block, with one more slot.
     */
    private String grid_collection_block_status = "";
    private String grid_collection_title = "";
    private String grid_collection_1_text = "";
    private String grid_collection_1_link = "";
    private String grid_collection_1_image = "";
    private String grid_collection_2_text = "";
    private String grid_collection_2_link = "";
    private String grid_collection_2_image = "";
    private String grid_collection_3_text = "";
    private String grid_collection_3_link = "";
    private String grid_collection_3_image = "";
    private String grid_collection_4_text = "";
    private String grid_collection_4_link = "";
    private String grid_collection_4_image = "";
    /**
     * The product block is a status, a text and a collection id, all kept as strings. The id is
     * not parsed or checked.
     */
    private String product_block_status = "";
    private String product_block_text = "";
    private String product_block_collection_id = "";

    public String getBanner_image() {
        return banner_image;
    }

    public String getBanner_image_block_status() {
        return banner_image_block_status;
    }

    public String getBanner_image_link() {
        return banner_image_link;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public String getBanner_title() {
        return banner_title;
    }

    /**
     * The accessor pair for collection_image_url is camel-cased, unlike the field and the other
     * accessors. Tools that read property names from accessors therefore see collectionImageUrl,
     * while field-based JSON mapping uses collection_image_url.
     */
    public String getCollectionImageUrl() {
        return collection_image_url;
    }

    public String getCollection_1_image() {
        return collection_1_image;
    }

    public String getCollection_1_link() {
        return collection_1_link;
    }

    public String getCollection_1_text() {
        return collection_1_text;
    }

    public String getCollection_2_image() {
        return collection_2_image;
    }

    public String getCollection_2_link() {
        return collection_2_link;
    }

    public String getCollection_2_text() {
        return collection_2_text;
    }

    public String getCollection_3_image() {
        return collection_3_image;
    }

    public String getCollection_3_link() {
        return collection_3_link;
    }

    public String getCollection_3_text() {
        return collection_3_text;
    }

    public String getCollection_block_status() {
        return collection_block_status;
    }

    public String getFeatured_collection_1_title() {
        return featured_collection_1_title;
    }

    public String getFeatured_collection_2_title() {
        return featured_collection_2_title;
    }

    public String getFeatured_collection_block_status1() {
        return featured_collection_block_status1;
    }

    public String getFeatured_collection_block_status2() {
        return featured_collection_block_status2;
    }

    public String getGlobal_message_bar() {
        return global_message_bar;
    }

    public String getGlobal_message_link() {
        return global_message_link;
    }

    public String getGlobal_message_link_status() {
        return global_message_link_status;
    }

    public String getGlobal_message_text() {
        return global_message_text;
    }

    public String getGlobal_nav_title() {
        return global_nav_title;
    }

    public String getGrid_collection_1_image() {
        return grid_collection_1_image;
    }

    public String getGrid_collection_1_link() {
        return grid_collection_1_link;
    }

    public String getGrid_collection_1_text() {
        return grid_collection_1_text;
    }

    public String getGrid_collection_2_image() {
        return grid_collection_2_image;
    }

    public String getGrid_collection_2_link() {
        return grid_collection_2_link;
    }

    public String getGrid_collection_2_text() {
        return grid_collection_2_text;
    }

    public String getGrid_collection_3_image() {
        return grid_collection_3_image;
    }

    public String getGrid_collection_3_link() {
        return grid_collection_3_link;
    }

    public String getGrid_collection_3_text() {
        return grid_collection_3_text;
    }

    public String getGrid_collection_4_image() {
        return grid_collection_4_image;
    }

    public String getGrid_collection_4_link() {
        return grid_collection_4_link;
    }

    public String getGrid_collection_4_text() {
        return grid_collection_4_text;
    }

    public String getGrid_collection_block_status() {
        return grid_collection_block_status;
    }

    public String getGrid_collection_title() {
        return grid_collection_title;
    }

    public String getGrid_image_url() {
        return grid_image_url;
    }

    /**
     * Builds a fresh holder around the current list and returns its JSON text. The holder keeps a
     * reference to the list, not a copy. A null list gives a holder with a null field, and how
     * that is rendered is up to JsonUtils.
     */
    public String getFeaturedCollection_1_String() {
        HomePageFeaturedCollection mHomePageFeaturedCollection = new HomePageFeaturedCollection();
        mHomePageFeaturedCollection.setmHomePageFeaturedCollection(home_page_featured_collection_1);
        return JsonUtils.toJson(mHomePageFeaturedCollection);
    }

    /**
     * Expects text in the holder form that getFeaturedCollection_1_String produces, because it
     * parses into HomePageFeaturedCollection and at once reads its list. The parsed holder must
     * not be null. The result replaces home_page_featured_collection_1 wholesale rather than
     * merging into it.
     */
    public void setFeaturedCollection_1_String(String homePageFeaturedCollection) {
        HomePageFeaturedCollection mHomePageFeaturedCollection = JsonUtils.fromJson(homePageFeaturedCollection, HomePageFeaturedCollection.class);
        this.home_page_featured_collection_1 = mHomePageFeaturedCollection.getmHomePageFeaturedCollection();
    }

    /**
     * Same as getFeaturedCollection_1_String, but for home_page_featured_collection_2. Keep the
     * two in step when changing the holder.
     */
    public String getFeaturedCollection_2_String() {
        HomePageFeaturedCollection mHomePageFeaturedCollection = new HomePageFeaturedCollection();
        mHomePageFeaturedCollection.setmHomePageFeaturedCollection(home_page_featured_collection_2);
        return JsonUtils.toJson(mHomePageFeaturedCollection);
    }

    /**
     * Mirror of setFeaturedCollection_1_String for home_page_featured_collection_2, with the same
     * expected text form and the same full replacement.
     */
    public void setFeaturedCollection_2_String(String homePageFeaturedCollection) {
        HomePageFeaturedCollection mHomePageFeaturedCollection = JsonUtils.fromJson(homePageFeaturedCollection, HomePageFeaturedCollection.class);
        this.home_page_featured_collection_2 = mHomePageFeaturedCollection.getmHomePageFeaturedCollection();
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this model
     * and what the ..._String getters emit next.
     */
    public ArrayList<HomePageFeaturedCollectionCommon> getHome_page_featured_collection_1() {
        return home_page_featured_collection_1;
    }

    public ArrayList<HomePageFeaturedCollectionCommon> getHome_page_featured_collection_2() {
        return home_page_featured_collection_2;
    }

    public String getProduct_block_collection_id() {
        return product_block_collection_id;
    }

    public String getProduct_block_status() {
        return product_block_status;
    }

    public String getProduct_block_text() {
        return product_block_text;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setBanner_image_block_status(String banner_image_block_status) {
        this.banner_image_block_status = banner_image_block_status;
    }

    public void setBanner_image_link(String banner_image_link) {
        this.banner_image_link = banner_image_link;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public void setBanner_title(String banner_title) {
        this.banner_title = banner_title;
    }

    public void setCollectionImageUrl(String collection_image_url) {
        this.collection_image_url = collection_image_url;
    }

    public void setCollection_1_image(String collection_1_image) {
        this.collection_1_image = collection_1_image;
    }

    public void setCollection_1_link(String collection_1_link) {
        this.collection_1_link = collection_1_link;
    }

    public void setCollection_1_text(String collection_1_text) {
        this.collection_1_text = collection_1_text;
    }

    public void setCollection_2_image(String collection_2_image) {
        this.collection_2_image = collection_2_image;
    }

    public void setCollection_2_link(String collection_2_link) {
        this.collection_2_link = collection_2_link;
    }

    public void setCollection_2_text(String collection_2_text) {
        this.collection_2_text = collection_2_text;
    }

    public void setCollection_3_image(String collection_3_image) {
        this.collection_3_image = collection_3_image;
    }

    public void setCollection_3_link(String collection_3_link) {
        this.collection_3_link = collection_3_link;
    }

    public void setCollection_3_text(String collection_3_text) {
        this.collection_3_text = collection_3_text;
    }

    public void setCollection_block_status(String collection_block_status) {
        this.collection_block_status = collection_block_status;
    }

    public void setFeatured_collection_1_title(String featured_collection_1_title) {
        this.featured_collection_1_title = featured_collection_1_title;
    }

    public void setFeatured_collection_2_title(String featured_collection_2_title) {
        this.featured_collection_2_title = featured_collection_2_title;
    }

    public void setFeatured_collection_block_status1(String featured_collection_block_status1) {
        this.featured_collection_block_status1 = featured_collection_block_status1;
    }

    public void setFeatured_collection_block_status2(String featured_collection_block_status2) {
        this.featured_collection_block_status2 = featured_collection_block_status2;
    }

    public void setGlobal_message_bar(String global_message_bar) {
        this.global_message_bar = global_message_bar;
    }

    public void setGlobal_message_link(String global_message_link) {
        this.global_message_link = global_message_link;
    }

    public void setGlobal_message_link_status(String global_message_link_status) {
        this.global_message_link_status = global_message_link_status;
    }

    public void setGlobal_message_text(String global_message_text) {
        this.global_message_text = global_message_text;
    }

    public void setGlobal_nav_title(String global_nav_title) {
        this.global_nav_title = global_nav_title;
    }

    public void setGrid_collection_1_image(String grid_collection_1_image) {
        this.grid_collection_1_image = grid_collection_1_image;
    }

    public void setGrid_collection_1_link(String grid_collection_1_link) {
        this.grid_collection_1_link = grid_collection_1_link;
    }

    public void setGrid_collection_1_text(String grid_collection_1_text) {
        this.grid_collection_1_text = grid_collection_1_text;
    }

    public void setGrid_collection_2_image(String grid_collection_2_image) {
        this.grid_collection_2_image = grid_collection_2_image;
    }

    public void setGrid_collection_2_link(String grid_collection_2_link) {
        this.grid_collection_2_link = grid_collection_2_link;
    }

    public void setGrid_collection_2_text(String grid_collection_2_text) {
        this.grid_collection_2_text = grid_collection_2_text;
    }

    public void setGrid_collection_3_image(String grid_collection_3_image) {
        this.grid_collection_3_image = grid_collection_3_image;
    }

    public void setGrid_collection_3_link(String grid_collection_3_link) {
        this.grid_collection_3_link = grid_collection_3_link;
    }

    public void setGrid_collection_3_text(String grid_collection_3_text) {
        this.grid_collection_3_text = grid_collection_3_text;
    }

    public void setGrid_collection_4_image(String grid_collection_4_image) {
        this.grid_collection_4_image = grid_collection_4_image;
    }

    public void setGrid_collection_4_link(String grid_collection_4_link) {
        this.grid_collection_4_link = grid_collection_4_link;
    }

    public void setGrid_collection_4_text(String grid_collection_4_text) {
        this.grid_collection_4_text = grid_collection_4_text;
    }

    public void setGrid_collection_block_status(String grid_collection_block_status) {
        this.grid_collection_block_status = grid_collection_block_status;
    }

    public void setGrid_collection_title(String grid_collection_title) {
        this.grid_collection_title = grid_collection_title;
    }

    public void setGrid_image_url(String grid_image_url) {
        this.grid_image_url = grid_image_url;
    }

    /**
     * Stores the given list by reference with no copy, so later changes the caller makes to that
     * list show up here.
     */
    public void setHome_page_featured_collection_1(ArrayList<HomePageFeaturedCollectionCommon> home_page_featured_collection_1) {
        this.home_page_featured_collection_1 = home_page_featured_collection_1;
    }

    public void setHome_page_featured_collection_2(ArrayList<HomePageFeaturedCollectionCommon> home_page_featured_collection_2) {
        this.home_page_featured_collection_2 = home_page_featured_collection_2;
    }

    public void setProduct_block_collection_id(String product_block_collection_id) {
        this.product_block_collection_id = product_block_collection_id;
    }

    public void setProduct_block_status(String product_block_status) {
        this.product_block_status = product_block_status;
    }

    public void setProduct_block_text(String product_block_text) {
        this.product_block_text = product_block_text;
    }

    /**
     * One featured collection entry, made of a link, an image and a text. As a non-static inner
     * class, code outside an instance method must create one with model.new
     * HomePageFeaturedCollectionCommon(). Each instance holds a hidden reference to its enclosing
     * model, which Java serialization writes along with it when set.
     */
    public class HomePageFeaturedCollectionCommon implements Serializable {

        @SerializedName("collection_link")
        @Expose
        private String mCollectionLink;
        @SerializedName("collection_image")
        @Expose
        private String mCollectionImage;
        @SerializedName("collection_text")
        @Expose
        private String mCollectionText;

        public String getCollectionImage() {
            return this.mCollectionImage;
        }

        public void setCollectionImage(String collectionImage) {
            this.mCollectionImage = collectionImage;
        }

        public String getCollectionLink() {
            return this.mCollectionLink;
        }

        public void setCollectionLink(String collectionLink) {
            this.mCollectionLink = collectionLink;
        }

        public String getCollectionText() {
            return this.mCollectionText;
        }

        public void setCollectionText(String collectionText) {
            this.mCollectionText = collectionText;
        }

    }

    /**
     * Private wrapper used only inside the ..._String conversion methods, giving the list a named
     * field so it can be written and read as one JSON object. It is not Serializable, which does
     * not matter because no field of the model holds one.
     */
    private class HomePageFeaturedCollection {
        ArrayList<HomePageFeaturedCollectionCommon> mHomePageFeaturedCollection;

        public ArrayList<HomePageFeaturedCollectionCommon> getmHomePageFeaturedCollection() {
            return mHomePageFeaturedCollection;
        }

        public void setmHomePageFeaturedCollection(ArrayList<HomePageFeaturedCollectionCommon> mHomePageFeaturedCollection) {
            this.mHomePageFeaturedCollection = mHomePageFeaturedCollection;
        }
    }
}
