/*
 * Immutable billing address made of ten non-null strings, with equality and copy generated for the
 * data class.
 */
package com.cyvavia.bean

data class BillingAddressModel (
    val firstName : String,
    val lastName : String,
    val address1 : String,
    val address2 : String,
    val city : String,
    val state  : String,
    val zipcode : String,
    val country : String,
    val phone : String,
    val email : String)
