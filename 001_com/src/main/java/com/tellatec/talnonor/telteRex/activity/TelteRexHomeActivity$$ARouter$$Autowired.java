package com.tellatec.talnonor.telteRex.activity;

import android.os.Bundle;
import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of TelteRexHomeActivity from its intent extras, as arouter-compiler
 * writes it; a missing extra keeps the field's value. */
public class TelteRexHomeActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    TelteRexHomeActivity substitute = (TelteRexHomeActivity)target;
    Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) return;
    substitute.url = extras.getString("url", substitute.url);
    substitute.module = extras.getString("module", substitute.module);
  }
}
