/*
 * Sits between a RecommendedAppPresenter, created with this as its AppListView, and an outer
 * AppListView. Load requests and the page count go to the loader. Loaded apps and upload errors
 * come back here and are forwarded only when a listener is set.
 */
package com.fenbenix.j.list;

import android.content.Context;

import com.fenbenix.hardware.listener.AppListView;
import com.fenbenix.login.RecommendedAppPresenter;
import com.fenbenix.model.Song;
import com.fenbenix.presenter.BasePresenter;
import com.fenbenix.util.UploadError;

import java.util.List;

public class ListPresenter extends BasePresenter implements AppListView{


    private AppListView listener;
    private RecommendedAppPresenter loader;

    public ListPresenter(Context context,AppListView listener){
        this.listener = listener;
        loader = new RecommendedAppPresenter(context,this);
    }


    /**
     * Each call starts a load (the loader does not send the page); the result comes back later
     * through onAppsLoaded.
     */
    public void loadRecommendedApps(int page){
        loader.loadRecommendedApps(page);
    }

    public void setPageCount(int pageCount){
        // Writes the loader's public pageCount field directly; getPageCount reads the same field,
        // so this presenter keeps no count of its own.
        loader.pageCount = pageCount;
    }

    public int getPageCount(){
        return loader.pageCount;
    }

    @Override
    public void onAppsLoaded(List<Song> recommendedApps) {
        // With a null listener the result is dropped rather than throwing.
        if(listener != null){
            listener.onAppsLoaded(recommendedApps);
        }
    }

    @Override
    public void onError(int code, UploadError uploadError,String filePath) {
        if(listener != null){
            // code, uploadError and filePath are passed on exactly as received, under the same
            // null check as onAppsLoaded.
            listener.onError(code,uploadError,filePath);
        }
    }
}
