/*
 * A TextWatcher that limits a numeric field to minValue..maxValue. Only values in that range reach
 * the optional AfterTextChanged callback, and text that is not a number or is above the maximum
 * loses its last character.
 */
package com.cj.common.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.adapters.TextViewBindingAdapter

class DialogCenterFactoryEtLimitWatcher(
    private val maxValue: Int,
    private val minValue: Int,
    private val textChanged: TextViewBindingAdapter.AfterTextChanged?
) : TextWatcher {

    override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

    override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

    override fun afterTextChanged(arg0: Editable) {
        val userNumber = arg0.toString()
        if (userNumber.isNotEmpty()) {
            // This strips one leading zero, e.g. "05" becomes "5". The edit runs this watcher
            // again, so the return skips work on the old text.
            if (userNumber.length > 1 && userNumber.startsWith("0")) {
                arg0.replace(0, 1, "")
                return
            }

            val userQQ = userNumber.toIntOrNull()
            // A value below minValue is kept as typed but not forwarded, e.g. with min 10, "5"
            // waits for more digits.
            if (userQQ != null && userQQ in minValue..maxValue) {
                textChanged?.afterTextChanged(arg0)
            } else if (userQQ == null || userQQ > maxValue) {
                // Above the maximum drops the last typed digit, e.g. with max 100, "1000" becomes
                // "100".
                if (arg0.isNotEmpty()) {
                    arg0.delete(userNumber.length - 1, userNumber.length)
                }
            }
        }
    }
}
