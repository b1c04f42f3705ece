package com.tellatec.commonservice

interface AppRouterConf {
    //全局
    interface Common{
        companion object{
            /**
             * Base scheme for deep links. schemeUrl and packageSchemeUrl are built from it.
             */
            val scheme = "dyxc"

            val packageName = "com.dbj.app"
            val schemeUrl = "$scheme://"
            val packageSchemeUrl = "$schemeUrl${packageName}"

            val viewPath = "/view"

            /** packageSchemeUrl and viewPath under the names MineDataSource calls. */
            @JvmName("packageSchemeUrlValue")
            fun getPackageSchemeUrl(): String = packageSchemeUrl
            @JvmName("viewPathValue")
            fun getViewPath(): String = viewPath
            /** schemeUrl, then packageName with viewPath: the parts CommonBridge joins as RouteConfig. */
            @JvmName("schemeUrlValue")
            fun getScheme(): String = schemeUrl
            fun getHost(): String = packageName + viewPath
        }
    }
    //主程序
    interface Main{
        companion object
    }
    //首页
    interface Home{
        companion object
    }

    interface Dialog {
        companion object
    }

    //课程
    interface Study{
        companion object
    }

    interface VideoDirectory{
        companion object
    }

    //视频
    interface Video{
        companion object
    }

    //二级页面
    interface Secondary {
        companion object
    }

    interface Advertising {
        companion object
    }

    interface Update{
        companion object
    }

    interface Ixnoria {
        companion object
    }
}
