package com.example.mobile.app.data.network.constants

/** Status codes that the shop's services put in an answer's own status field. */
enum class NetworkStatus(val code: Int) {
    OK(200)
}
