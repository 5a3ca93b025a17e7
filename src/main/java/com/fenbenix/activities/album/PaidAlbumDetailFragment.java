/*
 * Shows a paid album's detail page for its host PayAlbumDetailActivity: the album comes from the
 * activity, a presenter reloads it, and each showAlbum callback runs bindAlbum to fill price,
 * status, producer, synopsis, team, tags, auditions and comments. bindAlbum also records the
 * scroll threshold that onScrollChanged uses to show the floating price and top bars. One onClick
 * switch routes to login, ordering, wish list, report, share, download and profile screens, and
 * sub-screens returning 104 or 207 trigger reloads. EventBus LoadState events repaint the audition
 * icons from static AudioPlayService state, with registration paired between onCreateView and
 * onDestroy.
 */
package com.fenbenix.activities.album;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.TeamUserAdapter;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.ReportActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Album;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.SongDetail;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.CustomHorizontalScrollView;
import com.fenbenix.customview.ObservableScrollView;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.customview.ScrollViewListener;
import com.fenbenix.customview.dialog.NoMasterAlertDialog;
import com.fenbenix.contract.BuyCallbacks;
import com.fenbenix.j.detail.LikePresenter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.library.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.BlurUtil;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.ShareHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the BuyCallbacks.Sender for the presenter and as its own click and scroll listener, so
 * every registered view and the scroll view report back to this one instance.
 */
public class PaidAlbumDetailFragment extends Fragment implements View.OnClickListener, ScrollViewListener, BuyCallbacks.Sender {
    /**
     * Inflated layout root; every findViewById lookup goes through it, and it supplies the Context
     * for toasts, intents, adapters and image loading.
     */
    private View rootView;
    private TextView albumNumText;
    private ImageView redHeart, redHeartTwo;
    private TextView topAlbumName;
    private LinearLayout offlineLayout;
    private LinearLayout shareLayout;
    private View originalCostView, originalCostLayout;
    private TextView statusText;
    private TextView originalCostText;
    private ImageView reportIcon, wishIcon, shareIcon, wishRedDot;
    private RoundImageView albumPic;
    private ImageView shareIconTop, wishRedDotTop, wishIconTop;
    private ImageView albumBackground;
    private RelativeLayout topRelativeLayout;
    private RelativeLayout topBar;
    private RelativeLayout auditionRelativeLayout;
    private RelativeLayout creationTeamLayout;
    private TextView creationStoryText, expectedCountText;
    private RelativeLayout bottomRelativeLayout;
    private RatingBar ratingBar;
    private CircleImageView producerHead;
    private TextView moneyText, payNotesText, albumNameText;
    private TextView producerName, addWishText;
    private LinearLayout auditionLayout;
    private LinearLayout topicLayout, commentList;
    private LinearLayout bottomLayout, noCommentLayout;
    private LinearLayout purchaseLayout, notPurchaseLayout;
    private CustomHorizontalScrollView horizontalScrollView;
    /**
     * One play icon per audition row, indexed like album.getAudioList(); it stays null until an
     * album with auditions has been bound, which onEventMainThread checks before touching it.
     */
    private ImageView[] auditionPlayIcons;
    private ImageView specialIcon;
    private ObservableScrollView mObservableScrollView;
    private TextView commentAllButton, buyButton;
    /**
     * Host activity cast from getActivity(); it supplies the initial Album and receives the
     * refreshed album, the expected count and the albumChanged flag.
     */
    private PayAlbumDetailActivity activity;
    private TextView synopsisLong;
    private TextView synopsisSpread;
    private View noticeTopView;
    /**
     * Loads album details and adds wishes; it was given this fragment as its Sender, so its
     * results come back through showAlbum, onWishAdded and showMessage.
     */
    private BuyCallbacks.Sync presenter;
    /**
     * Album currently shown, replaced by every non-null showAlbum result; the click handlers read
     * it directly, so they rely on an album having been set.
     */
    private Album album;
    private View bottomView;
    /**
     * Number of synopsis lines shown while collapsed; bindAlbum clamps the synopsis height to this
     * many lines, and the toggle listener animates back to it.
     */
    private int synopsisMaxLines = 4;
    private TextView payPriceText;
    private TextView originalPriceText;
    /**
     * Animation set built by the most recent playWishAnimation call; each call replaces it.
     */
    public AnimationSet flyAnimation;
    /**
     * Vertical scroll offset beyond which the floating bottom price bar may appear; bindAlbum sets
     * it to the price text's on-screen y minus 50 (600 gives 550), and it is 0 until an album is
     * bound.
     */
    private int scrollThreshold;

