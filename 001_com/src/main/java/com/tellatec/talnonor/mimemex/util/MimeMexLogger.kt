/*
 * Forwards a message to LogReport under fixed tags, replacing null with an empty string.
 */
package com.tellatec.talnonor.mimemex.util

import com.tellatec.log.LogReport

object MimeMexLogger {
     fun log(level:String,msg:String?){
         LogReport.getInstance().report(level,"AfterClass","MimeMex", msg ?: "")
     }
}
