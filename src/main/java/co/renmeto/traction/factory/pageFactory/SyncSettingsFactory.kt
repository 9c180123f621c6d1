/*
 * Builds the one-row sync settings list, whose subtitle shows the sync frequency currently stored
 * in AppPref.
 */
package co.renmeto.traction.factory.pageFactory

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.traction.R
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SettingsField
import co.renmeto.traction.main.pages.settings.enums.SyncFrequencyEnums

object SyncSettingsFactory {

    object Keys {
        const val SyncFrequencyKey = "SyncFrequencyKey"
    }

    private val appString = { resources: Int -> DataPrefsApplication.renmeTo.getString(resources) ?: "" }

    fun buildSyncSettings(): MutableList<UIField> {
        val fields = mutableListOf<UIField>()

        // The label comes from the SyncFrequencyEnums entry whose key equals AppPref.syncFreq.
        // When no entry matches, the literal "30 minutes" is shown.
        val currentFrequency =
            SyncFrequencyEnums.values().find { AppPref.syncFreq == it.key }?.label
                ?: "30 minutes"

        fields.add(
            SettingsField(
                iconId = R.drawable.ic_synchronize_colored,
                text = appString(R.string.sync_frequency),
                subText = currentFrequency
            ).withKey(Keys.SyncFrequencyKey)
        )

        return fields
    }

}
