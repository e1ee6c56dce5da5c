/*
 * Names the four home collection slots as an enum and builds a CollectionKind strip for one of
 * them. Its constructor passes the chosen type's slot to the base class, and getView returns what
 * the base class's build produces.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;

import com.cyvavia.bean.product.ProductByCategoryModel;

import java.util.List;

/** The shared-image screen's home collection strips: a {@link CollectionKind} strip under another name. */
public class ProductCollectionAdapter extends CollectionKind {

    /** The home page's collection that a strip shows. */
    public enum CollectionType {
        /**
         * Each constant maps one-to-one to the base class's slot of the same name, which the
         * second constructor passes on.
         */
        COLLECTION1(CollectionSlot.COLLECTION1), COLLECTION2(CollectionSlot.COLLECTION2),
        COLLECTION3(CollectionSlot.COLLECTION3), COLLECTION4(CollectionSlot.COLLECTION4);

        private final CollectionSlot slot;

        CollectionType(CollectionSlot slot) {
            this.slot = slot;
        }
    }

    public ProductCollectionAdapter(Context context) {
        super(context);
    }

    public ProductCollectionAdapter(Context context, List<ProductByCategoryModel> products, int maxCount, String sourcePage,
                                    String collectionId, String brandId, CollectionType type, String title) {
        // The enum is unwrapped to its slot here, and the last argument is false for every strip
        // made through this constructor.
        super(context, products, maxCount, sourcePage, collectionId, brandId, type.slot, title, false);
    }

    /**
     * Calls build again on every call; no view is kept here.
     */
    public View getView() {
        return build();
    }
}
