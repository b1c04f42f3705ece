/*
 * Holds the numeric result codes compared against BaseModel.code; extractData accepts only SUCCESS
 * (200). Each code is a mutable var, so reassigning one changes every comparison.
 */
package com.tellatec.archservice.data.net

class DCode {
    companion object {
        @JvmStatic
        var CODE_101 = 101

        @JvmStatic
        var CODE_102 = 102

        @JvmStatic
        var CODE_103 = 103

        @JvmStatic
        var CODE_104 = 104

        /**
         * 成功！
         */
        @JvmStatic
        var SUCCESS = 200

        @JvmStatic
        var UNAUTHORIZED = 401

        @JvmStatic
        var CODE_100004 = 100004

        @JvmStatic
        var CODE_999 = 999

    }
}
