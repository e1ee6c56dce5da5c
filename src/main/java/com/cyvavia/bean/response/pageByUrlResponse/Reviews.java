/*
 * Holds one count: the product's total number of reviews.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import java.io.Serializable;

/**
 * A product's reviews summary.
 */
public class Reviews implements Serializable {

    private int totalReviews;

    public int getTotalReviews() {
        // 0 when no count was set.
        return totalReviews;
    }
}
