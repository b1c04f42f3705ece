// Stand-in for the OpenInstall SDK's install/wake-up data (channel code and bind data).
package com.fm.openinstall.model

class AppData(var channel: String = "", var data: String = "")
