/*
 * Shows a bottom sheet where the user picks a start date and an end date through date picker
 * dialogs, and on confirm passes both to the OnEvent callback as yyyy-MM-dd strings. One Calendar
 * holds the last picked date and seeds each new picker. currentDateType records which field the
 * next pick fills. The end field opens only once a start date exists, its picker cannot go below
 * the start, and picking a new start clears the end.
 */
package com.norlafen.citiDriver.ui.main.fragments.date_filter

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R
import com.norlafen.citiDriver.databinding.SheetDateFilterBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.convertDateToMilliSeconds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateFilterSheet(
    private val onEvent: OnEvent? = null
) : BottomSheetDialogFragment() {
    private lateinit var binding: SheetDateFilterBinding
    private var parentActivity: MainActivity? = null
    private val calender =
        Calendar.getInstance()
    private lateinit var dateListener: DatePickerDialog.OnDateSetListener
    /**
     * Each field's click handler sets this just before pickDate, and updateDateLabel reads it when
     * the picker returns, so both must refer to the field being edited.
     */
    private var currentDateType: Int = START

    companion object {
        private const val START = 0
        private const val END = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system (rotation, process restore) without the caller's listener.
        if (onEvent == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetDateFilterBinding.inflate(inflater)
        // The cast throws a ClassCastException if the sheet is shown over any activity other than
        // MainActivity.
        parentActivity = requireActivity() as MainActivity

        // The picked date is written into the shared calendar first, so the label is formatted
        // from it and the next picker opens on it.
        dateListener = DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            calender[Calendar.YEAR] = year
            calender[Calendar.MONTH] = month
            calender[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDateLabel()
        }

        onClick()

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded, skipping the collapsed state
        bottomSheet.setOnShowListener { _: DialogInterface ->
            val bottomSheetInternal =
                bottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior =
                BottomSheetBehavior.from(
                    bottomSheetInternal!!
                )
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return bottomSheet
    }

    private fun onClick() {
        binding.startDateEt.setOnClickListener {
            currentDateType = START
            pickDate()
        }

        binding.endDateEt.setOnClickListener {
            // The end picker needs a start date for its minimum, so without one the user only gets
            // a toast.
            if (!TextUtils.isEmpty(binding.startDateEt.text)) {
                currentDateType = END
                pickDate()
            } else {
                ToastUtils.showToast(
                    requireContext(),
                    getString(com.norlafen.citiDriver.R.string.choose_start_date_first)
                )
            }
        }

        binding.confirmBtn.setOnClickListener {
            if (validate()) {
                // Passes the field texts exactly as updateDateLabel wrote them, then dismisses,
                // and only after validate accepts both.
                onEvent?.onConfirmClickListener(
                    binding.startDateEt.text.toString(),
                    binding.endDateEt.text.toString()
                )
                dismiss()
            }
        }
    }

    private fun pickDate() {
        // The picker opens on the calendar's current value. After any pick, that is the last
        // chosen date rather than today.
        val datePicker: DatePickerDialog = DatePickerDialog(
            requireContext(),
            dateListener,
            calender[Calendar.YEAR],
            calender[Calendar.MONTH],
            calender[Calendar.DAY_OF_MONTH]
        )

        // The end date cannot be earlier than the chosen start date
        if (currentDateType == END) {
            val selectedDate = binding.startDateEt.text.toString()
            // The start text is passed with the same pattern that updateDateLabel uses to write
            // it.
            datePicker.datePicker.minDate = convertDateToMilliSeconds(selectedDate, "yyyy-MM-dd")
        }

        datePicker.show()
    }

    private fun updateDateLabel() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps the formatted digits and separators the same whatever the device locale
        // is.
        val sdf = SimpleDateFormat(myFormat, Locale.US)

        when (currentDateType) {
            START -> {
                binding.startDateEt.setText(sdf.format(calender.time))
                // Clearing the end on every new start stops an old end date earlier than the new
                // start from staying in place, because the minimum only applies inside the picker.
                binding.endDateEt.setText("")
            }
            END -> {
                binding.endDateEt.setText(sdf.format(calender.time))
            }
        }
    }

    /**
     * Checks the start field before the end field, marks only the first empty one with an error,
     * and returns false so that confirm does nothing else.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.startDateEt.text)) {
            binding.startDateEt.error = getString(com.norlafen.citiDriver.R.string.required_field)
            return false
        }

        if (TextUtils.isEmpty(binding.endDateEt.text)) {
            binding.endDateEt.error = getString(com.norlafen.citiDriver.R.string.required_field)
            return false
        }

        return true
    }

    override fun getTheme() = com.norlafen.citiDriver.R.style.CustomBottomSheetDialogTheme

    /**
     * Receives both dates once, after a confirmed selection with both fields filled.
     */
    interface OnEvent {
        fun onConfirmClickListener(startDate: String, endDate: String)
    }
}
