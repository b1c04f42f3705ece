// Stand-in for the Baijiayun live SDK's broadcast JSON message (the SDK is absent): its data.
package com.baijiayun.livebase.models

import com.google.gson.JsonObject

class LPJsonModel(val data: JsonObject?)
