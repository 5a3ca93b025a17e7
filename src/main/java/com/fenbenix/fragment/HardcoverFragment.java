/*
 * Builds the hardcover tab: a pull-to-refresh page with an auto-advancing banner carousel, a strip
 * of daily picks, a strip of featured albums, a grid of new albums, and buttons that open the
 * purchase, wish-list and more-list screens. onCreateView inflates and wires the views, then
 * creates a SettingsLoader and asks it to load. Results come back through showBanners,
 * showSections and showError, which fill the banner pager, its dot row and the section containers.
 * The carousel is driven by carouselHandler posting message 5555 to itself every 8000 ms; it is
 * started in onResume and cancelled in onPause and before each refresh. initViews must run before
 * setupBanner because the dot layout params it builds are shared by every dot.
 */
package com.fenbenix.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.TodayRecommendAdapter;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.album.MoreBuyAlbumListActivity;
import com.fenbenix.activities.album.MyBuyAlbumActivity;
import com.fenbenix.activities.album.PayAlbumDetailActivity;
import com.fenbenix.activities.album.WishListActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.CollectCallbacks;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FindMoreType;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.fenbenix.presenter3.SettingsLoader;
import com.fenbenix.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：精装界面
 */
public class HardcoverFragment extends Fragment implements View.OnClickListener, CollectCallbacks.Sender {
    private View rootView;
    private GridView newArrivalGrid;
    private ViewPager bannerPager;
    private TextView buyAlbumButton;
    private TextView wishListButton;
    private ImageView heavyFineMoreButton;
    private ImageView newArrivalMoreButton;
    private ImageView todayRecommendMoreButton;
    private LinearLayout heavyFineContainer;
    private LinearLayout todayRecommendContainer;
    private LinearLayout dotContainer;
    private TextView bannerLabel;
    private PullToRefreshLayout refreshLayout;

    /**
     * Banner entries from the last showBanners call, read by the pager adapter, the page listener
     * and the carousel; null until the first result arrives.
     */
    private List<DownloadTask2> banners;

    /**
     * Pixel margin read from a dimension resource: the left gap of each daily item and the right
     * gap of each featured item.
     */
    private int itemMargin;
    /**
     * Layout params shared by every banner dot: wrap content with a 20 px left gap. They stay null
     * if the fragment had no activity when initViews ran.
     */
    private LinearLayout.LayoutParams itemParams;

    private CollectCallbacks.Sync presenter;

    /**
     * One dot per banner, rebuilt by setupBanner; each index matches a banner page position.
     */
    private ImageView[] dotViews;

