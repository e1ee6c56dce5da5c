package com.cyvavia.bean.response.pageByUrlResponse;

import java.io.Serializable;

/**
 * The offer section of an in-page offer group.
 */
public class OfferSection implements Serializable {
}
