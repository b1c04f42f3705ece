/*
 * Registers an activity under an ARouter path so it can be opened by route; on creation it only
 * inflates its layout.
 */
package com.tellatec.diacrisisbusiness

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/ixnoria/diacrisishome")
class IxnoriaHomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ixnoria_home)
    }
}
