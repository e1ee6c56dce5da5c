package com.cyvavia.bean.cms.menu;

/**
 * A link of the menu: its title, the title of the group it stands under, the page it opens and the collection it
 * names.
 */
public class Menu {

    private String title;
    private String parentTitle;
    private String url;
    private String collectionUid;

    public String getTitle() {
        return title;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getCollectionUid() {
        return collectionUid;
    }

    public void setCollectionUid(String collectionUid) {
        this.collectionUid = collectionUid;
    }
}
