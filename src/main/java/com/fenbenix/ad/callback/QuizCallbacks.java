package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.ProgramInfo;

import java.util.ArrayList;

/**
 * Groups the main presenter and view with the voice list interfaces.
 */
public interface QuizCallbacks {

    // ==================== Main Presenter/View ====================

    interface Presenter extends RefreshCallbacks {
        void onSort(int size);

        /**
         * Both the id and the paging values are needed, and filter switches the filter on or off.
         */
        void onFilter(long id, int size, int position,  boolean filter);

        void onAdd(ProgramInfo programInfo);

        void onRemove(ProgramInfo programInfo);
    }

    interface View2 extends ActionCallbacks {

        void onAdd(ProgramInfo programInfo);
        void onEdit();
        void onDelete();

        /**
         * Along with the ProgramInfo list, the view gets the size and a viewType.
         */
        void onLoaded(int size, int viewType, ArrayList<ProgramInfo> searchParams);

        void onEmpty();
    }

    // ==================== Voice List ====================

    /**
     * Presenter for voice list operations
     */
    interface VoiceListPresenter extends LifecycleCallbacks {
        void onSort(int size);

        /**
         * Results come back through the given VoiceListView.
         */
        void load(long id,int size, int viewType,VoiceListView view);

        void onAdd(ProgramInfo programInfo);

        void setUpdateListener(VoiceListUpdateListener listener);
    }

    /**
     * View for voice list operations
     */
    interface VoiceListView {
        void onLoaded(int id, int size, int position, ArrayList<ProgramInfo> voices);

        void onError(int id, String message);

        void onComplete();
    }

    /**
     * Update listener for voice list changes
     */
    interface VoiceListUpdateListener {
        void onUpdate();
    }
}
