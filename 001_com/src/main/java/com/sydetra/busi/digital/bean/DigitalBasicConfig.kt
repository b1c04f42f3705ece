/*
 * Basic settings that default to non-debug and the PRODUCT environment. Headers and params come
 * from lambdas that return empty maps unless replaced.
 */
package com.sydetra.busi.digital.bean

import com.sydetra.busi.digital.enums.DigitalEnvironment

class DigitalBasicConfig {
    var isDebug: Boolean = false

    var environment: DigitalEnvironment = DigitalEnvironment.PRODUCT

    /**
     * This is a function, so it is invoked again on every read and can return new headers each
     * time.
     */
    var headerProvider: () -> Map<String, String> = { emptyMap() }

    var paramsProvider: () -> Map<String, Any> = { emptyMap() }
}
