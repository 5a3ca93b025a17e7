/*
 * Receives a download's id, two titles, size and two timeouts, or a cancel.
 */
package com.fenbenix.ad.callback;

public interface DownloadCallback  {
    void onDownload(long id, String title, String title1, long size, long connectTimeout, long readTimeout);
    void onCancel();
}
