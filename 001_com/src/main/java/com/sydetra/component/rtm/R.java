package com.sydetra.component.rtm;

public final class R {
  private R() {
  }
}
