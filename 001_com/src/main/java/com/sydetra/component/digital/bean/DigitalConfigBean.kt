/*
 * Holds the settings for a digital human session: appId, userId, token and roomId come from the
 * constructor, and the builder-style methods switch platformType and fill in the fields that
 * platform needs. Each method changes this same instance and returns it, so calls can be chained.
 * The last call decides platformType, while fields set by an earlier call stay in place unless the
 * later call overwrites them.
 */
package com.sydetra.component.digital.bean

import androidx.annotation.Keep

import com.sydetra.component.digital.enums.DigitalPlatformType

@Keep
data class DigitalConfigBean(
    var appId: Long,
    var userId: String,
    var token: String,
    var roomId: String
) {

    /**
     * Defaults to ZEGO, so a bean on which no use method is ever called targets Zego.
     */
    internal var platformType: DigitalPlatformType = DigitalPlatformType.ZEGO
    internal var renderMode: Int = 1
    var logPath: String = ""
    var renderConfig: RenderConfig = RenderConfig()

    internal var agentStreamId: String? = null
    internal var userStreamId: String? = null
    internal var digitalHumanConfig: String? = null
    internal var protocol: String? = null
    internal var beginCharacters: String? = null
    internal var endCharacters: String? = null
    /**
     * useZegoPlatform replaces this list with the caller's own list reference, so later changes to
     * that list show up here.
     */
    internal var filterChars: List<String> = ArrayList()

    internal var avatarUserId: String = ""
    internal var aiRobotId: String = ""

    internal var vhAppId: String = ""
    internal var vhSecretKey: String = ""
    internal var disableZegoVolumeAdaptive: Boolean = false
    internal var onlyUseVirtualHuman: Boolean = false
    internal var humanModelPath: String = ""
    internal var commonModelPath: String = ""


    /**
     * Switches to Tencent cloud rendering; the Zego and local-render fields keep whatever earlier
     * calls set.
     */
    fun useTencentCloudRender(avatarUserId: String, aiRobotId: String):DigitalConfigBean {
        this.platformType = DigitalPlatformType.TENCENT
        this.renderMode = RENDER_MODE_CLOUD

        this.avatarUserId = avatarUserId
        this.aiRobotId = aiRobotId

        return this
    }

    /**
     * Switches to Tencent local rendering; avatarUserId is not touched, so a value from an earlier
     * useTencentCloudRender call remains.
     */
    fun useTencentLocalRender(
        vhAppId: String,
        vhSecretKey: String,
        humanModelPath: String,
        commonModelPath: String,
        aiRobotId: String,
        onlyUseVirtualHuman: Boolean = false
    ): DigitalConfigBean {
        this.platformType = DigitalPlatformType.TENCENT
        this.renderMode = RENDER_MODE_LOCAL

        this.aiRobotId = aiRobotId

        this.vhAppId = vhAppId
        this.vhSecretKey = vhSecretKey
        this.humanModelPath = humanModelPath
        this.commonModelPath = commonModelPath
        this.onlyUseVirtualHuman = onlyUseVirtualHuman

        return this
    }

    /**
     * Selects ZEGO but leaves renderMode untouched, so after useTencentLocalRender it stays
     * RENDER_MODE_LOCAL. Omitted arguments reset their fields to null, empty or false, except zegoToken.
     */
    fun useZegoPlatform(
        agentStreamId: String? = null,
        userStreamId: String? = null,
        digitalHumanConfig: String? = null,
        protocol: String? = null,
        beginCharacters: String? = null,
        endCharacters: String? = null,
        filterChars: List<String> = ArrayList(),
        disableVolumeAdaptive: Boolean = false,
        zegoToken: String? = null
    ): DigitalConfigBean {
        this.platformType = DigitalPlatformType.ZEGO
        // The digital human's own Zego token, when given, is the one the room login uses.
        if (zegoToken != null) this.token = zegoToken
        this.agentStreamId = agentStreamId
        this.userStreamId = userStreamId
        this.digitalHumanConfig = digitalHumanConfig
        this.protocol = protocol
        this.beginCharacters = beginCharacters
        this.endCharacters = endCharacters
        this.filterChars = filterChars
        this.disableZegoVolumeAdaptive = disableVolumeAdaptive

        return this
    }

    companion object {
        /**
         * These are the values the Tencent methods write to renderMode; the field's starting value
         * of 1 equals RENDER_MODE_CLOUD.
         */
        const val RENDER_MODE_CLOUD = 1
        const val RENDER_MODE_LOCAL = 2
    }
}
