// Stand-in for com.jkb.vcedittext.VerificationCodeEditText (vercodeedittext library, not served by
// Maven Central): the OTP entry field, a plain AppCompatEditText that takes at most six digits.
package com.jkb.vcedittext

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Draws no per-digit cells, unlike the library's view; the length is fixed at six.
 */
class VerificationCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(6))
    }
}
