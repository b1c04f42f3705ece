/*
 * Exposes the api IImClient under this package name.
 */
@file:JvmName("TypealiasSDKKt")

package com.sydetra.component.im

typealias IImClient = com.sydetra.component.im.api.IImClient
