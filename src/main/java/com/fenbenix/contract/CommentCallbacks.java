package com.fenbenix.contract;

/**
 * Result declares two onSuccess overloads; implementers must provide both the String and the
 * no-argument forms.
 */
public interface CommentCallbacks {

    interface Result {
        void onSuccess(String content);
        void onError(int code, String errMessage);
        void onSuccess();
        void onComplete();
    }

    /**
     * Extending LifecycleCallbacks requires release() as well.
     */
    interface Request extends LifecycleCallbacks {
        void load(long userId, String hotId, Result result);
        void loadAll(String contiId, Result result);
        void post(String contiId, String parentId, Result result);
    }

    /**
     * send() and send(String) differ by arity, and so do retry() and retry(String). A null
     * argument therefore still resolves uniquely.
     */
    interface Sender {
        void send();
        void send(String content);
        void retry();
        void retry(String content);
    }


    /**
     * The three sync overloads are (long, String), (String) and (String, String). sync(null) binds
     * to the single-String form.
     */
    interface Sync extends RefreshCallbacks {
        void sync(long showCommentId, String contiId);
        void sync(String categoryTwoId);
        void sync(String userId, String favoriteId);
    }

}
