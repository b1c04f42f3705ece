/*
 * Configures Glide at startup so that GlideUrl loads are fetched through the OkHttp client held by
 * HttpClientManager. applyOptions leaves the builder untouched.
 */
package com.tellatec.uicomponent

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl

import java.io.InputStream

import app.imageloader.ImageLoaderModule

import okhttp3.OkHttpClient

import app.network.HttpClientManager

@GlideModule
class CouponModuleGlide : ImageLoaderModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client: OkHttpClient = HttpClientManager.getInstance().getOkHttpClient()
        // replace drops the previously registered GlideUrl-to-InputStream loaders, so only this
        // OkHttp factory serves those requests.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {}
}
