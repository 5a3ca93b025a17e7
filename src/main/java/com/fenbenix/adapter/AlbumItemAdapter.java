/*
 * Binds a list of Album objects to rows of a list view. Each row is inflated once, and its child
 * views are cached in a holder kept as the view's tag, so recycled rows skip the findViewById
 * lookups. Each bind fills the title, description, listen count, author name, cover and author
 * head. It then sets a click on the row that opens the author's home page. The list is held by
 * reference, so changes the caller makes to it appear once the adapter is told to refresh.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.model.Album;
import com.fenbenix.model.SongDetail;
import com.fenbenix.image.loader.ImageLoader;

import java.util.List;

public class AlbumItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as given by the constructor; getCount and getItem read it directly, so it must not be
     * null.
     */
    private List<Album> albums;
    private boolean selected = false;

    public AlbumItemAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int i) {
        return albums.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AlbumItemViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new AlbumItemViewHolder();
            // Inflating once and tagging the holder on the view is what lets the else branch get
            // the same child views back when the list recycles this row.
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview_album_item,null);
            viewHolder.cover = (ImageView) convertView.findViewById(R.id.iv_album_item);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_album_item_title);
            viewHolder.detail = (TextView) convertView.findViewById(R.id.tv_album_item_detail);
            viewHolder.count = (TextView) convertView.findViewById(R.id.tv_album_item_count);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_album_item_name);
            viewHolder.head = (CircleImageView) convertView.findViewById(R.id.iv_album_item_head);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.linear_album_item);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (AlbumItemViewHolder) convertView.getTag();
        }
        // Only the list is checked here; position comes from the list view and is expected to lie
        // in 0 to size minus 1.
        if(albums != null && albums.size() > 0){
            Album album = albums.get(position);
            // The title text comes from getAuthor, while the name view below shows getAuthorName.
            viewHolder.title.setText(album.getAuthor());
            if(album.getDescription() != null && album.getDescription().length() > 0) {
                viewHolder.detail.setText(album.getDescription());
            }else{
                viewHolder.detail.setText("该专辑暂无描述");
            }
            viewHolder.count.setText(album.getListenCount()+"");
            viewHolder.name.setText(album.getAuthorName());
            // Both images are reset to their default drawables before any load, so a recycled row
            // does not keep the previous album's pictures when the new album has no URL.
            viewHolder.cover.setImageResource(R.drawable.icon_public_voice_album);
            viewHolder.head.setImageResource(R.drawable.ic_public_mr_headpicture);
            if(album.getShareUrl() != null && album.getShareUrl().length() > 0){
                ImageLoader.getInstance().display(album.getShareUrl(),viewHolder.cover);
            }
            if(album.getAuthorHeadUrl() != null && album.getAuthorHeadUrl().length() > 0){
                ImageLoader.getInstance().display(album.getAuthorHeadUrl(),viewHolder.head,R.drawable.ic_public_mr_headpicture);
            }
            // Any badge type above zero draws the small icon at the head's bottom right; zero or
            // less passes 0, which clears an icon a recycled row may still carry.
            if(album.getAuthorBadgeType() > 0){
                viewHolder.head.setDrawableBottom_right(R.drawable.icon_vsmall);
            }else{
                viewHolder.head.setDrawableBottom_right(0);
            }
            // A new listener replaces the old one on every bind. It calls albums.get(position)
            // when tapped, not when bound, so it uses whatever album sits at that index at click
            // time.
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    SongDetail u = new SongDetail();
                    u.setUserId(albums.get(position).getAuthorId());
                    u.setHeadUrl(albums.get(position).getAuthorHeadUrl());
                    u.setUserName(albums.get(position).getAuthorName());
                    // The author is passed as a SongDetail carrying only the id, head URL and
                    // name, under the "user" key.
                    intent.putExtra("user", u);
                    intent.setClass(context, UserHomePageActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }
    /**
     * Cache of one row's child views, stored as the row's tag.
     */
    class AlbumItemViewHolder{
        ImageView cover;
        TextView title;
        TextView detail;
        TextView count;
        TextView name;
        CircleImageView head;
        LinearLayout itemLayout;
    }
}
