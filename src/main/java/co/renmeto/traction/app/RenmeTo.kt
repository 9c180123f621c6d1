package co.renmeto.traction.app

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.traction.utils.etop.ConfigKeyParam
import co.renmeto.traction.utils.etop.ConfigParam
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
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
        // Default value so configParam can be read before any real configuration replaces it.
        configParam = ConfigParam(null, null, true, 0, "", "")
        FirebaseMessaging.getInstance()
        firebaseAnalytics = Firebase.analytics
        // Routes RxJava errors that have no subscriber to the log; without a handler RxJava
        // rethrows them and the app crashes.
        RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
