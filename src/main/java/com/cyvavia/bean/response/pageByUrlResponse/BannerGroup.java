package com.cyvavia.bean.response.pageByUrlResponse;

import java.io.Serializable;

/**
 * A banner group of a content page (occasions, flower types).
 */
public class BannerGroup implements Serializable {
}
