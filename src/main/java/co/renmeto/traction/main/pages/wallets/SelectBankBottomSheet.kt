/*
 * Shows the banks passed to its constructor in a bottom sheet and reports the bank the user taps.
 * When the view is created, WalletVM builds UI fields from the list and the uiFields observer
 * passes them to update. The search box and click handlers are wired next. Those helpers
 * dereference view!!, so they must only run after onCreateView has returned a view. Typing in the
 * search box filters factoryItemsAdapter, focusing or tapping the box expands the sheet, and
 * tapping a bank row hands that bank to onBankSelectedListener and closes the sheet.
 */
package co.renmeto.traction.main.pages.wallets

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.IconTextOnlyHorizontalField
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog
import co.renmeto.traction.utils.DividerItemDecoration

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which the
 * framework needs to recreate the fragment; a recreated sheet gets an empty list.
 */
class SelectBankBottomSheet(
    private val banks: List<TractionBanks> = listOf()
) : BaseBottomSheetDialog() {
    private lateinit var walletVm: WalletVM

    /**
     * Called with the chosen bank as receiver, just before the sheet dismisses itself. If it is
     * still null when a row is tapped, the tap only closes the sheet.
     */
    var onBankSelectedListener: (TractionBanks.() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_select_bank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()

        view.findViewById<RecyclerView>(R.id.factory_recycler)
            .addItemDecoration(DividerItemDecoration(requireContext(), 1, false))

        // The owner is this sheet, so this WalletVM is separate from any instance held by the
        // screen that opened it.
        walletVm = ViewModelProviders.of(this, WalletVMFactory).get(WalletVM::class.java)
        walletVm.selectBankUI(banks)

        observe(walletVm.uiFields, ::update)

        searchFocusListener()
        clickListener()
        initSearch()
    }

    private fun initSearch() {
        view!!.findViewById<AppCompatEditText>(R.id.etSearchBank).addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Runs after every edit with the full current text, so deleting characters widens
                // the filter again.
                factoryItemsAdapter.customFilter(2)
                    .filter(s.toString())
            }

        })
    }

    private fun searchFocusListener() {
        // Both focus and click are handled because, in touch mode, the first tap on an EditText
        // only gives it focus, and later taps on the focused box only fire a click.
        view!!.findViewById<AppCompatEditText>(R.id.etSearchBank).setOnFocusChangeListener { v, hasFocus->
            if (hasFocus && !isSheetExpanded()) {
                expandBottomSheet()
            }
        }
    }

    private fun clickListener() {
        view!!.findViewById<AppCompatEditText>(R.id.etSearchBank).setOnClickListener {
            if (!isSheetExpanded()) {
                expandBottomSheet()
            }
        }

        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // Taps on any other field type are ignored, and the sheet stays open.
                if (uiField is IconTextOnlyHorizontalField) {
                    // The cast requires the field's dataSource to be a TractionBanks.
                    val bank = uiField.dataSource as TractionBanks
                    onBankSelectedListener?.invoke(bank)
                    dismiss()
                }
            }
        })

        view!!.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }
    }
}
