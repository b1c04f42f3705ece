package com.tellatec.banxue;

public final class BuildConfig {
}
