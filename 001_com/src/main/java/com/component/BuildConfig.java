package com.component;

public final class BuildConfig{
}
