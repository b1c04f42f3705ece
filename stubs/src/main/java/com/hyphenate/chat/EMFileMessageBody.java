package com.hyphenate.chat;

/** Stand-in for a Hyphenate IM body with an attachment, and where its download stands. */
public abstract class EMFileMessageBody extends EMMessageBody {

    public enum EMDownloadStatus { DOWNLOADING, SUCCESSED, FAILED, PENDING }

    private EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    public EMDownloadStatus downloadStatus() { return downloadStatus; }

    public void setDownloadStatus(EMDownloadStatus status) { downloadStatus = status; }
}
