/*
 * Screen for building and submitting an inventory transfer order, driven by InventoryTransferVM
 * and the shared form adapter. The view model's field list and action state are observed; field
 * updates re-render the form and action states finish submission. Tapping add-item checks the form
 * and stores, keeps the source and destination ids, and starts product selection. Product and
 * quantity results return through onActivityResult and are added as transfer items. The confirm
 * button opens an options sheet, and the chosen option submits the order with or without immediate
 * receiving.
 */
package co.renmeto.traction.main.pages.products.inventory.inventorytransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionTransferOrder
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.orderCreated
import co.renmeto.domain.states.orderUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.ProductWithoutAmountRemoveItemField
import co.renmeto.traction.main.pages.products.inventory.enums.TransferCreateActionEnum
import co.renmeto.traction.main.pages.products.vms.InventoryTransferVM
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class TransferOrderCreate : PagesFragment() {

  private var transferOrder: TractionTransferOrder? = null
  private lateinit var inventoryTransferVM: InventoryTransferVM
  /**
   * Both store ids are set only on an add-item tap and are later read with !! in onActivityResult,
   * so a product or quantity result arriving before any add-item tap would throw.
   */
  private var destinationStoreId: String? = null
  private var sourceStoreId: String? = null

  // Request code for the create-options bottom sheet
  private val CREATE_TRANSFER_ORDER_OPTIONS = 531

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.page_customer_create, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    pageUI()
  }


  private fun pageUI() {

    view!!.findViewById<TextView>(R.id.toolbar_create_title).text =
      getString(R.string.create_inventory_transfer)

    view!!.findViewById<TextView>(R.id.action_save).text = getString(R.string.confirm)

    // The view model is scoped to this fragment, so it survives configuration changes and keeps
    // its form state.
    val vm = ViewModelProviders.of(this, ProductVMFactory).get(InventoryTransferVM::class.java)

    vm.createInventoryTransfer()

    observe(viewLifecycleOwner, vm.uiFields) {
      update(it)
    }

    observe(viewLifecycleOwner, vm.actionState) { transferOpsHandler(it) }

    // Assigned before the adapter events are registered, because every click handler below reads
    // it.
    inventoryTransferVM = vm
    setAdapterEvent(object : FactoryEventsAdapter() {

      override fun onItemClicked(uiField: UIField, params: Any) {
        super.onItemClicked(uiField, params)
        if (uiField is AdditemField) {
          val adapter = factoryItemsAdapter
          // Form validity is checked before the store pair, so missing fields are reported first;
          // choosing the same store as both source and destination then shows the same-store
          // message.
          if (adapter.isFormValid()) {
            if (inventoryTransferVM.areSelectedStoresValid(adapter)) {
              // The ids are copied into fields because the picker's answer comes back later, in
              // onActivityResult, where these locals are gone.
              val (sourceStoreId, destinationStoreId) = inventoryTransferVM.getSourceAndDestinationStores(
                factoryItemsAdapter
              )
              this@TransferOrderCreate.sourceStoreId = sourceStoreId
              this@TransferOrderCreate.destinationStoreId = destinationStoreId
              selectProductWithStore(
                this@TransferOrderCreate.sourceStoreId!!,
                this@TransferOrderCreate.destinationStoreId!!,
                "Products List",
                "All Products"
              )
            } else {
              context?.message("Inventory cannot be transferred between the same store")
            }
          } else {
            context?.message(adapter.formWarning())
          }


        } else if (uiField is ContainedButtonField) {
          if (factoryItemsAdapter.isFormValid()) {
            // Confirming requires a valid form and at least one transfer item; an empty list only
            // shows a message.
            if (inventoryTransferVM.getInventoryTransferItems(factoryItemsAdapter)
                .isNotEmpty()
            )
              initAndShowActionDialog()
            else
              context?.message("Add at least one item to proceed")
          } else {
            context?.message(factoryItemsAdapter.formWarning())
          }
        } else if (uiField is ProductWithoutAmountRemoveItemField) {
          inventoryTransferVM.removeTransferItem(factoryItemsAdapter, uiField)
        }
      }
    })


    view!!.findViewById<ImageView>(R.id.action_back)
      .setOnClickListener {
        activity?.onBackPressed()
      }
  }


  /**
   * One option is built per TransferCreateActionEnum value, in enum order, as a title and color
   * pair for the bottom sheet.
   */
  private fun initAndShowActionDialog() {
    val options = arrayListOf<Pair<String, Int>>()
    TransferCreateActionEnum.values().forEach {
      val color = when (it.title) {
        TransferCreateActionEnum.CREATE_RECEIVE.title -> {
          // When the user cannot create and transfer, CREATE_RECEIVE is only drawn grey; the
          // result handler below still acts on its title.
          if (inventoryTransferVM.canUserCreateAndTransferOrder(factoryItemsAdapter)) {
            it.titleColor
          }else{
            R.color.bg_grey
          }
        }

        else -> it.titleColor
      }

      options.add(Pair(it.title, color))
    }

    showSingleOptionsBottomSheet(options, CREATE_TRANSFER_ORDER_OPTIONS)
  }


  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)


    // Each request code is checked on its own, and any result code other than RESULT_OK is
    // ignored.
    if (requestCode == PICK_PRODUCT && resultCode == Activity.RESULT_OK) {
      // The extra is cast without a null check, so missing "data" throws here.
      val products = data?.getSerializableExtra("data") as TractionProducts
      showProductSourceDestQtyDialog(products, sourceStoreId!!, destinationStoreId!!)
    }

    if (requestCode == RETRIEVE_TRANSFER_PRODUCT_QTY && resultCode == Activity.RESULT_OK) {
      val item = data?.getSerializableExtra("data") as NetworkRequest.TransferItem

      inventoryTransferVM.addTransferItem(factoryItemsAdapter, item)
    }

    if (requestCode == CREATE_TRANSFER_ORDER_OPTIONS && resultCode == Activity.RESULT_OK) {
      // The sheet returns the chosen option's title, and the when below matches on that string.
      val selectedOption = data?.getStringExtra("data")

      when (selectedOption) {

        TransferCreateActionEnum.CREATE.title -> {
          showProgress()
          // The final argument false submits a plain create; CREATE_RECEIVE below passes true. The
          // progress shown here is dismissed in transferOpsHandler.
          inventoryTransferVM.createOrUpdateInventoryTransfer(transferOrder, factoryItemsAdapter, false)
        }

        TransferCreateActionEnum.CREATE_RECEIVE.title -> {
         showProgress()
          inventoryTransferVM.createOrUpdateInventoryTransfer(transferOrder, factoryItemsAdapter, true)
        }
      }

    }

  }


 /**
  * Progress is dismissed for every emission, including null, before the state is inspected.
  */
 private fun transferOpsHandler(dataStates: DataStates?){
    dismissProgress()
    val state = dataStates ?: return

  // orderCreated is matched by type and orderUpdated by equality. Both show the same created
  // message and close the screen; a failure shows its own message, and any other state is ignored.
  when(state){
    is orderCreated,
    orderUpdated ->{
      context?.let {
        it.message("Transfer Order created successfully")
      }
      activity?.onBackPressed()
    }
    is FailedOperation ->{
      context?.let {
        it.message(state.message)
      }
    }
    else -> {}
  }

  }

}
