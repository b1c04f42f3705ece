/*
 * Holds a platform string, which is empty when no argument is given.
 */
package com.tellatec.livenew.classroom.bean.parse

data class SwitchPlatformBean(var platform:String = "")
