package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CheckBoxField
import co.renmeto.traction.factory.pageFactory.TerminalReasonFactory

/**
 * Builds the terminal reason form and turns the ticked checkboxes into terminal type names.
 */
class TerminalReasonVM : ViewModel() {
    val uiFields = MediatorLiveData<List<UIField>>()

    /**
     * The number of ticked boxes that triggers the combined card payment and inventory check.
     */
    val sizeOfList = 2
    /**
     ** Method to display the fields available for selecting the terminal type
     **/
    fun terminalDisplayField() {
        uiFields.postValue(TerminalReasonFactory.buildTerminalReasonUiFields())
    }
    /**
     ** Fetching the list of terminal type and adding to the list ...
     **/
    fun obtainListOfTerminalType(factoryItemsAdapter : UIFactoryAdapter) : List<String> {

        /**
         * Find the UIFIELDS of the type checkBox from the
         * the list of the fields in the factory
         */
        val checkBoxList = factoryItemsAdapter.items().filter { it is CheckBoxField }
        /**
         * Filter the list of checkboxes and add the selected to
         * selectedCheckBox
         */
        val selectedCheckBox = checkBoxList.filter {
            (it as CheckBoxField).isChecked
        }
        /**
         * Checking whether the list of selectedCheckBox contains
         * both the card payment and products inventory fields, which
         * means both Android and MPOS, else we create a new list
         * with the data of the selected items ...
         */


        if(selectedCheckBox.size == sizeOfList) {
            // When exactly those two boxes are ticked, the fixed pair ANDROID and MPOS is returned
            // instead of their data sources.
            return if (selectedCheckBox.contains(factoryItemsAdapter.fieldWithKey("Card_payment"))
                && selectedCheckBox.contains(factoryItemsAdapter.fieldWithKey("Products_inventory"))) {
                    listOf("ANDROID", "MPOS")
            } else {
                val selectedItems = mutableListOf<String>()
                // toSet drops repeats within one checkbox's dataSource. Repeats across different
                // checkboxes are kept.
                selectedCheckBox.forEach { item ->
                    selectedItems.addAll(((item as CheckBoxField).dataSource as List<String>).toSet())
                }
                return selectedItems
            }
        }
        else {
            // Any other count takes this path. With nothing ticked, the result is an empty list.
            val selectedItems = mutableListOf<String>()
            selectedCheckBox.forEach { item ->
                selectedItems.addAll(((item as CheckBoxField).dataSource as List<String>).toSet())
            }
            return  selectedItems
        }

    }
}
