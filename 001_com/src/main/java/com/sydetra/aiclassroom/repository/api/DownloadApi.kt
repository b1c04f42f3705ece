/*
 * Adds no methods and gives the stream client an IDownloadApi type to build.
 */
package com.sydetra.aiclassroom.repository.api

import com.sydetra.component.net.download.IDownloadApi

interface DownloadApi : IDownloadApi
