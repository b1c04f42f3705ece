/*
 * Declares an empty class with no properties or members.
 */
package com.sydetra.aiclassroom.bean

class IdentifyCodeResponse
