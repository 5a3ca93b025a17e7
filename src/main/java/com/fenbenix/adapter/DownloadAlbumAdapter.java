/*
 * Lists downloaded albums stored as CommentInfo objects. Each row shows a cover loaded from
 * getToken, the label, and a downloaded count from getTotal. Tapping a row sends message 255 with
 * the album to the handler. The delete button opens a confirmation and, once confirmed, sends
 * message 90 with the album. The adapter never changes the list itself; the handler's owner does
 * the deletion and any refresh.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.CommentInfo;

import java.util.ArrayList;

/**
 * 已下载专辑的下载列表
 */
public class DownloadAlbumAdapter extends BaseAdapter {

    /**
     * Assigned, not copied, so the adapter shows whatever the caller's list holds at the next
     * notifyDataSetChanged.
     */
    private ArrayList<CommentInfo> albums;
    private Context context;
    private Handler handler;
    /**
     * One shared instance that reads the row position from the delete button's tag.
     */
    private DeleteAlbumClickListener deleteListener;

    public DownloadAlbumAdapter(Context context, ArrayList<CommentInfo> albums,
                                Handler handler) {
        this.context = context;
        this.albums = albums;
        this.handler = handler;
        deleteListener = new DeleteAlbumClickListener();
    }

    @Override
    public int getCount() {
        // No null guard, so a null list throws here.
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadAlbumViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.itemview_downloadalbum, null);
            holder = new DownloadAlbumViewHolder();
            holder.coverImage = (ImageView) convertView
                    .findViewById(R.id.iv_downloadalbumicon);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_downloadalbumname);
            holder.downloadedCountText = (TextView) convertView
                    .findViewById(R.id.tv_downednum);
            holder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.layout_downloadalbumlayout);
            holder.deleteButton = (ImageButton) convertView
                    .findViewById(R.id.ibtn_deletedownloadalbum);
            convertView.setTag(holder);
        } else {
            holder = (DownloadAlbumViewHolder) convertView.getTag();
        }
        // Declared final so the row listener can capture the album object itself, not its
        // position.
        final CommentInfo album = albums.get(position);

        // The placeholder is set first so a recycled row without a cover does not keep the
        // previous album's image.
        holder.coverImage
                .setImageResource(R.drawable.icon_public_voice_album);

        // Only a non-null, non-empty token is loaded. Otherwise the placeholder stays.
        if ((album.getToken() != null) && (album.getToken().length() > 0)) {
            holder.coverImage.setTag(album.getToken());
            ImageLoader.getInstance().displayImage(album.getToken(), holder.coverImage,
                    R.drawable.icon_public_voice_album);
        }
        holder.nameText.setText(album.getLabel());
        // For example, getTotal returning 5 shows "已经下载了5个声音".
        holder.downloadedCountText.setText("已经下载了" + album.getTotal() + "个声音");
        // Rewritten on each bind so the shared delete listener reads this row's current position.
        holder.deleteButton.setTag(position);
        holder.deleteButton.setOnClickListener(deleteListener);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Does nothing when no handler was supplied.
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 255;
                    message.obj = album;
                    handler.sendMessage(message);
                }
            }
        });
        return convertView;
    }

    class DownloadAlbumViewHolder {
        private ImageView coverImage; //专辑封面
        private TextView nameText; //专辑名
        private TextView downloadedCountText; //专辑下载数目
        private RelativeLayout itemLayout; //专辑布局
        private ImageButton deleteButton; // 删除当前专辑所有声音按钮
    }

    class DeleteAlbumClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The position is taken at tap time. The album is fetched from the list only when the
            // dialog is confirmed.
            final int position = (Integer) v.getTag();
            PublicConfirmDialog dialog = new PublicConfirmDialog(context);
            dialog.setTitleText("提示");
            dialog.setMessageText("删除该专辑？");
            dialog.setConfirmListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the message is sent.
                    dialog.dismiss();

                    //删除指定的专辑
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        // 90 is the deletion code the owning handler must recognize; obj is the
                        // CommentInfo to delete.
                        message.what = 90;
                        message.obj = albums.get(position);
                        handler.sendMessage(message);
                    }
                }
            });

            dialog.show();

        }

    }

}
