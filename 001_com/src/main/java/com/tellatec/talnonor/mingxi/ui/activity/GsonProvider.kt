/*
 * Creates a new Gson instance on every call instead of sharing one.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import com.google.gson.Gson

internal val gsonProvider: () -> Gson = { Gson() }
