package com.tellatec.serviceinterface.interfacc;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * App 生命周期对外接口
 */
public interface IAppLifeService extends IProvider {

    /**
     * 当前栈顶页面, null when there is none
     */
    Activity getActivity();
}
