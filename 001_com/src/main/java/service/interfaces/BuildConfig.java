package service.interfaces;

public final class BuildConfig {
}
