package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.ProgramInfo;

import java.util.ArrayList;

/**
 * Groups the drafts screen's presenter and view with the local draft list interfaces.
 */
public interface QuizCallbacks {

    // ==================== Main Presenter/View ====================

    interface Presenter extends RefreshCallbacks {
        void togglePlay(int position);

        void loadPage(long userId, int page, int pageSize,  boolean showLoading);

        void requestDelete(ProgramInfo programInfo);

        void delete(ProgramInfo programInfo);
    }

    interface View2 extends ActionCallbacks {

        void confirmDelete(ProgramInfo programInfo);
        void showProcessing();
        void refreshList();

        /**
         * Along with the ProgramInfo list, the view gets the page count and the total count.
         */
        void onLoaded(int pageCount, int totalCount, ArrayList<ProgramInfo> drafts);

        void showLoading();
    }

    // ==================== Voice List ====================

    /**
     * Presenter for voice list operations
     */
    interface VoiceListPresenter extends LifecycleCallbacks {
        void togglePlay(int position);

        /**
         * Results come back through the given VoiceListView.
         */
        void load(long userId,int page, int pageSize,VoiceListView view);

        void delete(ProgramInfo programInfo);

        void setUpdateListener(VoiceListUpdateListener listener);
    }

    /**
     * View for voice list operations
     */
    interface VoiceListView {
        void onLoaded(int page, int pageCount, int totalCount, ArrayList<ProgramInfo> voices);

        void onError(int code, String message);

        void onComplete();
    }

    /**
     * Update listener for voice list changes
     */
    interface VoiceListUpdateListener {
        void onUpdate();
    }
}
