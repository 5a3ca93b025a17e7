/*
 * Feeds a list view from two lists of QualityLevel entries, subscribed first and recommended
 * after, copied into one backing list, and each entry's level (0 to 4) picks the row layout.
 * Callers change the two source lists and then call notifyDataSetChanged, which rebuilds the
 * combined list before the view refreshes. A recommended row's join button checks login and
 * network, then shows one shared loading dialog and passes the row's album to the presenter's
 * subscribe. getDialog hands that dialog back so the caller can close it once subscribing ends.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.model.QualityLevel;
import com.fenbenix.presenter.SimplePresenter;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅-》我的订阅、推荐订阅adapter
 * 
 */
public class SubscribeAlbumAdapter extends BaseAdapter {

	/**
	 * The two source lists are kept by reference; changes to them reach the rows only after
	 * notifyDataSetChanged copies them into dataList again.
	 */
	private List<QualityLevel> subscribedList;
	private List<QualityLevel> recommendedList;
	/**
	 * Subscribed entries followed by recommended ones, indexed by list position: with 2 subscribed
	 * and 3 recommended, positions 0-1 are subscribed and 2-4 are recommended.
	 */
	private List<QualityLevel> dataList;
	private SimplePresenter subscribeListener;
	/**
	 * Created on the first join click and reused for every later click, so all rows share one
	 * dialog.
	 */
	private LoadingDialog loadingDialog;
	private Context context;

	/**
	 * Both lists must be non-null because their contents are copied into dataList right away.
	 */
	public SubscribeAlbumAdapter(Context context, List<QualityLevel> subscribedAlbums,
								 List<QualityLevel> recommendedAlbums, SimplePresenter subscribeListener) {
		this.subscribedList = subscribedAlbums;
		this.recommendedList = recommendedAlbums;
		this.subscribeListener = subscribeListener;
		this.dataList = new ArrayList<QualityLevel>();
		dataList.addAll(subscribedAlbums);
		dataList.addAll(recommendedAlbums);
		this.context = context;
	}

