/* Stand-in for Logan's status listener (see Logan): hears a log command and its result code. */
package com.dianping.logan;

public interface OnLoganProtocolStatus {
    void loganProtocolStatus(String cmd, int code);
}
