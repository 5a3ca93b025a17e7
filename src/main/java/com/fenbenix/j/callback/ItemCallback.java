package com.fenbenix.j.callback;

import com.fenbenix.model.ChartInfo;

/**
 * Receives one chart result, or an integer error code.
 */
public interface ItemCallback
{
    void onItem(ChartInfo detail, int code, long id);
    
    void onError(int error);
}
