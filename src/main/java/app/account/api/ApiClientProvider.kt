/*
 * Bundles the JSON mapper, OkHttp client and Retrofit instance that API callers share.
 */
package app.account.api

import com.fasterxml.jackson.databind.ObjectMapper

import okhttp3.OkHttpClient

import retrofit2.Retrofit

interface ApiClientProvider {
    val mapper: ObjectMapper
    val okHttpClient: OkHttpClient
    val retrofit: Retrofit
}
