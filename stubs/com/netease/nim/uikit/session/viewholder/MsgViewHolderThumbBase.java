package com.netease.nim.uikit.session.viewholder;

import android.content.res.Resources;

/**
 * Stand-in for the NetEase NIM UI kit's MsgViewHolderThumbBase: the longest edge of a picture
 * thumbnail in a chat, half the screen's width.
 */
public class MsgViewHolderThumbBase {

    public static int getImageMaxEdge() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }
}
