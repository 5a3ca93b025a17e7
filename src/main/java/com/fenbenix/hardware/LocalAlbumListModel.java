/*
 * Fetches one page of albums stored for a hardware device, filtered by album type, and hands them
 * with the total count to an AlbumCallback. fetchAlbums builds and sends the request. Reply frames
 * go to handleResponse, which parses them and copies each entry into an Album, while transport
 * errors go to onStatus.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwLocalAlbumListReq;
import Jjd.messagePush.vo.hardware.resp.HwLocalAlbumListResp;

import android.content.Context;

import com.fenbenix.model.Album;
import com.fenbenix.mvp.presenter.AlbumCallback;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocalAlbumListModel {
    private Context context;
    private AlbumCallback listener;

    public LocalAlbumListModel(Context context, AlbumCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Results arrive only through the listener. page and pageSize are sent as given, and the total
     * the caller receives is the server's allCount, not the size of this page.
     */
    public void fetchAlbums(Long userId, Long page, Long pageSize,Long albumTypeId,String serialNum) {

        HwLocalAlbumListReq req = new HwLocalAlbumListReq.Builder()
                .userId(userId)
                .page(page)
                .pageSize(pageSize)
                .albumTypeId(albumTypeId)
                .serialNum(serialNum)
                .build();
        SessionManager.getInstance(context).sendBytes(
                -267259840, req.toByteArray(),
                new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame frame) {
                        handleResponse(frame);
                    }

                    @Override
                    public void onError( int errorCode) {

                        if (listener != null) {
                            listener.onStatus(errorCode);
                        }
                    }
                });

    }

    private void handleResponse(Frame frame) {
        // Only frames of the type this request was sent with are parsed; others produce no
        // callback.
        if (frame.getMsgType() == -267259840) {
            try {
                HwLocalAlbumListResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwLocalAlbumListResp.class);
                List<Album> albums = new ArrayList<>();
                Long allCount=response.allCount;
                for (HwLocalAlbumListResp.ObjAlbum objAlbum : response.objAlbum) {
                    Album album=new Album();
                    album.setId(objAlbum.albumId.longValue());
                    album.setAuthor(objAlbum.albumName);
                    // Reply fields are stored in Album setters with unrelated names: the cover
                    // goes into the share URL, the description into the banner, the voice count
                    // into the rank and the download status into the duration.
                    album.setShareUrl(objAlbum.albumCover);
                    album.setBanner(objAlbum.albumDesc);
                    album.setRank(objAlbum.albumVoiceCount.longValue());
                    // dlStatus is turned into text and parsed back to give a long. A null dlStatus
                    // makes parseInt throw NumberFormatException, which the IOException catch
                    // below does not handle.
                    album.setDuration((long) Integer.parseInt("" + objAlbum.dlStatus));
                    albums.add(album);
                }
                if (listener != null) {
                    listener.onAlbumList(albums,allCount);
                }
            } catch (IOException e) {
                // A parse failure is only printed, so the listener receives neither a list nor a
                // status.
                e.printStackTrace();
            }
        }
    }
}
