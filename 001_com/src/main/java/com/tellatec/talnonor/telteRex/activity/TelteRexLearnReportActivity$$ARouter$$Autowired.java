package com.tellatec.talnonor.telteRex.activity;

import android.os.Bundle;
import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of TelteRexLearnReportActivity from its intent extras, as arouter-compiler
 * writes it; a missing extra keeps the field's value. */
public class TelteRexLearnReportActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    TelteRexLearnReportActivity substitute = (TelteRexLearnReportActivity)target;
    Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) return;
    substitute.url = extras.getString("url", substitute.url);
  }
}
