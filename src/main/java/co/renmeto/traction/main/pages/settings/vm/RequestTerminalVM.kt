/*
 * Drives the request-terminal settings page. It loads terminal prices once at construction, and it
 * turns price lists from the use case into UI field lists that RequestTerminalFactory builds and
 * posts to uiFields. It also reads the user's choices back out of the page's adapter fields to
 * update the accessory total and to submit a request. Every Rx chain is passed through standard
 * with requestHardwareOps and kept in compositeDisposable, which onCleared disposes. Operation
 * states and results are posted to requestHardwareOps, and rebuilt page fields are posted to
 * uiFields.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.data.remote.model.retroObj.NetworkRequest.AccessoriesPrice
import co.renmeto.data.remote.model.retroObj.NetworkRequest.AccessoryRequest
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.RequestTerminalUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.InputField
import co.renmeto.traction.factory.models.uiFields.MPOSAccessoriesField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory
import co.renmeto.traction.main.pages.settings.enums.TerminalPricingEnum
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class RequestTerminalVM(private val requestTerminalUseCase: RequestTerminalUseCase) : ViewModel() {
    /**
     * Holds every subscription this ViewModel starts, so that one dispose call in onCleared ends
     * them all.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Subscribe callbacks write this with postValue, never setValue.
     */
    @JvmField val uiFields = MediatorLiveData<List<UIField>>()

    /**
     * Receives the states handled by standard as well as the states emitted by the fetch and
     * submit chains.
     */
    @JvmField val requestHardwareOps = SingleLiveDataEvent<DataStates>()

    init {
        fetchTerminalPrice()
    }

    fun getUiFields() = uiFields

    fun getRequestHardwareOps() = requestHardwareOps

    /**
     * Keeps only the price entries whose terminal_type appears in terminalTypes; for example,
     * types ["A"] over entries A and B keeps only A. An empty terminalTypes gives an empty list,
     * and the home page is still built and posted from it.
     */
    fun terminalPrice(terminalTypes : List<String>) {
        compositeDisposable.add(
            requestTerminalUseCase.localTerminalPrice()
                .flatMap { listOfRequestedTerminal ->
                    Observable.just(
                        listOfRequestedTerminal.filter {
                            terminalTypes.contains(it.terminal_type)
                        }.toMutableList()
                    )
                }
                .standard(requestHardwareOps)
                .subscribe { list ->
                    uiFields.postValue(
                        RequestTerminalFactory.buildRequestTerminalHome(
                            list
                        )
                    )
                }
        )
    }

    /**
     * Called from init, so prices are requested as soon as the ViewModel is created; the emitted
     * states go straight to requestHardwareOps.
     */
    fun fetchTerminalPrice() {
        compositeDisposable.add(
            requestTerminalUseCase.fetchTerminalPrices()
                .standard(requestHardwareOps)
                .subscribe { states -> requestHardwareOps.postValue(states) }
        )
    }

    /**
     * The states list is not read here and is handed unchanged to the factory together with the
     * matching price entry.
     */
    fun requestAllTerminal(terminalType: String, states : List<String>) {
        compositeDisposable.add(
            requestTerminalUseCase.localTerminalPriceByType(terminalType)
                .standard(requestHardwareOps)
                .subscribe { terminal ->
                    uiFields.postValue(
                        RequestTerminalFactory.buildAllRequestTerminal(
                            terminal,
                            terminalType,
                            states
                        )
                    )
                }
        )
    }

    /**
     * @param factoryAdapter is the adapter
     *
     * updates the total price based on the selected accessories
     */
    fun updateTotalPrice(factoryAdapter: UIFactoryAdapter): MutableList<AccessoryRequest> =
        mutableListOf<AccessoryRequest>().also { accessoryList ->
            val recyclerCardField =
                factoryAdapter.fieldWithKey("RequestMposTerminalAccessoryCardInfoKey") as? RecyclerCardField
            // If the accessory card or its adapter is missing, the method returns an empty list
            // and the total row is left as it was.
            recyclerCardField?.adapter?.let { adapter ->
                adapter.items().filterIsInstance<MPOSAccessoriesField>().forEach { accessoriesField ->

                    val accessory = accessoriesField.isChecked
                    val accessoryName = accessoriesField.text
                    val accessoryPrice = accessoriesField.price
                    val accessoryQuantity = accessoriesField.quantity

                    // Each checked accessory adds one request with its name, price and quantity,
                    // and the quantity is converted with toInt.
                    if (accessory) {
                        accessoryList.add(
                            AccessoryRequest(
                                AccessoriesPrice(accessoryName, accessoryPrice),
                                accessoryQuantity.toInt()
                            )
                        )

                    } else if (!accessory && accessoryList.size > 0) {
                        // The list starts empty on each call, so this branch can only match
                        // entries added earlier in the same pass, comparing names without regard
                        // to case.
                        accessoryList.forEachIndexed { subIndex, request ->
                            if (request.accessoriesPrice.accessoriesType.equals(
                                    accessoryName, true
                                )
                            ) {
                                accessoryList.removeAt(subIndex)
                            }                    
                        }
                    }
                }
                // The total adds only the price of each checked accessory and ignores quantity;
                // two checked items priced 500 and 1500 give 2000 however many of each are chosen.
                var totalSum = 0
                adapter.items().filterIsInstance<MPOSAccessoriesField>()
                    .filter { it.isChecked }
                    .forEach { field ->
                        totalSum += field.price.toInt()
                    }
                // Both the field and its index are looked up so that only the total row is
                // redrawn, not the whole list.
                val totalAccessories =
                    adapter.fieldWithKey("TotalFieldKey") as TextOnlyField
                val totalAccessoriesIndex =
                    adapter.fieldIndexWithKey("TotalFieldKey")

                totalAccessories.text = "Total: ${totalSum.toCurrencyAmount()}"
                adapter.notifyItemChanged(totalAccessoriesIndex)
            }
        }

    fun submitTerminalRequest(
        factoryAdapter: UIFactoryAdapter,
        terminalPricingEnum: TerminalPricingEnum,
        accessories: MutableList<AccessoryRequest>,
        terminalType: String
    ) {
        // The quantity, phone number, address, city and state values are all read from the inner
        // card adapter by key before the network chain starts.
        val recyclerCardField =
            factoryAdapter.fieldWithKey("RequestTerminalCardInfoKey") as RecyclerCardField
        val terminalRequestAdapter = recyclerCardField.adapter
        val inputQuantity =
            (terminalRequestAdapter?.fieldWithKey("RequestTerminalQuantityKey") as InputField).text
        val inputNetworkNumber =
            (terminalRequestAdapter?.fieldWithKey("RequestTerminalPhoneNumberKey") as InputField).text
        val inputDeliveryAddress =
            (terminalRequestAdapter?.fieldWithKey("RequestTerminalAddressKey") as InputField).text
        val inputCity = (terminalRequestAdapter?.fieldWithKey("DeliveryCityKey") as InputField).text
        val spinnerField = terminalRequestAdapter?.fieldWithKey("DeliveryStateKey") as SpinnerField

        var selectedItem = ""
        // A selected position of 0 is treated here as no selection.
        if (spinnerField.selectedPosition > 0) {
            selectedItem = spinnerField.items[spinnerField.selectedPosition].name
        }
        // Keeps the text before the first space of the price label; for example, "5000 per month"
        // becomes "5000".
        val terminalPrice = terminalPricingEnum.price.split(" ")[0]
        // All three pricing slots start empty, and only the slot whose name matches the enum key
        // receives the price. A key outside these three leaves all of them empty.
        val pricingDict = mutableMapOf(
            "outrightPurchase" to "",
            "leaseToOwn" to "",
            "subscription" to ""
        )

        when (terminalPricingEnum.key) {
            "outrightPurchase" -> pricingDict["outrightPurchase"] = terminalPrice
            "leaseToOwn" -> pricingDict["leaseToOwn"] = terminalPrice
            "subscription" -> pricingDict["subscription"] = terminalPrice
        }

        // These toString calls never see null because all three keys are put into the map above.
        val salePrice = pricingDict["outrightPurchase"].toString()
        val leasePrice = pricingDict["leaseToOwn"].toString()
        val subscriptionPrice = pricingDict["subscription"].toString()

        // The business from myBusiness supplies the id for the request. Because the quantity is
        // parsed inside flatMapObservable, non-numeric quantity text ends the stream with an error
        // that reaches the error callback. The state sent is read from items at selectedPosition
        // directly.
        compositeDisposable.add(
            requestTerminalUseCase.myBusiness()
                .flatMapObservable { business ->
                    requestTerminalUseCase.requestTerminal(
                        business.id, terminalType, "",
                        salePrice,
                        leasePrice,
                        subscriptionPrice,
                        inputQuantity.toInt(),
                        accessories,
                        inputNetworkNumber,
                        inputDeliveryAddress,
                        inputCity,
                        spinnerField.items[spinnerField.selectedPosition].name
                    )
                }
                .standard(requestHardwareOps)
                .subscribe({ states ->
                    requestHardwareOps.postValue(states)
                }, { error ->
                    println(error.cause)
                }
                )
        )
    }

    /**
     * @param factoryAdapter is the adapter
     */
    fun obtainTerminalPrice(factoryAdapter: UIFactoryAdapter): TerminalPricingEnum? {

        // Returns null when the card field or its adapter is absent, or when the pricing spinner's
        // data is not a TerminalPricingEnum.
        val recyclerCardField =
            factoryAdapter.fieldWithKey("RequestTerminalCardInfoKey") as? RecyclerCardField
        recyclerCardField?.adapter?.let {
            // The spinner lookup is done twice: once for the type check and once for the cast.
            return if (((it.fieldWithKey("TerminalPricingSpinnerFieldKey") as? SpinnerField)?.value as SpinnerFieldData).data is TerminalPricingEnum)
                (((it.fieldWithKey("TerminalPricingSpinnerFieldKey") as? SpinnerField)?.value as SpinnerFieldData).data) as TerminalPricingEnum
            else null
        }

        return null

    }

    override fun onCleared() {
        // Subscriptions are disposed before the base cleanup, so no callback posts to this
        // ViewModel's LiveData after it is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
