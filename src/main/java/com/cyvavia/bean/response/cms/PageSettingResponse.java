/*
 * A mutable holder of fifteen fields. Each field has a setter that stores the given reference as
 * is, and eleven have getters. Nothing is checked, copied or defaulted, so every field starts null
 * and stays null until its setter runs. The single-page models and the lists are independent, so
 * setting one never changes another.
 */
package com.cyvavia.bean.response.cms;

import com.cyvavia.bean.cms.WildBeauty.WildBeautyCollectionModel;
import com.cyvavia.bean.cms.collection.CollectionPageModel;
import com.cyvavia.bean.cms.findagift.FindAGiftModel;
import com.cyvavia.bean.cms.flowertype.FlowerTypeModel;
import com.cyvavia.bean.cms.home.HomePageModel;
import com.cyvavia.bean.cms.newHomePageData.NewHomePageDataModel;
import com.cyvavia.bean.cms.occasion.OccasionModel;
import com.cyvavia.bean.cms.othersetting.OtherSettingsModel;
import com.cyvavia.bean.cms.product.ProductPageModel;
import com.cyvavia.bean.cms.trending.TrendingModel;
import java.util.List;

/**
 * The page settings of the content service, as the local database keeps them: one model a page and the lists
 * of the home screen's collections, menus and tiles.
 */
public class PageSettingResponse {

    /**
     * home_page holds one HomePageModel and home_page_list a list of the same type, set
     * separately. A caller that fills only the list still gets null from getHome_page.
     */
    private HomePageModel home_page;
    private List<HomePageModel> home_page_list;
    private CollectionPageModel collection_page;
    private ProductPageModel product_page;
    private OtherSettingsModel other_settings;
    /**
     * new_home_page_data and newHomePageDataModelList likewise pair a single model with a list,
     * one named in snake_case and the other in camelCase.
     */
    private NewHomePageDataModel new_home_page_data;
    private List<NewHomePageDataModel> newHomePageDataModelList;
    private List<TrendingModel> trending_menu;
    private List<FindAGiftModel> find_a_gift_fast;
    private List<OccasionModel> occasions;
    private List<FlowerTypeModel> flower_type;
    /**
     * All four collection lists use WildBeautyCollectionModel as their element type. Every product
     * in any of them therefore has the same productBase, productImagePath, brandCode and storeId
     * fields.
     */
    private List<WildBeautyCollectionModel> wildBeautyCollection;
    private List<WildBeautyCollectionModel> marryPoppinsCollection;
    private List<WildBeautyCollectionModel> lengendaryChristmasCollection;
    private List<WildBeautyCollectionModel> bestOf2018Collection;

    public HomePageModel getHome_page() {
        return home_page;
    }

    public void setHome_page(HomePageModel home_page) {
        this.home_page = home_page;
    }

    public List<HomePageModel> getHome_page_list() {
        return home_page_list;
    }

    /**
     * The setter keeps the caller's list itself, not a copy, so adding to that list later also
     * changes what getHome_page_list returns. The same holds for every list setter here.
     */
    public void setHome_page_list(List<HomePageModel> home_page_list) {
        this.home_page_list = home_page_list;
    }

    public CollectionPageModel getCollection_page() {
        return collection_page;
    }

    public void setCollection_page(CollectionPageModel collection_page) {
        this.collection_page = collection_page;
    }

    public ProductPageModel getProduct_page() {
        return product_page;
    }

    public void setProduct_page(ProductPageModel product_page) {
        this.product_page = product_page;
    }

    public OtherSettingsModel getOther_settings() {
        return other_settings;
    }

    public void setOther_settings(OtherSettingsModel other_settings) {
        this.other_settings = other_settings;
    }

    public NewHomePageDataModel getNew_home_page_data() {
        return new_home_page_data;
    }

    public void setNew_home_page_data(NewHomePageDataModel new_home_page_data) {
        this.new_home_page_data = new_home_page_data;
    }

    public void setNewHomePageDataModelList(List<NewHomePageDataModel> newHomePageDataModelList) {
        this.newHomePageDataModelList = newHomePageDataModelList;
    }

    public List<TrendingModel> getTrending_menu() {
        return trending_menu;
    }

    public void setTrending_menu(List<TrendingModel> trending_menu) {
        this.trending_menu = trending_menu;
    }

    public List<FindAGiftModel> getFind_a_gift_fast() {
        return find_a_gift_fast;
    }

    public void setFind_a_gift_fast(List<FindAGiftModel> find_a_gift_fast) {
        this.find_a_gift_fast = find_a_gift_fast;
    }

    /**
     * OccasionModel declares no fields, so each element of this list carries no values and only
     * the list's size differs.
     */
    public List<OccasionModel> getOccasions() {
        return occasions;
    }

    public void setOccasions(List<OccasionModel> occasions) {
        this.occasions = occasions;
    }

    public List<FlowerTypeModel> getFlower_type() {
        return flower_type;
    }

    public void setFlower_type(List<FlowerTypeModel> flower_type) {
        this.flower_type = flower_type;
    }

    public void setWildBeautyCollection(List<WildBeautyCollectionModel> wildBeautyCollection) {
        this.wildBeautyCollection = wildBeautyCollection;
    }

    public List<WildBeautyCollectionModel> getMarryPoppinsCollection() {
        return marryPoppinsCollection;
    }

    public void setMarryPoppinsCollection(List<WildBeautyCollectionModel> marryPoppinsCollection) {
        this.marryPoppinsCollection = marryPoppinsCollection;
    }

    public void setLengendaryChristmasCollection(List<WildBeautyCollectionModel> lengendaryChristmasCollection) {
        this.lengendaryChristmasCollection = lengendaryChristmasCollection;
    }

    public void setBestOf2018Collection(List<WildBeautyCollectionModel> bestOf2018Collection) {
        this.bestOf2018Collection = bestOf2018Collection;
    }
}