    /**
     * Carousel step: on message 5555 it moves to the next page and wraps to 0 after the last one
     * (with 3 banners, page 2 goes to 0), then schedules itself again in 8000 ms. If the pager or
     * banners are still null, the message is dropped and the loop stays stopped until onResume
     * posts again.
     */
    private Handler carouselHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5555:
                    if (bannerPager != null && banners != null && carouselHandler != null) {
                        int currentPageIndex = bannerPager.getCurrentItem();
                        if (currentPageIndex < banners.size() - 1) {
                            bannerPager.setCurrentItem(currentPageIndex + 1);
                        } else {
                            bannerPager.setCurrentItem(0);
                        }
                        if (carouselHandler != null) {
                            carouselHandler.sendEmptyMessageDelayed(5555, 8000);
                        }
                    }
                    break;
            }
        }

    };

    /**
     * Views and listeners are set up before the presenter is created, since its results write to
     * refreshLayout and bannerPager. The load uses the current user's id, the same id that
     * requireLogin treats as not logged in when it is 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.mainpage_trendsfragment_hardcover, null);
        initViews();
        bindListeners();
        presenter = new SettingsLoader(this, ScreenUtil.createDraftService(getContext()));
        presenter.load(AppApplication.currentUser.getUserId(), 2L);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hardcover_buyalbum://购买的专辑
                // The buy and wish-list screens open only for a logged-in user; otherwise
                // requireLogin has already opened the login screen.
                if (!requireLogin()) {
                    startActivity(new Intent(getActivity(), MyBuyAlbumActivity.class));
                }
                break;
            case R.id.tv_hardcover_wishlist://心愿单
                if (!requireLogin()) {
                    startActivity(new Intent(getActivity(), WishListActivity.class));
                }
                break;
            case R.id.iv_hardcover_todayRecommendmore://今日推荐更多
                // The three more buttons open the same list screen and are told apart by the type
                // extra 1, 2 or 3, matching the section type numbers used in loadSections.
                Intent it1 = new Intent(getActivity(), MoreBuyAlbumListActivity.class);
                it1.putExtra("type", 1);
                startActivity(it1);
                break;
            case R.id.iv_hardcover_heavyfinemore://精品推荐更多
                Intent it2 = new Intent(getActivity(), MoreBuyAlbumListActivity.class);
                it2.putExtra("type", 2);
                startActivity(it2);
                break;
            case R.id.iv_hardcover_newarrivalmore://最新推荐更多
                Intent it3 = new Intent(getActivity(), MoreBuyAlbumListActivity.class);
                it3.putExtra("type", 3);
                startActivity(it3);
                break;

        }
    }

    @Override
    public void showError(String msg) {
        // A failed load only ends the pull-to-refresh animation; the content already shown stays.
        refreshLayout.refreshFinish(0);
    }

    @Override
    public void showBanners(List<DownloadTask2> vBanners) {
        // The new list replaces the old one. setupBanner rebuilds the dots before a fresh adapter
        // is set, so the dot count matches the page count. The label follows the first banner's
        // type because setupBanner puts the pager on page 0.
        banners = vBanners;
        setupBanner();
        bannerPager.setAdapter(new BannerPagerAdapter());
        //设置label
        if(vBanners != null && vBanners.size() >0){
            if(vBanners.get(0).getType() == 9){
                bannerLabel.setText("专辑");
            }else if (vBanners.get(0).getType() == 10){
                bannerLabel.setText("音乐");
            }
        }
    }

    @Override
    public void showSections(List<FindMoreType> vAlbums) {
        List<FindMoreType> sections = vAlbums;
        // The refresh indicator is stopped before the empty check, so an empty result still ends
        // the pull gesture.
        refreshLayout.refreshFinish(0);
        if (sections == null || sections.size() <= 0) {
            return;
        }
        loadSections(sections);
    }

    private void bindListeners() {
        buyAlbumButton.setOnClickListener(this);
        wishListButton.setOnClickListener(this);
        heavyFineMoreButton.setOnClickListener(this);
        newArrivalMoreButton.setOnClickListener(this);
        todayRecommendMoreButton.setOnClickListener(this);

        // Pulling down cancels any pending carousel step and reloads with the same arguments as
        // onCreateView; load-more does nothing.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                if (carouselHandler != null) {
                    carouselHandler.removeMessages(5555);
                }
                presenter.load(AppApplication.currentUser.getUserId(), 2L);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

    }

    private void setupBanner() {
        // With no banners, the previous dots and page listener are left as they are.
        if (banners == null || banners.size() <= 0) {
            return;
        }
        dotContainer.removeAllViews();
        dotViews = new ImageView[banners.size()];
        // Each dot starts disabled; the enabled state marks the current page, and onPageSelected
        // keeps it that way.
        for (int i = 0; i < banners.size(); i++) {
            ImageView dotView = new ImageView(AppApplication.context);
            dotView.setLayoutParams(itemParams);
            dotView.setPadding(0, 0, 0, 0);
            dotViews[i] = dotView;
            dotViews[i].setBackgroundResource(R.drawable.sel_findviewpage_dot);
            dotViews[i].setEnabled(false);
            dotContainer.addView(dotViews[i]);
        }
        bannerPager.setCurrentItem(0);
        // The first dot is enabled by hand because the page listener is attached only after
        // setCurrentItem(0), so onPageSelected does not fire for the initial page.
        dotViews[0].setEnabled(true);
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener());
    }

    private void initViews() {
        newArrivalGrid = (GridView) rootView.findViewById(R.id.gv_hardcover_newarrival);
        bannerPager = (ViewPager) rootView.findViewById(R.id.vp_hardcover_banner);
        buyAlbumButton = (TextView) rootView.findViewById(R.id.tv_hardcover_buyalbum);
        wishListButton = (TextView) rootView.findViewById(R.id.tv_hardcover_wishlist);
        bannerLabel = (TextView) rootView.findViewById(R.id.tv_hardcover_bannerlable);
        heavyFineMoreButton = (ImageView) rootView.findViewById(R.id.iv_hardcover_heavyfinemore);
        newArrivalMoreButton = (ImageView) rootView.findViewById(R.id.iv_hardcover_newarrivalmore);
        todayRecommendMoreButton = (ImageView) rootView.findViewById(R.id.iv_hardcover_todayRecommendmore);
        heavyFineContainer = (LinearLayout) rootView.findViewById(R.id.ll_hardcover_heavyfine);
        todayRecommendContainer = (LinearLayout) rootView.findViewById(R.id.ll_hardcover_todayRecommend);
        dotContainer = (LinearLayout) rootView.findViewById(R.id.ly_vpdian);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);

        // getDimension returns pixels as a float, truncated here to int.
        itemMargin = (int) getResources().getDimension(R.dimen.hardcover_margin);

        // The banner is as wide as the screen and half as tall; for example, a 1080 px wide
        // display gives a 1080 x 540 pager.
        if(getActivity() != null){
            int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, width / 2);
            bannerPager.setLayoutParams(p);

            itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemParams.setMargins(20, 0, 0, 0);
        }
    }

    @SuppressWarnings("unchecked")
    private void loadSections(List<FindMoreType> sections) {
        for (int i = 0; i < sections.size(); i++) {
            // Sections are matched by type: 1 fills the daily strip, 2 the featured strip and 3
            // the grid. Other types are skipped, and a repeated type replaces the earlier one
            // because each container is cleared or given a new adapter.
            if (sections.get(i).getSecType() == 1L) { // 每日推荐

                // Clearing first keeps a refresh from appending a second copy of the items.
                todayRecommendContainer.removeAllViews();

                final List<Album> albums = sections.get(i).getAlbums();
                for (int j = 0; j < albums.size(); j++) {
                    final View itemView = View.inflate(getActivity(),
                            R.layout.itemview_hardcover_todayrecomend, null);
                    // The index is stored as the tag so the click handler can look up which album
                    // was tapped.
                    itemView.setTag(j);
                    // 专辑封面
                    RoundImageView albumImg = (RoundImageView) itemView
                            .findViewById(R.id.riv_todayrecomend_icon);
                    // 旧价格
                    TextView oldPrice = (TextView) itemView
                            .findViewById(R.id.tv_todayrecomend_oldprice);
                    // 新价格
                    TextView newPrice = (TextView) itemView
                            .findViewById(R.id.tv_todayrecomend_newprice);
                    // 专辑描述
                    TextView desc = (TextView) itemView
                            .findViewById(R.id.tv_todayrecomend_desc);


                    // The cover is loaded only for a non-empty URL and is decoded at 200 x 200.
                    if (albums.get(j).getShareUrl() != null && albums.get(j).getShareUrl().length() > 0) {
                        ImageSize size = new ImageSize(200, 200);
                        ImageLoader.getInstance().displayImage(albums.get(j).getShareUrl(), albumImg, size);
                    }
                    // The old-price text is the category plus a currency suffix and is struck
                    // through below; the new-price text comes from the title.
                    oldPrice.setText(albums.get(j).getCategory() + "说币");
                    newPrice.setText(""+albums.get(j).getTitle());
                    desc.setText(albums.get(j).getAuthor());

                    //给oldPrice 加删除线
                    oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    oldPrice.getPaint().setAntiAlias(true);

                    LinearLayout.LayoutParams itemViewParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each daily item gets itemMargin on its left.
                    itemViewParams.setMargins(itemMargin, 0, 0, 0);

                    itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            Intent intent = new Intent(getActivity(),
                                    PayAlbumDetailActivity.class);
                            intent.putExtra("album",
                                    albums.get(position));
                            startActivity(intent);
                        }
                    });
                    todayRecommendContainer.addView(itemView, itemViewParams);
                }
            } else if (sections.get(i).getSecType() == 2L) { // 精品推荐

                // Same clearing as the daily strip, so reloads do not duplicate featured items.
                heavyFineContainer.removeAllViews();
                final List<Album> albums = sections.get(i).getAlbums();

                for (int j = 0; j < albums.size(); j++) {

                    final View itemView = View.inflate(getActivity(),
                            R.layout.itemview_hardcover_heavyfine, null);
                    itemView.setTag(j);
                    RoundImageView albumCover = (RoundImageView) itemView
                            .findViewById(R.id.riv_heavyfine_icon);
                    // 专辑介绍
                    TextView albumDesc = (TextView) itemView
                            .findViewById(R.id.tv_heavyfine_desc);
                    // 专辑价格
                    TextView albumPrice = (TextView) itemView
                            .findViewById(R.id.tv_heavyfine_price);

                    if (albums.get(j).getShareUrl() != null && albums.get(j).getShareUrl().length() > 0) {
                        ImageLoader.getInstance().displayImage(albums.get(j).getShareUrl(),
                                albumCover);
                    }
                    albumDesc.setText(albums.get(j).getAuthor());
                    // The price text here is the category value alone, with no suffix.
                    albumPrice.setText(""+albums.get(j).getCategory());

                    LinearLayout.LayoutParams itemViewParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Featured items get itemMargin on the right instead of the left.
                    itemViewParams.setMargins(0, 0, itemMargin, 0);

                    itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            Intent intent = new Intent(getActivity(),
                                    PayAlbumDetailActivity.class);
                            intent.putExtra("album",
                                    albums.get(position));

                            startActivity(intent);
                        }
                    });
                    heavyFineContainer.addView(itemView, itemViewParams);
                }

            } else if (sections.get(i).getSecType() == 3L) {// 最新专辑
                // The grid gets a new adapter on every load. The click listener indexes the same
                // albums list the adapter was built with, so the grid positions line up.
                final List<Album> albums = sections.get(i).getAlbums();
                newArrivalGrid.setAdapter(new TodayRecommendAdapter(
                        getActivity(), albums));

                newArrivalGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        Intent intent = new Intent(getActivity(),
                                PayAlbumDetailActivity.class);
                        intent.putExtra("album", albums.get(position));
                        startActivity(intent);
                    }

                });
            }
        }
    }

    /**
     *  登录拦截
     */
    private boolean requireLogin(){
        // A user id of 0 counts as not logged in: the login screen is opened with into_type 1 and
        // true is returned, so callers skip their own navigation.
        boolean intercept = false;
        if(AppApplication.currentUser.getUserId() == 0){
            intercept = true;
            Intent it = new Intent();
            it.putExtra("into_type", 1);
            it.setClass(rootView.getContext(), LoginActivity.class);
            startActivity(it);
        }
        return intercept;
    }

    /**
     * 说明：图片轮播适配器
     */
    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count equals the banner list size, which matches the number of dots built
            // in setupBanner.
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a new stretched ImageView. The url field is set as its URI first; then,
            // if the name is non-empty, ImageLoader loads the name value into the same view.
            final ImageView img = new ImageView(getActivity());
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageURI(Uri.parse(banners.get(position).getUrl()));
            if (banners.get(position).getName() != null && banners.get(position).getName().length() > 0) {
                ImageLoader.getInstance().displayImage(banners
                        .get(position).getName(), img);
            }
            img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Type 9 opens the album detail with an Album that carries only duration and
                    // done. Type 10 opens the player with a one-item play list in order-play mode.
                    // Other types do nothing.
                    if (banners.get(position).getType() == 9) { // 专辑
                        Intent intent = new Intent(rootView.getContext(),
                                PayAlbumDetailActivity.class);
                        Album album = new Album();
                        album.setDuration(banners.get(position).getDuration());
                        album.setDone(banners.get(position).isDone());
                        intent.putExtra("album", album);

                        startActivity(intent);
                    } else if (banners.get(position).getType() == 10) { // 音乐
                        Intent i = new Intent(rootView.getContext(), AudioPlayActivity.class);
                        Audio audio = new Audio();
                        audio.setDuration(banners.get(position).getDuration());
                        audio.setDone(banners.get(position).isDone());
                        i.putExtra("audio", audio);
                        List<Audio> playList = new ArrayList<>();
                        playList.add(audio);
                        i.putExtra("playList", (Serializable) playList);
                        i.putExtra("orderPlay", true);
                        startActivity(i);
                    }
                }
            });
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Pages are not reused; the view returned by instantiateItem is simply removed.
            container.removeView((View) object);
        }

    }

    /**
     * Keeps the dot row and the type label in step with the visible banner page.
     */
    class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only the dot at the selected position is enabled. Any exception during the update is
            // printed and swallowed, so it does not leave this callback.
            try {
                for (int i = 0; i < banners.size(); i++) {
                    if (i == position) {
                        dotViews[i].setEnabled(true);
                    } else {
                        dotViews[i].setEnabled(false);
                    }
                }
                //专辑
                if (banners.get(position).getType() == 9) {
                    bannerLabel.setText("专辑");
                } else if (banners.get(position).getType() == 10) { //音乐
                    bannerLabel.setText("音乐");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        // Stopping the carousel while paused keeps it from changing pages off screen.
        if(carouselHandler != null){
            carouselHandler.removeMessages(5555);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each resume starts the carousel again, with the first step after 8000 ms.
        if(carouselHandler != null){
            carouselHandler.sendEmptyMessageDelayed(5555,8000);
        }
        super.onResume();
    }
}
