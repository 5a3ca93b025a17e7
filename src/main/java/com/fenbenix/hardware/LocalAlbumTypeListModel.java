/*
 * Fetches a page of album types for a user, filtered by dpType. It delivers them as FavoriteItem
 * objects, with the server's total count, through the nested AlbumTypeCallback. fetchAlbumTypes
 * sends the request, and handleResponse maps the matching reply.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwLocalAlbumTypeListReq;
import Jjd.messagePush.vo.hardware.resp.HwLocalAlbumTypeListResp;

import android.content.Context;

import com.fenbenix.model.FavoriteItem;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocalAlbumTypeListModel {
    private Context context;
    private AlbumTypeCallback callback;

    public LocalAlbumTypeListModel(Context context, AlbumTypeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void fetchAlbumTypes(final Long userId, final Long page, Long pageSize, final Long dpType) {
        final HwLocalAlbumTypeListReq req = new HwLocalAlbumTypeListReq.Builder().
                userId(userId)
                .page(page)
                .pageSize(pageSize)
                .dpType(dpType)
                .build();
        // No status is passed on when sending fails; the callback interface has only the success
        // method, so a failed send ends with no call at all.
        SessionManager.getInstance(context).sendBytes(-267259820, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onError( int errorCode) {

            }
        });

    }

    private void handleResponse(Frame frame) {
        // Frames of any other type are ignored.
        if (frame.getMsgType() == -267259820) {
            try {
                HwLocalAlbumTypeListResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwLocalAlbumTypeListResp.class);
                Long allCount=response.allCount;
                List<HwLocalAlbumTypeListResp.ObjAlbumType> objAlbumType=response.objAlbumType;
                List<FavoriteItem> favoriteItems=new ArrayList<>();
                for(HwLocalAlbumTypeListResp.ObjAlbumType album:objAlbumType){
                    FavoriteItem item=new FavoriteItem();
                    // Type fields land in FavoriteItem setters unrelated by name. The id goes in
                    // as the id, the album count as the timestamp, the name as the title, the
                    // cover as the author and the description as the cover.
                    item.setId(album.albumTypeId);
                    item.setTimestamp(album.albumCount);//专辑数
                    item.setTitle(album.albumTypeName);
                    item.setAuthor(album.albumTypeCover);//专辑封面
                    item.setCover(album.albumTypeDesc);
                    favoriteItems.add(item);
                }
                if (callback != null) {
                    // The total count is passed first and the page's items second.
                    callback.onAlbumTypesLoaded(allCount,favoriteItems);
                }
            } catch (IOException e) {
                // A malformed reply is only printed, without a callback.
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the only route by which results leave this model: the server's total number of types
     * plus the items of the requested page.
     */
    public interface AlbumTypeCallback {
        void onAlbumTypesLoaded(Long allCount,List<FavoriteItem> list);
    }
}
