/*
 * Empty class with no fields; it carries nothing beyond its type.
 */
package com.sydetra.busi.digital.bean

class DigitalStopResponse
