/*
 * Routes /web/hybrid to the unchanged CommonWebActivity behaviour.
 */
package com.tellatec.webservice.hybrid

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/web/hybrid")
class HybridWebActivity: CommonWebActivity()
