/*
 * Prepares process-wide state when the app process starts. It configures the purchases client with
 * debug logging and launches a dispatch check and a permission request on IO threads. It then
 * initializes push messaging and builds AppServices synchronously into the companion field. Each
 * emission of the services state goes through DefaultsProvider.resolve into a ServiceStarterImpl,
 * collected in the services scope.
 */
package com.galberia.tech.edgifygesturecontrol

import android.app.Application
import app.gesture.coroutine.DefaultsProvider
import app.gesture.coroutine.ServiceStarterImpl
import com.onesignal.OneSignal
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import app.gesture.coroutine.AppServices
import app.gesture.coroutine.checkAndDispatch
import app.gesture.coroutine.requestPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MainApplication : Application() {

    companion object {
        /**
         * lateinit, so reading it before onCreate assigns it throws; MainService.onCreate and both
         * broadcast receivers read it.
         */
        lateinit var services: AppServices
    }

    /**
     * SupervisorJob keeps a failure in one launched child from cancelling this scope or its other
     * children.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()

        Purchases.logLevel = LogLevel.DEBUG
        Purchases.configure(
            PurchasesConfiguration.Builder
                (
                this,
                "YOUR_REVENUECAT_API_KEY"
            )
                .build()
        )

        appScope.launch {
            AppServices.checkAndDispatch()
        }

        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")

        CoroutineScope(Dispatchers.IO).launch {
            AppServices.requestPermission()
        }

        // runBlocking holds the main thread until create returns, so services is set before the
        // flow below and before any component reads it.
        services = runBlocking { AppServices.create(this@MainApplication) }
        
        services.state
            .map { DefaultsProvider.resolve(it) }
            .onEach { ServiceStarterImpl(this@MainApplication).start(it) }
            .launchIn(services.scope)
    }
}
