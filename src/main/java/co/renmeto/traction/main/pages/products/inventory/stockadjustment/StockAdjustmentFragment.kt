/*
 * Shows the stock adjustment page: it requests the stock adjustment log from StockCountVM, passes
 * productsData to update, and routes stockCountOps states to opsHandler. Tapping add or remove
 * opens product selection and records the chosen direction in isAddStock. When a picked product
 * comes back through onActivityResult, it is forwarded with that direction to the stock reason
 * screen, but only if the product manages stock. The direction flag is saved in the instance
 * state, so a recreated fragment still knows which flow the returning product belongs to.
 */
package co.renmeto.traction.main.pages.products.inventory.stockadjustment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.StockCountVM
import co.renmeto.traction.main.sharedScreens.PagesFragment

open class StockAdjustmentFragment : PagesFragment() {

    private var stockCountVM : StockCountVM? = null
    /**
     * Direction of the pending adjustment. It is set on the add or remove tap and read later when
     * the selection result arrives.
     */
    private var isAddStock: Boolean = false


    companion object {

        fun newInstance(): StockAdjustmentFragment {
            return StockAdjustmentFragment()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start the bundle is null and the field keeps false. Otherwise the saved flag
        // is restored, falling back to the current value if the key is missing.
        isAddStock = savedInstanceState?.getBoolean("is_add_stock", isAddStock) ?: isAddStock
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_add_stock", isAddStock)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_stock_adjustment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view?.findViewById<TextView>(R.id.toolbar_create_title)!!.setText(getString(R.string.stock_adjustment))

        val vmVariantResp = ViewModelProviders.of(this, ProductVMFactory).get(StockCountVM::class.java)
        // opsHandler dismisses this indicator when an operation state arrives.
        showProgress()
        vmVariantResp.stockAdjustmentLog()
        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed even while the fragment lives on.
        observe(viewLifecycleOwner, vmVariantResp.productsData, this::update)
        observe(viewLifecycleOwner, vmVariantResp.stockCountOps, this::opsHandler)

        // Kept in a field so onDestroy can remove the observers.
        stockCountVM = vmVariantResp

        navigationListener()

        addEditTextSearch(view?.findViewById<EditText>(R.id.et_product_search) as EditText, 1)

    }

    private fun navigationListener() {

        view?.findViewById<AppCompatImageView>(R.id.action_back)!!.setOnClickListener {
            activity?.onBackPressed()
        }

        view?.findViewById<LinearLayoutCompat>(R.id.ll_add_stock)!!.setOnClickListener {
            selectProductForAddAndRemoveStock("Add Stock")
            // The flag only matters once the selection result is handled in onActivityResult.
            isAddStock = true
        }

        view?.findViewById<LinearLayoutCompat>(R.id.ll_remove_stock)!!.setOnClickListener {
            selectProductForAddAndRemoveStock("Remove Stock")
            isAddStock = false
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, and cancelled picks, are ignored.
        if (requestCode == PICK_PRODUCT && resultCode == Activity.RESULT_OK) {

            // The safe cast leaves this null when the extra is absent, and the null is passed on
            // in the bundle.
            val variantMainProd = data?.getSerializableExtra("variant_main_prod") as? TractionProducts
            val productData = data?.getSerializableExtra("data") as TractionProducts

            if (productData.manage_stock) {
                    val bundle = Bundle()
                    // The "data" key carries the direction flag, and stock_title mirrors it, so
                    // isAddStock true gives "Add Stock".
                    bundle.putBoolean("data", isAddStock)
                    bundle.putString("stock_title", if (isAddStock) "Add Stock" else  "Remove Stock")
                    bundle.putSerializable("product", productData)
                    bundle.putSerializable("variant_main_prod", variantMainProd)
                    // The first parameter keeps its default value
                    navigateWithArgsTo(actionId = R.id.action_stockAdjustFragment_stockReasonFragment, bundle = bundle)
            } else {
                // Products with manage_stock false stop here, and no navigation happens.
                context?.let { message(it, "Cannot Proceed, Product not enabled for STOCK MANAGEMENT") }
            }
        }
    }


    /**
     * A null state only dismisses progress. A FailedOperation shows its message. Any other state
     * is cast to DataResponseError, and its cause message, if present, is shown as an error alert.
     */
    fun opsHandler(dataStates: DataStates?) {
        dismissProgress()
        dataStates?.let {
            when (dataStates) {
                is FailedOperation -> {
                    context?.let { message(it, dataStates.message) }
                }
                else -> {
                    (dataStates as DataResponseError).cause?.message?.let { error ->
                        context?.let { alert -> showErrorAlert(alert, error) }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops any observers still attached to this fragment.
        stockCountVM?.productsData?.removeObservers(this)
        stockCountVM?.stockCountOps?.removeObservers(this)
        super.onDestroy()
    }


}
