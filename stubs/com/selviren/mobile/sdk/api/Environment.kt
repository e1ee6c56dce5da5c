package com.selviren.mobile.sdk.api

/**
 * Stand-in for the embedded payment SDK's environment setting (the SDK is not in the tree): which
 * of the provider's environments a view would talk to.
 */
enum class Environment {
    PLAYGROUND,
    PRODUCTION,
}
