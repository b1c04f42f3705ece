package com.sydetra.component.web;

public final class R {
  private R() {
  }

  public static final class layout {
    public static final int ds_component_web_fragment = 2131493098;

    private layout() {
    }
  }

  public static final class id {
    public static final int flWebContainer = 2131296985;
    public static final int flWebLoadStateContainer = 2131296986;

    private id() {
    }
  }
}
