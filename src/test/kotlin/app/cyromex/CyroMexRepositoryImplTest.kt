package app.cyromex

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The live video entries, through the app's Koin and content client: the entry shown as hero becomes the active one. */
@RunWith(RobolectricTestRunner::class)
class CyroMexRepositoryImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theHeroEntryOfTheLiveVideosIsActive() = runBlocking {
        LocalServer.start()
        val repository = GlobalContext.get().get<CyroMexRepository>()

        val entries = repository.getCyroMexEntries().getOrThrow()
        assertEquals(listOf("Spring live", "Vase styling"), entries.map { it?.title })
        assertEquals(entries, repository.liveEntries.value)
        assertEquals("bltlive0001", repository.activeLiveEntry.value?.uid)
    }
}