	@Override
	public void notifyDataSetChanged() {

		// Rebuilding before calling super means getCount and getView already see the new contents
		// when the list view asks for rows.
		dataList.clear();
		dataList.addAll(subscribedList);
		dataList.addAll(recommendedList);
		super.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change whenever entries are added or removed ahead
		// of a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The switch has no default branch, so a level outside 0-4 returns convertView as it was
		// passed in.
		final QualityLevel qualityLevel = dataList.get(position);
		Album album = qualityLevel.getMode();
		LayoutInflater inflater = LayoutInflater.from(context);
		HeadHolder headHolder;
		MineHolder mineHolder;
		RecommendedHolder recommendedHolder;
		switch (qualityLevel.level) {
			case 0:
					// Recycled views are told apart by a tag stored under a per-level key; a view
					// without this level's key is dropped and the header layout is inflated, with
					// no data bound to it.
					if (convertView == null || convertView.getTag(R.id.album_head) == null) {
						headHolder = new HeadHolder();
						convertView = inflater.inflate(R.layout.itemview_trends_subscribe_head_recommended, null);
						convertView.setTag(R.id.album_head,headHolder);
					} else {
						headHolder = (HeadHolder) convertView.getTag(R.id.album_head);
					}
				break;
			case 1:
				// A recycled view is reused only if it carries a MineHolder under the album_mine
				// key; otherwise the mine layout is inflated and its child views looked up.
				if (convertView == null || convertView.getTag(R.id.album_mine) == null) {
					mineHolder = new MineHolder();
					convertView = inflater.inflate(R.layout.itemview_trends_subscribe_mine, null);
					mineHolder.nameView = (TextView) convertView
							.findViewById(R.id.subscriptionName);
					mineHolder.trendsView = (TextView) convertView
							.findViewById(R.id.txtsubscriptionTrends);
					mineHolder.audienceCountView = (TextView) convertView
							.findViewById(R.id.txtsubscriptionAudienceCount);
					mineHolder.updateCountView = (TextView) convertView
							.findViewById(R.id.tv_update_vioce_count);
					mineHolder.descriptionView = (TextView) convertView
							.findViewById(R.id.subscriptionDescription);
					mineHolder.coverView = (ImageView) convertView
						.findViewById(R.id.albumCover);
				} else {
					mineHolder = (MineHolder) convertView.getTag(R.id.album_mine);
				}
				// When the banner is empty the description view is left as it was.
				if (!TextUtils.isEmpty(album.getBanner())) {
					mineHolder.descriptionView.setText(album.getBanner().trim());
				}
                // Hidden first so only a positive getUserId shows it; for example a value of 5
                // shows "5条更新".
                mineHolder.updateCountView.setVisibility(View.GONE);
                if (album.getUserId() > 0) {
                    mineHolder.updateCountView.setVisibility(View.VISIBLE);
                    mineHolder.updateCountView.setText(album.getUserId()+"条更新");
                }
				mineHolder.nameView.setText(album.getAuthor());
				// Mine rows format the total count with StringUtils.formatCount and show the rank
				// as a plain number.
				mineHolder.audienceCountView.setText(StringUtils.formatCount(album.getTotalCount()));
				mineHolder.trendsView.setText(String.valueOf(album.getRank()));
				ImageLoader.getInstance().displayImage(album.getShareUrl(), mineHolder.coverView);
				break;
			case 2:
				// Reuse works as in level 1, keyed by album_recommended.
				if (convertView == null || convertView.getTag(R.id.album_recommended) == null) {
					recommendedHolder = new RecommendedHolder();
					convertView = inflater.inflate(R.layout.itemview_trends_subscribe_recommended, null);
					recommendedHolder.nameView = (TextView) convertView
							.findViewById(R.id.subscriptionNameRecommended);
					recommendedHolder.trendsView = (TextView) convertView
							.findViewById(R.id.txtsubscriptionTrendsRecommended);
					recommendedHolder.audienceCountView = (TextView) convertView
							.findViewById(R.id.txtsubscriptionAudienceCountRecommended);
					recommendedHolder.coverView = (ImageView) convertView
							.findViewById(R.id.albumCoverRecommended);
					recommendedHolder.descriptionView = (TextView) convertView
							.findViewById(R.id.subscriptionDescriptionRecommended);
					recommendedHolder.friendsHintView = (TextView) convertView
							.findViewById(R.id.subscriptionFriendsHint);
					// Both buttons are looked up, but only the join button gets a listener, and
					// only when the row is freshly inflated.
					final Button btnJoin = (Button) convertView
							.findViewById(R.id.btnsubscriptionJoinRecommended);
					final Button btnJoined = (Button) convertView
							.findViewById(R.id.btnsubscriptionJoinedRecommended);
					btnJoin.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//如果没登录跳转到登录界面
							if(checkLogin()){
								return;
							}

							// Offline clicks only show a toast; the stats event, the dialog and
							// the presenter call happen only with a network.
							if (NetworkUtil2.isNetworkAvailable(context)) {
								StatService.onEvent(context, "TrendsSubscribeAlbumBtnOnClick", "OnclickAction", 1);
								if (loadingDialog == null) {
									loadingDialog = new LoadingDialog(context);
								}
								loadingDialog.setTitle("订阅中");
								loadingDialog.show();
								// The dialog stays showing after this call; the caller closes it
								// through getDialog.
								subscribeListener.subscribe(album);
							}else {
								ToastUtil.showToast(context, R.string.networkerror);
							}
						}
					});
				} else {
					recommendedHolder = (RecommendedHolder) convertView.getTag(R.id.album_recommended);
				}
				if (!TextUtils.isEmpty(album.getBanner())) {
					recommendedHolder.descriptionView.setText(album.getBanner().trim());
				}
				recommendedHolder.nameView.setText(album.getAuthor());
				// Recommended rows show the total count as a plain number and format the rank, the
				// other way round from mine rows.
				recommendedHolder.audienceCountView.setText(String.valueOf(album.getTotalCount()));
				recommendedHolder.trendsView.setText(StringUtils.formatCount(album.getRank()));
				ImageLoader.getInstance().displayImage(album.getShareUrl(), recommendedHolder.coverView);
				// A positive view count shows the friends hint, for example 3 gives "有3位好友订阅";
				// otherwise the hint is hidden so a recycled row does not keep an old one.
				if(album.getViewCount()>0){
					recommendedHolder.friendsHintView.setVisibility(View.VISIBLE);
					recommendedHolder.friendsHintView.setText("有"+album.getViewCount()+"位好友订阅");
				}else {
					recommendedHolder.friendsHintView.setVisibility(View.GONE);
				}
				break;
			case 3:
				// Level 3 marks its view with the default tag set to the layout id, and reuses a
				// recycled view only when that tag equals the id.
				if (convertView == null || !Integer.valueOf(R.layout.itemview_trends_circle_head_mycircle).equals(convertView.getTag())) {
					convertView = inflater.inflate(R.layout.itemview_trends_circle_head_mycircle, null);
					convertView.setTag(R.layout.itemview_trends_circle_head_mycircle);
				}
				break;
			case 4:
				// Level 4 inflates a new header every time with no reuse.
				convertView = inflater.inflate(R.layout.itemview_trends_circle_head_tourist, null);
				TextView tv = (TextView)convertView.findViewById(R.id.tv_circle_subscribe_head);
				// The default header text is replaced only for a visitor, that is, when there is
				// no user id or AppUtils.isLoggedIn is false.
				if(AppApplication.currentUser.getUserId()!=0&&AppUtils.isLoggedIn){

				}else{
					tv.setText(context.getResources().getString(R.string.subscibe_head_tourist));
				}
				break;
		}
		return convertView;
	}

	/**
	 * Returns null until a join button has been clicked at least once.
	 */
	public LoadingDialog getDialog() {
		return loadingDialog;
	}

	@SuppressWarnings("unused")
	private class HeadHolder {
	}

	@SuppressWarnings("unused")
	private class MineHolder {
		ImageView coverView;
		TextView nameView;
		TextView trendsView;
		TextView audienceCountView;
		TextView updateCountView;
		TextView descriptionView;
	}

	private class RecommendedHolder {
		ImageView coverView;
		TextView nameView;
		TextView trendsView;
		TextView audienceCountView;
		TextView descriptionView;
		TextView friendsHintView;
	}

	/**
	 * A user id of 0 counts as not logged in: it opens LoginActivity and returns true. Unlike the
	 * level-4 header, it does not check AppUtils.isLoggedIn.
	 */
	private boolean checkLogin() {

		if(AppApplication.currentUser.getUserId() == 0){

			Intent intent = new Intent();
			intent.setClass(context, LoginActivity.class);
			context.startActivity(intent);
			return true;
		}else{
			return false;
		}
	}
}
