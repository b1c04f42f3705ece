package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tellatec.talnonor.service.StudyServiceImpl;

import java.util.Map;

/**
 * The study module's providers by interface, which the tree lacked, written as arouter-compiler
 * writes them from the module's @Route providers. */
public class ARouter$$Providers$$talnonor implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.tellatec.serviceinterface.interfacc.IStudyService", RouteMeta.build(RouteType.PROVIDER, StudyServiceImpl.class, "/study/study_service", "study", null, -1, -2147483648));
  }
}
