package com.alvobex.videoliveui;

public final class BuildConfig {
}
