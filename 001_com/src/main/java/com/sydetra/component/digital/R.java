package com.sydetra.component.digital;

public final class R {
    private R() {
    }
}
