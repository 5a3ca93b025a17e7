/*
 * Manages a hardware group's membership. Loading, inviting and deleting members go through a
 * HardwareGroupMemberManager, and the user's friend list comes from the request object made by
 * ScreenUtil.createFriendListPresenter. Member loading reports through this class's own
 * PageCallback methods, using the callback stored by the latest loadMembers call, so a second load
 * redirects all later replies to the new callback. The other three calls wrap their callbacks in
 * anonymous adapters. Error codes 501, 503 and 504 become localized text, and other codes produce
 * no message.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.h.h.callback.ActionCallback;
import com.fenbenix.h.h.callback.ErrorCallback;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.hardware.HardwareGroupMemberManager;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.SongDetail;
import com.fenbenix.callbacks.BookListCallback;
import com.fenbenix.callbacks.CancelCallback;
import com.fenbenix.callbacks.ChapterListCallback;
import com.fenbenix.callbacks.RetryCallback;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberPresenter implements PageCallback {
    private HardwareGroupMemberManager memberManager;
    private Context context;
    private BookmarkCallbacks.Request friendService;
    /**
     * Set by each loadMembers call and read by the PageCallback overrides; it is null until the
     * first load.
     */
    private ChapterListCallback callback;

    public GroupMemberPresenter(Context context) {
        this.context = context;
        memberManager = new HardwareGroupMemberManager(context);
        friendService = ScreenUtil.createFriendListPresenter(context);
    }

    public void loadMembers(long userId, Group group, ChapterListCallback callback){
        this.callback = callback;
        // Stored before the request starts, so an onStart fired synchronously inside the manager's
        // loadMembers already finds it.
        memberManager.loadMembers(userId, group, this);
    }

    public void deleteMembers(Group group, List<GroupMember> deletedMembers, RetryCallback callback){
        // The acting user is AppApplication.currentUser rather than a parameter, so a missing
        // current user throws here. Start, message and finish map to showProgress, onError and
        // onComplete.
        memberManager.deleteMembers(group, AppApplication.currentUser.getUserId(), deletedMembers, new ActionCallback() {
            
            @Override
            public void onStart() {
                callback.showProgress();
            }

            @Override
            public void onMessage(String message) {
                callback.onError(message);
            }

            @Override
            public void onFinish() {
                callback.onComplete();
            }
        });
    }

    public void loadFriends(long userId, int page, BookListCallback listCallback){
        // Requests the given page with a fixed page size of 300.
        friendService.load(userId, page, 300, new BookmarkCallbacks.Result() {
            @Override
            public void onStart() {
                listCallback.onLoadStart();
            }

            @Override
            public void onResult(int page, long bookId, long songId, ArrayList<SongDetail> friends, boolean more) {
                // Only the friend list is forwarded; page, book id, song id and the more flag
                // are dropped.
                listCallback.onLoaded(friends);
            }
            
            // Songs and completion are ignored, so listCallback never gets an end signal from this
            // request.
            @Override
            public void onCachedList(ArrayList<SongDetail> bookmarks) {
                
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(int reason, String message) {
                // Only 501, 503 and 504 produce a message, and only while context is non-null; any
                // other reason, and the incoming message text, are dropped.
                switch (reason) {
                    case 501:
                        if (context != null){
                            listCallback.onError(context.getString(R.string.connectFail));
                        }
                        break;
                    case 503:
                        if (context != null){
                            listCallback.onError(context.getString(R.string.overTime));
                        }
                        break;
                    case 504:
                        if (context != null){
                            listCallback.onError(context.getString(R.string.noNetwork));
                        }
                        break;
                }
            }
        });
    }

    public void inviteMembers(long userId, Group group, List<GroupMember> members, CancelCallback callback){
        // Uses the same mapping as deleteMembers: start shows progress, a message becomes an error
        // and finish completes.
        memberManager.inviteMembers(userId, group, members, new ErrorCallback() {
            @Override
            public void onStart() {
                callback.showProgress();
            }

            @Override
            public void onFinish() {
                callback.onComplete();
            }

            @Override
            public void onMessage(String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * onStart, onLoaded and onError throw if they fire before loadMembers has set the callback.
     */
    @Override
    public void onStart() {
        callback.onLoadStart();
    }

    @Override
    public void onLoaded(List<GroupMember> members) {
        callback.onLoaded(members);
    }

    @Override
    public void onError(int error) {
        // Maps the same three codes as loadFriends but without a context check, so a null context
        // throws for them; other codes are ignored.
        switch (error) {
            case 501:
                callback.onError(context.getString(R.string.connectFail));
                break;
            case 503:
                callback.onError(context.getString(R.string.overTime));
                break;
            case 504:
                callback.onError(context.getString(R.string.noNetwork));
                break;
        }
    }
}
