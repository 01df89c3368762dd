/*
 * Stand-in for Hyphenate IM's file body (the Hyphenate SDK is not served by any registry): a
 * file's name, its local path and remote address, and how far fetching it has come.
 */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }

    private String fileName = "";
    private String localUrl = "";
    private String remoteUrl = "";
    private EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    protected EMFileMessageBody(File localFile) {
        if (localFile != null) {
            fileName = localFile.getName();
            localUrl = localFile.getAbsolutePath();
            if (localFile.exists()) {
                downloadStatus = EMDownloadStatus.SUCCESSED;
            }
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(EMDownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
