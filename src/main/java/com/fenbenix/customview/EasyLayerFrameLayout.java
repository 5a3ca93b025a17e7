/*
 * A FrameLayout that lays one status overlay (loading, data error, network error or no data) over
 * its own children. Each show method removes the current overlay, makes the other children
 * INVISIBLE and appends the chosen overlay as the last child, recording its index in overlayIndex;
 * showContent removes it and makes the children VISIBLE. Overlay views are inflated on first need
 * and reused, so the set methods may run before or after the matching show method. The constructor
 * already picks an overlay from the network state and PushHandler.connected, and onFinishInflate
 * moves it after the inflated children.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.net.PushHandler;

/**
 * 相应网络状态页面的自定义FrameLayout
 */

public class EasyLayerFrameLayout extends FrameLayout {

    /**
     * 自定义FrameLayout中的索引
     */
    private int overlayIndex = -1;

    /**
     * 加载视图
     */
    private View loadingView;

    /**
     * 数据加载失败视图
     */
    private View dataErrorView;

    /**
     * 网络错误视图
     */
    private View networkErrorView;

    /**
     * 没有数据时的视图
     */
    private View noDataView;

    /**
     * 布局加载工具
     */
    private LayoutInflater inflater;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public EasyLayerFrameLayout(Context context) {
        super(context);
        this.context = context;
        initState();
    }

