/*
 * Acts as a pass-through result screen. It reads the launching intent's extras, and for each
 * recognized key that is present it copies the value into a RESULT_OK intent, usually under
 * "data", then calls finish(). The date range, shipping rate and discount branches return several
 * keys rather than one. When no recognized extra is set, the activity stays open on the shared
 * navigation host layout, and its up button is routed to the nav_shared_main controller. Activity
 * results it receives are forwarded to cepmsNativePlugin when that field has been set.
 */
package co.renmeto.traction.main.sharedScreens

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation

import co.renmeto.traction.R
import co.renmeto.traction.utils.NetworkObserver

import com.almetor.cepmsnativeplugin.CepmsNativePlugin

import java.io.Serializable

class ResultActivity : AppCompatActivity() {

    /**
     * Receives forwarded activity results in onActivityResult. It is assigned only from outside
     * this class and is cleared in onDestroy, so the activity stops holding the plugin.
     */
    var cepmsNativePlugin: CepmsNativePlugin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_nav_shared_host)
        NetworkObserver.startObserver()

        // Without extras nothing is returned and the activity just hosts the navigation graph.
        // getBoolean and getLong fall back to false and 0 for missing keys, so an absent flag
        // reads as false.
        intent.extras?.let { extra ->
            val variant = extra.getSerializable("variant")
            val prodQuantity = extra.getSerializable("product_qty")
            val category = extra.getSerializable("Category")
            val deleteStore = extra.getSerializable("DeleteStore")
            val createVirtualAccount = extra.getSerializable("CreateVirtualAccount")
            val shippingFee = extra.getString("shipping_rate")
            val shippingFeeKey = extra.getString("shipping_field_key")
            val isSelectAll = extra.getBoolean("isSelectAll")
            val register = extra.getSerializable("register_extra")
            val posPayment = extra.getSerializable("pos_payment")
            val variantPicker = extra.getSerializable("variant_picker")
            val transferOrderExtra = extra.getSerializable("transfer_order_extra")
            val barcode = extra.getString("barcode")
            val discountValue = extra.getString("discount_value")
            val reprint = extra.getString("reprint")
            val bluetoothDeviceAddress = extra.getString("bluetooth_device_address")
            val customerEmail = extra.getString("customer_email")
            val stringBundle = extra.getString("string_bundle")
            val serializableBundle = extra.getSerializable("serializable_bundle")
            val discountIsAmount = extra.getBoolean("discount_is_amount")
            val bundleKey = extra.getBundle("bundle_key")
            val pin = extra.getString("pin")
            val startDate = extra.getLong("start_date", 0)
            val endDate = extra.getLong("end_date", 0)

            // Both dates must be nonzero. getLong returns 0 for a missing key, so a launch with
            // start_date 1700000000000 and no end_date skips this branch.
            if (startDate != 0L && endDate != 0L) {
                setResult(Activity.RESULT_OK, Intent()
                        .putExtra("start_date", startDate)
                        .putExtra("end_date", endDate)
                )
                finish()
            }

            variant?.let {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", it))
                finish()
            }

            deleteStore?.let {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", it))
                finish()
            }

            createVirtualAccount?.let {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", it))
                finish()
            }

            // A null or empty rate skips this branch. Otherwise the rate, its field key (which may
            // be null) and the select-all flag are returned as separate top-level extras rather
            // than under "data".
            if (!shippingFee.isNullOrEmpty()) {
                val bundle = Bundle().apply {
                    putString("shipping_rate", shippingFee)
                    putString("shipping_field_key", shippingFeeKey)
                    putBoolean("isSelectAll", isSelectAll)
                }
                setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                finish()
            }

            category?.let {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", it))
                finish()
            }

            prodQuantity?.let {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", it))
                finish()
            }

            // String values such as the barcode resolve to the Serializable overload of
            // returnBundle, because String is Serializable.
            barcode?.let {
                returnBundle(
                    it
                )
            }

            // The discount is returned together with discount_is_amount, which is false when the
            // caller did not pass it.
            discountValue?.let {
                setResult(Activity.RESULT_OK, Intent()
                        .putExtra("data", it)
                        .putExtra("discount_is_amount", discountIsAmount))
                finish()
            }

            reprint?.let {
                returnBundle(
                    it
                )
            }
            bluetoothDeviceAddress?.let {
                returnBundle(
                    it
                )
            }
            customerEmail?.let {
                returnBundle(
                    it
                )
            }
            register?.let {
                returnBundle(
                    it
                )
            }
            stringBundle?.let {
                returnBundle(
                    it
                )
            }
            serializableBundle?.let {
                returnBundle(
                    it
                )
            }

            transferOrderExtra?.let {
                returnBundle(
                    it
                )
            }

            variantPicker?.let {
                returnBundle(
                    it
                )
            }

            // bundleKey is a Bundle, so this call and the PIN call below use the Bundle overload,
            // which nests the Bundle under "data".
            bundleKey?.let {
                returnBundle(
                    it
                )
            }

            // The PIN dialog's callers read the PIN from a Bundle under "data".
            pin?.let {
                returnBundle(bundleOf("data" to it))
            }

            posPayment?.let {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", it))
                finish()
            }
        }

    }

    /**
     * Shared exit for the single-value cases: the value goes under "data" with RESULT_OK and the
     * activity finishes.
     */
    private fun returnBundle(bundleExtra: Serializable) {
        setResult(Activity.RESULT_OK, Intent().putExtra("data", bundleExtra))
        finish()
    }

    /**
     * Bundle is Parcelable, not Serializable, so Bundle values need this separate overload. The
     * whole Bundle is nested under "data".
     */
    private fun returnBundle(bundleExtra: Bundle) {
        setResult(Activity.RESULT_OK, Intent().putExtra("data", bundleExtra))
        finish()
    }


    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.nav_shared_main).navigateUp()
    }

    /**
     * Results reach the plugin before the superclass call runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        cepmsNativePlugin?.activityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        cepmsNativePlugin = null
    }

}
