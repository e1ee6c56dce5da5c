/*
 * Adds identifying headers to every outgoing request: the source app and device values from
 * AppConfig, a client id, and an enterprise id when one is available.
 */
package app.network.auth

import app.strings.StringLookup
import app.network.constants.AppConfig
import lanvetec.enterpriseid.EnterpriseIdRepository
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HeadersInterceptor(): Interceptor, KoinComponent {
    private val enterpriseIdRepository: EnterpriseIdRepository by inject()
    private val networkConstants: AppConfig by inject()

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val newRequest =  originalRequest.newBuilder()
            .addHeader("source-app",networkConstants.sourceApp)
            .addHeader("Device",networkConstants.device)
            .also { builder ->
                enterpriseIdRepository.enterpriseIdFlow.value?.also {
                    // An absent or blank enterprise id leaves that header off, so it is sent only
                    // with a real value.
                    if (it.isNotBlank()){
                        builder.header(StringLookup.lookupStringFlagged("9651"), it)
                    }
                }
                // header replaces any existing value of that name, while the addHeader calls above
                // append a second entry.
                builder.header("anonymousId", enterpriseIdRepository.uniqueClientId)
            }
            .build()
        return chain.proceed(newRequest)
    }


}
