package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.repo.PkGroupingRepository

/**
 * 创建 PkGroupingRepository
 */
internal val RepositoryFactory = { PkGroupingRepository() }
