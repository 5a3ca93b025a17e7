/*
 * Same shape as ItemCallback; ItemRequester implements this and relays to one.
 */
package com.fenbenix.j.callback;

import com.fenbenix.model.ChartInfo;

public interface ItemListener
{
    void onItem(ChartInfo detail, int page, long pageCount);

    void onError(int error);
}
