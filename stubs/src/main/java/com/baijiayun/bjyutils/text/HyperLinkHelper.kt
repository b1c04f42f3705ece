// Stand-in for the Baijiayun utilities' link helper (the vendor's library is absent): each web link in a text
// becomes a clickable span that hands the clicked view and the link to the listener.
package com.baijiayun.bjyutils.text

import android.text.Spannable
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View

object HyperLinkHelper {
    @JvmStatic
    fun setClickListener(text: Spannable, listener: (View, String) -> Unit) {
        val links = Patterns.WEB_URL.matcher(text)
        while (links.find()) {
            val url = links.group()
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener(widget, url)
            }, links.start(), links.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