    /**
     * 构造器
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    public EasyLayerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initState();
    }

    /**
     * 构造器
     *
     * @param context  上下文
     * @param attrs    属性集合
     * @param defStyle 默认风格
     */
    public EasyLayerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initState();
    }

    /**
     * 初始化状态
     */
    private void initState() {
        // inflater must be set before any show method runs, since each may inflate its overlay.
        this.inflater = LayoutInflater.from(context);
        // No network shows the network error; a network without PushHandler.connected shows the
        // data error; otherwise loading.
        if (!NetworkUtil2.isNetworkAvailable(context)) {
            showNetworkError();
        } else if (!PushHandler.connected) {
            showDataError();
        } else {
            showLoading();
        }
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        // Removing the old overlay first makes getChildCount() the index the new overlay takes in
        // addView.
        setChildrenVisible(false);
        overlayIndex = getChildCount();

        //加载图标的旋转效果
        if (loadingView == null) {
            // Inflated without a parent, so the layout root's own layout params are dropped and
            // addView supplies defaults.
            loadingView = inflater.inflate(R.layout.attach_public_loading, null);
            ImageView loadingIcon = (ImageView) loadingView.findViewById(R.id.iv_yishuo);
            RotateAnimation ra = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            ra.setDuration(800L);
            // An 800 ms turn about the icon's centre, repeated 50 times after the first, stops
            // after about 40.8 s. It is set up only at first inflation, and reuses keep it.
            ra.setRepeatCount(50);
            loadingIcon.setAnimation(ra);
            loadingIcon.startAnimation(ra);
        }
        addView(loadingView);
    }

    /**
     * 显示数据加载失败
     */
    public void showDataError() {
        setChildrenVisible(false);
        overlayIndex = getChildCount();
        if (dataErrorView == null) {
            dataErrorView = inflater.inflate(R.layout.attach_public_getdataerror, null);
        }
        addView(dataErrorView);
    }

    /**
     * 显示网络错误
     */
    public void showNetworkError() {
        setChildrenVisible(false);
        overlayIndex = getChildCount();
        if (networkErrorView == null) {
            networkErrorView = inflater.inflate(R.layout.attach_public_networkerror, null);
        }
        addView(networkErrorView);
    }

    /**
     * 显示没有数据
     */
    public void showNoData() {
        setChildrenVisible(false);
        overlayIndex = getChildCount();
        if (noDataView == null) {
            noDataView = inflater.inflate(R.layout.attach_public_nodatabase, null);
        }
        addView(noDataView);
    }

    /**
     * 显示其他内容
     */
    public void showContent() {
        setChildrenVisible(true);
    }

    /**
     * 设置数据错误视图
     *
     * @param listener 按钮刷新监听
     */
    public void setGetDataErrorView(OnClickListener listener) {
        if (dataErrorView == null) {
            dataErrorView = inflater.inflate(R.layout.attach_public_getdataerror, null);
        }
        // A null listener leaves an earlier one on the button.
        if (listener != null) {
            View btnRefresh = dataErrorView.findViewById(R.id.btn_noDataRefresh);
            btnRefresh.setOnClickListener(listener);
        }

    }

    /**
     * 设置数据错误视图
     *
     * @param iconRes     图标
     * @param hint        提示
     * @param refreshText 文字提示
     * @param listener    刷新监听
     */
    public void setDataErrorView(int iconRes, String hint, String refreshText, OnClickListener listener) {
        if (dataErrorView == null) {
            dataErrorView = inflater.inflate(R.layout.attach_public_getdataerror, null);
        }
        Button btnRefresh = (Button) dataErrorView.findViewById(R.id.btn_noDataRefresh);
        // Only a positive resource id replaces the image and only a non-null hint replaces the
        // text; otherwise the layout's own content stays.
        if (iconRes > 0) {
            ImageView ivDataError = (ImageView) dataErrorView.findViewById(R.id.iv_getDataError);
            ivDataError.setImageResource(iconRes);
        }
        if (hint != null) {
            TextView textView = (TextView) dataErrorView.findViewById(R.id.tv_getDataError);
            textView.setText(hint);
        }
        if (listener != null && btnRefresh != null) {
            btnRefresh.setText(refreshText);
        }
        // Set in every case, so a null listener clears an earlier one; refreshText is shown only
        // when a listener is given.
        btnRefresh.setOnClickListener(listener);
    }

    /**
     * 设置网络错误视图
     *
     * @param listener 按钮刷新监听
     */
    public void setNetWorkErrorView(OnClickListener listener) {
        if (networkErrorView == null) {
            networkErrorView = inflater.inflate(R.layout.attach_public_networkerror, null);
        }
        if (listener != null) {
            Button button = (Button) networkErrorView.findViewById(R.id.btn_netWorkErrorRefresh);
            button.setOnClickListener(listener);
        }
    }

    /**
     * 设置自定义的没有数据视图
     *
     * @param view 自定义的控件
     */
    public void setNoDataShowView(View view) {
        // null restores a fresh default view, dropping any earlier changes; the new view appears
        // at the next showNoData.
        if (view == null) {
            noDataView = inflater.inflate(R.layout.attach_public_nodatabase, null);
        } else {
            noDataView = view;
        }
    }

    /**
     * 设置没有数据的展示视图
     *
     * @param iconRes 图标
     * @param hint    提示
     */
    public void setNoDataView(int iconRes, String hint) {
        if (noDataView == null) {
            noDataView = inflater.inflate(R.layout.attach_public_nodatabase, null);
        }
        if (iconRes > 0) {
            ImageView ivNoDataBase = (ImageView) noDataView.findViewById(R.id.iv_noDataBase);
            ivNoDataBase.setImageResource(iconRes);
        }
        if (hint != null) {
            TextView textView = (TextView) noDataView.findViewById(R.id.tv_noDataHint);
            textView.setText(hint);
        }
    }

    /**
     * 设置子控件可见
     *
     * @param visible 可见
     */
    private synchronized void setChildrenVisible(boolean visible) {
        // The overlay is removed before the loops, so only the other children are hidden or shown;
        // INVISIBLE keeps their layout space.
        if (overlayIndex != -1) {
            removeViewAt(overlayIndex);
            overlayIndex = -1;
        }
        if (visible) {
            for (int i = 0; i < this.getChildCount(); i++) {
                getChildAt(i).setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < this.getChildCount(); i++) {
                getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The constructor ran before the XML children were added, so its overlay sits at index 0
        // beneath them. With two XML children, the overlay is taken from 0 and removed, the
        // children now at 0 and 1 are hidden, and it is re-added at index 2.
        if (overlayIndex != -1) {
            View overlay = getChildAt(overlayIndex);
            setChildrenVisible(false);
            overlayIndex = getChildCount();
            addView(overlay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the context reference is cleared on detach; the configured overlays are kept for a
        // reattach, and inflater still holds the old context.
        context = null;
        super.onDetachedFromWindow();
    }
}
