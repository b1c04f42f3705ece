package com.tellatec.livenew.im

/** What the chat screen asks of the room that holds it: open the text bar, or close it. */
interface LiveImInterface {
    fun onInputClick()

    fun onHideInput()
}
