/*
 * Extends the JPush common service unchanged, inheriting all of its behavior.
 */
package com.tellatec.banxue.jiguang

import cn.jpush.android.service.JCommonService

class JGService : JCommonService()
