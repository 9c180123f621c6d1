/*
 * Android Application subclass that, on start, stores itself in a static reference and, in debug
 * builds only, installs a Timber debug logger. Its companion builds one shared Room database on
 * first request and returns that same instance afterwards.
 */
package co.valnovia.iso8583nibsslib.app

import android.app.Application
import android.content.Context

import androidx.room.Room

import co.valnovia.iso8583nibsslib.BuildConfig
import co.valnovia.iso8583nibsslib.data.localDataSource.db.ConfigAndKeysDb

import timber.log.Timber

class PosTransactionLib : Application() {
    override fun onCreate() {
        super.onCreate()
        tApp = this
        if (BuildConfig.DEBUG) Timber.plant(Timber.DebugTree())
    }

    companion object {
        // initialize lateinit variable
        lateinit var tApp: PosTransactionLib
        lateinit var configAndKeysDb: ConfigAndKeysDb

        //db
        @Volatile
        var INSTANCE: ConfigAndKeysDb? = null
        fun getDBInstance(context: Context): ConfigAndKeysDb {
            Timber.e("Is INSTANCE Null  >>>>>  ${INSTANCE == null}")
            // Double-checked locking: the volatile read skips the lock once the database exists,
            // and the recheck inside the lock stops two racing callers from each building a
            // database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val dbData: ConfigAndKeysDb = isoDbInit(context)
                Timber.e("Is dbData Null  >>>>>  ${dbData == null}")
                INSTANCE = dbData
                dbData
            }
        }

        /**
         * init db
         */
        private fun isoDbInit(context: Context): ConfigAndKeysDb {
            return Room.databaseBuilder(
                context,
                ConfigAndKeysDb::class.java,
                "host_db.db"
            ).build()
        }
    }
}
