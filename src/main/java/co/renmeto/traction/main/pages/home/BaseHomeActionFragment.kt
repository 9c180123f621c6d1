/*
 * Base for home-screen fragments that refresh the device type when created and start the Accelerex
 * key exchange while AppPref says the key is not loaded. The key is marked as loaded only when the
 * exchange's result comes back with ACCELEREX_KEY_REQUEST, RESULT_OK and non-null data.
 */
package co.renmeto.traction.main.pages.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import co.renmeto.data.cache.AppPref
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.sharedScreens.PagesFragment

abstract class BaseHomeActionFragment : PagesFragment() {

    override fun update(uiModels: List<UIField>) {
        super.update(uiModels)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkAndUpdateDeviceType()
        /** Load key to Accelerex device if not yet loaded */
        if (isAccelerexPOSDevice() && !AppPref.isAccelerexKeyLoaded) {
            doAccelerexKeyExchange()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // make sure the intent is not null
        if (data != null) {
            // A cancelled or failed result leaves the flag false, so the exchange runs again on
            // the next onCreate.
            if (requestCode == ACCELEREX_KEY_REQUEST) {
                if (resultCode == Activity.RESULT_OK) {
                    AppPref.isAccelerexKeyLoaded = true
                }
            }
        }
    }
}
