package app.resources

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import app.testing.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An opened push, as the push SDK broadcasts it, queues its tracking work. */
@RunWith(RobolectricTestRunner::class)
class PushOpenTrackingTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun anOpenedPushQueuesItsTracking() {
        val app = RuntimeEnvironment.getApplication()
        // the manifest's startup provider, which Android creates at process start and Robolectric only on demand
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        app.sendBroadcast(Intent("com.braze.push.intent.NOTIFICATION_OPENED").setPackage(app.packageName).putExtra("extra", bundleOf("type" to "1")))
        val queued = { WorkManager.getInstance(app).getWorkInfosByTag("PushNotificationTracker").get() }
        awaitMain { queued().isNotEmpty() }
        assertEquals(1, queued().size)
    }
}
