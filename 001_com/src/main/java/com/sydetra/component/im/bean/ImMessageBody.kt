/*
 * Marker type implemented by the text, voice, custom and unknown message bodies.
 */
package com.sydetra.component.im.bean

interface ImMessageBody
