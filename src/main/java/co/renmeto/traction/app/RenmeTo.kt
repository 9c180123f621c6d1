package co.renmeto.traction.app

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.traction.utils.etop.ConfigKeyParam
import co.renmeto.traction.utils.etop.ConfigParam
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

class RenmeTo : DataPrefsApplication() {
    companion object {
        lateinit var tApp: RenmeTo
        var configKeyParam: ConfigKeyParam? = null
        lateinit var configParam: ConfigParam
        lateinit var firebaseAnalytics: FirebaseAnalytics
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so code reading the companion during startup finds the instance; reading the
        // lateinit fields before onCreate throws.
        tApp = this
        // Default value so configParam can be read before any real configuration replaces it. The
        // card switch's host, port, SSL and component keys come from the cardswitch.* settings.
        configParam = ConfigParam(
            System.getProperty("cardswitch.host"), System.getProperty("cardswitch.port"),
            System.getProperty("cardswitch.ssl")?.toBoolean() ?: true, 0, "", ""
        )
        configKeyParam = System.getProperty("cardswitch.compkey1")?.let { compKey1 ->
            System.getProperty("cardswitch.compkey2")?.let { ConfigKeyParam(compKey1, it) }
        }
        // This build has no google-services config, so nothing creates the default Firebase app
        // before this point; it is created here with local options.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("AIzaSyA00000000000000000000000000000000")
                    .setProjectId("pos-app-local")
                    .setGcmSenderId("000000000000")
                    .build()
            )
        }
        FirebaseMessaging.getInstance()
        firebaseAnalytics = Firebase.analytics
        // Routes RxJava errors that have no subscriber to the log; without a handler RxJava
        // rethrows them and the app crashes.
        RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
