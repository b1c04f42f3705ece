package com.sydetra.component.rtc;

public final class R {
  private R() {
  }
}