    /**
     * Inflates the layout, registers for EventBus, wires the views, and only then builds the
     * presenter and starts the first load, so any callback from load reaches views that are
     * already initialised.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container supplies layout parameters for the root
        // view.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_payalbum_detail_main, null);
        // The matching unregister is in onDestroy; without it the bus would keep delivering
        // LoadState events to a destroyed fragment.
        EventBus.getDefault().register(this);
        activity = (PayAlbumDetailActivity) getActivity();
        album = activity.getAlbum();
        initViews();
        // The presenter gets this fragment plus a detail loader and a wish API, both created from
        // the root view's context.
        presenter = new LikePresenter(this, ScreenUtil.createAlbumDetailLoader(rootView.getContext()), ScreenUtil.createWishApi(rootView.getContext()));

        // With no album from the activity, nothing is loaded and the views keep their layout
        // defaults.
        if (album != null) {
            presenter.load(AppApplication.currentUser.getUserId(), album, album.getPosition());
        }

        return rootView;
    }

    /**
     * Looks up every view once and attaches listeners. All of them share this fragment's onClick
     * except the synopsis toggle, which keeps its own expanded state.
     */
    private void initViews() {
        synopsisLong = (TextView) rootView.findViewById(R.id.tv_album_synopsis_long);
        synopsisSpread = (TextView) rootView.findViewById(R.id.tv_album_synopsis_spread);
        auditionLayout = (LinearLayout) rootView.findViewById(R.id.ll_album_audition);
        topicLayout = (LinearLayout) rootView.findViewById(R.id.layout_albumlabel);
        commentList = (LinearLayout) rootView.findViewById(R.id.ll_album_comment);
        notPurchaseLayout = (LinearLayout) rootView.findViewById(R.id.layout_not_purchase);
        purchaseLayout = (LinearLayout) rootView.findViewById(R.id.layout_purchase);
        shareLayout = (LinearLayout) rootView.findViewById(R.id.layout_share_album);
        offlineLayout = (LinearLayout) rootView.findViewById(R.id.layout_off_line);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.layout_bottom_all);
        noCommentLayout = (LinearLayout) rootView.findViewById(R.id.ll_nocomment);
        topRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_top);
        bottomRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_bottom);
        topBar = (RelativeLayout) rootView.findViewById(R.id.rl_top);
        auditionRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_album_audition);
        creationTeamLayout = (RelativeLayout) rootView.findViewById(R.id.rl_creation_team);
        mObservableScrollView = (ObservableScrollView) rootView.findViewById(R.id.scrollViewListener);
        commentAllButton = (TextView) rootView.findViewById(R.id.tv_album_comment_all);
        buyButton = (TextView) rootView.findViewById(R.id.tv_buy);
        creationStoryText = (TextView) rootView.findViewById(R.id.tv_creation_story);
        expectedCountText = (TextView) rootView.findViewById(R.id.tv_expectedCount);
        albumBackground = (ImageView) rootView.findViewById(R.id.iv_paidalbum_bg);
        reportIcon = (ImageView) rootView.findViewById(R.id.iv_report);
        wishRedDot = (ImageView) rootView.findViewById(R.id.iv_wish_red);
        shareIcon = (ImageView) rootView.findViewById(R.id.iv_share_album);
        shareIconTop = (ImageView) rootView.findViewById(R.id.iv_sharealbum_top);
        wishRedDotTop = (ImageView) rootView.findViewById(R.id.iv_wish_red_top);
        redHeart = (ImageView) rootView.findViewById(R.id.iv_red_heart);
        redHeartTwo = (ImageView) rootView.findViewById(R.id.iv_red_heart_two);
        wishIcon = (ImageView) rootView.findViewById(R.id.iv_wish);
        specialIcon = (ImageView) rootView.findViewById(R.id.iv_special);
        wishIconTop = (ImageView) rootView.findViewById(R.id.iv_wish_top);
        albumPic = (RoundImageView) rootView.findViewById(R.id.image_album_pic);
        albumNameText = (TextView) rootView.findViewById(R.id.tv_album_name);
        ratingBar = (RatingBar) rootView.findViewById(R.id.ratingbar);
        moneyText = (TextView) rootView.findViewById(R.id.tv_album_money);
        statusText = (TextView) rootView.findViewById(R.id.tv_isFinished);
        originalCostText = (TextView) rootView.findViewById(R.id.tv_album_original_cost);
        producerHead = (CircleImageView) rootView.findViewById(R.id.iv_producer_head);
        producerName = (TextView) rootView.findViewById(R.id.tv_producer_name);
        albumNumText = (TextView) rootView.findViewById(R.id.tv_album_num);
        topAlbumName = (TextView) rootView.findViewById(R.id.text_album_name);
        originalCostView = rootView.findViewById(R.id.view_original_cost);
        originalCostLayout = rootView.findViewById(R.id.original_cost);
        bottomView = rootView.findViewById(R.id.view_bottom);
        noticeTopView = rootView.findViewById(R.id.view_notice_top);
        payNotesText = (TextView) rootView.findViewById(R.id.tv_payNotes);
        payPriceText = (TextView) rootView.findViewById(R.id.tv_album_pay);
        originalPriceText = (TextView) rootView.findViewById(R.id.tv_original_cost);
        addWishText = (TextView) rootView.findViewById(R.id.tv_add_wish);
        horizontalScrollView = (CustomHorizontalScrollView) rootView.findViewById(R.id.horizontalscrollview);
        commentAllButton.setOnClickListener(this);
        mObservableScrollView.setScrollViewListener(this);
        buyButton.setOnClickListener(this);
        reportIcon.setOnClickListener(this);
        wishIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        shareIconTop.setOnClickListener(this);
        wishIconTop.setOnClickListener(this);
        addWishText.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        offlineLayout.setOnClickListener(this);
        creationStoryText.setOnClickListener(this);
        producerHead.setOnClickListener(this);
        // A dedicated listener instance is used because the toggle must remember between clicks
        // whether the synopsis is expanded.
        synopsisSpread.setOnClickListener(new SynopsisToggleListener());
    }

    /**
     * Runs on every scroll of the observable scroll view. It shows the bottom price bar once y
     * passes scrollThreshold and the top bar once y passes 80, re-evaluating both each time.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The bottom bar is a candidate when isDownloadable() is false or getLengthValue() equals
        // the current user id; for example, with threshold 550, y of 560 and isDownloadable()
        // false, this check passes.
        if (y > scrollThreshold && album != null
                &&
                (album.isDownloadable() == false ||
                        album.getLengthValue() == AppApplication.currentUser.getUserId())) {
            // A finished album returns here, leaving the bottom bar's visibility untouched and
            // skipping the top-bar logic below entirely.
            if (album.isFinished()) {
                return;
            }
            bottomRelativeLayout.setVisibility(View.VISIBLE);
            // Uses the same price rule as bindAlbum: when isFree() is true, getTitle() is the
            // price shown and getCategory() is the original cost; otherwise getCategory() alone is
            // shown.
            if (album.isFree()) {
                payPriceText.setVisibility(View.VISIBLE);
                originalPriceText.setVisibility(View.VISIBLE);
                payPriceText.setText("" + album.getTitle());
                originalPriceText.setText("原价" + album.getCategory() + "说币");
            } else {
                originalPriceText.setVisibility(View.GONE);
                originalCostLayout.setVisibility(View.GONE);
                payPriceText.setText("" + album.getCategory());
            }
            // Copies the wish red dot onto the floating bar whenever the main dot is visible.
            if (wishRedDot.getVisibility() == View.VISIBLE) {
                wishRedDotTop.setVisibility(View.VISIBLE);
            }
        } else {
            bottomRelativeLayout.setVisibility(View.GONE);
        }
        // The top bar uses a fixed offset of 80, independent of scrollThreshold.
        if (y > 80) {
            if (album != null && !album.isFinished()) {
                topRelativeLayout.setVisibility(View.VISIBLE);
            }

            if (album != null) {
                topAlbumName.setText(album.getAuthor());
                // When getLengthValue() equals the current user id, the top share and wish icons
                // are hidden; otherwise they are shown again on every scroll.
                if (album.getLengthValue() == AppApplication.currentUser.getUserId()) {
                    shareIconTop.setVisibility(View.GONE);
                    wishIconTop.setVisibility(View.GONE);
                } else {
                    shareIconTop.setVisibility(View.VISIBLE);
                    wishIconTop.setVisibility(View.VISIBLE);
                }
            }
        } else {
            topRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback carrying loaded data. A null album is ignored, so the previous one stays
     * on screen; otherwise the album is stored locally and on the activity before binding.
     */
    @Override
    public void showAlbum(Album album) {
        if (album != null) {
            this.album = album;
            if (activity != null) activity.setAlbum(album);
            bindAlbum(album);

            // getOrderIndex() is truncated to int for the activity's expected count; bindAlbum
            // prints the same value.
            activity.setExpectedCount((int) album.getOrderIndex());
        }
    }

    /**
     * Presenter callback after a wish is added. setHot(true) makes later tv_add_wish clicks skip
     * the animation and the addWish call, and the label turns grey.
     */
    @Override
    public void onWishAdded() {
        addWishText.setText(R.string.album_alreadyadd_wishlist);
        addWishText.setTextColor(Color.parseColor("#cccccc"));
        wishRedDot.setVisibility(View.VISIBLE);
        album.setHot(true);
        // The top red dot appears only if the top bar is currently showing; otherwise
        // onScrollChanged copies it later from wishRedDot.
        if (topRelativeLayout.getVisibility() == View.VISIBLE) {
            wishRedDotTop.setVisibility((View.VISIBLE));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onResume2() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * Shows the presenter's message as a toast, using the root view's context.
     */
    @Override
    public void showMessage(String errorMessage) {
        ToastUtil.show(rootView.getContext(), errorMessage);
    }

    /**
     * Fills every section from the album and runs again on each showAlbum. initAuditionList and
     * initComments always clear their containers first; initTopicTags clears only when there are
     * keywords to add.
     */
    private void bindAlbum(Album album) {

        // isDownloadable() decides which of the two action layouts is shown; exactly one of them
        // is visible after this.
        if (album.isDownloadable()) {
            notPurchaseLayout.setVisibility(View.GONE);
            purchaseLayout.setVisibility(View.VISIBLE);
        } else {
            purchaseLayout.setVisibility(View.GONE);
            notPurchaseLayout.setVisibility(View.VISIBLE);
        }

        // When isFree() is true, the special icon and original-cost views appear, moneyText shows
        // getTitle() and the original-cost label shows getCategory(); otherwise only getCategory()
        // is shown.
        if (album.isFree()) {
            originalCostView.setVisibility(View.VISIBLE);
            specialIcon.setVisibility(View.VISIBLE);
            originalCostText.setVisibility(View.VISIBLE);
            moneyText.setText("" + album.getTitle());
            originalCostText.setText("原价" + album.getCategory() + "说币");
        } else {
            originalCostView.setVisibility(View.GONE);
            specialIcon.setVisibility(View.GONE);
            originalCostText.setVisibility(View.GONE);
            moneyText.setText("" + album.getCategory());
        }
        // The cover image is displayed only when the URL is non-empty.
        if (album.getShareUrl() != null && album.getShareUrl().length() > 0) {
            ImageLoader.getInstance().displayImage(album.getShareUrl(), albumPic);
        }

        // A separate 50 by 50 load of the same URL produces the bitmap that blurBackground turns
        // into the page background.
        ImageSize targetSize = new ImageSize(50, 50, 0);
        ImageLoader.getInstance().loadImage(album.getShareUrl(), targetSize, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // Compares the loaded URI with the share URL of the album passed to bindAlbum,
                // which the anonymous listener captures, before blurring.
                if (imageUri.equals(album.getShareUrl())) {
                    blurBackground(albumBackground, bitmap);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        albumNameText.setText(album.getAuthor());
        // getCollectCount() is divided by 10.0 for both the rating and its label; for example, 85
        // gives a rating of 8.5 shown as "8.5".
        ratingBar.setRating((float) (album.getCollectCount() / 10.0));
        albumNumText.setText("" + album.getCollectCount() / 10.0);
        payNotesText.setText(album.getIntro());
        // isHot() selects the wish label: true shows the already-added text in grey, while false
        // restores the add text but leaves the text colour as it was.
        if (album.isHot()) {
            addWishText.setText(R.string.album_alreadyadd_wishlist);
            addWishText.setTextColor(Color.parseColor("#cccccc"));
        } else {
            addWishText.setText(R.string.album_add_wishlist);
        }

        // A finished album hides the top bar, bottom layout and footer view and shows the
        // paid_album_off status; onScrollChanged also checks isFinished(), so neither floating bar
        // is made visible later.
        if (album.isFinished()) {
            bottomView.setVisibility(View.GONE);
            statusText.setText(R.string.paid_album_off);
            topBar.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);

        } else {
            topBar.setVisibility(View.VISIBLE);

            // getPlayCount() selects the status. A value of 1 shows the serialize text, plus the
            // expected-episode count when getOrderIndex() is positive. A value of 2 shows the
            // finished text. Any other value leaves statusText as it was.
            if (album.getPlayCount() == 1L) {
                statusText.setText(R.string.paid_album_serialize);
                if (album.getOrderIndex() > 0) {
                    expectedCountText.setVisibility(View.VISIBLE);
                    expectedCountText.setText("预计更新" + album.getOrderIndex() + "集");
                } else {
                    expectedCountText.setVisibility(View.GONE);
                }
            } else if (album.getPlayCount() == 2L) {
                statusText.setText(R.string.paid_album_finished);
            }
        }

        producerName.setText(album.getNickname());
        if (album.getAvatar() != null && album.getAvatar().length() > 0) {
            ImageLoader.getInstance().displayImage(album.getAvatar(), producerHead);
        }

        // isSelected() controls whether the creation story link is shown.
        if (album.isSelected())
            creationStoryText.setVisibility(View.VISIBLE);
        else
            creationStoryText.setVisibility(View.GONE);

        // A positive getStartTime() puts the icon_vsmall badge on the producer avatar; otherwise
        // passing 0 clears it.
        if (album.getStartTime() > 0)
            producerHead.setDrawableBottom_right(R.drawable.icon_vsmall);
        else
            producerHead.setDrawableBottom_right(0L);

        // Sets the synopsis and collapses it to synopsisMaxLines when it is longer; for example,
        // 10 lines of height 40 become a 160-pixel box with the expand toggle visible. An empty
        // banner keeps the previous text and toggle state.
        if (album.getBanner() != null && album.getBanner().length() > 0) {
            synopsisLong.setText(album.getBanner());
            if (synopsisLong.getLineCount() > synopsisMaxLines) {
                synopsisSpread.setVisibility(View.VISIBLE);
                synopsisLong.setHeight(synopsisLong.getLineHeight() * synopsisMaxLines);
            } else {
                synopsisSpread.setVisibility(View.GONE);
            }
        }

        // getSongs() feeds the horizontal creation-team strip through TeamUserAdapter; a null or
        // empty list hides the whole section.
        if (album.getSongs() != null && album.getSongs().size() > 0) {
            creationTeamLayout.setVisibility(View.VISIBLE);
            TeamUserAdapter adapter = new TeamUserAdapter(rootView.getContext(), album.getSongs());
            horizontalScrollView.setAdapter(adapter);
        } else {
            creationTeamLayout.setVisibility(View.GONE);
        }

        initTopicTags();
        initAuditionList();
        initComments();

        // getLocationOnScreen reports moneyText's position from the last layout pass; a y of 600
        // yields a threshold of 550.
        int[] location = new int[2];
        moneyText.getLocationOnScreen(location);
        scrollThreshold = location[1] - 50;
    }

    /**
     * Blurs a bitmap through BlurUtil.blur with 25 and sets the result as the view's background.
     * The icon_public_voice_album drawable is substituted when no bitmap arrived, and any
     * exception is printed, leaving the background unchanged.
     */
    @SuppressLint("NewApi")
    private void blurBackground(ImageView imageView, Bitmap image) {
        if (image == null) {
            image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_public_voice_album);
        }
        try {
            if (rootView.getContext() != null) {
                // setBackground exists only from API 16, so older versions fall back to
                // setBackgroundDrawable with the same drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    imageView.setBackground(new BitmapDrawable(getResources(), BlurUtil.blur(rootView.getContext(), image, 25)));
                } else {
                    imageView.setBackgroundDrawable(new BitmapDrawable(getResources(), BlurUtil.blur(rootView.getContext(), image, 25)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows at most three keyword tags as small white-text buttons, working on a copied list. A
     * label longer than four characters is cut to four plus "...", so "abcdefg" becomes "abcd...".
     */
    private void initTopicTags() {
        if (album.getKeywords() != null && album.getKeywords().size() > 0) {
            topicLayout.removeAllViews();
            List<String> tags = new ArrayList<>();
            tags.addAll(album.getKeywords());
            for (int j = 0; j < tags.size() && j < 3; j++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 0, 0, 0);
                Button tag_Button = new Button(rootView.getContext());
                tag_Button.setBackgroundResource(R.drawable.bg_audio_topic);
                tag_Button.setPadding(20, 8, 20, 12);
                // Width is capped at 100 dp converted to pixels, and single-line text keeps long
                // tags from wrapping.
                tag_Button.setMaxWidth(DensityUtil.dpToPxInt(getContext(), 100));
                tag_Button.setSingleLine();
                tag_Button.setTextColor(Color.parseColor("#FFFFFF"));
                StringBuffer sb = new StringBuffer();

                if (tags.get(j).length() > 4) {
                    tag_Button.setText(sb.append(tags.get(j).substring(0, 4)).append("...").toString());
                } else {
                    tag_Button.setText(tags.get(j));
                }

                tag_Button.setTextSize(10);
                // The tag keeps the full keyword even when the button text has been shortened.
                tag_Button.setTag(tags.get(j));

                topicLayout.addView(tag_Button, layoutParams);
            }
        }
    }

    /**
     * Builds one row per audition, capped at ten rows by j <= 9 (indexes 0 to 9). Each row shows
     * the name and formatted duration, and its play icon carries the row index as its tag.
     */
    private void initAuditionList() {
        auditionLayout.removeAllViews();
        if (album.getAudioList() != null && album.getAudioList().size() > 0) {
            auditionRelativeLayout.setVisibility(View.VISIBLE);
            noticeTopView.setVisibility(View.VISIBLE);
            // The array is sized to the whole audio list, so any slots past index 9 stay null; the
            // loop in onEventMainThread stops at the first null.
            auditionPlayIcons = new ImageView[album.getAudioList().size()];
            for (int j = 0; j < album.getAudioList().size() && j <= 9; j++) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View view_item = LayoutInflater.from(rootView.getContext()).inflate(R.layout.itemview_paidalbum_audio_audition, null);
                auditionPlayIcons[j] = (ImageView) view_item.findViewById(R.id.iv_playaudio);
                TextView audioName = (TextView) view_item.findViewById(R.id.tv_audio_name);
                TextView audioTime = (TextView) view_item.findViewById(R.id.tv_audio_time);

                audioName.setText(album.getAudioList().get(j).getName());
                audioTime.setText(DateUtils.formatDuration(album.getAudioList().get(j).getDuration()));
                view_item.setLayoutParams(linearParams);
                // playAudition reads this index tag to find the matching audio item.
                auditionPlayIcons[j].setTag(j);
                auditionPlayIcons[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playAudition(v);
                    }
                });

                auditionLayout.addView(view_item);
            }
        } else {
            auditionRelativeLayout.setVisibility(View.GONE);
            noticeTopView.setVisibility(View.GONE);
        }
    }

    /**
     * If the tapped audition is already the current item, compared by audio URL, and playMode is
     * 0, the tap toggles pause and resume. Otherwise it replaces the service playlist and starts
     * the tapped item.
     */
    private void playAudition(View v) {
        int index = (int) v.getTag();
        if (AudioPlayService.currentItem != null &&
                album.getAudioList().get(index).getAudioUrl() != null
                && AudioPlayService.currentItem.getAudioUrl().equals(album.getAudioList().get(index).getAudioUrl()) &&
                AudioPlayService.playMode == 0) {
            // playState 1 leads to pausePlayback; any other state leads to resumePlayback.
            if (AudioPlayService.playState == 1) {
                AppApplication.audioPlayService.pausePlayback();
            } else {
                AppApplication.audioPlayService.resumePlayback();
            }
        } else {
            // The shared static playlist is replaced by the album's full audition list, not just
            // the tapped item; playlistEnabled is set, and then playItem starts the entry at index
            // with mode 0.
            AudioPlayService.playList.clear();
            AudioPlayService.playList.addAll(album.getAudioList());
            AudioPlayService.playlistEnabled = true;
            AppApplication.audioPlayService.playItem(album.getAudioList().get(index), 0);
        }
    }

    /**
     * EventBus handler run on the main thread for each LoadState. It ignores the event's contents
     * and repaints every audition icon from the static service state.
     */
    public void onEventMainThread(LoadState playerstate) {
        // the audition icons exist only once an album with auditions has been bound, and at most ten of them
        if (auditionPlayIcons == null) {
            return;
        }
        // Stops at the end of the audio list, at the end of the icon array, or at the first null
        // icon, whichever comes first; with 12 auditions only icons 0 to 9 exist, so it stops at
        // 10.
        for (int j = 0; j < album.getAudioList().size() && j < auditionPlayIcons.length && auditionPlayIcons[j] != null; j++) {
            // Items are matched by id here, whereas playAudition matches by URL. Only the current
            // item in mode 0 with playState 1 gets the play icon; every other row shows the stop
            // icon.
            if (AudioPlayService.currentItem != null
                    && AudioPlayService.currentItem.getId() == album.getAudioList().get(j).getId()
                    && AudioPlayService.playMode == 0) {
                if (AudioPlayService.playState == 1) {
                    auditionPlayIcons[j].setImageResource(R.drawable.icon_album_audio_play);

                } else {
                    auditionPlayIcons[j].setImageResource(R.drawable.icon_album_audio_stop);
                }
            } else {
                auditionPlayIcons[j].setImageResource(R.drawable.icon_album_audio_stop);
            }
        }
    }

    /**
     * Lists every entry of album.getTags() as a comment row with user name, time and content. When
     * there are none, it shows the empty placeholder and relabels the all-comments button.
     */
    private void initComments() {
        commentList.removeAllViews();
        if (album.getTags() != null && album.getTags().size() > 0) {
            noCommentLayout.setVisibility(View.GONE);
            for (int j = 0; j < album.getTags().size(); j++) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View view_comment = LayoutInflater.from(rootView.getContext()).inflate(R.layout.itemview_paidalbum_audio_comment, null);
                TextView userName = (TextView) view_comment.findViewById(R.id.tv_user_name);
                TextView comment_time = (TextView) view_comment.findViewById(R.id.tv_comment_time);
                TextView comment = (TextView) view_comment.findViewById(R.id.tv_album_comment);

                userName.setText(album.getTags().get(j).getUserName());
                comment_time.setText(album.getTags().get(j).getCommentTime());
                comment.setText(album.getTags().get(j).getContent());
                view_comment.setLayoutParams(linearParams);
                commentList.addView(view_comment);
            }
        } else {
            noCommentLayout.setVisibility(View.VISIBLE);
            commentAllButton.setText("发表评论");
        }
    }

    /**
     * Central click dispatcher. Most branches first call redirectIfNotLoggedIn, which opens the
     * login screen and returns true when there is no logged-in user, so the branch's action is
     * skipped.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_album_comment_all:
                if (!redirectIfNotLoggedIn()) {
                    Intent intent = new Intent();
                    intent.putExtra("album", album);
                    // With existing comments, the full comment list opens. Without any, the
                    // comment form opens only when isDownloadable() is true and getLengthValue()
                    // differs from the user's id; every other case just shows a toast.
                    if (album.getTags() != null && album.getTags().size() > 0) {
                        intent.setClass(rootView.getContext(), AlbumCommentActivity.class);
                        startActivityForResult(intent, 104);
                    } else {
                        if (album.isDownloadable()) {
                            if (album.getLengthValue() == AppApplication.currentUser.getUserId()) {
                                ToastUtil.show(rootView.getContext(), "自己不能发表评论哦~");
                                return;
                            }
                            intent.setClass(rootView.getContext(), AlbumCommentReportActivity.class);
                            startActivityForResult(intent, 104);
                        } else {
                            ToastUtil.show(rootView.getContext(), "要先购买专辑才能发表评论哦~");
                        }
                    }
                }

                break;
            case R.id.tv_buy:
                if (!redirectIfNotLoggedIn()) {
                    Intent buyIntent = new Intent();
                    List<Album> albumList = new ArrayList<>();
                    albumList.add(album);
                    buyIntent.putExtra("albumList", (Serializable) albumList);
                    // totalprice is parsed from the same string shown as the price: getTitle()
                    // when isFree() is true, otherwise getCategory(). "12" becomes 12.0, and a
                    // non-numeric string makes parseDouble throw NumberFormatException.
                    double totalprice = album.isFree() ? Double.parseDouble(album.getTitle()) : Double.parseDouble(album.getCategory());
                    buyIntent.putExtra("totalprice", totalprice);
                    buyIntent.setClass(rootView.getContext(), AlbumOrdersActivity.class);
                    startActivityForResult(buyIntent, 104);
                }

                break;
            case R.id.iv_wish:
            case R.id.iv_wish_top:
                if (!redirectIfNotLoggedIn()) {
                    // Opening the wish list hides both red dots, whichever are showing.
                    if (wishRedDot.getVisibility() == View.VISIBLE) {
                        wishRedDot.setVisibility(View.GONE);
                    }
                    if (wishRedDotTop.getVisibility() == View.VISIBLE) {
                        wishRedDotTop.setVisibility(View.GONE);
                    }
                    Intent wishIntent = new Intent();
                    wishIntent.setClass(rootView.getContext(), WishListActivity.class);
                    // The wish list is started with 207, the same value that onActivityResult
                    // compares against the result code.
                    startActivityForResult(wishIntent, 207);
                }

                break;
            case R.id.iv_report:
                // Shows a one-item dialog first. Tapping it dismisses the dialog and only then
                // checks login, before opening ReportActivity with fromType 3 and the album id
                // narrowed to int.
                final NoMasterAlertDialog dialog = new NoMasterAlertDialog(rootView.getContext());
                dialog.setMessageText("举报该专辑");
                dialog.setMessageSize(200, 55);
                dialog.setMessageBackground("#FFFFFF");
                dialog.setMessageColor("#333333");
                dialog.setBackgroundClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!redirectIfNotLoggedIn()) {
                            Intent intent = new Intent();
                            intent.putExtra("fromType", 3);
                            intent.putExtra("exception_rel_id", (int) album.getId());
                            intent.setClass(rootView.getContext(), ReportActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.iv_share_album:
            case R.id.layout_share_album:
            case R.id.iv_sharealbum_top:
                ShareHelper.shareAlbum(album);
                break;
            case R.id.layout_off_line:
                if (!redirectIfNotLoggedIn()) {
                    Intent downLoadIntent = new Intent();
                    downLoadIntent.setClass(rootView.getContext(), AlbumDownLoadActivity.class);
                    downLoadIntent.putExtra("album", album);
                    startActivity(downLoadIntent);
                }
                break;
            case R.id.tv_add_wish:
                if (!redirectIfNotLoggedIn()) {
                    // Acts only while isHot() is false, so taps after a successful add do nothing.
                    // The animation starts before addWish is called, without waiting for the
                    // presenter's answer.
                    if (!album.isHot()) {
                        playWishAnimation();
                        presenter.addWish(AppApplication.currentUser.getUserId(), 0L, album.getId());
                    }
                }
                break;
            case R.id.tv_creation_story:
                Intent storyIntent = new Intent();
                storyIntent.setClass(rootView.getContext(), CreateStoryActivity.class);
                storyIntent.putExtra("album", album);
                startActivityForResult(storyIntent, 104);
                break;
            // Opens the producer's home page without a login check. The SongDetail passed along
            // carries getLength() as id, getNickname() as title and getAvatar() as subtitle.
            case R.id.iv_producer_head:
                SongDetail user = new SongDetail();
                user.setId(album.getLength());
                user.setTitle(album.getNickname());
                user.setSubtitle(album.getAvatar());
                Intent userIntent = new Intent();
                userIntent.putExtra("user", user);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing UserHomePageActivity in the task is
                // reused and the activities above it are closed.
                userIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                userIntent.setClass(rootView.getContext(), UserHomePageActivity.class);
                startActivity(userIntent);
                break;
        }
    }

    /**
     * 播放想听动画
     */
    public void playWishAnimation() {
        //1. 起始位置
        int[] location = new int[2];
        // Flies a heart from the add-wish label toward a wish icon, shrinking it to a tenth of its
        // size over two seconds. The heart view and the target depend on which floating bars are
        // visible.
        addWishText.getLocationOnScreen(location);
        int startX, endX;
        int startY, endY;
        startX = location[0];
        startY = location[1];
        //2. 终点位置
        if (topRelativeLayout.getVisibility() == View.VISIBLE) {
            if (bottomRelativeLayout.getVisibility() == View.VISIBLE) {
                redHeartTwo.setVisibility(View.VISIBLE);
                int[] endLocation = new int[2];
                wishIconTop.getLocationOnScreen(endLocation);
                endX = endLocation[0];
                endY = endLocation[1];
            } else {
                redHeart.setVisibility(View.VISIBLE);
                redHeart.setPadding(addWishText.getWidth() / 2, 0, 0, 20);
                int[] endLocation = new int[2];
                wishIconTop.getLocationOnScreen(endLocation);
                endX = endLocation[0] + wishIcon.getWidth() / 2;
                endY = endLocation[1] + wishIcon.getWidth() / 2;
            }
        } else {
            redHeart.setVisibility(View.VISIBLE);
            redHeart.setPadding(addWishText.getWidth() / 2, 0, 0, 20);
            int[] endLocation = new int[2];
            wishIcon.getLocationOnScreen(endLocation);
            endX = endLocation[0] + wishIcon.getWidth() / 2;
            endY = endLocation[1] + wishIcon.getWidth() / 2;
        }

        // 动画集合
        flyAnimation = new AnimationSet(true);
        //位移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0, endX - startX, 0, endY - startY);
        //缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f);

        //添加动画
        flyAnimation.addAnimation(scaleAnimation);
        // The translation covers the distance from the label to the target; for example, a start
        // of (100, 800) and a target of (640, 90) give (540, -710). AnimationSet(true) makes both
        // parts share one interpolator.
        flyAnimation.addAnimation(translateAnimation);

        //设置动画时间
        flyAnimation.setDuration(2000);
        // Which heart animates depends only on the bottom bar's visibility.
        if (bottomRelativeLayout.getVisibility() == View.VISIBLE) {
            redHeartTwo.setAnimation(flyAnimation);
            redHeartTwo.startAnimation(flyAnimation);
        } else {
            redHeart.setAnimation(flyAnimation);
            redHeart.startAnimation(flyAnimation);
        }
        // The listener is attached after startAnimation. When the animation ends, both hearts are
        // cleared and hidden, whichever one flew.
        flyAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                redHeart.clearAnimation();
                redHeart.setVisibility(View.GONE);
                redHeartTwo.clearAnimation();
                redHeartTwo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles returns from the wish list, comment, order and story screens: result 207 may reset
     * the wish label and reload, and result 104 reloads. A null Intent skips everything, including
     * the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (resultCode == 207) {
                List<Album> delAlbum = (List<Album>) data.getSerializableExtra("delAlbumList");
                List<Long> albumId = (List<Long>) data.getSerializableExtra("albumId");
                // If this album's id is in delAlbumList, the label returns to the add text in
                // green and setHot(false) lets a later tap add the wish again.
                if (delAlbum != null && delAlbum.size() > 0) {
                    for (int k = 0; k < delAlbum.size(); k++) {
                        if (delAlbum.get(k).getId() == album.getId()) {
                            addWishText.setText(R.string.album_add_wishlist);
                            addWishText.setTextColor(Color.parseColor("#5dc215"));
                            album.setHot(false);
                        }
                    }
                }
                // Each entry in the returned albumId list that matches this album sets
                // albumChanged on the activity and triggers a reload.
                if (albumId != null && albumId.size() > 0) {
                    for (int k = 0; k < albumId.size(); k++) {
                        if (albumId.get(k) == album.getId()) {
                            activity.albumChanged = true;
                            presenter.load(AppApplication.currentUser.getUserId(), album, album.getPosition());
                        }
                    }
                }
            } else if (resultCode == 104) {
                presenter.load(AppApplication.currentUser.getUserId(), album, album.getPosition());
            }
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * When AppUtils.isLoggedIn is false or the current user id is 0, starts LoginActivity with
     * into_type 1 and returns true; callers skip their action on true.
     */
    private boolean redirectIfNotLoggedIn() {
        if (!AppUtils.isLoggedIn || AppApplication.currentUser.getUserId() == 0) {
            Intent intent = new Intent();
            intent.putExtra("into_type", 1);
            intent.setClass(rootView.getContext(), LoginActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Unregisters from EventBus before the superclass teardown, pairing the register call in
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 点开和收起的触发器
     */
    private class SynopsisToggleListener implements View.OnClickListener {
        /**
         * Flips on each click. It starts false, which matches the collapsed state that bindAlbum
         * sets up.
         */
        boolean expanded;
        @Override
        public void onClick(View v) {
            expanded = !expanded;
            synopsisLong.clearAnimation();
            // Animates from the current height, so a click during a running animation starts from
            // wherever clearAnimation left the previous one.
            final int height = synopsisLong.getHeight();
            final int delta;
            // Expanding targets getLineCount() lines and collapsing targets synopsisMaxLines
            // lines; for example, a line height of 40, 10 lines and a current height of 160 give a
            // delta of 240 and a 400-pixel target.
            if (expanded) {
                delta = synopsisLong.getLineHeight() * synopsisLong.getLineCount()
                        - height;
                synopsisSpread.setText(R.string.paid_album_synopsis_retract);
            } else {
                delta = synopsisLong.getLineHeight() * synopsisMaxLines
                        - height;
                synopsisSpread.setText(R.string.paid_album_synopsis_spread);
            }
            // The anonymous Animation leaves the Transformation untouched and only sets the
            // TextView height each frame; halfway through a delta of 240 from 160, the height is
            // 280.
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime,
                                                   Transformation t) {
                    synopsisLong.setHeight((int) (height + delta * interpolatedTime));
                }
            };
            // The same 200 ms duration is used for expanding and collapsing.
            animation.setDuration(200);
            synopsisLong.startAnimation(animation);
        }
    }

}
