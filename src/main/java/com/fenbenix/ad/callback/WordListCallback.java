/*
 * Delivers an ArrayList of CommentInfo items through one loaded method.
 */
package com.fenbenix.ad.callback;

import com.fenbenix.model.CommentInfo;

import java.util.ArrayList;

public interface WordListCallback {
    void onLoaded(ArrayList<CommentInfo> albums);
}
