/*
 * Shows one wallet transaction passed in the fragment arguments and lets the user share or
 * download its receipt. On view creation the transaction goes to TransactionDetailsVm, whose
 * uIFields list is observed and handed to update for rendering. Sharing builds a text body from
 * the amount, date and pdfLink. Downloading first asks for storage permissions through
 * EasyPermissions, and only onPermissionsGranted starts the PDF download.
 */
package co.renmeto.traction.main.pages.wallets.transaction

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.WalletTransaction
import co.renmeto.traction.R
import co.renmeto.traction.exts.downloadAndOpenPDF
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toStringOrNA
import co.renmeto.traction.exts.toSimpleDateString
import co.renmeto.traction.main.pages.wallets.transaction.vms.TransactionDetailsVm
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import pub.devrel.easypermissions.EasyPermissions

class TransactionDetailFragment : PagesFragment(), EasyPermissions.PermissionCallbacks {
  private val RC_STORAGE = 100
  /**
   * Read from the arguments on first access and reused afterwards. It is null when the fragment
   * has no arguments, and then the view is not filled and sharing does nothing.
   */
  private val walletTransaction: WalletTransaction? by lazy { getTransactionData() }

  private lateinit var transDataViewModel: TransactionDetailsVm

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_transaction_details, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setFragmentToolbarTitle(R.string.transactions)

    // Must run before setupView, which uses the lateinit transDataViewModel and would throw if it
    // were not yet assigned.
    initializeViewModel()
    setupView(walletTransaction)
    requireView().findViewById<MaterialButton>(R.id.btnShare).setOnClickListener {
      shareReceipt()
    }
    requireView().findViewById<MaterialButton>(R.id.btnDownload).setOnClickListener {
      downloadReceipt()
    }
  }

  private fun shareReceipt() {
    walletTransaction?.apply {
      val dateString = createdOn?.toSimpleDateString().toStringOrNA()
      // The body is built even when pdfLink is null. In that case it is thrown away and a
      // not-available message is shown instead.
      val body = String.format(
        getString(R.string.transaction_details_text),
        amount.toCurrencyAmount(),
        dateString,
        pdfLink
      )
      if (pdfLink != null) shareTextIntent(body)
      else requireContext().message(getString(R.string.receipt_not_available))
    }

  }

  /**
   * Both read and write storage are requested under RC_STORAGE. The outcome comes back through
   * onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
   */
  private fun downloadReceipt() = EasyPermissions.requestPermissions(
    this, getString(R.string.rationale_storage), RC_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
  )

  private fun setupView(transaction: WalletTransaction?) {
    transaction?.let { transDataViewModel.setUpTransactionDetailsUiField(it) }
  }

  /**
   * When arguments exist, they must hold a WalletTransaction under "data", because the
   * non-nullable cast throws on a missing value.
   */
  private fun getTransactionData(): WalletTransaction? = arguments?.let { bundle ->
    bundle.getSerializable("data") as WalletTransaction
  }


  private fun initializeViewModel() {
    // Scoped to this fragment with WalletVMFactory, so the same instance is returned again while
    // the fragment lives.
    val vm = ViewModelProviders.of(this, WalletVMFactory).get(TransactionDetailsVm::class.java)
    observe(vm.uIFields, ::update)
    transDataViewModel = vm
  }


  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwarding the result lets EasyPermissions call the granted and denied callbacks below.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }

  override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    // The request code is not checked, so any denial shows the download-permission message.
    context?.message(getString(R.string.could_not_download_due_to_permission))
  }

  override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    // Even with permission granted, a transaction without a pdfLink gets the not-available message
    // and no download starts.
    walletTransaction?.pdfLink?.let { link ->
      val title = getString(R.string.transaction_receipt)
      val startedDownloading = getString(R.string.receipt_download_started)
      requireContext().downloadAndOpenPDF(link, title, String.format(startedDownloading))
    } ?: requireContext().message(getString(R.string.receipt_not_available))
  }
}
