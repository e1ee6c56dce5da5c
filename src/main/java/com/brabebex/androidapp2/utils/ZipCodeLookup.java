package com.brabebex.androidapp2.utils;

/**
 * The screens' helper for the service calls that depend on a zip code, a product or the signed-in customer: each
 * sends its request through the services of com.cyvavia and hands the answer to the caller's listener.
 */
public class ZipCodeLookup {

    // Products, collections and search.

    // Delivery dates, calendars and options.

    // Zip codes, cities, the customer's account and orders.
}
