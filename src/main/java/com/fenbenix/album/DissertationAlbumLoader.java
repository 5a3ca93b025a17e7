/*
 * Requests one page of a dissertation's albums with a fixed page size of 30, plus the cursor from
 * the last reply. onEventMainThread parses the reply and updates the public pageCount and
 * lastReqTime. It turns each entry into an Album and passes the list to PagedListener.showAlbums.
 * Transport errors go to showError with the session's code.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.discover.req.DissertationAlbumListReq;
import Jjd.messagePush.vo.discover.resp.DissertationAlbumListResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.j.detail.PagedListener;
import com.fenbenix.model.Album;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DissertationAlbumLoader {

    private PagedListener listener;
    private Context context;
    /**
     * Public paging state: zero until the first reply that has an album list; callers may read it
     * to decide whether more pages exist.
     */
    public long lastReqTime = 0;
    public long pageCount = 0;

    public DissertationAlbumLoader(PagedListener listener, Context context){
        this.listener = listener;
        this.context=context;
    }

    public void loadAlbums(int page,long dissertationId) {

        DissertationAlbumListReq req = new DissertationAlbumListReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(30)
                .dissertationId(dissertationId)
                .build();

        //-268242937：专题专辑列表请求的消息类型
        SessionManager.getInstance(context).sendBytes(-268242937,req.toByteArray(),new MessageCallback(){
            @Override
            public void onMessage(Frame response) {
                // Called straight from the session callback, with no thread switch here.
                DissertationAlbumLoader.this.onEventMainThread(response);
            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onError(int err) {

                listener.showError(err);

            }
        });

    }

    public void onEventMainThread(Frame response) {
        int msgType = response.getMsgType();
        try {
            if (msgType == -268242937) {
                DissertationAlbumListResp albumListResp = PushHandler.getInstance().wire.parseFrom(response.getMsg(),DissertationAlbumListResp.class);

                ArrayList<Album> albums = new ArrayList<>();
                // If objAlbum is null, nothing is reported and pageCount and lastReqTime keep
                // their old values; an empty list still calls showAlbums with an empty list.
                if(albumListResp.result.objAlbum !=null) {
                    List<DissertationAlbumListResp.ObjAlbum> serverAlbums = albumListResp.result.objAlbum;
                    pageCount = albumListResp.result.pageCount;
                    lastReqTime= albumListResp.result.lastReqTime;
                    for (DissertationAlbumListResp.ObjAlbum objRealAlbum : serverAlbums) {
                        Album album = new Album();
                        album.setId(objRealAlbum.albumId);
                        album.setAuthor(objRealAlbum.albumName);
                        // Each album gets the dissertation's name from the reply's result in its
                        // coverUrl field.
                        album.setCoverUrl(albumListResp.result.dissertationName);
                        album.setShareUrl(AppUtils.toImageUrl(objRealAlbum.albumCover));
                        album.setLength(objRealAlbum.userId);
                        album.setRank(objRealAlbum.albumVoiceCount);
                        // albumVoiceCount fills both rank and totalCount.
                        album.setTotalCount(objRealAlbum.albumVoiceCount);
                        album.setBanner(objRealAlbum.albumDesc);
                        album.setStartTime(objRealAlbum.level);
                        album.setNickname(objRealAlbum.nickname);
                        album.setAvatar(AppUtils.toImageUrl(objRealAlbum.avatar));
                        albums.add(album);
                    }
                    // The second argument is always 0, and pageCount is narrowed from long to int.
                    listener.showAlbums(albums, 0, (int) pageCount);
                }
            }
        }catch (Exception e){
            // Parse failures are only printed; the listener is not told.
            e.printStackTrace();
        }
    }
}
