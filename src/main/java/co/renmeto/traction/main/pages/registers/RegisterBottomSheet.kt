/*
 * Shows a bottom sheet that collects a cash amount and an optional note for opening a register,
 * adding cash or removing cash, and returns them through a listener. The sheet type picks the
 * title, button label and button style. Only the opening-register form shows an employee picker,
 * and its Done button also needs an employee to be selected. Pressing Done sends the amount, the
 * note and the chosen employee's id and full name to the listener, then closes the sheet.
 */
package co.renmeto.traction.main.pages.registers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.main.pages.registers.enums.BottomSheetTypeEnum
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

import com.jakewharton.rxbinding.widget.RxTextView

import rx.Observable

/**
 * All three constructor values exist only on this instance, which is why a recreated sheet closes
 * itself in onViewCreated.
 */
class RegisterBottomSheet(
    private val type: BottomSheetTypeEnum = BottomSheetTypeEnum.OPEN_REGISTER,
    private val employee: List<ResponseData.Business.Employee>? = null,
    private val amountNoteListener: RegisterAmountNoteListener? = null
) : BaseBottomSheetDialog() {
    /**
     * Set by the spinner listener and read by the Done handler. It stays null for ADD_CASH and
     * REMOVE_CASH, so those types send an empty assigned id and name.
     */
    private var selectedEmployee: ResponseData.Business.Employee? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_register_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()

        // Only the OPEN_REGISTER branch builds the assignee picker. Any other type keeps the
        // layout's default texts and style.
        when(type) {
            BottomSheetTypeEnum.OPEN_REGISTER -> {
                requireView().findViewById<TextView>(R.id.tv_dialog_title).text = getString(R.string.set_opening_float)
                requireView().findViewById<AppCompatButton>(R.id.btn_done).text = getString(R.string.open_register)
                initAssigneeView()
                requireView().findViewById<AppCompatButton>(R.id.btn_done).background = requireContext().getDrawable(R.drawable.selector_open_register)
            }
            BottomSheetTypeEnum.ADD_CASH -> {
                requireView().findViewById<View>(R.id.tv_dialog_hint).hide()
                requireView().findViewById<TextView>(R.id.tv_dialog_title).text = getString(R.string.add_cash)
                requireView().findViewById<AppCompatButton>(R.id.btn_done).text = getString(R.string.add)
                requireView().findViewById<AppCompatButton>(R.id.btn_done).background = requireContext().getDrawable(R.drawable.selector_add_cash)
            }
            BottomSheetTypeEnum.REMOVE_CASH -> {
                requireView().findViewById<View>(R.id.tv_dialog_hint).hide()
                requireView().findViewById<TextView>(R.id.tv_dialog_title).text = getString(R.string.remove_cash)
                requireView().findViewById<AppCompatButton>(R.id.btn_done).text = getString(R.string.remove)
                requireView().findViewById<AppCompatButton>(R.id.btn_done).background = requireContext().getDrawable(R.drawable.selector_remove_cash)
            }
            else -> {}
        }

        // Each text change recomputes whether Done is enabled. For cash moves a non-blank amount
        // is enough: "  " keeps it disabled and "5" enables it. The opening form also requires an
        // employee, but that is checked only when the amount text changes.
        if (type != BottomSheetTypeEnum.OPEN_REGISTER) {
            Observable.merge(
                RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_amount)),
                RxTextView.textChanges(requireView().findViewById(R.id.et_amount)),
            ).subscribe {
                requireView().findViewById<AppCompatButton>(R.id.btn_done).isEnabled =
                    requireView().findViewById<EditText>(R.id.et_amount).text.isNotBlank()
            }
        } else {
            Observable.merge(
                RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_amount)),
                RxTextView.textChanges(requireView().findViewById(R.id.et_amount)),
            ).subscribe {
                requireView().findViewById<AppCompatButton>(R.id.btn_done).isEnabled =
                    requireView().findViewById<EditText>(R.id.et_amount).text.isNotBlank() &&
                        selectedEmployee != null
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_done).setOnClickListener {
            val input = requireView().findViewById<EditText>(R.id.et_amount).text.toString()
            // A blank note, including one that is only spaces, is sent as "" and never as the
            // whitespace itself.
            val note = if (requireView().findViewById<EditText>(R.id.et_note).text.isNullOrBlank())
                ""
            else requireView().findViewById<EditText>(R.id.et_note).text.toString()
            val empId = selectedEmployee?._id ?: ""
            // When an employee is selected this gives "first last", the same form as the spinner
            // key but without any duplicate suffix.
            val name = selectedEmployee?.run { "$first_name $last_name" } ?: ""

            amountNoteListener?.onRegisterAmountNoteUpdated(
                amount = input,
                note = note,
                assignedId = empId,
                assignedName = name
            )
            // The listener runs before dismiss, so it gets the values while the sheet's views
            // still exist.
            dismiss()
        }
    }

    private fun initAssigneeView() {
        requireView().findViewById<View>(R.id.cl_assign_user).show()

        // The map's keys become the spinner labels in map order, so nameList[position] maps a
        // spinner row straight back to its employee.
        val employeeMap = getEmployeeMap(employee)
        val nameList = employeeMap.keys.toMutableList()
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, nameList).also {
            it.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)

            requireView().findViewById<AppCompatSpinner>(R.id.spinner_employee).adapter = it
            requireView().findViewById<AppCompatSpinner>(R.id.spinner_employee).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?, view: View?, position: Int, id: Long
                    ) {
                        selectedEmployee = employeeMap[nameList[position]]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Without a selection the first entry is used, which getEmployeeMap puts
                        // first as the signed-in user when that user is in the list.
                        selectedEmployee = employeeMap[nameList[0]]
                    }
                }
        }
    }

    private fun getEmployeeMap(employee: List<ResponseData.Business.Employee>?):
        Map<String, ResponseData.Business.Employee> {
        // mutableMapOf keeps insertion order, so the spinner order matches the sort below. Keys
        // are "first last", with a number appended when the same full name appears again.
        val map = mutableMapOf<String, ResponseData.Business.Employee>()

        // the signed-in user comes first
        employee?.sortedByDescending { it._id == AppPref.userId }!!
            .forEach {
                var key = "${it.first_name} ${it.last_name}"
                var n = 2
                // Suppose three employees are all named "Ann Lee". The first is stored as "Ann
                // Lee". The second clashes once and becomes "Ann Lee (2)". The third clashes with
                // both and becomes "Ann Lee (3)".
                while (map.containsKey(key)) key = "${it.first_name} ${it.last_name} (${n++})"
                map[key] = it
            }

        return map
    }
}
