package com.example.mobile.app.data.model.clickstream

/** The kind of a clickstream customer-identification event; no caller names one yet. */
enum class CustomerIdentificationSubType
