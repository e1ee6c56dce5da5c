package com.brabebex.androidapp2.model;

/**
 * A tile of the home page's featured collections: its text, the page it opens and its image.
 */
public class NewHomeFeaturedCollectionData {

    private final String mCollectionText;
    private final String mCollectionLink;
    private final String mCollectionImage;

    public NewHomeFeaturedCollectionData(String mCollectionText, String mCollectionLink, String mCollectionImage) {
        this.mCollectionText = mCollectionText;
        this.mCollectionLink = mCollectionLink;
        this.mCollectionImage = mCollectionImage;
    }

    public String getmCollectionText() {
        return mCollectionText;
    }

    public String getmCollectionLink() {
        return mCollectionLink;
    }

    public String getmCollectionImage() {
        return mCollectionImage;
    }
}
