/*
 * Test support for the stand-ins of CheapShark, IsThereAnyDeal, GamerPower and the Steam store API
 * (stubs/StubServer.kt): starts them once per JVM and points the app's settings at them.
 */
package com.pelrora.gdealz

import com.pelrora.gdealz.stubs.StubServer
import android.os.Looper
import java.lang.reflect.Method
import java.time.Duration
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycle

object TestServer {
    /**
     * Starts the stand-in on a free loopback port and sets gdealz.*.url and gdealz.itad.key, unless
     * done already. Robolectric loads test classes again in its own class loader, so "already" is
     * kept in a system property rather than in this object.
     */
    @JvmStatic
    fun ensureStarted() {
        // Locking on the system properties object, which the whole JVM shares, keeps runners in
        // different class loaders from both starting a server.
        synchronized(System.getProperties()) {
            // The port property is written last, so once it is set every URL and the key are
            // already in place.
            if (System.getProperty("gdealz.stubs.port") != null) return
            val stub = StubServer.start()
            // One server answers for all four services; baseUrl gives each service its own base
            // URL on it.
            listOf("cheapshark", "itad", "gamerpower", "steam").forEach {
                System.setProperty("gdealz.$it.url", stub.baseUrl(it))
            }
            System.setProperty("gdealz.itad.key", "test-key")
            System.setProperty("gdealz.stubs.port", stub.port.toString())
        }
    }
}

/**
 * Robolectric creates the Application before any @Before method, so tests that reach the network
 * run with @RunWith(AppTestRunner::class), which starts the stand-in first.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Runs while the runner is built, before Robolectric creates the Application for any test in
     * the class.
     */
    init {
        TestServer.ensureStarted()
    }

    /**
     * Swaps in the lifecycle below so every test ends by draining the main looper.
     */
    override fun getTestLifecycleClass(): Class<out TestLifecycle> = Lifecycle::class.java

    /**
     * Compose's main dispatcher outlives a test; the frames it has asked for must run before
     * Robolectric clears the main looper, or it waits for them in every later test.
     */
    class Lifecycle : DefaultTestLifecycle() {
        override fun afterTest(method: Method) {
            // Advances the main looper's clock by one second, running the frames and tasks due
            // within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            super.afterTest(method)
        }
    }
}
