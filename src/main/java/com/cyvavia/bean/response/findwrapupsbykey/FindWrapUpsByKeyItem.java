/*
 * Read-only item holding a ProductSku, extra copy lines, a SKU part number and a uid; with no
 * setters or constructor arguments, fields stay null unless populated reflectively.
 */
package com.cyvavia.bean.response.findwrapupsbykey;

import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;

import java.util.List;

public class FindWrapUpsByKeyItem {

    private ProductSku sku;
    private List<String> additionalCopy;
    private String skuPartNumber;
    private String uid;


    public List<String> getAdditionalCopy()
    {
        return additionalCopy;
    }

    public ProductSku getSku()
    {
        return sku;
    }

    public String getSkuPartNumber()
    {
        return skuPartNumber;
    }

    public String getUid()
    {
        return uid;
    }

}
