package com.tellatec.diacrisisbusiness;

public final class BuildConfig {
}
