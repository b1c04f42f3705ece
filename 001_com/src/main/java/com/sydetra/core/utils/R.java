package com.sydetra.core.utils;

public final class R {
  private R() {
  }
}
