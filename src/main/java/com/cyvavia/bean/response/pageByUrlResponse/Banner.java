package com.cyvavia.bean.response.pageByUrlResponse;

import java.io.Serializable;

/**
 * A category page's banner block.
 */
public class Banner implements Serializable {
}
