/*
 * Creates the single WebViewFactoryProvider lazily and hands it out. getProvider, under one lock,
 * first loads and caches the application's own PackageInfo and forces
 * WebViewChromiumFactoryProvider to load. It then calls that class's static create method by
 * reflection with a NetErrorMessages instance. Trace sections bracket both the whole setup and the
 * reflective call.
 */
package com.uc.aosp.android.webkit;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AndroidRuntimeException;

import com.uc.webkit.impl.WebViewChromiumFactoryProvider;

import java.lang.reflect.Method;

import org.chromium.base.helper.ActivityThread;
import org.chromium.base.helper.Trace;

public abstract class WebViewFactory {

  private static PackageInfo loadPackageInfo() throws ProviderLoadException {
    // Caches the package info after the first successful lookup; this is reached only under the
    // lock, from getProvider.
    if (packageInfo != null) return packageInfo;
    PackageManager packagemanager = ActivityThread.currentApplication().getPackageManager();
    try {
      packageInfo =
          packagemanager.getPackageInfo(
              ActivityThread.currentApplication().getPackageName(), 128);
    } catch (PackageManager.NameNotFoundException namenotfoundexception) {
      throw new ProviderLoadException(namenotfoundexception);
    }
    return packageInfo;
  }

  /**
   * Returns null until getProvider has loaded the package info.
   */
  public static PackageInfo getPackageInfo() {
    synchronized (lock) {
      return packageInfo;
    }
  }

  public static WebViewFactoryProvider getProvider() {
    synchronized (lock) {
      if (provider == null) {
        Trace.traceBegin(16L, "WebViewFactory.getProvider()");
        try {
          ensureInitialized();
          // create must be a public static method taking exactly one NetErrorMessages argument, or
          // getMethod throws.
          Method method =
              WebViewChromiumFactoryProvider.class.getMethod("create", new Class[] {NetErrorMessages.class});
          Trace.traceBegin(16L, "WebViewFactoryProvider invocation");
          try {
            provider =
                (WebViewFactoryProvider)
                    method.invoke(
                        null, new Object[] {
                          new NetErrorMessages()
                        });
          } finally {
            Trace.traceEnd(16L);
          }
        } catch (Exception exception) {
          throw new AndroidRuntimeException(exception);
        } finally {
          Trace.traceEnd(16L);
        }
      }
      return provider;
    }
  }

  private static void ensureInitialized() {
    try {
      loadPackageInfo();
      // Touches the provider class so it is loaded and initialized.
      int i = WebViewChromiumFactoryProvider.j;
    } catch (ProviderLoadException providerloadexception) {
      throw new AndroidRuntimeException(providerloadexception);
    }
  }

  private static final Object lock = new Object();
  private static PackageInfo packageInfo;
  private static WebViewFactoryProvider provider;
}
