/*
 * Starts the local server and then Koin, with only the utilities, data source and services
 * modules, before building HomeRepositoryImpl directly. getHome's success value is checked in
 * three ways: the section class names in order, equality with the repository's homeBlocks state,
 * and the contents of the trending block and the gift finder.
 */
package com.store.mobile.app.core.feature.home

import android.app.Application
import app.cart.model.ContentSection
import app.network.constants.Result as ApiResult
import app.resources.koin.dataSourceModule
import app.resources.koin.servicesModule
import app.resources.koin.utilitiesModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.LocalServer

/**
 * The home tab's content from the content server: each block of the home entry becomes the section that its module
 * shows, in the entry's order, the trending block with its category's products and the gift finder with its occasions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRepositoryImplTest {

    /**
     * Runs before each test: Koin is started here and stopped in stop, so each test gets a fresh
     * graph.
     */
    @Before
    fun start() {
        LocalServer.start()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(utilitiesModule, dataSourceModule, servicesModule)
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theHomeEntryBecomesTheModulesSections() = runBlocking {
        val repository = HomeRepositoryImpl()
        val sections = (repository.getHome() as ApiResult.Success).value

        // Comparing simple class names checks both which sections came out and their order; two
        // VariantColorBlock entries are expected.
        assertEquals(
            listOf("QuickLinks", "ContentNote", "GiftFinder", "GridSection", "VariantColorBlock", "VariantColorBlock",
                "CarouselSilo", "TestimonialExchange"),
            sections.map { it::class.java.simpleName },
        )
        // getHome must also publish the same list to homeBlocks.
        assertEquals(sections, repository.homeBlocks.value)
        // first picks the trending block by its title, because there are two VariantColorBlock
        // sections.
        val trending = sections.filterIsInstance<ContentSection.VariantColorBlock>().first { it.content.title == "Trending now" }
        assertEquals(4, trending.content.subContents?.size)
        val giftFinder = sections.filterIsInstance<ContentSection.GiftFinder>().single()
        // If the content or its occasions is null, the compared value is null and the equality
        // fails.
        assertEquals(listOf("Birthday", "Anniversary", "Sympathy", "Thank You"), giftFinder.content?.occasions?.map { it.optionName })
    }
}
