package com.brabebex.androidapp2.utils;

/** The page types that the screens' page-view events name. */
public class AnalyticsEvents {

    public static final String PAGE_VIEW = "event_list";
    public static final String PAGE_TYPE_PRODUCT = "product";
}
