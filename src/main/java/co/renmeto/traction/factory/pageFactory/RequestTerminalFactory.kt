/*
 * Builds ordered lists of UIField descriptions for the terminal-request screens: a home list with
 * one card per requested terminal, and a request form. The form holds an image pager, the pricing
 * and delivery inputs, an accessories card for MPOS only, and a send button. Each builder appends
 * fields to a fresh mutable list in display order, nests card contents inside RecyclerCardField,
 * and tags fields with string keys from Keys. Displayed text is read from app string resources
 * through getAppString. The terminal type strings "LINUX" and "ANDROID" pick specific images and
 * names, and every other value falls through to the MPOS or solo variant.
 */
package co.renmeto.traction.factory.pageFactory

import android.view.Gravity
import androidx.annotation.StringRes
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.RequestTerminal
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toTerminalLeasePeriod
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.InputField
import co.renmeto.traction.factory.models.uiFields.MPOSAccessoriesField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.RequestTerminalField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.TerminalViewPagerField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.DeliveryCityKey
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.DeliveryStateKey
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.RequestAccessoryTypeKey
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.RequestMposTerminalAccessoryCardInfoKey
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.RequestTerminalAddressKey
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.RequestTerminalCardInfoKey
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.RequestTerminalKey
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.RequestTerminalPhoneNumberKey
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.RequestTerminalQuantityKey
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.TerminalPricingSpinnerFieldKey
import co.renmeto.traction.factory.pageFactory.RequestTerminalFactory.Keys.TotalFieldKey
import co.renmeto.traction.main.pages.settings.enums.TerminalPricingEnum
import com.midelio.validator.PhoneNumberValidator

object RequestTerminalFactory {

    /**
     * Each terminal becomes a card whose key is the terminal's id, so two terminals give three
     * fields: two cards and a 50-high spacer. An empty input returns an empty list with no spacer,
     * because the spacer is added only inside the isNotEmpty branch.
     */
    fun buildRequestTerminalHome(requestTerminal: List<RequestTerminal>): List<UIField> {
        val fields: MutableList<UIField> = mutableListOf()
        if (requestTerminal.isNotEmpty()) {
            requestTerminal.forEach {
                fields.add(RecyclerCardField(buildRequestTerminalCardHome(it)).withKey(it.id))
            }
            fields.add(SpaceItemField(height = 50))
        }

        return fields
    }

    /**
     * The form order is image pager card, spacer, info card, accessories card when the type is
     * MPOS, send button, then a spacer with default height. The image pager is chosen from the
     * terminalType argument, not from requestTerminal.terminal_type.
     */
    fun buildAllRequestTerminal(
        requestTerminal: RequestTerminal, terminalType: String,
        states: List<String>,
    ): List<UIField> {
        val fields: MutableList<UIField> = mutableListOf()
        fields.add(RecyclerCardField(buildTerminalImageViewPager(terminalType)))
        fields.add(SpaceItemField(height = 50))
        fields.add(RecyclerCardField(buildRequestPOSInfo(requestTerminal, states)).withKey(RequestTerminalCardInfoKey))
        // The comparison is exact and case-sensitive, so "mpos" would skip the accessories card
        // while the pager still shows the MPOS images through the else branch.
        if (terminalType == "MPOS") {
            fields.add(
                RecyclerCardField(
                    buildRequestPOSAccessoriesInfo(requestTerminal)
                ).withKey(RequestMposTerminalAccessoryCardInfoKey)
            )
        }
        fields.add(ContainedButtonField(getAppString(R.string.send_request)))
        fields.add(SpaceItemField())
        return fields
    }

