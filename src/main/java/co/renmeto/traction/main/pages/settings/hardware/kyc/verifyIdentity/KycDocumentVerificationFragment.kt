/*
 * Shows a generated form for choosing an identity document type, then routes the user onward. On
 * view creation it stores the selfie argument, asks KycVM to build the page fields and renders
 * each emitted list through update. A spinner click records the chosen type in documentTypeBundle.
 * The button validates the form and opens document details, while the "NoDocumentKey" text opens
 * BVN verification. Both destinations receive that same bundle.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.verifyIdentity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.main.pages.settings.enums.KycDocumentTypeEnum
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class KycDocumentVerificationFragment : PagesFragment() {
    private var kycVM: KycVM? = null
    private var kycDocumentTypeEnum: KycDocumentTypeEnum? = null
    var documentTypeString = ""
    /**
     * Shared by both navigation actions: it gets the selfie in onViewCreated and the document type
     * on each spinner selection, so a later selection overwrites "documentType".
     */
    val documentTypeBundle = Bundle()
    var selfieImage = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.verify_document)

        // The fragment needs a "selfieImage" string argument, and the cast fails when it is
        // missing.
        selfieImage = arguments?.getString("selfieImage") as String
        documentTypeBundle.putString("selfieImage", selfieImage)

        //call vm
        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java)
        vm.documentVerificationHome()

        observe(this, vm.uiFields) {
            update(it)
        }
        kycVM = vm
        navListeners()
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is ContainedButtonField) {
                    // Passes the type last picked from the spinner; if none was picked,
                    // documentType does not navigate, even on a valid form.
                    documentType(kycDocumentTypeEnum)

                } else if (uiField is TextOnlyField) {
                    when (uiField.key) {
                        "NoDocumentKey" -> {
                            navigateWithArgsTo(
                                    actionId = R.id.action_verify_document_to_verify_bvn,
                                    bundle = documentTypeBundle
                            )
                        }
                    }
                } else if (uiField is SpinnerField) {
                    // Asks the VM to read the selected type from the adapter's fields; a null
                    // result keeps the previous choice and bundle entry.
                    kycVM?.obtainKycDocumentType(factoryItemsAdapter)?.let { kyc ->
                        kycDocumentTypeEnum = kyc
                        documentTypeBundle.putSerializable("documentType", kyc)
                    }
                }
            }
        })
    }

    //push document type
    private fun documentType(kycDocumentTypeEnum: KycDocumentTypeEnum?) {
        // Navigation needs a valid form and a chosen type; an invalid form shows the adapter's
        // warning instead, and only while a context is attached.
        if (factoryItemsAdapter.isFormValid())
            kycDocumentTypeEnum?.let {
                navigateWithArgsTo(
                        actionId = R.id.action_verify_document_to_verify_document_details,
                        bundle = documentTypeBundle
                )
            }
        else
            context?.let {
                message(it, factoryItemsAdapter.formWarning())
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment's observers from both VM streams when the view is torn down.
        kycVM?.uiFields?.removeObservers(this)
        kycVM?.kycOps?.removeObservers(this)
    }
}
