package com.cyvavia.bean.response.pageByUrlResponse;

import java.io.Serializable;

/**
 * A category page's side banner.
 */
public class SideRailBanner implements Serializable {
}
