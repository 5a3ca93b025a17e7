/*
 * Receives the list of TransferStats items once it is ready.
 */
package com.fenbenix.album.callback;

import com.fenbenix.model.TransferStats;

import java.util.List;

public interface ItemListCallback {

    public void onListReady(List<TransferStats> items);

}
