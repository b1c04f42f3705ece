/*
 * Declares a public utility class with no fields or methods.
 */
package com.tellatec.uicomponent.utils;

public class WriteErrorProgressUtil {

}
