/*
 * Underlines the whole text of a TextView, using content or, if that is empty, its current text.
 */
package com.tellatec.helper

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView

//给文本加下划线，content 为空时使用当前显示的文本
fun TextView.underlineText(content:String){
    val string = if(content.isEmpty()) this.text.toString() else content
    val spannableString = SpannableString(string)
    // The inclusive end extends the underline over text appended later.
    spannableString.setSpan(object : UnderlineSpan() {

    }, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    this.text = spannableString;
}
