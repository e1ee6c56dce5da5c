package app.account.api.impl.repository

import app.cart.model.FindUrl
import app.network.constants.Result as ApiResult

/**
 * Repository to access deeplink related apis.
 */
interface DeepLinkRepository {
    /**
     * Returns the redirectURL
     * @param searchUrl search url
     * @return API result [FindUrl]
     */
    suspend fun getDeepLinkRedirectUrl(searchUrl: String): ApiResult<FindUrl>
}
