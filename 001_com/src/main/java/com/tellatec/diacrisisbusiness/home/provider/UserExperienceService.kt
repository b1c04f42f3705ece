/*
 * Router action service that sends each action URI to the event dispatcher as an event with a
 * fixed code. init does nothing.
 */
package com.tellatec.diacrisisbusiness.home.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.router.IRouterActionService
import component.event.EventDispatcher
import app.event.EventMessage

@Route(path = "/ixnoria/getUserExperience")
class UserExperienceService : IRouterActionService {
    override fun init(context: Context?) {

    }

    override fun performAction(uri: String) {
        // The URI goes out unchanged as the payload, and listeners tell it apart by the numeric
        // code.
        EventDispatcher.getInstance().dispatch(EventMessage(1048609, uri))
    }
}
