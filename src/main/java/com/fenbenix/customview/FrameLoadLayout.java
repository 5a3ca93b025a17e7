/*
 * An abstract frame layout that stacks a loading view, a data-error view and a network-error view
 * over its content and shows one at a time according to an integer state. State 0 or 1 shows
 * loading, 2 the data error, 3 the network error, and 4 the content view. Subclasses supply the
 * content through createStateView, which is created the first time state 4 is shown and reused
 * after that via onStateViewReused. setState only stores the value, so callers follow it with
 * updateVisibility. Every retry button calls reload, which moves an error state back to 1,
 * refreshes the views and calls the onStateUpdated hook.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

public abstract class FrameLoadLayout extends FrameLayout {
    public View dataErrorView;
    public ImageView errorImage;
    public TextView errorText;
    public Button refreshButton;
    public Button noDataButton;
    private View loadingView;
    private View networkErrorView;
    private View stateView;
    private EasyLayerFrameLayout loadingLayout;

    /**
     * Starts at 0, so the loading view shows until a state is set.
     */
    private int state = 0;

    private Context context;

    /**
     * The codes match the integer states 2, 3 and 4; the class itself stores state as an int, so
     * the enum is converted with getCode.
     */
    public enum LoadState {
        //数据为空
        empty(2),
        //数据错误
        error(3),
        success(4);

        int code;

        public int getCode() {
            return code;
        }

        LoadState(int code) {
            this.code = code;
        }
    }

    public FrameLoadLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FrameLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FrameLoadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The order of addView sets the drawing order: the network-error view sits above the
        // data-error view, which sits above loading. The content view, added later, ends up on top
        // of all three.
        loadingView = createLoadingView();
        if (loadingView != null) {
            addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        dataErrorView = createDataErrorView();
        if (dataErrorView != null) {
            addView(dataErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        networkErrorView = createNetworkErrorView();
        if (networkErrorView != null) {
            addView(networkErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void updateVisibility() {
        // Exceptions raised while switching the three overlay views are printed and swallowed; the
        // content-view handling below runs outside the try.
        try {
            if (loadingView != null) {
                loadingView.setVisibility(state == 0 || state == 1 ? VISIBLE : INVISIBLE);
                if (loadingView.getVisibility() == INVISIBLE) {
                }
            }
            if (dataErrorView != null)
                dataErrorView.setVisibility(state == 2 ? VISIBLE : INVISIBLE);

            if (networkErrorView != null)
                networkErrorView.setVisibility(state == 3 ? VISIBLE : INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The content view is built once, on the first switch to state 4, and only made visible
        // again on later switches.
        if (state == 4) {
            loadingLayout.showContent();
            if (stateView == null) {
                stateView = createStateView();
                addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } else {
                onStateViewReused();
            }
            stateView.setVisibility(VISIBLE);
        } else {
            if (stateView != null) {
                stateView.setVisibility(INVISIBLE);
            }
        }

    }

    public void reload() {
        // Error states 2 and 3 go back to 1 so the loading view appears. A state of 4 is left
        // unchanged without refreshing the views; only the hook runs.
        if (state == 2 || state == 3) {
            state = 1;
        }

        if (state == 1 || state == 0) {
            updateVisibility();
        }

        onStateUpdated();
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void onStateUpdated() {
    }

    public void onStateViewReused() {
    }

    /**
     * 创建内容视图
     */
    public abstract View createStateView();

    /**
     * 加载视图
     *
     * @return 加载视图
     */
    private View createLoadingView() {
        // Both loading-layout callbacks route to reload, the same as the two error screens' retry
        // buttons.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.attach_loading, null);
        loadingLayout = (EasyLayerFrameLayout) view.findViewById(R.id.iv_yishuo);
        loadingLayout.setNetWorkErrorView(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        loadingLayout.setGetDataErrorView(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        return view;
    }

    /**
     * 网络报错视图
     *
     * @return 网络报错视图
     */
    private View createNetworkErrorView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.attach_public_networkerror, null);
        Button btn_refresh = (Button) view.findViewById(R.id.btn_netWorkErrorRefresh);
        btn_refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        return view;
    }

    /**
     * 数据错误视图
     *
     * @return 数据错误视图
     */
    private View createDataErrorView() {

        // Image, text and buttons are kept in public fields so other code can change the error
        // content; noDataButton gets no listener here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.attach_public_getdataerror, null);
        errorImage = (ImageView) view.findViewById(R.id.iv_getDataError);
        errorText = (TextView) view.findViewById(R.id.tv_getDataError);
        refreshButton = (Button) view.findViewById(R.id.btn_noDataRefresh);
        noDataButton=(Button)view.findViewById(R.id.btn_noData);
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        return view;
    }
}
