/*
 * Shows the current user's voice favorite folders in a swipeable list and lets the user create,
 * rename or delete folders. When launched with the isAddAudio extra, tapping a folder adds a list
 * of Audio items to that folder instead of opening it. All loading and changes go through a
 * CollectPresenter built in onCreate. The presenter reports back through the CollectView methods
 * here, which switch the layered layout's states, refill the list or show toasts. Both ways out,
 * back and a successful add, return result code 789 with a boolean addSuccess extra.
 */
package com.fenbenix.activities.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.SwipeListView;
import com.fenbenix.customview.dialog.ConfirmCancelDialog;
import com.fenbenix.customview.dialog.CreateCollectDialog;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Point;
import com.fenbenix.model.TransferInfo;
import com.fenbenix.ad.callback.NoteCallbacks.CollectPresenter;
import com.fenbenix.ad.callback.NoteCallbacks.CollectView;
import com.fenbenix.presenter4.GroupPresenter;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends Activity implements OnClickListener, OnItemClickListener, OnItemLongClickListener, CollectView {

    /**
     * Rows shown by the adapter; positions from the list, delete buttons and confirmDelete all
     * index into it, and onLoaded replaces its contents wholesale.
     */
    private ArrayList<TransferInfo> collects = new ArrayList<TransferInfo>();

    /**
     * Read from the isAddAudio extra; it switches item clicks from opening a folder to adding
     * audioList to the tapped folder.
     */
    private boolean addAudio;
    /**
     * Audio items waiting to be added, taken either from the static AppUtils.voiceList or from the
     * audioList intent extra.
     */
    private ArrayList<Audio> audioList = new ArrayList<Audio>();
    private EasyLayerFrameLayout easyLayerLayout;
    /**
     * Set by a long press and read by the input dialog's confirm listener in rename mode.
     */
    private String oldName;
    private long collectId;
    // 0：创建收藏夹，1：修改名称
    private int editMode = 0;
    private SwipeListView collectListView;
    private CollectAdapter collectAdapter;
    // 自定义对话框
    private CreateCollectDialog inputDialog;
    private ConfirmCancelDialog confirmDialog;
    private LoadingDialog loadingDialog;

    /**
     * Built in onCreate after the adapter exists, so an onLoaded callback always has an adapter to
     * notify.
     */
    private CollectPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect); // 设置加载的布局文件
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        EventBus.getDefault().register(this);

        // 设置监听器
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_create).setOnClickListener(this);

        easyLayerLayout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
        // Both error views retry with the same call and flag as the first load in onCreate.
        easyLayerLayout.setNetWorkErrorView(new OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.loadFavorites(AppApplication.currentUser.getUserId(),
                        true);

            }
        });
        easyLayerLayout.setGetDataErrorView(new OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.loadFavorites(AppApplication.currentUser.getUserId(),
                        true);
            }
        });

        // 初始化语音收藏夹列表视图
        collectListView = (SwipeListView) findViewById(R.id.lv_collect_list);
        collectListView.setOnItemClickListener(this);
        collectListView.setOnItemLongClickListener(this);
        initDialogs();

        Intent intent = getIntent();
        addAudio = intent.getBooleanExtra("isAddAudio", false);
        if (addAudio) {
            // A shared list holding more than 300 items is copied and then cleared; otherwise the
            // list comes from the intent. For example, 301 items are taken from
            // AppUtils.voiceList, while 300 are read from the serializable extra.
            if (AppUtils.voiceList.size() > 300) {
                audioList.addAll(AppUtils.voiceList);
                AppUtils.voiceList.clear();
            } else {
                audioList = (ArrayList<Audio>) intent.getSerializableExtra("audioList");
            }
        }

        collectAdapter = new CollectAdapter();
        collectListView.setAdapter(collectAdapter);

        presenter = new GroupPresenter(this, ScreenUtil.createFavoritesPresenter(this), ScreenUtil.createAddFavoriteModel(this), ScreenUtil.createDeleteFavoriteModel(this), ScreenUtil.createEditFavoriteNameModel(this), ScreenUtil.createAddFavoriteVoicesModel(this) );
        presenter.loadFavorites(AppApplication.currentUser.getUserId(), true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread; only a Point whose y is 30 or 31 triggers a
     * reload, and every other value is ignored.
     */
    public void onEventMainThread(Point point) {
        if (point.getY() == 30 || point.getY() == 31) {
            presenter.loadFavorites(
                    AppApplication.currentUser.getUserId(), false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //回调时重新加载数据
        // Reloads after any returned activity, whatever the request or result code, so changes
        // made in CollectVoiceListActivity (started with 999) show up here.
        presenter.loadFavorites(AppApplication.currentUser.getUserId(), false);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                Intent intent = new Intent();
                intent.putExtra("addSuccess", false);
                // Same result as the hardware back key in onKeyDown: code 789 with addSuccess
                // false.
                setResult(789, intent);
                this.finish();
                break;
            case R.id.btn_create:
                // The input dialog is not opened here; only showCreateDialog opens it in create
                // mode.
                presenter.requestCreate();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("addSuccess", false);
            setResult(789, intent);
            this.finish();
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
        // Taps are ignored while a row is swiped open.
        if (collectListView.isItemClosed()) {
            long collectIdValue = collects.get(position).getId();
            if (addAudio) {
                // Reverses audioList in place through a copy, for example [a, b, c] becomes [c, b,
                // a]. Because the field itself is reversed, a second tap sends the items in their
                // original order again.
                List<Audio> list = new ArrayList<Audio>();
                if (list.size() > 0) {
                    list.clear();
                }
                list.addAll(audioList);
                audioList.clear();
                for (int i = list.size() - 1; i >= 0; i--) {
                    audioList.add(list.get(i));
                }

                presenter.add(
                        AppApplication.currentUser.getUserId(), collectIdValue, audioList);
            } else {
                Intent intent = new Intent();
                intent.putExtra("userId",
                        AppApplication.currentUser.getUserId());
                intent.putExtra("collect", collects.get(position));
                intent.setClass(this, CollectVoiceListActivity.class);
                startActivityForResult(intent, 999);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Long press opens rename only when no row is swiped open and the folder is not the
        // default one. It always returns true, which consumes the press so onItemClick does not
        // also fire.
        if (collectListView.isItemClosed()) {
            if (!collects.get(position).getName().equals("默认收藏夹")) {
                oldName = collects.get(position).getName();
                collectId = collects.get(position).getId();
                editMode = 1;
                inputDialog.setTitleText("修改名称");
                inputDialog.setNameHint("请输入新名称");
                inputDialog.setNameText(oldName);
                // Puts the cursor after the last character of the current name.
                inputDialog.setNameSelection(oldName.length());
                inputDialog.show();
            }
        }
        return true;
    }


    /**
     * 初始化对话框
     */
    private void initDialogs() {
        inputDialog = new CreateCollectDialog(this);
        inputDialog.setConfirmListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the keyboard before validating, so it is gone even when validation fails
                // and the dialog stays open.
                toggleSoftInput(false);

                String name = inputDialog.getNameInput().getText().toString().trim();

                // Checks run in order: empty, then a trimmed length of 2 to 12 inclusive, then the
                // reserved default name, then editMode. For example, "a" gets the length message,
                // "ab" passes, and a 13-character name also gets the length message.
                if (name.length() <= 0) {
                    showMessage("收藏夹名称不能为空");
                } else if (name.length() >= 2 && name.length() <= 12) {
                    if (name.equals("默认收藏夹")) {
                        showMessage("不能使用默认名称");
                    } else if (editMode == 1) {
                        // Renaming to the unchanged name just closes the dialog without a request.
                        // This check also stops the folder from matching itself in the duplicate
                        // scan below.
                        if ((oldName != null) && (oldName.equals(name))) {
                            inputDialog.dismiss();

                            return;
                        }
                        // A name already used by any loaded folder returns early, which skips the
                        // dismiss below and keeps the dialog open for another try.
                        for (TransferInfo sexItem: collects) {
                            if (name.equals(sexItem.getName())) {
                                showMessage("更改失败，收藏夹已存在");
                                return;
                            }
                        }
                        presenter.rename(
                                AppApplication.currentUser.getUserId(), collectId, name);

                    } else {
                        for (TransferInfo collect : collects) {
                            if (name.equals(collect.getName())) {
                                showMessage("创建失败，收藏夹已存在");
                                return;
                            }
                        }

                        presenter.create(
                                AppApplication.currentUser.getUserId(), name);
                    }

                    // Reached only after a rename or create request has been sent.
                    inputDialog.dismiss();
                } else {
                    showMessage("收藏夹名称只能为2~12个字");
                }
            }
        });
        inputDialog.setCancelListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });

        confirmDialog = new ConfirmCancelDialog(this);
        // These listeners are replaced by confirmDelete each time it runs.
        confirmDialog.setConfirmListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();

            }
        });
        confirmDialog.setCancelListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();

            }
        });

        loadingDialog = new LoadingDialog(this);
    }

    /**
     * 切换软键盘
     *
     */
    private void toggleSoftInput(boolean isShow) {
        // Nothing happens when the dialog has no input view.
        if (inputDialog.getNameInput() != null) {
            InputMethodManager imm = (InputMethodManager) inputDialog.getNameInput().getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (isShow) {
                // 显示软键盘
                inputDialog.getNameInput().setFocusable(true);
                inputDialog.getNameInput().setFocusableInTouchMode(true);
                inputDialog.getNameInput().requestFocus();
                imm.showSoftInput(inputDialog.getNameInput(), InputMethodManager.SHOW_FORCED);
            } else {
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(inputDialog.getNameInput().getWindowToken(), 0);
            }
        }
    }

    /**
     * Holds the row's child views in the row's tag, so a recycled row skips repeated findViewById
     * calls.
     */
    class ViewHolder {
        private ImageView headImage;
        private TextView nameText;
        private TextView updateTimeText;
        private ImageView jumpImage;

        private TextView voiceNumText;
        private Button deleteButton;

    }

    /**
     * 语音收藏夹列表Adapter
     */
    public class CollectAdapter extends BaseAdapter {

        @Override
        public View getView( final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null; // 组件集合
            if (convertView == null) { // 创建组件集合
                viewHolder = new ViewHolder();
                // Inflated without a parent, so the row does not take layout parameters from the
                // list.
                convertView = LayoutInflater.from(CollectListActivity.this).inflate(R.layout.itemview_my_collect, null);
                viewHolder.headImage = (ImageView) convertView.findViewById(R.id.iv_collect_head); // 头像
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_collect_name); // 名字
                viewHolder.updateTimeText = (TextView) convertView.findViewById(R.id.tv_update_time); // 更新时间
                viewHolder.jumpImage = (ImageView) convertView.findViewById(R.id.iv_jump_collect); // 跳转图片
                viewHolder.voiceNumText = (TextView) convertView.findViewById(R.id.tv_voice_num); // 语音数量
                viewHolder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete); // 删除按钮
                convertView.setTag(viewHolder); // 将组件集合设置到Tag中
            } else { // 组件集合不为空
                viewHolder = (ViewHolder) convertView.getTag(); // 取出组件集合
            }

            TransferInfo itemData = collects.get(position); // 获取每一项数据
            // The default image is set first because a recycled row may still show the previous
            // folder's image. A remote image is loaded only when the URL is non-empty and the
            // count from getOffset is above zero.
            viewHolder.headImage.setImageResource(R.drawable.icon_my_collect_default);
            if ((itemData.getUrl() != null) && (itemData.getUrl().length() > 0) && (itemData.getOffset() > 0)) {
                viewHolder.headImage.setTag(itemData.getUrl());
                ImageLoader.getInstance().displayImage(itemData.getUrl(), viewHolder.headImage, R.drawable.icon_my_collect_default);
            }
            viewHolder.nameText.setText(itemData.getName()); // 名字
            // The update time is read from getSize and the voice count from getOffset.
            viewHolder.updateTimeText.setText("更新于 " + DateUtils.formatChineseDate(itemData.getSize())); // 更新时间
            viewHolder.voiceNumText.setText(StringUtils.formatCount(itemData.getOffset()) + ""); // 语音数量
            // A new listener is set on every bind, so a recycled row always passes its current
            // position.
            viewHolder.deleteButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Delete goes through the presenter, which decides whether to call
                    // confirmDelete with this position.
                    presenter.requestDelete(position);
                }
            });

            return convertView;
        }

        @Override
        public Object getItem(int position) {
            return collects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is simply the position.
            return (long) position;
        }

        @Override
        public int getCount() {
            return collects.size();
        }

    }

    @Override
    public void showLoading() {
        easyLayerLayout.showLoading();
    }

    /**
     * The view callbacks map to layout states: onPause2 shows the network error, onResume2 shows
     * no data, and onFinish shows the data error view.
     */
    @Override
    public void onPause2() {
        easyLayerLayout.showNetworkError();
    }

    @Override
    public void onResume2() {
        easyLayerLayout.showNoData();
    }

    @Override
    public void onFinish() {
        easyLayerLayout.showDataError();
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty messages are ignored. The exact success message finishes the activity with
        // addSuccess true and still shows the toast.
        if ((msg != null) && (msg.length() > 0)) {
            if (msg.equals("添加成功")) {
                Intent intent = new Intent();
                intent.putExtra("addSuccess", true);
                setResult(789, intent);
                this.finish();
            }
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void onLoaded(ArrayList<TransferInfo> collects) {
        easyLayerLayout.showContent();
        // The incoming items are copied into this activity's own list instead of keeping the
        // caller's list.
        this.collects.clear();
        this.collects.addAll(collects);
        collectListView.setCanSwipeFirst(false);
        // The adapter is notified for an empty list too, so no row of the old list stays shown.
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProcessing() {
        if (loadingDialog != null) {
            loadingDialog.setMessage("正在处理");
            loadingDialog.show();
        }
    }

    /**
     * Runs on every activity start and closes any loading dialog still showing.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showCreateDialog() {
        if (inputDialog != null) {
            // Resets to create mode, because a long press may have left editMode at 1.
            editMode = 0;
            inputDialog.setTitleText("创建收藏夹");
            inputDialog.setNameHint("输入名称（2~12个字）");
            inputDialog.setNameText("");
            inputDialog.show();
            toggleSoftInput(true);
        }
    }

    @Override
    public void confirmDelete(final int position) {
        if (confirmDialog != null) {
            confirmDialog.setMessageText("确定删除此收藏夹？");
            // Listeners are replaced on each call so they capture this position. The folder id is
            // read from collects only when confirm is clicked, so it refers to whatever row holds
            // that index at that moment.
            confirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    // Both confirm and cancel close the swiped-open row, which lets item clicks
                    // and long presses work again.
                    collectListView.closeItem();

                    presenter.remove(AppApplication.currentUser.getUserId(), collects.get(position).getId());
                }
            });
            confirmDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    collectListView.closeItem();
                }
            });
            confirmDialog.show();
        }
    }

}
