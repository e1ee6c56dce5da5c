package app.subscription.repository

import app.resources.FindSkuByIdQuery
import app.location.mapping.SubscriptionIntervalMapper as SubscriptionLabels
import app.cart.model.Brand
import app.cart.model.Product
import app.support.orDefault
import app.support.safeExecute
import com.apollographql.apollo3.ApolloClient
import app.cart.model.PlanType

/**
 * Fetches the catalog subscription list for a product sku from the resources service.
 *
 * Returns null if the id is null or empty, or if the sku or its subscription list is missing.
 */
internal suspend fun fetchSubscriptionList(
    apolloClient: ApolloClient,
    env: String,
    productId: String?
): Product.SubscriptionsList? {
    // An empty id returns here as well, so no query is ever sent for it.
    if (productId.isNullOrEmpty()) return null

    // Brand is always FLOWERS; only env and id vary between calls.
    val query = FindSkuByIdQuery(
        brand = Brand.FLOWERS.serverName,
        environment = env,
        id = productId
    )
    val response = apolloClient.query(query).safeExecute()
    val skuById = response.findSkuById ?: return null
    val subscriptionList = skuById.subscriptionsList ?: return null

    // A missing type, interval or duration list stays null, not empty. Null plan types become
    // BASIC, and each label lookup falls back through orDefault.
    return Product.SubscriptionsList(
        type = subscriptionList.type
            ?.map { it ?: PlanType.BASIC.value },
        interval = subscriptionList.interval
            ?.map { SubscriptionLabels.getSubscriptionIntervalLabel(it).orDefault() },
        duration = subscriptionList.duration
            ?.map { SubscriptionLabels.getSubscriptionDurationLabel(it).orDefault() },
    )
}
