package service.web;

public final class BuildConfig {
}
