/*
 * Declares an empty class with no members or behaviour.
 */
package com.tellatec.throwscreenservice.impl

class NorreVanHelper
