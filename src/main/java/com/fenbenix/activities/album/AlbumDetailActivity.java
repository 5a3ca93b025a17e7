/*
 * Shows one album's header, a two-page pager of its audio list and detail info, and actions to
 * subscribe, share, download and open the author's page. onCreate reads the album from the intent,
 * builds the views and fragments, then asks CommentPresenter to load album info. That result comes
 * back through showAlbum and onAlbumChanged, which store the album, redraw the header and tell
 * both fragments to refresh. Subscribe taps go through the presenter and return in
 * onSubscribeResult, which flips the album's flag and the collect icon. Leaving by the back button
 * or back key returns the album with result code 205.
 */
package com.fenbenix.activities.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.ad.callback.MessageCallback;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.FloatLayout;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.model.SongDetail;
import com.fenbenix.image.loader.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenbenix.j.detail.CommentPresenter;
import com.fenbenix.j.detail.PostListener;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.BlurUtil;
import com.fenbenix.util.ShareHelper;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailActivity extends FragmentActivity implements View.OnClickListener,
        PostListener,MessageCallback{
    private TextView albumNameText, authorText, audioTab, detailTab,playNameText;
    private Button backButton;
    private View detailFlag, audioFlag;
    private ImageView authorPic,vipIcon,coverImage,collectButton;
    /**
     * Pager pages in order: index 0 is the audio list and index 1 is the detail fragment.
     * updateTabs and the tab clicks rely on this order, and the adapter holds this same list.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPager viewPager;
    private AlbumInfoFragment detailFragment;
    private AlbumAudioListFragment audioFragment;
    private Album album;

    /**
     * Last page selected in the pager, starting at 0. refreshAlbumInfo uses it to redraw the tab
     * highlight after the album changes.
     */
    private int currentPage;

    private RelativeLayout  topLayout,homeLayout;
    private FloatLayout floatLayout;

    private CommentPresenter presenter;

    private PlayerViewLinearLayout playerView;

    /**
     * Returns the album currently shown. onAlbumChanged replaces it when the presenter reports new
     * info.
     */
    public Album getAlbum() {
        return album;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_album_detail_head);
        StatusBarUtils.setTranslucentStatus(this);
        // The album can be null when the extra is missing. Most handlers below dereference album
        // without a null check.
        album = (Album) getIntent().getSerializableExtra("album");
        initViews();

        // The activity is passed for all three presenter arguments, so its own callbacks receive
        // the load and subscribe results.
        presenter = new CommentPresenter(this,this,this);
        // The header first shows the intent's copy of the album and is redrawn when showAlbum
        // delivers this result.
        presenter.loadAlbumInfo(album);
    }

    /**
     * Finds the views, wires the action icons, fills the header from the intent album, then builds
     * the pager. refreshAlbumInfo calls updateTabs, so the tab views are looked up before it runs.
     */
    private void initViews(){
        backButton = (Button) findViewById(R.id.bt_back);
        playerView = (PlayerViewLinearLayout) findViewById(R.id.pv_common_player);
        playerView.initPlayer();
        albumNameText = (TextView)findViewById(R.id.tv_album_name);
        authorText = (TextView)findViewById(R.id.tv_album_author);
        authorPic = (ImageView) findViewById(R.id.iv_album_author_pic);
        homeLayout = (RelativeLayout) findViewById(R.id.rl_tohome);
        playNameText = (TextView) findViewById(R.id.tv_play_name);
        audioTab = (TextView) findViewById(R.id.tv_album_audio);
        detailTab = (TextView) findViewById(R.id.tv_album_detail);
        audioFlag = findViewById(R.id.view_flag_1);
        detailFlag = findViewById(R.id.view_flag_2);
        coverImage = (ImageView) findViewById(R.id.iv_album_cover);
        topLayout = (RelativeLayout) findViewById(R.id.float_layout_top);
        floatLayout = (FloatLayout) findViewById(R.id.fl_album);
        RelativeLayout cancel = (RelativeLayout) findViewById(R.id.tv_cancel);
        cancel.setAlpha(0.6f);
        ImageView download = (ImageView) findViewById(R.id.iv_album_down);
        ImageView share = (ImageView) findViewById(R.id.iv_album_send);
        collectButton = (ImageView) findViewById(R.id.iv_album_collect);
        collectButton.setOnClickListener(this);
        share.setOnClickListener(this);
        download.setOnClickListener(this);
        vipIcon = (ImageView)findViewById(R.id.iv_addv);
        refreshAlbumInfo();

        viewPager = (ViewPager) findViewById(R.id.float_layout_content);
        // Both fragments are still null on the single pass through onCreate, so each is created
        // and added once and the list has two pages.
        if (audioFragment == null) {
            audioFragment = new AlbumAudioListFragment();
        }
        fragments.add(audioFragment);
        if (detailFragment == null) {
            detailFragment = new AlbumInfoFragment();
            fragments.add(detailFragment);
        }

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                fragments));
        bindListeners();
    }

    /** 更新收藏按钮状态 */
    private void updateCollectButton() {
        // isNewFlag true shows the "press" icon and false shows the "normal" icon. onSubscribeResult sets
        // the flag true after a successful subscribe, so the icon mapping follows that flag.
        if (album != null) {
            collectButton.setImageResource(album.isNewFlag()?R.drawable.icon_album_collect_press:R.drawable.icon_album_collect_normal);
        }
    }

    /**
     * Registers the tab, back and author clicks. Keeps currentPage and the tab highlight in step
     * with swipes, and toggles the play name when the floating header resizes.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        audioTab.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        detailTab.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){


            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateTabs(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }



        });

        floatLayout.setOnHeadChange(new FloatLayout.OnHeadChangeListener() {
            @Override
            public void onHeadChanged(int height) {
                // The play name shows while 237 minus the header height exceeds 28, which means a
                // height below 209. Height 200 gives 37, so it is shown; height 209 gives 28, so
                // it is hidden.
                playNameText.setVisibility(237-height>28 ? View.VISIBLE :View.GONE);
            }
        });

    }

    /**
     * Does nothing when album is null. The name view is filled from getAuthor with a fixed
     * fallback label, and the VIP badge shows only when getStartTime is positive. The cover is
     * loaded asynchronously from getShareUrl.
     */
    private void refreshAlbumInfo(){
        if(album != null){
            if(null != album.getAuthor()){
                albumNameText.setText(""+album.getAuthor());
            }else{
                albumNameText.setText("专辑名");
            }

            authorText.setText(album.getNickname());
            //加载用户头像
            ImageLoader.getInstance().displayImage(album.getAvatar(),authorPic,R.drawable.icon_public_voice_album);
            //加载用户Vip状态
            if (album.getStartTime() > 0) {
                vipIcon.setVisibility(View.VISIBLE);
            }else {
                vipIcon.setVisibility(View.GONE);
            }

            // The cover is requested at 250 by 250. Only a completed load sets the cover and the
            // blurred background, so a failed or cancelled load leaves both unchanged.
            ImageSize imageSize = new ImageSize(250, 250, 0);
            ImageLoader.getInstance().loadImage(album.getShareUrl(), imageSize, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                    coverImage.setImageBitmap(loadedImage);
                    setBlurBackground(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
            // Called on every refresh so that the collect icon and tab highlight match the newly
            // assigned album.
            updateCollectButton();
            updateTabs(currentPage);
        }
    }


    /**
     * Blurs the bitmap through BlurUtil with argument 25 and sets it as the top layout's
     * background. A null bitmap is first replaced by decoding a colour resource.
     */
    private void setBlurBackground(Bitmap bitmap){
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(),
                    R.color.text_mblack_666666);
        }
        try{
            // setBackground exists from API 16 on; older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                topLayout.setBackground(new BitmapDrawable(getResources(),
                        BlurUtil.blur(AlbumDetailActivity.this, bitmap, 25)));
            } else {
                topLayout.setBackgroundDrawable(new BitmapDrawable(
                        getResources(), BlurUtil.blur(AlbumDetailActivity.this,
                        bitmap, 25)));
            }
        }catch (Exception e){
            // A failure while blurring is only logged, and the previous background stays.
            e.printStackTrace();
        }


        }

    /**
     * Highlights the tab for position 0 (audio) or 1 (detail) with green text and its underline,
     * and greys the other. Any other position greys both tabs and hides both underlines.
     */
    private void updateTabs(int position) {
        audioTab.setTextColor(position == 0 ? getResources().getColor(
                R.color.text_mgreen_5dc215) : getResources().getColor(
                R.color.text_mblack_666666));
        detailTab.setTextColor(position == 1 ? getResources().getColor(
                R.color.text_mgreen_5dc215) : getResources().getColor(
                R.color.text_mblack_666666));
        audioFlag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        detailFlag.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Null or empty messages are dropped, so a result with no text shows no toast.
     */
    private void showToast(String text) {
        if (text != null && !text.isEmpty()) {
            ToastUtil.show(AlbumDetailActivity.this,
                    text);
        }
    }

    /**
     * Reads the static current item of AudioPlayService and clears the label when it is null.
     */
    public void refreshPlayName(){
        playNameText.setText(AudioPlayService.currentItem != null ? AudioPlayService.currentItem.getVoiceName() : "");
    }

    /**
     * Presenter callback with loaded album info. A null result keeps the album already shown.
     */
    @Override
    public void showAlbum(Album album) {
        if( album != null){
            onAlbumChanged(album);
        }

    }




    @Override
    public void showError(int code) {


    }

    @Override
    public void onSubscribeResult(int action, String text) {
        // Only the exact text "成功" counts as success. action 0 means subscribe and anything else
        // means unsubscribe. Any other text is shown to the user unchanged.
        if (text.equals("成功")) {
            if (0 == action) {
                showToast("订阅成功");
                // The flag change is made on this album object, which goes back in the result when
                // the page closes.
                album.setNewFlag(true);
            } else {
                showToast("取消订阅成功");
                album.setNewFlag(false);
            }
            updateCollectButton();
        } else {
            showToast(text);
        }

    }

    /**
     * Serves pages straight from the activity's fragment list. Its size sets the page count and
     * its index order sets the page order.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    /**
     * Replaces the album and redraws the header. The fragments are told only for a non-null album,
     * and both exist once initViews has run.
     */
    protected void onAlbumChanged(Album album){
        this.album = album;
        refreshAlbumInfo();
        if(album != null){
            detailFragment.refreshHeader();
            audioFragment.updateVoiceCount();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮点击
            case R.id.bt_back:
                // The album is put back into the result with code 205, so its possibly changed
                // subscribe flag is returned to the starting activity.
                Intent intent = new Intent();
                intent.putExtra("album",album);
                setResult(205,intent);
                AlbumDetailActivity.this.finish();
                break;
            case R.id.rl_tohome:
                // 查看作者主页
                SongDetail detail = new SongDetail();
                // Opens the author's page only when the album has a nickname. The SongDetail
                // carries getLength as id, the nickname as title and the avatar as subtitle.
                // CLEAR_TOP clears any activities above an existing instance of that page.
                if(album.getNickname() !=null ){
                    detail.setId(album.getLength());
                    detail.setTitle(album.getNickname());
                    detail.setSubtitle(album.getAvatar());
                    Intent intentToHome = new Intent();
                    intentToHome.putExtra("user",detail);
                    intentToHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentToHome.setClass(this,UserHomePageActivity.class);
                    startActivity(intentToHome);
                }

                break;
            case R.id.tv_album_audio:
                // Tab clicks only move the pager; onPageSelected then updates currentPage and the
                // highlight.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_album_detail:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_album_collect:
                // The user must be logged in and online. The current flag then decides whether to
                // subscribe or unsubscribe, and the icon updates only when onSubscribeResult reports the
                // result.
                if(checkLogin()){
                    if (NetworkUtil2.isNetworkAvailable(this)) {
                        if(!album.isNewFlag()){
                            presenter.subscribe(album);
                        }else {
                            presenter.unsubscribe(album.getId());}
                    }else {
                        ToastUtil.showToast(this,R.string.networkerror);
                    }
                }
                break;
            case R.id.iv_album_send:
                ShareHelper.shareAlbum(album);

                break;
            case R.id.iv_album_down:
                // Download first needs a non-empty audio list from the audio fragment, and only
                // then checks login. The list is passed with the album as extras, so the download
                // page starts with the audios loaded here.
                if(!audioFragment.getAudioList().isEmpty() ){
                    if(checkLogin()){
                        Intent intentToDownload = new Intent();
                        intentToDownload.setClass(this,AlbumDownLoadActivity.class);
                        intentToDownload.putExtra("album", album);
                        intentToDownload.putExtra("albumAudios", audioFragment.getAudioList());
                        startActivity(intentToDownload);
                    }
                }
                break;

            default:
                break;

        }

    }


    /**
     * Handles only the first back key event (repeat count 0), the same way as the back button, and
     * reports it consumed. Held repeats and other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 标记是否消耗到事件
        boolean eaten = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("album",album);
            setResult(205,intent);
            AlbumDetailActivity.this.finish();
            eaten = true;
        } else {
            eaten = super.onKeyDown(keyCode, event);
        }
        return eaten;
    }


    /**
     * Treats user id 0 as logged out: it opens the login screen and returns false, and callers
     * then skip their action, so the user must tap again after logging in.
     */
    public boolean checkLogin(){
        boolean flag = false;
        if(0 == AppApplication.currentUser.getUserId()){
            Intent intentToLogin = new Intent(this,LoginActivity.class);
            startActivity(intentToLogin);
            flag = false;
        }else flag = true;
        return flag;
    }

    @Override
    protected void onResume() {
        // Page start and end are logged under the same page name so the statistics service can
        // pair them.
        StatService.onPageStart(this, "专辑详情页");
        super.onResume();
    }


    @Override
    protected void onPause() {
        StatService.onPageEnd(this, "专辑详情页");
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.release();
        }
    }

}
