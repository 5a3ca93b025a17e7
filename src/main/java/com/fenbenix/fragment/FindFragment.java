/*
 * Shows a discovery page: a looping banner carousel with page dots, a horizontal row of topics, a
 * row of users, and a list of trend sections, with the carousel and rows added as list headers.
 * SettingsPresenter loads the data and reports back through the callback methods. Each callback
 * stores its result in a field and, once the content view exists, redraws through refreshViews.
 * Message 5556 on uiHandler advances the carousel every 8000 ms; it is rescheduled on each tick
 * and on resume, and removed on pause and on pull-to-refresh. The trend result sets the page's
 * load state, and EventBus events update a user's hidden flag or reload the user row.
 */
package com.fenbenix.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.ad.callback.SyncCallback;
import com.fenbenix.adapter.FindBannerPagerAdapter;
import com.fenbenix.adapter.FindSectionAdapter;
import com.fenbenix.adapter.HotTopicAdapter;
import com.fenbenix.adapter.HotUserAdapter;
import com.fenbenix.activities.WonderfulActivity;
import com.fenbenix.activities.album.MoreBuyAlbumListActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.activities.topic.TopicListActivity;
import com.fenbenix.activities.transceiver.TransceiverActivity;
import com.fenbenix.customview.CustomHorizontalScrollView;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.model.FindMoreType;
import com.fenbenix.model.Point;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter3.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseLoadFragment implements View.OnClickListener, SyncCallback {

    /**
     * Null until initData runs; every view and adapter here is built with it.
     */
    private Context context;
    private View rootView;
    private RotateAnimation rotateAnimation;
    private ViewPager viewPager;
    private LinearLayout dotContainer;
    /**
     * One dot per real banner, that is banners.size() minus the two wrap copies; rebuilt by
     * initDots.
     */
    private ImageView[] dotViews;
    private LinearLayout.LayoutParams dotParams;
    private PullToRefreshLayout refreshLayout;
    /**
     * Holds the loaded banners with a copy of the last one at the front and of the first one at
     * the end, so the pager can loop; see onBannersLoaded.
     */
    private ArrayList<DownloadTask2> banners = new ArrayList<>();
    private List<FavoriteItem> topics = new ArrayList<>();
    private ArrayList<FindMoreType> trends = new ArrayList<>();
    /**
     * Latest trend result not yet shown; updateTrends moves it into trends, which is the list
     * trendAdapter displays.
     */
    private List<FindMoreType> pendingTrends = new ArrayList<>();
    /**
     * Null until onSongsLoaded; after that it is the list the presenter passed in, not a copy.
     */
    private ArrayList<SongDetail> users;
    private SettingsPresenter presenter;
    private View headerView, gloryView;
    private CustomHorizontalScrollView topicScroll, userScroll;
    private ListView trendList;
    private FindBannerPagerAdapter bannerAdapter;
    private HotTopicAdapter topicAdapter;
    private HotUserAdapter userAdapter;
    private FindSectionAdapter trendAdapter;

    /**
     * 用来记录页卡的位置
     */
    private int bannerPosition = 1;


    /**
     * Set by a reset Point event; it forces the next onSongsLoaded to redraw the user row, then it
     * is cleared.
     */
    private boolean refreshPending;
    /**
     * True until the first trend result arrives; while true, trend errors decide between the empty
     * and error load states.
     */
    private boolean awaitingTrends = true;

    @Override
    protected void initData() {
        context = loadLayout.getContext();
        // Registration lets EventBus deliver SongDetail and Point events to the onEventMainThread
        // methods.
        EventBus.getDefault().register(this);
        presenter = new SettingsPresenter(this, context);
        initRotateAnimation();
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected View createContentView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.mainpage_trendsfragment_subscribe, null);
        initViews();
        initViewPager();
        if (uiHandler != null) {
            // All pending messages are dropped before scheduling, so a rebuilt view runs a single
            // 8000 ms carousel chain.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler.sendEmptyMessageDelayed(5556,8000);
        }
        // Headers go in before updateTrends sets an adapter, since older ListView versions reject
        // headers added after setAdapter.
        trendList.addHeaderView(headerView);
        trendList.addHeaderView(gloryView);

        // Draws whatever data arrived before the view existed.
        refreshViews();
        return rootView;
    }

    @Override
    protected void onRetry() {
        refreshViews();
        // Ends the refresh state shown by the pull gesture, after the stored data has been
        // redrawn.
        refreshLayout.refreshFinish(0);
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler.sendEmptyMessageDelayed(5556,8000);
        }
    }


    @Override
    protected void onHandleMessage(Message msg) {
        switch(msg.what){
            case 100:
                // Message 100 carries an error text in obj and a user id in arg1; the user's flag
                // is set through updateUserFollow and the text is shown only when non-empty.
                String errorMsg = (String) msg.obj;
                int userId = msg.arg1;
                SongDetail song = new SongDetail();
                song.setId(userId);
                song.setHidden(true);
                updateUserFollow(song);
                if(null != errorMsg && errorMsg.length() > 0){
                    ToastUtil.show(getActivity(), errorMsg);
                }
                break;
            case 5556:
                if(viewPager == null || banners == null || uiHandler == null){
                    return;
                }
                // Example with six banners stored as eight pages: a tick on page 6 moves to 7, and
                // a tick on page 7 (the last index) moves to 0; the idle handler in
                // PageChangeListener then swaps these wrap copies for real pages.
                int currentItem = viewPager.getCurrentItem();
                if(currentItem < banners.size()-1){
                    currentItem += 1;
                }else{
                    currentItem = 0;
                }
                viewPager.setCurrentItem(currentItem);
                if(uiHandler != null){
                    // Reposting from the handler keeps the 8000 ms chain going until it is
                    // removed.
                    uiHandler.sendEmptyMessageDelayed(5556,8000);
                }
                break;
        }

    }

    private void initViews() {
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Stops the carousel while reloading; loadLayout.reload() starts a new load.
                if(uiHandler != null){
                    uiHandler.removeMessages(5556);
                }
                loadLayout.reload();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        trendList = (ListView) rootView.findViewById(R.id.trendsFollowList);
        // headerView holds the pager, the dots and the topic and user rows; gloryView is a second
        // header holding the interaction entry.
        headerView = View.inflate(context, R.layout.mainpage_findfragment, null);
        topicScroll = (CustomHorizontalScrollView) headerView.findViewById(R.id.id_find_horizontalscrollview);
        userScroll = (CustomHorizontalScrollView) headerView.findViewById(R.id.customHorizontalScrollView);
        gloryView = View.inflate(context, R.layout.itemview_find_user_glory, null);

        bindListeners();

    }

    /**
     * Redraws every section from the stored fields; called when the view is built, on retry, and
     * after each banner or topic result.
     */
    private void refreshViews() {
        if (null != banners && !banners.isEmpty()) {
            if (null == bannerAdapter) {
                // The first adapter is created without rebuilding dots here; initViewPager already
                // ran initDots when the view was built.
                bannerAdapter = new FindBannerPagerAdapter(banners, context);
                viewPager.setAdapter(bannerAdapter);
            } else {
                try {
                    // Later banner results rebuild the dots to match the new count before a fresh
                    // adapter is swapped in.
                    initDots();
                    bannerAdapter = new FindBannerPagerAdapter(banners, context);
                    viewPager.setAdapter(bannerAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Page 1 is the first real banner once wrap copies are present.
            viewPager.setCurrentItem(1);
        }
        if (null != topics && topics.size() > 0) {
            // A new adapter is made on each call rather than notifying the old one.
            topicAdapter = new HotTopicAdapter(context, topics);
            topicScroll.setAdapter(topicAdapter);
        }
        updateUsers();
        updateTrends();
    }

    private void updateTrends() {
        // Trends are copied from pendingTrends and then pendingTrends is cleared, so each loaded
        // batch is shown once and a later refresh with no new data keeps what is shown.
        // pendingTrends refers to the list passed to onFindMoreLoaded, so clearing it also empties
        // that list.
        if (null != pendingTrends && !pendingTrends.isEmpty()) {
            trends.clear();
            trends.addAll(pendingTrends);
            pendingTrends.clear();
            if (null == trendAdapter) {
                trendAdapter = new FindSectionAdapter(context, trends);
                trendList.setAdapter(trendAdapter);
            } else {
                trendAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateUsers() {
        // An empty or missing user list hides the whole row instead of showing an empty strip.
        if (null != users && users.size() > 0) {
            userScroll.setVisibility(View.VISIBLE);
            userAdapter = new HotUserAdapter(context, users, presenter);
            userScroll.setAdapter(userAdapter);
        } else {
            userScroll.setVisibility(View.GONE);
        }

    }

    private void bindListeners() {
        headerView.findViewById(R.id.btn_morehotUser).setOnClickListener(this);
        headerView.findViewById(R.id.btn_morehottopic).setOnClickListener(this);
        userScroll.setOnItemClickListener(new CustomHorizontalScrollView.OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                // The tapped position indexes users directly, so the row must show users in the
                // order of that list.
                if (null != users && users.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("user", users.get(position));
                    intent.setClass(context, UserHomePageActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        gloryView.findViewById(R.id.rl_to_interaction).setOnClickListener(this);
        topicScroll.setOnItemClickListener(new CustomHorizontalScrollView.OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                if (null != topics && !topics.isEmpty()) {
                    Intent intent = new Intent(context, MoreBuyAlbumListActivity.class);
                    // The topic's id, narrowed from long to int, is passed as type, with
                    // requestType 1 and the title as name.
                    intent.putExtra("type", (int) topics.get(position).getId().longValue());
                    intent.putExtra("requestType", 1);
                    intent.putExtra("name", topics.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Asks the presenter to load; results arrive in the on...Loaded and on...Error methods
        // below.
        presenter.loadAll(0, 1, 6);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_to_interaction:
                Intent wonderfulIntent = new Intent();
                wonderfulIntent.setClass(context, WonderfulActivity.class);
                context.startActivity(wonderfulIntent);
                break;

            case R.id.btn_morehottopic:

                Intent topicListIntent = new Intent();
                topicListIntent.setClass(context, TopicListActivity.class);
                context.startActivity(topicListIntent);
                break;
            case R.id.btn_morehotUser:
                Intent userListIntent = new Intent();
                userListIntent.setClass(context, TransceiverActivity.class);
                context.startActivity(userListIntent);
                break;
            default:
                break;
        }

    }

    /**
     * Named for EventBus: runs on the main thread for each posted SongDetail and applies its
     * hidden flag to the matching user.
     */
    public void onEventMainThread(SongDetail song) {
        updateUserFollow(song);
    }
    public void onEventMainThread(Point point) {
        // A y value of 20 marks a reset request. refreshPending makes the next onSongsLoaded
        // redraw the user row at once instead of waiting for refreshViews.
        if(point.getY() == 20){
            refreshPending = true;
            presenter.reloadHotAnchors();
        }
    }

    private void updateUserFollow(SongDetail song) {
        // Only the first user with a matching id is updated. users stays null until onSongsLoaded
        // has run, and until then there is nothing to update.
        if (null == users) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getId() == song.getId()) {
                users.get(i).setHidden(song.isHiddenState());
                break;
            }
        }
        updateUsers();
    }

    private void initRotateAnimation() {
        // Turns from -360 to 360 degrees, two full turns about the view's centre, over 800 ms, and
        // keeps the final frame.
        rotateAnimation = new RotateAnimation(-360, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setFillAfter(true);

    }

    /**
     * Keeps the looping effect and the dots in step with the pager.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // State 0 is ViewPager's idle state, so jumps happen only after a scroll settles, and
            // false makes the swap unanimated. Example with six banners stored as eight pages:
            // settling on page 0 (copy of the last) jumps to page 6, the real last; settling on
            // page 7 (copy of the first) jumps to page 1.
            if (state == 0 && banners.size() > 1) {
                if (bannerPosition < 1) {
                    bannerPosition = 6;
                    viewPager.setCurrentItem(bannerPosition, false);
                } else if (bannerPosition > 6) {
                    viewPager.setCurrentItem(1, false);
                    bannerPosition = 1;
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stored for the idle handler above, which reads it once scrolling stops.
            bannerPosition = position;
            try {
                // Page position maps to dot position-1, so the wrap copies at page 0 and the last page
                // enable no dot. Exceptions are caught here because dotViews can be null or
                // shorter than banners.size()-2 when banners changed after initDots ran.
                for (int i = 0; i < banners.size() - 2; i++) {
                    if (i == position - 1) {
                        dotViews[i].setEnabled(true);
                    } else {
                        dotViews[i].setEnabled(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * viewpager的动画效果
     *
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public class ScaleTransformer implements ViewPager.PageTransformer {

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @SuppressLint("NewApi")
        @Override
        public void transformPage(View page, float position) {
            if (!(position >= -1 || position <= 1))
                return;

            float pageHeight = page.getHeight();
            float pageWidth = page.getWidth();
            float minAlpha = 0.8f;
            float minScale = 0.8f;
            // Example: at position 0.1 the scale is max(0.8, 0.9) = 0.9; from 0.2 outward it stays
            // at 0.8.
            float scaleValue = Math.max(minScale, 1 - Math.abs(position));
            // Margins are the space freed by shrinking; for a 400 by 200 page at scale 0.9 they
            // are 20 and 10.
            float vertMargin = pageHeight * (1 - scaleValue) / 2;
            float horzMargin = pageWidth * (1 - scaleValue) / 2;


            page.setPivotY(0.5f * pageHeight);
            page.setPivotX(0.5f * pageWidth);
            // Left pages move right and right pages move left by horzMargin - vertMargin/2, 15 px
            // in that example, pulling side pages toward the centre.
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);

            // Maps scale 0.8..1 onto alpha 0.8..1; since both minimums are 0.8, alpha equals the
            // scale, 0.9 at position 0.1.
            page.setAlpha(((scaleValue - minScale) / (1 - minScale)) * (1 - minAlpha) + minAlpha);
        }
    }

    private void initViewPager() {
        viewPager = (ViewPager) headerView.findViewById(R.id.vp_find);
        dotContainer = (LinearLayout) headerView.findViewById(R.id.ly_vpdian);
        // Without an attached activity the pager is left unconfigured and no dots are made.
        if (getActivity() == null) {
            return;
        }
        // Keeping three pages built on each side, plus a negative 30 dp margin, lets neighbouring
        // banners overlap and show beside the current one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(-DensityUtil.dipToPx(context, 30));
        viewPager.setPageTransformer(false, new ScaleTransformer());
        viewPager.addOnPageChangeListener(new PageChangeListener());
        dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin is in pixels, not dp.
        dotParams.setMargins(20, 0, 0, 0);
        initDots();

    }

    /*
     * 初始化轮播间的小点
     */
    private void initDots() {
        // Needs the wrapped list; three banners stored as five pages give 5 - 2 = 3 dots, each
        // disabled when created.
        if (banners != null && banners.size() > 1) {
            dotContainer.removeAllViews();
            dotViews = new ImageView[banners.size() - 2];
            for (int i = 0; i < banners.size() - 2; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(dotParams);
                imageView.setPadding(0, 0, 0, 0);
                dotViews[i] = imageView;
                dotViews[i].setBackgroundResource(R.drawable.sel_findviewpage_dot);
                dotViews[i].setEnabled(false);
                dotContainer.addView(dotViews[i]);
            }
            if (dotViews.length > 1) {
                dotViews[1].setEnabled(true);
            }

        }
    }

    @Override
    public void onBannersLoaded(List<DownloadTask2> list, boolean hasMore) {
        // A null list leaves the old banners in place.
        if (null != list) {
            banners.clear();
            // One banner or none is stored as is, without wrap copies, so the idle handler and the
            // dots, which both need more than one page, stay inactive.
            if (list.size() <= 1) {
                banners.addAll(list);
            } else {
                // Example: [A, B, C] becomes [C, A, B, C, A]; index 0 gets the last item, index 4
                // the first, and i in 1..3 gets list[i-1].
                for (int i = 0; i < list.size() + 2; i++) {
                    if (i == 0) {
                        banners.add(list.get(list.size() - 1));
                    } else if (i == list.size() + 1) {
                        banners.add(list.get(0));
                    } else {
                        banners.add(list.get(i - 1));
                    }
                }
            }
            // 轮播图晚于频道列表到达时也要显示出来
            if (rootView != null) {
                refreshViews();
            }
        }
    }

    @Override
    public void onFavoritesLoaded(List<FavoriteItem> list, boolean hasMore) {
        // Replaces the topics with a copy of the result; each title is logged.
        if (null != list) {
            topics.clear();
            topics.addAll(list);
            for(FavoriteItem item : topics){
                Log.d("MainPage_FindingFragmen", item.getTitle());
            }
            if (rootView != null) {
                refreshViews();
            }
        }
    }

    @Override
    public void onFindMoreLoaded(List<FindMoreType> list, boolean hasMore) {
        if (null != list) {
            // Clearing this first means later trend errors are only logged and the shown data
            // stays.
            awaitingTrends = false;
            pendingTrends = list;
            for(FindMoreType item : list){
                Log.d("MainPage_FindingFragmen", item.toString());
            }
            // The load state is derived from this result; the list itself is drawn when
            // refreshViews next runs updateTrends.
            showLoadState(resolveLoadState(list));
        }
    }

    @Override
    public void onSongsLoaded(List<SongDetail> list, boolean hasMore) {
        if (null != list) {
            // The cast needs the result to be an ArrayList at run time; the list is kept, not
            // copied.
            users = (ArrayList<SongDetail>) list;
            // Drawn at once if a reset is pending or the view exists; otherwise refreshViews draws
            // it later.
            if (refreshPending || rootView != null) {
                refreshPending = false;
                updateUsers();
            }
        }
    }

    @Override
    public void onBannersError(int respCode) {
        // Banner errors are only logged; the stored banners stay as they were.
        Log.d("MainPage_FindingFragmen", "respCode1:" + respCode);
    }

    @Override
    public void onFavoritesError(int respCode) {
        Log.d("MainPage_FindingFragmen", "respCode2:" + respCode);

    }

    @Override
    public void onFindMoreError(int respCode) {
        Log.d("MainPage_FindingFragmen", "respCode3:" + respCode);
        // Only trend errors before any trend result change the page: code 501 shows the error
        // state, any other code the empty state.
        if (awaitingTrends) {
            if (respCode != 501) {
                showLoadState(FrameLoadLayout.LoadState.empty);
            } else {
                showLoadState(FrameLoadLayout.LoadState.error);
            }
        }
    }

    @Override
    public void onSongsError(int respCode) {
        Log.d("MainPage_FindingFragmen", "respCode4:" + respCode);
    }

    @Override
    public void onPause() {
        if(uiHandler != null){
            // Stops the carousel while the fragment is paused; onResume posts a new tick.
            uiHandler.removeMessages(5556);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(uiHandler != null){
            uiHandler.sendEmptyMessageDelayed(5556,8000);
        }
        super.onResume();
    }


}
