/*
 * Sets up shared state when the Android process starts. It publishes itself and a Room database
 * through companion fields, configures the EasyPrefs library that AppPref reads and writes, then
 * constructs EmployeePermissions, and it supplies WorkManager's configuration. The companion
 * fields are lateinit, so reading renmeTo or db before onCreate has assigned them throws
 * UninitializedPropertyAccessException.
 */
package co.renmeto.data.app

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.work.Configuration
import co.renmeto.data.cache.MigrationUtil
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.TractionDatabase
import com.pixplicity.easyprefs.library.Prefs

open class DataPrefsApplication : Application(), Configuration.Provider {
    /**
     * ALL_MIGRATIONS chains every version step from 1 to 30. Room applies the steps in sequence
     * from the installed version, so a device at version 27 runs 27_28, then 28_29, then 29_30.
     */
    companion object {
        // App Singleton
        lateinit var renmeTo: DataPrefsApplication

        // Room DB
        lateinit var db: TractionDatabase

        // Migration
        val ALL_MIGRATIONS: Array<Migration> =
            arrayOf(
                MigrationUtil.MIGRATION_1_2,
                MigrationUtil.MIGRATION_2_3,
                MigrationUtil.MIGRATION_3_4,
                MigrationUtil.MIGRATION_4_5,
                MigrationUtil.MIGRATION_5_6,
                MigrationUtil.MIGRATION_6_7,
                MigrationUtil.MIGRATION_7_8,
                MigrationUtil.MIGRATION_8_9,
                MigrationUtil.MIGRATION_9_10,
                MigrationUtil.MIGRATION_10_11,
                MigrationUtil.MIGRATION_11_12,
                MigrationUtil.MIGRATION_12_13,
                MigrationUtil.MIGRATION_13_14,
                MigrationUtil.MIGRATION_14_15,
                MigrationUtil.MIGRATION_15_16,
                MigrationUtil.MIGRATION_16_17,
                MigrationUtil.MIGRATION_17_18,
                MigrationUtil.MIGRATION_18_19,
                MigrationUtil.MIGRATION_19_20,
                MigrationUtil.MIGRATION_20_21,
                MigrationUtil.MIGRATION_21_22,
                MigrationUtil.MIGRATION_22_23,
                MigrationUtil.MIGRATION_23_24,
                MigrationUtil.MIGRATION_24_25,
                MigrationUtil.MIGRATION_25_26,
                MigrationUtil.MIGRATION_26_27,
                MigrationUtil.MIGRATION_27_28,
                MigrationUtil.MIGRATION_28_29,
                MigrationUtil.MIGRATION_29_30,
            )
    }

    /**
     * renmeTo, db and Prefs are all in place before EmployeePermissions is constructed, so that
     * construction runs after them.
     */
    override fun onCreate() {
        super.onCreate()
        // This is set first so that code run during the rest of onCreate can already reach
        // renmeTo.
        renmeTo = this

        // Room DB
        roomInit()

        // Prefs
        Prefs
            .Builder()
            .setContext(this)
            .setMode(Context.MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(true)
            .build()

        // Initialize employee permissions
        EmployeePermissions()
    }

    /**
     * build() returns without opening the file; Room opens it, and runs any migrations, on first
     * use. When no migration path reaches the current version, fallbackToDestructiveMigration
     * recreates the tables, so stored rows are lost instead of the open failing.
     */
    private fun roomInit() {
        db =
            Room
                .databaseBuilder(applicationContext, TractionDatabase::class.java, "traction_local.db")
                .addMigrations(*ALL_MIGRATIONS)
                .fallbackToDestructiveMigration()
                .build()
    }

    /**
     * No manifest registers WorkManager's startup initializer, so WorkManager initialises itself
     * from this configuration the first time WorkManager.getInstance(context) is called.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
