package com.example.mobile.app.data.model.clickstream

/**
 * The sub type of a clickstream customer identification event, sent as its eventSubType. No caller in the tree
 * names one yet.
 */
enum class CustomerIdentificationSubType(val value: String)
