/*
 * Stages declared in order, from requesting an instance to releasing it.
 */
package com.tellatec.talnonor.telteRex.bean

enum class DigitalSessionStage {
    REQUESTING_INSTANCE,
    INSTANCE_READY,
    WAITING_BROADCAST,
    SDK_STARTING,
    ACTIVE,
    RELEASING,
}
