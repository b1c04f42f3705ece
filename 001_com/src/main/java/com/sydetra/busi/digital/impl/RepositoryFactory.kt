/*
 * Builds the business repository over a default-timeout client configured from DigitalBasicConfig;
 * the top-level helper makes a factory and invokes it once.
 */
package com.sydetra.busi.digital.impl

import app.digital.net.DefaultTimeoutClient
import com.sydetra.busi.digital.api.repo.DigitalBusinessRepository
import com.sydetra.busi.digital.bean.DigitalBasicConfig

/**
 * Repository 工厂（内部辅助）。
 */
internal class RepositoryFactory(
    private val config: DigitalBasicConfig,
) : () -> DigitalBusinessRepository {
    /**
     * No instance is cached: each invocation creates a new client and repository.
     */
    override fun invoke(): DigitalBusinessRepository {
        val apiService = DefaultTimeoutClient(this.config)
        return DigitalBusinessRepository(apiService)
    }
}

/** DigitalBusinessImpl's repository, over a default-timeout client. */
internal fun createDigitalBusinessRepository(config: DigitalBasicConfig): DigitalBusinessRepository =
    RepositoryFactory(config)()
