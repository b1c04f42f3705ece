package com.sydetra.component.player.sdk.videoData

/** The player's play item: the app's own PlayDataEntity2. */
typealias PlayDataEntity = app.playdata.PlayDataEntity2
