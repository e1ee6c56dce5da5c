/*
 * Builds the shop page's list of content sections from Apollo GraphQL content queries and turns
 * the raw JSON into typed models with Jackson. getShop runs getShopImpl on the IO dispatcher and
 * wraps either its result or any non-cancellation error in an ApiResult. getShopImpl adds grid and
 * subscription sections first, then an optional international tile, and publishes the finished
 * list to shopPageBlocks. Feature-flag checks decide whether the subscription and international
 * sections appear.
 */
package shop.page.content.impl

import android.content.res.Resources
import app.resources.FindContentForShopQuery
import app.resources.GetInternationalCollectionQuery
import app.resources.R
import app.cart.model.AddonCategory
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.FaqSection
import app.content.raw.InternationalCollection
import app.content.raw.InternationalEntry
import app.content.raw.RawShopPageContent
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import app.support.await
import app.network.constants.Result as ApiResult
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import app.strings.jbf6758ac
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.apollographql.apollo3.ApolloClient

class ShopPageContentRepositoryImpl : ShopRepository, KoinComponent {

    private val resources by inject<Resources>()
    private val apolloClient by inject<ApolloClient>()
    private val objectMapper by inject<ObjectMapper>()
    private val apptimizeRepository by inject<ApptimizeRepository>()
    /**
     * This is read when the instance is built, which forces the lazy Resources injection at that
     * point, so Koin must already provide Resources at construction.
     */
    private val env = resources.getString(R.string.key_apollo_content_stack_environment)

    /**
     * Starts empty and is replaced only after a complete successful build, so a failed getShop
     * leaves the previous list in place.
     */
    private val _shopPageBlocks = MutableStateFlow<List<ContentSection>>(listOf())
    override val shopPageBlocks: StateFlow<List<ContentSection>> get() = _shopPageBlocks

    /**
     * Only the first entry is used. A missing findContent or content throws a
     * NullPointerException, which the caller's try turns into a logged Failure.
     */
    private suspend fun getInternationalCollection(): InternationalEntry? =
        apolloClient.query(GetInternationalCollectionQuery(env)).await().findContent?.content!!.let { content ->
            objectMapper.convertValue(
                content,
                object : TypeReference<InternationalCollection>() {}
            ).entries?.firstOrNull()
        }

    private suspend fun getShopImpl(): List<ContentSection> {
        val query = FindContentForShopQuery(
            jbf6758ac.k304859ae("9053"),
            env,
            "menu_link_group",
            "{\"title\":\"18f app shop tab\"}"
        )
        // Only the first entry's menuBlocks are used. A null content throws and reaches getShop's
        // catch, while a null or empty entries list yields null, so no grid or subscription blocks
        // are added.
        val rawMenuBlocks = apolloClient.query(query).await()
            .findContent?.content!!.let { content ->
                objectMapper.convertValue(
                    content,
                    object : TypeReference<RawShopPageContent>() {}
                ).entries
            }?.firstOrNull()?.menuBlocks
        val shopPageBlocks = mutableListOf<ContentSection>()
        //the faq block is a sub block and is added to the product links blocks
        val faq: FaqSection? = if (apptimizeRepository.isShowSubscriptionProductsShopPage()) {
            // firstNotNullOfOrNull yields null when no block carries a faq, so the page still
            // loads without one.
            rawMenuBlocks?.firstNotNullOfOrNull {
                it?.faq
            }?.toContent()
        } else {
            null
        }

        // Grids cycle through these colors by raw block index, and that index also counts
        // subscription and skipped blocks. For example, grids at indices 0, 1 and 3 get sand,
        // light_beige and sand, because 3 % 3 = 0.
        val colors = listOf(R.color.sand, R.color.light_beige, R.color.order_bg_light)

        // subscription entry block or menu block
        rawMenuBlocks?.forEachIndexed { index, menuBlock ->
            if (menuBlock?.menuGroups != null) {
                val content = menuBlock.menuGroups.toContent()
                // every sub content is tagged with the group title and the shop collection category
                val menuGroup = content.copy(
                    subContents = content.subContents.map { subContent ->
                        subContent.copy(
                            categoryName = content.title + " | " + AddonCategory.SHOP_COLLECTION_IN_18F.categoryName
                        )
                    }
                )
                shopPageBlocks.add(
                    ContentSection.ShopGrid(
                        menuGroup,
                        ContentVariation.CATEGORY,
                        colors[index % colors.size],
                        customItemCount = ITEM_COUNT
                    )
                )
            } else if (menuBlock?.productLinks != null && apptimizeRepository.isShowSubscriptionProductsShopPage()) {
                // A block that has both menuGroups and productLinks becomes a grid only. Every
                // subscription block gets the same faq, which is null when the flag is off.
                shopPageBlocks.add(
                    ContentSection.ShopSubscription(
                        menuBlock.productLinks.toContent(),
                        faq
                    )
                )
            }
        }

        // The international lookup has its own try, so a failure there is logged under its own
        // query name and does not fail the whole page.
        val internationalEntry = if (apptimizeRepository.isShowInternationalCollectionShopPage()) {
            try {
                ApiResult.Success(getInternationalCollection())
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops instead of being reported
                // as a Failure.
                if (e is CancellationException) throw e
                ApiResult.Failure(e, GET_INTERNATIONAL_COLLECTION_QUERY).also {
                    it.logError("ErrorWhileDataParsing")
                }
            }.getOrNull()
        } else {
            null
        }
        // international collection block
        if (internationalEntry != null) {
            shopPageBlocks.add(ContentSection.ContentTile(internationalEntry.toContent()))
        }

        // keep the latest blocks available through shopPageBlocks
        _shopPageBlocks.value = shopPageBlocks

        return shopPageBlocks
    }

    /**
     * Any non-cancellation exception from either query or the JSON conversion becomes a Failure
     * tagged with the shop query name.
     */
    override suspend fun getShop(): ApiResult<List<ContentSection>> = withContext(Dispatchers.IO) {
        try {
            ApiResult.Success(getShopImpl())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e, GET_SHOP_LANDING_CONTENT_QUERY).also {
                it.logError(jbf6758ac.k304859ae("8983"))
            }
        }
    }

    companion object {
        private const val GET_SHOP_LANDING_CONTENT_QUERY = "GetShopLandingContentQuery"
        private const val GET_INTERNATIONAL_COLLECTION_QUERY = "GetInternationalCollectionQuery"
        /**
         * Passed as customItemCount to every grid section.
         */
        private const val ITEM_COUNT = 6
    }
}
