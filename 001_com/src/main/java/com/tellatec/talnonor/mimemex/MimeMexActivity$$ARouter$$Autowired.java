package com.tellatec.talnonor.mimemex;

import android.os.Bundle;
import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of MimeMexActivity from its intent extras, as arouter-compiler
 * writes it; a missing extra keeps the field's value. */
public class MimeMexActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    MimeMexActivity substitute = (MimeMexActivity)target;
    Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) return;
    substitute.mimeMexId = extras.getInt("mimeMexId", substitute.mimeMexId);
    substitute.lessonTaskId = extras.getInt("lessonTaskId", substitute.lessonTaskId);
    substitute.source = extras.getInt("source", substitute.source);
    substitute.taskResourceId = extras.getInt("taskResourceId", substitute.taskResourceId);
  }
}
