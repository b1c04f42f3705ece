package com.sydetra.component.im;

public final class R {
    private R() {
    }
}
