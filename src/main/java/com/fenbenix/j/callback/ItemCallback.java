/*
 * Receives one ChartInfo with its page and page count, or an error code.
 */
package com.fenbenix.j.callback;

import com.fenbenix.model.ChartInfo;

public interface ItemCallback
{
    void onItem(ChartInfo detail, int page, long pageCount);
    
    void onError(int error);
}
