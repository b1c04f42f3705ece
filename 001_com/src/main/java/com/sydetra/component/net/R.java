package com.sydetra.component.net;

public final class R {
    private R() {
    }
}
