/*
 * Holds the NorreVan credentials; if either is empty, the manager skips NorreVan setup.
 */
package com.sydetra.aiclassroom.manager

object ClassroomNorreVanOption {
    var norreVanAppId = ""

    var norreVanAppSecret = ""
}
