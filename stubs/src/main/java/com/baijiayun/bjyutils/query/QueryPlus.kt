// Stand-in for the Baijiayun utilities' view query (the vendor's library is absent): finds a view under another by
// id and sets its text.
package com.baijiayun.bjyutils.query

import android.view.View
import android.widget.TextView

class QueryPlus private constructor(private val view: View?) {
    fun id(id: Int) = QueryPlus(view?.findViewById(id))

    fun text(text: CharSequence) = apply { (view as? TextView)?.text = text }

    companion object {
        @JvmStatic
        fun with(view: View?) = QueryPlus(view)
    }
}
