/*
 * Delivers an ArrayList of Audio items, a completion signal, or an error.
 */
package com.fenbenix.callbacks;

import com.fenbenix.model.Audio;

import java.util.ArrayList;

public interface LoadCallback {
    void onComplete();
    void onLoaded(ArrayList<Audio> audios);

    void onError(String error);
}
