package com.sydetra.component.voice;

public final class R {
  private R() {
  }
}
