package com.tellatec.webservice.normal;

import android.os.Bundle;
import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of NormalWebActivity from its intent extras, as arouter-compiler
 * writes it; a missing extra keeps the field's value. */
public class NormalWebActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    NormalWebActivity substitute = (NormalWebActivity)target;
    Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) return;
    substitute.url = extras.getString("url", substitute.url);
    substitute.title = extras.getString("title", substitute.title);
  }
}
