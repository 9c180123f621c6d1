package co.renmeto.traction.main.pages.progressScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show

class ProgressScreen(private val message: String? = null) : DialogFragment() {
    override fun onStart() {
        super.onStart()

        // Window styling runs only once the dialog exists; if restyling throws, the dialog is
        // dismissed rather than shown unstyled.
        try {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } catch (e: Exception) {
            dismiss()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside touches cannot close it, so whoever shows it must dismiss it.
        isCancelable = false
        return inflater.inflate(R.layout.page_traction_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its message, and no
        // caller holds it to dismiss it, so it closes rather than block the screen for good.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        // Only null hides the label; an empty string still shows it, with no text.
        if (message == null) requireView().findViewById<View>(R.id.tvLoading).hide()
        else {
            requireView().findViewById<TextView>(R.id.tvLoading).text = message
            requireView().findViewById<View>(R.id.tvLoading).show()
        }
    }
}
