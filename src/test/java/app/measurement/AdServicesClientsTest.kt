/*
 * Calls MeasurementClient and TopicsClient against the platform managers Robolectric gives,
 * checking that their answers pass through unchanged.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.adservices.topics.TopicsManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdServicesClientsTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun callsReachThePlatformManagersAndReturnTheirAnswers() {
        // Without the ad-services process the platform reports measurement off and topics unavailable.
        val status = runBlocking { MeasurementClient(context).getMeasurementApiStatus() }
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_DISABLED, status)
        // TopicsClient wraps the TopicsManager system service; getTopics is a suspend call, hence
        // runBlocking inside assertThrows.
        val topics = TopicsClient(context.getSystemService(TopicsManager::class.java))
        // The IllegalStateException must come out of the call, not be caught by the client.
        assertThrows(IllegalStateException::class.java) { runBlocking { TopicsClient.getTopics(topics, null) } }
    }
}
