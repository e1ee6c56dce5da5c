package com.example.mobile.app.data.repository.topproducts

import android.content.res.Resources
import app.resources.GetHomepageContentFlowersQuery as GetHomepageContentQuery
import app.resources.R
import app.content.raw.RawHomepageContent
import app.content.raw.TrendingProductsBlock
import app.support.awaitResponse
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.convertValue
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.apollographql.apollo3.ApolloClient

class TopProductsRepositoryImpl : TopProductsRepository, KoinComponent {


    private val resources by inject<Resources>()
    private val apolloClient by inject<ApolloClient>()
    private val objectMapper by inject<ObjectMapper>()


    /**
     * Read when the instance is built, which triggers the lazy Resources injection at that point.
     * Koin must already provide Resources then.
     */
    private val env = resources.getString(R.string.key_apollo_content_stack_environment);



    override suspend fun getTopProductsCategoryDetail(): TrendingProductsBlock? {
        val response = apolloClient.query(
            GetHomepageContentQuery(
                "examplebrand",
                env,"apps"
            )
        ).awaitResponse()

        // first trending products block among the home blocks of the first entry
        return response.findHomePage?.content?.let {
            // Returns null if findHomePage or its content is null. Also returns null when there are
            // no entries, no home blocks, or no block with trending products. The sequence stops
            // at the first match.
            objectMapper.convertValue<RawHomepageContent>(it).entries
                ?.firstOrNull()
                ?.homeBlocks
                ?.asSequence()
                ?.mapNotNull { block -> block.trendingProducts }
                ?.firstOrNull()
        }
    }
}
