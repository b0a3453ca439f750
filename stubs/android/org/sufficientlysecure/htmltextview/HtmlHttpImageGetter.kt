// Stand-in for HtmlTextView's HtmlHttpImageGetter (org.sufficientlysecure:html-textview), which the
// registry doesn't serve: it fetches no images, so an <img> of the HTML shows no picture.
package org.sufficientlysecure.htmltextview

import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

class HtmlHttpImageGetter(private val textView: TextView) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable? = null
}