    /**
     * Returns the contents of the info card in this order: pricing spinner, quantity, phone
     * number, delivery address, city and state spinner. Spacers of 10 or 30 sit between them, and
     * every input is marked required.
     */
    private fun buildRequestPOSInfo(
        requestTerminal: RequestTerminal,
        states: List<String>,
    ): List<UIField> {
        val fields: MutableList<UIField> = mutableListOf()
        // The spinner's entries are the placeholder followed by the outright and lease plans, all
        // built by getTerminalSpinnerData from the same requestTerminal.
        fields.add(
            SpinnerField(
                getTerminalSpinnerData(requestTerminal),
                selectedPosition = 0,
                zeroIndexedValidation = true,
                title = getAppString(R.string.terminal_pricing),
                marginTop = 20, marginStart = 20, marginEnd = 20
            )
                .withKey(TerminalPricingSpinnerFieldKey)
                .errorMessage(getAppString(R.string.select_valid_terminal_type))
        )
        fields.add(SpaceItemField(height = 10))
        fields.add(
            InputField(
                hint = getAppString(R.string.number_of_pos), inputType = 2, required = true,
                marginTop = 20, marginStart = 20, marginEnd = 20
            ).withKey(RequestTerminalQuantityKey)
                .errorMessage(getAppString(R.string.str_error_qty_of_pos))
        )
        fields.add(SpaceItemField(height = 30))
        fields.add(
            InputField(
                hint = getAppString(R.string.phone_number), inputType = 3, required = true,
                marginTop = 20, marginStart = 20, marginEnd = 20
            ).apply {
                // Validates the field's current text as a Nigerian phone number, ignoring spaces
                validation = {
                    try {
                        // The trim after the space removal only strips leading and trailing
                        // whitespace other than spaces, such as tabs or newlines.
                        PhoneNumberValidator.Country.Nigeria.isNumberValid(text.replace(" ", "").trim()).isValidPhoneNumber
                    } catch (e: Exception) {
                        // Any exception thrown by the validator counts as an invalid number rather
                        // than escaping from the validation lambda.
                        false
                    }
                }
            }
                .withKey(RequestTerminalPhoneNumberKey)
                .errorMessage(getAppString(R.string.enter_valid_phone_number))
        )
        fields.add(SpaceItemField(height = 30))
        fields.add(
            InputField(
                hint = getAppString(R.string.address_for_delivery), required = true,
                marginTop = 20, marginStart = 20, marginEnd = 20
            ).withKey(
                RequestTerminalAddressKey
            ).errorMessage(getAppString(R.string.str_error_address_for_delivery))
        )
        fields.add(SpaceItemField(height = 30))
        fields.add(
            InputField(
                hint = getAppString(R.string.city_required), required = true,
                marginTop = 20, marginStart = 20, marginEnd = 20
            ).withKey(
                DeliveryCityKey))
        fields.add(SpaceItemField(height = 30))
        // Each state name serves as both texts of its entry, and the entry's id is the name's
        // hashCode. The starting selection is the index of "Lagos", so with "Lagos" at index 3 the
        // spinner opens on index 3. If "Lagos" is missing, indexOf yields -1 and that value is
        // passed on as it is.
        fields.add(
            SpinnerField(
                states.map { SpinnerFieldData(it, it, it.hashCode()) }.toMutableList(),
                selectedPosition = states.indexOf("Lagos"),
                title = getAppString(R.string.state),
                marginTop = 20, marginStart = 20, marginEnd = 20
            ).withKey(key = DeliveryStateKey)
        )

        fields.add(SpaceItemField(height = 30))

        return fields
    }

    /**
     * Every accessory gets an MPOSAccessoriesField whose id is its list index, so three
     * accessories get ids 0, 1 and 2. All of them share the single key RequestAccessoryTypeKey, so
     * the key alone does not tell them apart.
     */
    private fun buildRequestPOSAccessoriesInfo(requestTerminal: RequestTerminal): List<UIField> {
        val fields: MutableList<UIField> = mutableListOf()

        fields.add(TitleField(getAppString(R.string.select_accessories), textColor = R.color.grey_90))
        fields.add(SpaceItemField(height = 10))
        requestTerminal.accessories.forEachIndexed { index, accessory ->
            fields.add(MPOSAccessoriesField(id = index, text = accessory.accessoriesType, price = accessory.price).withKey(
                RequestAccessoryTypeKey))
        }

        fields.add(SpaceItemField(height = 20))
        // The total starts as the localized label followed by ": 0", aligned to the end, and
        // carries TotalFieldKey.
        fields.add(
            TextOnlyField(
                getAppString( R.string.total_amount) +  ": 0", R.color.black_333, gravity = Gravity.END
            ).withKey(TotalFieldKey)
        )

        return fields
    }

    private fun buildTerminalImageViewPager(terminalType: String): List<UIField> {
        val fields: MutableList<UIField> = mutableListOf()
        // Unknown types, "MPOS" among them, get the MPOS image array.
        val images = when(terminalType) {
            "LINUX" -> R.array.linux_pos_images
            "ANDROID" -> R.array.android_pos_images
            else -> R.array.mpos_pos_images
        }
        // The pager is wrapped in a one-element list because RecyclerCardField takes a list of
        // fields.
        fields.add(TerminalViewPagerField(images))
        return fields
    }

