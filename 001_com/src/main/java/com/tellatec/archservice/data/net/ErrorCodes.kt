/*
 * Holds numeric error codes: network codes are set by NetLaunch.wrapException, and service codes
 * are checked by NetLaunch.handleDException.
 */
package com.tellatec.archservice.data.net

class ErrorCodes {
    companion object {
        // network
        var netErrorCode = 101
        var timeoutCode = 102
        var loadFailCode = 103
        var parseErrorCode = 104

        //service
        var successCode = 200
        var unauthorizedCode = 401
        /**
         * Shares the logout branch with unauthorizedCode in handleDException.
         */
        var unbindCode = 100004
        var warningCode = 110003

        //warning
        var warningEventCode = 100130

        //unknownCode
        var unknownErrorCode = 999
        var specialCode = 100201
    }
}
