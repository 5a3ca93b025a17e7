/*
 * Backs the banner ViewPager on the "my" page. Every banner gets its page inflated, its image
 * loaded and its index tagged once, when the adapter is constructed. The pager then just attaches
 * and detaches those stored views. A tap sends a click report for the banner and then starts the
 * activity that its numeric type selects, using the banner's target id, title, name or link.
 */
package com.fenbenix.adapter;

import Jjd.messagePush.vo.reporting.req.BannerClicksReq;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.SpecialAlbumActivity;
import com.fenbenix.activities.ToWebViewActivity;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.activities.freedata.FreeDataStateActivity;
import com.fenbenix.activities.freedata.FreeDataTypeChooseActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.activities.square.SquareActivity;
import com.fenbenix.activities.topic.TopicDetailsActivity;
import com.fenbenix.database.FreeFlowDao;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.Notice;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.SongRef;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.net.SessionManager;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的”轮播图的adapter
 * 
 */
public class MyBannerPagerAdapter extends PagerAdapter {

	private Context context;
	/**
	 * Built only in the constructor; its size, not the current size of banners, is what the pager
	 * sees as the page count.
	 */
	private ArrayList<View> views = new ArrayList<View>();
	/**
	 * Held as given and indexed by tag on click, so reordering it after construction would send
	 * clicks to the wrong banner.
	 */
	private List<DownloadTask2> banners;

	public MyBannerPagerAdapter(List<DownloadTask2> banners, Context context) {
		this.banners = banners;
		this.context = context;
		// Shared by all pages; the tag set below is the only thing that identifies which banner
		// was tapped.
		BannerClickListener listener = new BannerClickListener();
		for (int i = 0; i < banners.size(); i++) {
			try {
				View page = LayoutInflater.from(this.context).inflate(R.layout.mainpage_myfragment_item, null);
				ImageView ivPic = (ImageView) page.findViewById(R.id.iv_loadpic);
				// Pages without an image URL skip loading; the others show the placeholder
				// drawable until the image arrives.
				if (banners.get(i).getImageUrl() != null) {
					ImageLoader.getInstance().displayImage(banners.get(i).getImageUrl(), ivPic, R.drawable.bg_public_loadbigpicture);
				}
				// The index stored is the banner's own position, which stays correct even when an
				// earlier page failed to inflate and was skipped.
				page.setTag(i);
				page.setOnClickListener(listener);
				views.add(page);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public int getCount() {
		return this.views.size();
	}

	/**
	 * The stored view doubles as the page object; failures while adding it to the container are
	 * swallowed.
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		try {
			container.addView(views.get(position));
		} catch (Exception e) {

		}
		return views.get(position);
	}

	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	/**
	 * Returning null means the pager keeps no adapter state; pages are rebuilt only by creating a
	 * new adapter.
	 */
	public Parcelable saveState() {
		return null;
	}

	class BannerClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			Intent intent = new Intent();
			// -1 is the fallback when no banner exists at the tapped index; it reaches the default
			// branch and opens nothing.
			int type = -1;
			try {
				type = (int) banners.get(position).getType();
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			// 统计轮播图点击次数
			BannerClicksReq req = new BannerClicksReq.Builder()
					.bannerId(banners.get(position).getBannerId())
					.bannerType((long) type).build();
			// Sent before any navigation, so the count covers taps on every type, including ones
			// the switch ignores.
			SessionManager.getInstance(context).sendBytes(-267194367, req.toByteArray(), null);

			switch (type) {
			case 0:
				Album album = new Album();
				album.setId(banners.get(position).getTargetId());
				intent.putExtra("album", album);
				intent.setClass(context, AlbumDetailActivity.class);
				// Brings an existing AlbumDetailActivity in the task to the top by finishing the
				// activities above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
				break;
			case 1:
				AlbumDetail albumDetail = new AlbumDetail();
				albumDetail.setId(banners.get(position).getTargetId());
				intent.putExtra("square", albumDetail);
				intent.setClass(context, SquareActivity.class);
				context.startActivity(intent);
				break;
			case 2:
				Audio audio = new Audio();
				audio.setId(banners.get(position).getTargetId());
				audio.setTitle(banners.get(position).getTitle());
				intent.putExtra("audio", audio);
				// Starts playback from a single-entry list containing only the tapped audio.
				ArrayList<Audio> list = new ArrayList<Audio>();
				list.add(audio);
				intent.putExtra("playList", list);
				intent.setClass(context, AudioPlayActivity.class);
				context.startActivity(intent);
				break;
			case 3:
				SongDetail detail = new SongDetail();
				detail.setId(banners.get(position).getTargetId());
				intent.putExtra("user", detail);
				intent.setClass(context, UserHomePageActivity.class);
				context.startActivity(intent);
				break;
			case 5:
				SongRef ref = new SongRef();
				ref.setId(banners.get(position).getTargetId());
				intent.putExtra("topicList", ref);
				intent.setClass(context, TopicDetailsActivity.class);
				context.startActivity(intent);
				break;
			case 6:
				intent.putExtra("name", banners.get(position).getName());
				intent.putExtra("dissertation_id", banners.get(position).getTargetId());
				intent.setClass(context, SpecialAlbumActivity.class);
				context.startActivity(intent);
				break;
			case 7:// 点击轮播图跳转网页
				// Nothing happens for a banner without a link; a link is run through
				// AppUtils.toHttpsUrl and opened in the web view screen.
				if(banners.get(position).getLinkUrl() != null){
					intent.putExtra("url",
							AppUtils.toHttpsUrl(banners.get(position).getLinkUrl()));
					intent.setClass(context, ToWebViewActivity.class);
					context.startActivity(intent);
				}
				break;
			case 8:// 点击轮播图跳转免流量信息
				// Looks up the latest notice: with one, the state screen opens and receives it;
				// without one, the choose-type screen opens instead.
				Notice notice = new FreeFlowDao(context).getLatest();
				if(notice != null){
					intent = new Intent(context,FreeDataStateActivity.class);
					intent.putExtra("freeFlowMessage", notice);
				}
				
				else
					intent = new Intent(context,FreeDataTypeChooseActivity.class);
				context.startActivity(intent);
				break;
			default:
				break;
			}
		}
	}

}
