/*
 * Stand-in for Hyphenate IM's plain file body (the Hyphenate SDK is not served by any registry).
 */
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {

    private long fileSize;

    public EMNormalFileMessageBody(File localFile) {
        super(localFile);
        fileSize = localFile != null ? localFile.length() : 0;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileLength(long fileSize) {
        this.fileSize = fileSize;
    }
}
