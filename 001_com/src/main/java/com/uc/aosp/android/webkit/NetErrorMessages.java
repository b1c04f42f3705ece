/*
 * Maps network error codes to user-facing English messages; WebViewFactory passes a new instance
 * to the provider's create method.
 */
package com.uc.aosp.android.webkit;

public final class NetErrorMessages {
  
  /**
   * Codes run from 0, which gives OK, down to -15; -1 and every code outside that range share the
   * generic network error message. For example, -8 gives the timeout message, while -16 or 3 give
   * the generic one.
   */
  public static String getErrorMessage(int i) {
    switch (i) {
      default:
        new StringBuilder().append("Using generic message for unknown error code: ").append(i);
        return "There was a network error.";
    case -1:
      return "There was a network error.";
    case -2:
      return "Couldn't find the URL.";
    case -3:
      return "The site authentication scheme isn't supported.";
    case -4:
      return "Couldn't authenticate.";
    case -5:
      return "Authentication via the proxy server was unsuccessful.";
    case -6:
      return "Couldn't connect to the server.";
    case -15:
      return "Too many requests are being processed. Try again later.";
    case -14:
      return "Couldn't find the requested file.";
    case -13:
      return "Couldn't access the file.";
    case -12:
      return "Couldn't open the page because the URL is invalid.";
    case -11:
      return "Couldn't establish a secure connection.";
    case -10:
      return "The protocol isn't supported.";
    case -9:
      return "The page contains too many server redirects.";
    case -8:
      return "The connection to the server timed out.";
    case -7:
      return "Couldn't communicate with the server. Try again later.";
    case 0:
      return "OK";
    }
  }

  public NetErrorMessages() {
  }
}
