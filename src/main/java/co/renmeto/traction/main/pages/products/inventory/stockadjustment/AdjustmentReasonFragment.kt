/*
 * Shows the product picked for a stock adjustment above a reason form, and sends the adjustment
 * through StockCountVM. Arguments supply the product, a title, an add-stock flag and, for a
 * variant, its parent product. The view model builds the form from the flag and current stock.
 * Spinner clicks go back to it so it can change the form. Its two observed streams route product
 * data to update and adjustment results to stockAdjustmentResponse. Confirm validates the form
 * before submitting, and onDestroy removes both observers.
 */
package co.renmeto.traction.main.pages.products.inventory.stockadjustment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ProductCreated
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.pageFactory.CustomerFactory
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.StockCountVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.Utils
import com.google.android.material.button.MaterialButton
import java.util.Locale

class AdjustmentReasonFragment : PagesFragment() {
    /**
     * Assigned only when arguments exist; the confirm handler reads it, so the "product" argument
     * must be present.
     */
    private lateinit var productToAdjust: TractionProducts
    /**
     * Parent product sent as "variant_main_prod"; the safe cast leaves it null when missing or of
     * another type, and it is then submitted as null.
     */
    private var productWithVariant: TractionProducts? = null
    /**
     * Copied from the "data" argument and passed unchanged with every submission.
     */
    private var isAddStock: Boolean = false
    private var stockCountVM: StockCountVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This layout must hold every view id looked up below, since results are dereferenced
        // without null checks.
        return inflater.inflate(
            R.layout.page_pos_payment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            productToAdjust = args.getSerializable("product") as TractionProducts
            // A null title clears the toolbar text.
            showSelectedProduct(productToAdjust, args.getString("stock_title"))
            productWithVariant = args.getSerializable("variant_main_prod") as? TractionProducts
            val addStock = args.getBoolean("data")

            // Scoped to this fragment, so the same view model instance is returned while the
            // fragment lives.
            stockCountVM =
                ViewModelProviders.of(this, ProductVMFactory).get(StockCountVM::class.java).apply {
                    isAddStock = addStock
                    // A null stock counts as 0 units, as the stock label treats it as none.
                    adjustmentReason(
                        addStock,
                        productToAdjust.stock ?: 0
                    )
                    // The explicit receiver is needed because inside apply the plain receiver is
                    // the view model, not the lifecycle owner.
                    this@AdjustmentReasonFragment.observe(
                        productsData,
                        this@AdjustmentReasonFragment::update
                    )
                    this@AdjustmentReasonFragment.observe(
                        stockCountOps,
                        this@AdjustmentReasonFragment::stockAdjustmentResponse
                    )
                }
        }

        requireView().findViewById<View>(R.id.product_layout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvCardTitle).visibility = View.VISIBLE
        // Only spinner clicks are acted on; their params must be SpinnerFieldData or the cast
        // throws.
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is SpinnerField) {
                    stockCountVM?.updateReasonView(
                        factoryItemsAdapter,
                        params as SpinnerFieldData
                    )
                }
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btn_action_field).text =
            CustomerFactory.getAppString(R.string.confirm)

        // Both branches make the same call, differing only in whether the parent product or null
        // is passed; without a view model nothing is sent.
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            if (factoryItemsAdapter.isFormValid()) {
                showProgress()
                val variantPro = productWithVariant
                val stockViewModel = stockCountVM
                if (variantPro != null && stockViewModel != null) {
                    stockViewModel.adjustStockWithReason(
                        factoryItemsAdapter,
                        productToAdjust,
                        isAddStock,
                        variantPro
                    )
                } else {
                    stockViewModel?.adjustStockWithReason(
                        factoryItemsAdapter,
                        productToAdjust,
                        isAddStock,
                        null
                    )
                }
            } else {
                // An invalid form shows the adapter's warning and sends nothing.
                context?.message(factoryItemsAdapter.formWarning())
            }
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    internal fun stockAdjustmentResponse(dataStates: DataStates?) {
        // Runs for every emission, so the progress shown on confirm is dismissed whatever the
        // outcome.
        dismissProgress()
        when (dataStates) {
            is ProductCreated -> {
                context?.message("Stock successfully adjusted")
                activity?.onBackPressed()
            }
            is FailedOperation -> {
                context?.message(dataStates.message)
            }
            null -> {
                //Do nothing
            }
            else -> {
                // Any other state is treated as DataResponseError; if it has no cause or no
                // message, the function returns without an alert.
                context?.showErrorAlert((dataStates as DataResponseError).cause?.message ?: return)
            }
        }
    }

    private fun showSelectedProduct(
        product: TractionProducts,
        title: String?
    ) {
        requireView().findViewById<TextView>(R.id.toolbar_create_title)?.text = title
        // Splits on single spaces and capitalizes each word in English, e.g. "red apple juice"
        // becomes "Red Apple Juice".
        requireView().findViewById<TextView>(R.id.product_name).text =
            product.name.split(" ")
                .joinToString(" ") { it.capitalize(Locale.ENGLISH) }

        // setTextColor makes the let block yield Unit, so the elvis hide runs only when stock is
        // null.
        product.stock?.let { stock ->
            requireView().findViewById<View>(R.id.tv_product_stock).show()
            requireView().findViewById<TextView>(R.id.tv_product_stock).text =
                context?.resources?.getQuantityString(
                    R.plurals.productStockQty,
                    stock, stock
                )

            // A variant product warns if any managed variant is below its reorder level; otherwise
            // stock 3 with re_order 5 gives red, 5 and 5 gives grey.
            val showStockWarning =
                if (product.variations)
                    product.varieties?.shouldShowStockWarning() ?: false
                else
                    product.stock!! < product.re_order

            if (showStockWarning)
                requireView().findViewById<TextView>(R.id.tv_product_stock).setTextColor(
                    context?.color(R.color.log_out_red)!!
                )
            else
                requireView().findViewById<TextView>(R.id.tv_product_stock).setTextColor(
                    context?.color(R.color.ba_grey)!!
                )
        } ?: requireView().findViewById<View>(R.id.tv_product_stock).hide()

        // Overrides the visibility set above: the label shows whenever manage_stock is true, even
        // with null stock, and hides otherwise.
        if (product.manage_stock) requireView().findViewById<View>(R.id.tv_product_stock).show()
        else requireView().findViewById<View>(R.id.tv_product_stock).hide()
        // The placeholder letter is the first character of the name, so the name must not be
        // empty.
        Utils.loadImage(
            requireContext(),
            requireView().findViewById(R.id.placeholder),
            requireView().findViewById(R.id.placeholder_txt),
            requireView().findViewById(R.id.product_image),
            product.image,
            product.name.capitalize().first().toString()
        )
    }

    override fun onDestroy() {
        // Drops the observers registered with this fragment as owner.
        stockCountVM?.productsData?.removeObservers(this)
        stockCountVM?.stockCountOps?.removeObservers(this)
        super.onDestroy()
    }

    private fun List<TractionProductVariants>.shouldShowStockWarning(): Boolean {
        // Returns false for an empty list; the non-short-circuit and evaluates both comparisons
        // for each variant.
        return any { variant ->
            val isStockManaged = variant.manageStock
            val hasNotReachedReorderLevel = variant.stock < variant.re_order
            isStockManaged and hasNotReachedReorderLevel
        }
    }
}
