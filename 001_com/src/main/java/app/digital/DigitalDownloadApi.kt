package app.digital

import com.sydetra.component.net.download.IDownloadApi

/**
 * 下载 API
 */
interface DigitalDownloadApi : IDownloadApi
