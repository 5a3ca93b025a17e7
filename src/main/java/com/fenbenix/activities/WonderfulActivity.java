/*
 * Lists activity entries as picture cards, each with a description and an ended or ongoing badge,
 * and opens SquareActivity for a tapped entry. onCreate asks PlaySettingsBridge for page 0.
 * Results arrive through onLoaded, which only buffers them in pendingItems and posts MSG_UPDATE;
 * the Handler then moves them into items, the list the adapter reads, and refreshes the list.
 * Errors switch the loading layer to a network-error or data-error view, and both views retry by
 * loading page 0 again.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.square.SquareActivity;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.ad.callback.CountCallback;
import com.fenbenix.presenter3.PlaySettingsBridge;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/********************************
 * 功能描述: 精彩活动
 ******************************/

public class WonderfulActivity extends Activity implements View.OnClickListener, CountCallback {
    private WonderfulAdapter adapter;
    private ListView listView;
    private EasyLayerFrameLayout loadLayout;
    /**
     * Backs the adapter; only the MSG_UPDATE handler adds to it.
     */
    private List<AlbumDetail> items = new ArrayList<>();
    private int screenWidth;
    /**
     * Buffer that onLoaded fills and the MSG_UPDATE handler drains.
     */
    private List<AlbumDetail> pendingItems = new ArrayList<>();
    private final int MSG_UPDATE = 200;

    private PlaySettingsBridge presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wonderfulactivity_main);
        // 设置状态栏背景颜色
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initViews();
        initListeners();

        // Card pictures span this width, and getView derives their height from it.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        presenter = new PlaySettingsBridge(this, this);
        // The result is applied through the handler's message queue after onCreate returns, so the
        // adapter set up below already exists when notifyDataSetChanged runs.
        presenter.loadPage(0);
        adapter = new WonderfulAdapter();
        listView.setOnItemClickListener(new ItemClickListener());
        listView.setAdapter(adapter);
    }

    public void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        loadLayout = (EasyLayerFrameLayout) findViewById(R.id.rl_fanslist_spare);
    }

    public void initListeners() {
        Button btn_fanslistback = (Button) findViewById(R.id.btn_fansback);
        btn_fanslistback.setOnClickListener(this);

        loadLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry asks for page 0 again, the same page as the first load.
                presenter.loadPage(0);
            }
        });
        loadLayout.setGetDataErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadPage(0);
            }
        });
    }

    @Override
    public void onLoaded(List<AlbumDetail> data) {
        // Results are queued here instead of being applied, so the list itself only changes on the
        // main thread where the handler runs.
        pendingItems.addAll(data);
        if (handler != null) {
            handler.sendEmptyMessage(MSG_UPDATE);
        }
    }

    @Override
    public void onError(int errCode) {
        // Error code 504 shows the network error view; every other code shows the data error view.
        if (errCode == 504) {
            loadLayout.showNetworkError();
        } else {
            loadLayout.showDataError();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_fansback:
                finish();
                break;
        }
    }

    public class WonderfulAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(WonderfulActivity.this).inflate(R.layout.itemview_wonderful_activity, null);
                holder.pictureView = (ImageView) convertView.findViewById(R.id.iv_picture);
                holder.statusView = (ImageView) convertView.findViewById(R.id.is_keepon);
                holder.descView = (TextView) convertView.findViewById(R.id.tv_describe);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A picture is requested only when the image URL is non-null and non-empty.
            if (items.get(position).getImageUrl() != null && items.get(position).getImageUrl().length() > 0) {
                ImageLoader.getInstance().display(items.get(position).getImageUrl(), holder.pictureView);
            }
            holder.descView.setText(items.get(position).getDescription());
            if (items.get(position).isEnded()) {
                holder.statusView.setImageResource(R.drawable.icon_wonderful_end);
            } else {
                holder.statusView.setImageResource(R.drawable.icon_wonderful_process);
            }

            // Each picture fills the screen width, and its height is (width - 25) / 2 in integer
            // pixels, e.g. a width of 1080 gives a height of 527.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.
                    LayoutParams(screenWidth, (screenWidth - 25) / 2);
            holder.pictureView.setLayoutParams(layoutParams);

            return convertView;
        }
    }

    /**
     * Keeps the three child views in the row's tag so that recycled rows skip findViewById.
     */
    class ViewHolder {
        private ImageView pictureView;
        private ImageView statusView;
        private TextView descView;
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // Passes the whole entry as the serializable square extra.
            intent.putExtra("square", (Serializable) items.get(position));

            intent.setClass(WonderfulActivity.this, SquareActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Created when the activity is constructed on the main thread, so it exists before onLoaded
     * can run and handles its messages on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE:
                    // A non-empty buffer shows the content and hides the loading layer; an empty
                    // result, e.g. a page with no entries, shows the no-data view instead.
                    if (pendingItems.size() > 0 && pendingItems != null) {
                        loadLayout.showContent();
                        if (loadLayout.getVisibility() == View.VISIBLE) {
                            loadLayout.setVisibility(View.GONE);
                        }
                        items.addAll(pendingItems);
                        // Clearing the buffer after copying keeps a later MSG_UPDATE from adding
                        // the same entries twice.
                        pendingItems.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        loadLayout.showNoData();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
