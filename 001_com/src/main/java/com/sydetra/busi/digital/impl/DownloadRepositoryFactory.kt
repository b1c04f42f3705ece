/*
 * Builds the download repository over the no-timeout-limit client, configured from the given
 * DigitalBasicConfig; the top-level helper makes a factory and invokes it once.
 */
package com.sydetra.busi.digital.impl

import app.digital.net.UnlimitedTimeoutClient
import com.sydetra.busi.digital.api.repo.DigitalDownloadRepository
import com.sydetra.busi.digital.bean.DigitalBasicConfig

/**
 * 下载域 Repository 工厂（内部辅助）。
 */
internal class DownloadRepositoryFactory(
    private val config: DigitalBasicConfig,
) : () -> DigitalDownloadRepository {
    /**
     * Nothing is cached: each invocation creates a separate client and repository.
     */
    override fun invoke(): DigitalDownloadRepository {
        val apiService = UnlimitedTimeoutClient(this.config)
        return DigitalDownloadRepository(apiService)
    }
}

/** DigitalBusinessImpl's download repository, over a client without a timeout limit. */
internal fun createDigitalDownloadRepository(config: DigitalBasicConfig): DigitalDownloadRepository =
    DownloadRepositoryFactory(config)()
