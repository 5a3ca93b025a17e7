/*
 * Shows recommended albums, each with a cover, a name, a description, two counters and a join
 * button whose background follows the album's newFlag. Albums with beginTime 2 show a pay icon
 * instead of the button, and albums whose length equals the current user's id hide the button. A
 * tap on the button first calls ensureLoggedIn, which opens LoginActivity and returns true when
 * the user is not logged in. Otherwise the tap flips newFlag, moves totalCount by one and calls
 * subscribe or unsubscribe on the listener. Unsubscribing only happens when allowUnsubscribe is
 * set, and the list is redrawn after every logged-in tap.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.ad.callback.AccountCallbacks;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Album;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;

/**
 * Description: 推荐订阅
 *
 */

public class SubscribeRecommendedAdapter extends BaseAdapter {

    private ArrayList<Album> items;
    private AccountCallbacks.ResultPresenter listener;
    private Context context;
    /**
     * Set by the constructor; when false, tapping an album that is already joined changes nothing
     * except a redraw.
     */
    private boolean allowUnsubscribe = false;

    public SubscribeRecommendedAdapter(ArrayList<Album> items, AccountCallbacks.ResultPresenter listener, Context context, boolean allowUnsubscribe){
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.allowUnsubscribe = allowUnsubscribe;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Unlike item ids in this package's other adapters, the id here is the row's position.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SubscribeViewHolder holder;
        if (convertView == null) {
            holder = new SubscribeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview_trends_subscribe_recommended, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.albumCoverRecommended);
            holder.joinButton = (Button) convertView.findViewById(R.id.btnsubscriptionJoinRecommended);
            holder.name = (TextView) convertView.findViewById(R.id.subscriptionNameRecommended);
            holder.description = (TextView) convertView.findViewById(R.id.subscriptionDescriptionRecommended);
            holder.listenCount = (TextView) convertView.findViewById(R.id.txtsubscriptionAudienceCountRecommended);
            holder.trendsText = (TextView) convertView.findViewById(R.id.txtsubscriptionTrendsRecommended);
            holder.albumLayout = (RelativeLayout) convertView.findViewById(R.id.layout_albumlayout);
            holder.payIcon = (ImageView) convertView.findViewById(R.id.iv_album_pay);
            convertView.setTag(holder);
        }else {
            holder = (SubscribeViewHolder) convertView.getTag();
        }

        if (items != null && items.size() > 0) {
            final Album album = items.get(position);
            if (album.getShareUrl() != null && album.getShareUrl().length() > 0) {
                // The cover is only requested when the share URL is non-empty.
                ImageLoader.getInstance().displayImage(album.getShareUrl(), holder.cover);
            }
            holder.name.setText(album.getAuthor());
            holder.description.setText(album.getBanner());
            // The empty-string concatenation turns the number into text; passing an int to setText
            // would instead look it up as a string resource id.
            holder.listenCount.setText(album.getTotalCount() + "");
            holder.trendsText.setText(album.getRank() + "");
            holder.albumLayout.setTag(position);

            if (album.getBeginTime() == 2) {
                holder.joinButton.setVisibility(View.GONE);
                holder.payIcon.setVisibility(View.VISIBLE);
            }else {
                holder.joinButton.setVisibility(View.VISIBLE);
                holder.payIcon.setVisibility(View.GONE);
                // newFlag false shows the add drawable, and true shows the already-added drawable.
                if (!album.isNewFlag()) {
                    holder.joinButton.setBackgroundResource(R.drawable.icon_trends_add);
                } else {
                    holder.joinButton.setBackgroundResource(R.drawable.icon_trends_alreadyadd);
                }
                // This check runs after the visibility set above and overrides it, so a user never
                // sees the join button on an album whose length equals their own user id;
                // currentUser must be non-null here.
                if (album.getLength() == AppApplication.currentUser.getUserId()) {
                    holder.joinButton.setVisibility(View.GONE);
                } else {
                    holder.joinButton.setVisibility(View.VISIBLE);
                }
            }

            // The listener captures the final album of this bind and is replaced whenever the view
            // is rebound.
            holder.joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ensureLoggedIn returns false only when no login redirect was needed, so the
                    // negation means the user is logged in.
                    if (!ensureLoggedIn()) {
                        if(!album.isNewFlag()) {
                            album.setNewFlag(true);
                            // Example: joining an album with totalCount 10 makes it 11 before
                            // listener.subscribe is called, so the row shows the new count on the
                            // redraw.
                            album.setTotalCount(album.getTotalCount() + 1);
                            listener.subscribe(album);
                        }else if(allowUnsubscribe && album.isNewFlag()) {
                            album.setNewFlag(false);
                            album.setTotalCount(album.getTotalCount() - 1);
                            listener.unsubscribe(album);
                        }
                        refresh();
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * 通知更新
     */
    private void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 登陆判断
     */
    private boolean ensureLoggedIn(){
        // Both AppUtils.isLoggedIn and a non-zero user id are required. Otherwise LoginActivity is
        // started with into_type 1.
        if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId()) {
            // False means the caller may go ahead; true means the login screen has been started
            // instead.
            return false;
        }
        Intent newIntent = new Intent();
        newIntent.putExtra("into_type", 1);
        newIntent.setClass(context, LoginActivity.class);
        context.startActivity(newIntent);
        return true;
    }

    class SubscribeViewHolder{
        private ImageView cover;
        private TextView name, description, listenCount, trendsText;
        private Button joinButton;
        private RelativeLayout albumLayout;
        //付费专辑标志
        private ImageView payIcon;
    }
}
