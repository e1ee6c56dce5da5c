/*
 * Wraps the list of FindWrapUpsByKeyItem entries held in the response's data object, exposed
 * read-only.
 */
package com.cyvavia.bean.response.findwrapupsbykey;

import java.util.List;

public class Data {

    private List<FindWrapUpsByKeyItem> findWrapUpsByKey;

    public List<FindWrapUpsByKeyItem> getFindWrapUpsByKey() {
        return findWrapUpsByKey;
    }
}