    /**
     * Builds the contents of one home card. Both prices are converted to Double and formatted by
     * toCurrencyAmount, and the lease price also goes through toTerminalLeasePeriod. The
     * subscription label and amount are both empty strings. Every card's inner field uses the same
     * RequestTerminalKey, and its data source is the terminal type string.
     */
    private fun buildRequestTerminalCardHome(requestTerminal: RequestTerminal): List<UIField> {
        val fields: MutableList<UIField> = mutableListOf()
        val terminalImage = getTerminalImage(requestTerminal = requestTerminal)
        val terminalName = getTerminalName(requestTerminal = requestTerminal)
        val outrightAmount = requestTerminal.outright_purchase.toDouble().toCurrencyAmount()
        val leaseAmount = requestTerminal.lease_to_own.toDouble().toCurrencyAmount().toTerminalLeasePeriod()
        val subscriptionAmount = ""
        fields.add(
            RequestTerminalField(
                iconRes = terminalImage,
                posName = terminalName,
                subscriptionLabel = "",
                outrightAmount = outrightAmount,
                leaseAmount = leaseAmount,
                subscriptionAmount = subscriptionAmount,
            ).withKey(RequestTerminalKey).withDataSource(requestTerminal.terminal_type)
        )
        return fields
    }
    
    /**
     * Uses the same type-to-variant mapping as buildTerminalImageViewPager and getTerminalName, so
     * the image, name and pager stay consistent for one terminal type.
     */
    private fun getTerminalImage(requestTerminal: RequestTerminal): Int {
        return when(requestTerminal.terminal_type) {
            "LINUX" -> R.drawable.img_traction_pro
            "ANDROID" -> R.drawable.img_traction_one
            else -> R.drawable.img_traction_solo
        }
    }
    private fun getTerminalName(requestTerminal: RequestTerminal): String {
        return when(requestTerminal.terminal_type) {
            "LINUX" -> getAppString(R.string.traction_pro)
            "ANDROID" -> getAppString(R.string.traction_one)
            else -> getAppString(R.string.traction_solo)
        }
    }

    /**
     * Holds the constant key strings that the builders above attach through withKey.
     */
    object Keys {
        const val RequestTerminalKey = "Linux"
        const val RequestTerminalCardInfoKey = "RequestTerminalCardInfoKey"
        const val RequestMposTerminalAccessoryCardInfoKey = "RequestMposTerminalAccessoryCardInfoKey"
        const val RequestTerminalQuantityKey = "RequestTerminalQuantityKey"
        const val RequestTerminalPhoneNumberKey = "RequestTerminalPhoneNumberKey"
        const val RequestTerminalAddressKey = "RequestTerminalAddressKey"
        const val DeliveryCityKey = "DeliveryCityKey"
        const val DeliveryStateKey = "DeliveryStateKey"
        const val TotalFieldKey = "TotalFieldKey"
        const val TerminalPricingSpinnerFieldKey = "TerminalPricingSpinnerFieldKey"
        const val RequestAccessoryTypeKey = "RequestAccessoryTypeKey"
    }

    /**
     * Builds the pricing spinner's entries: the placeholder, then one entry per plan. Plan entries
     * use ids 0 and 1, while the placeholder's id is the hashCode of its text. Each plan entry's
     * label is the plan name alone. Its second text joins the plan name, the naira string and the
     * price, and the enum constant itself is attached as data.
     */
    private fun getTerminalSpinnerData(requestTerminal: RequestTerminal): MutableList<SpinnerFieldData> {
        val spinnerFieldList: MutableList<SpinnerFieldData> = mutableListOf()

        val selectPosPricing = getAppString(R.string.select_pos_pricing)
        val selectPos = SpinnerFieldData(selectPosPricing, selectPosPricing, selectPosPricing.hashCode())
        // The placeholder sits at index 0, so the pricing spinner's selectedPosition = 0 opens on it
        // rather than on a real plan.
        spinnerFieldList.add(0, selectPos)

       // Index 0 is the outright price and index 1 is the lease price with the lease-period text
       // appended. With outright "150000" and lease "5000", the list is ["150000", "5000 " plus
       // the period text].
       val pricingList = arrayListOf(requestTerminal.outright_purchase, requestTerminal.lease_to_own + " " + getAppString(R.string.str_lease_period))

        // Only the first two enum constants are paired with pricingList by position, so their
        // declaration order decides which plan gets which price. Assigning terminal.price changes
        // the shared enum constant for every reader, not just this list.
        TerminalPricingEnum.values().take(2)
            .forEachIndexed { index, terminal ->
                terminal.price = pricingList[index]
                spinnerFieldList.add(SpinnerFieldData(terminal.plan.capitalize(), terminal.plan.capitalize() + " " + getAppString(R.string.naira) +  pricingList[index], index, data = terminal))
            }

        return spinnerFieldList
    }

    private fun getAppString(@StringRes id: Int): String {
        // Strings are resolved through the application object exposed as
        // DataPrefsApplication.renmeTo, so no Context has to be passed into the factory.
        return DataPrefsApplication.renmeTo.getString(id)
    }
    
}
