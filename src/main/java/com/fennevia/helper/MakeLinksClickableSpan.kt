/*
 * Styles a span of text as a link in the card_selected colour with no underline, and passes each
 * tap to the listener held second in the link pair.
 */
package com.fennevia.helper

import android.os.Build
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.fennevia.R

class MakeLinksClickableSpan(
    private val textView: TextView,
    private val link: Pair<String, View.OnClickListener>

) : ClickableSpan() {
    override fun onClick(view: View) {
        // Moves the selection to offset 0 so the tapped span is left unselected; this cast needs
        // the clicked view to be a TextView whose text is Spannable.
        Selection.setSelection((view as TextView).text as Spannable, 0)
        view.invalidate()
        link.second.onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // API 23 and above read the colour with a theme argument; older versions use the
        // deprecated single-argument getColor.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            textPaint.color = textView.context.resources.getColor(R.color.card_selected, null)
        }else{
            textPaint.color = textView.context.resources.getColor(R.color.card_selected)
        }
        textPaint.isUnderlineText = false
    }
}
