package app.location.mapping

import android.app.Application
import android.content.res.Resources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The address forms turn state and province keys into names and back, the occasion reminders
 * occasion names into keys, and the subscription screens interval and duration keys into labels,
 * through the app's arrays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationMappingTest {

    @Before
    fun startDependencies() {
        startKoin { modules(module { single<Resources> { RuntimeEnvironment.getApplication().resources } }) }
    }

    @After
    fun stopDependencies() {
        stopKoin()
    }

    @Test
    fun stateKeysAndNamesMapBothWays() {
        assertEquals("New York", StateNames.getStateName("NY"))
        assertNull(StateNames.getStateName("XX"))
        // A contact's region comes without its blanks.
        assertEquals("NY", StateNames.getStateKeyUsingStateNameWithoutSpaces("NewYork"))
        assertEquals("DC", StateNames.getStateKeyUsingStateNameWithoutSpaces("districtofcolumbia"))
        assertEquals("Quebec", ProvinceNames.getProvinceName("QC"))
    }

    @Test
    fun stateMenuLeavesOutTheArmedForces() {
        val states = StateNames.getStateNamesListWithoutArmedForcesState()
        assertEquals(51, states.size)
        assertTrue("Wyoming" in states)
        assertFalse(states.any { it.startsWith("Armed Forces") })
        assertEquals(13, ProvinceNames.getProvinceNamesList().size)
    }

    @Test
    fun occasionNamesMatchTheirKeysWhateverTheirCase() {
        // A contact's birthday is looked up by the action's name, in capitals.
        assertEquals("BD", OccasionUtils.getOccasionKeyUsingOccasionName("BIRTHDAY"))
        assertNull(OccasionUtils.getOccasionKeyUsingOccasionName(null))
        assertEquals("Anniversary", OccasionUtils.getOccasionLabel("AN"))
        assertNull(OccasionUtils.getOccasionLabel("XX"))
    }

    @Test
    fun subscriptionKeysAndLabelsMapBothWays() {
        assertEquals("Every 2 weeks", SubscriptionIntervalMapper.getSubscriptionIntervalLabel(2))
        assertEquals(12, SubscriptionIntervalMapper.getSubscriptionDurationKeyUsingDurationName("12 MONTHS"))
        assertNull(SubscriptionIntervalMapper.getSubscriptionDurationLabel(null))
    }
}
