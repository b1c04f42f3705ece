package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.passservice.bindWx.ui.QrcodeDialogActivity;
import java.util.Map;

/**
 * The "dialog" route group, which the tree lacked, written as arouter-compiler writes it from the
 * module's @Route annotations. */
public class ARouter$$Group$$dialog implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dialog/qrcode", RouteMeta.build(RouteType.ACTIVITY, QrcodeDialogActivity.class, "/dialog/qrcode", "dialog", new java.util.HashMap<String, Integer>() {{put("imgUrl", 8); }}, -1, -2147483648));
  }
}
