package com.example.mobile.app.data.model.clickstream

/**
 * The kind of a clickstream customer-identification event (ClickstreamService.callClickstreamCustomerIdentificationEvent).
 * No caller in the tree names a kind, so none is listed.
 */
enum class CustomerIdentificationSubType
