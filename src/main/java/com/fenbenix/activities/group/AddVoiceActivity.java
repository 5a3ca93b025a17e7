/*
 * Lets the user pick a voice from a published tab or a collected tab and share it into the group
 * passed in the launching intent. Pages are fetched through RecordListLoader. Each request carries
 * a callback from callbackFor, so a reply meant for a tab that is no longer selected is dropped.
 * Loaded pages build up in releaseList or collectList. displayList backs the adapter, and showList
 * rebuilds it for tab switches, page loads and search filtering. Picking a row opens
 * ShareVoiceActivity, and a successful share closes this screen as well.
 */
package com.fenbenix.activities.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.AddVoiceAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.model.LoadState;
import com.fenbenix.mvp.contract.RecordListLoader;
import com.fenbenix.callbacks.LoadCallback;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class AddVoiceActivity extends Activity implements View.OnClickListener, LoadCallback {

    private Button btnBack;
    private TextView tvRelease, tvCollection;
    private EditText etSearch;
    private LoadMoreListView lvVoices;
    private AddVoiceAdapter adapter;
    private View viewRelease, viewCollection;
    /**
     * releaseList and collectList hold every page loaded for their tab. displayList is the list
     * the adapter was built on, so it is cleared and refilled in place and never replaced.
     * cachedList is a copy of displayList taken at the end of each showList.
     */
    private List<Audio> releaseList, collectList, displayList, cachedList;
    private RecordListLoader presenter;
    /**
     * True while the published tab is selected, false for the collection tab.
     */
    private boolean isReleaseTab = true;//当前状态是否为发布
    private Group group;
    private EasyLayerFrameLayout layerFrame;
    /**
     * This is a single page counter shared by both tabs. Switching to either tab resets it to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before bindListeners, because bindListeners uses the views and the
        // presenter and starts the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add_voice);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        btnBack.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        tvCollection.setOnClickListener(this);
        // The first published page is requested as soon as listeners are bound, so results arrive
        // through onLoaded while isReleaseTab is still true.
        presenter.loadReleasedVoices(AppApplication.currentUser.getUserId(), page, callbackFor(true));
        lvVoices.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes displayList, so the row opened is the one currently shown after
                // any filter. Request code 101 is handled in onActivityResult.
                Intent intent = new Intent(AddVoiceActivity.this, ShareVoiceActivity.class);
                intent.putExtra("group", group);
                intent.putExtra("voice", displayList.get(position));
                startActivityForResult(intent, 101);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the current tab's full list. Otherwise a case-sensitive
                // substring match on the audio name keeps matching items in tab order, and a null
                // name counts as "" so it never matches a non-empty query. For example, the query
                // "ab" on "Abc", "cab" and null keeps only "cab".
                List<Audio> tempList = new ArrayList<Audio>();
                if (TextUtils.isEmpty(s)) {
                    if (isReleaseTab) {
                        tempList.addAll(releaseList);
                    } else {
                        tempList.addAll(collectList);
                    }
                } else {//过滤出需要显示的list
                    // cachedList mirrors displayList after every showList call, so it may hold
                    // an earlier filter's result. Filtering therefore runs over the tab's full list.
                    if (cachedList.size() > 0) {//有缓存
                        List<Audio> sourceList = isReleaseTab ? releaseList : collectList;
                        for (int i = 0; i < sourceList.size(); i++) {
                            Audio audio = sourceList.get(i);
                            String filterStr = s.toString();
                            String audioName = TextUtils.isEmpty(audio.getAudioName()) ? "" : audio.getAudioName();
                            if (audioName.contains(filterStr)) {
                                tempList.add(audio);
                            }
                        }
                    } else {//没有缓存
                        // This is the same match as the branch above, run over the current tab's
                        // list, so the result never depends on whether cachedList is empty.
                        if (isReleaseTab) {//发布tab
                            for (int i = 0; i < releaseList.size(); i++) {
                                Audio audio = releaseList.get(i);
                                String filterStr = s.toString();
                                String audioName = TextUtils.isEmpty(audio.getAudioName()) ? "" : audio.getAudioName();
                                if (audioName.contains(filterStr)) {
                                    tempList.add(audio);
                                }
                            }
                        } else {//收藏tab
                            for (int i = 0; i < collectList.size(); i++) {
                                Audio audio = collectList.get(i);
                                String filterStr = s.toString();
                                String audioName = TextUtils.isEmpty(audio.getAudioName()) ? "" : audio.getAudioName();
                                if (audioName.contains(filterStr)) {
                                    tempList.add(audio);
                                }
                            }
                        }
                    }
                }
                // An empty result swaps in the search no-data view. Each tab's own no-data view is
                // set again when that tab is clicked.
                if (tempList.size() < 1) {
                    layerFrame.setNoDataView(R.drawable.icon_search_nodata, "啊勒，无搜索结果？换个关键字试试");
                    layerFrame.showNoData();
                } else {
                    layerFrame.showContent();
                }
                // Passing true replaces displayList instead of appending to it. A result under 20
                // items also turns off load-more.
                showList(tempList, true);
            }
        });

        lvVoices.setXListViewListener(new LoadMoreListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page is advanced before the request and is rolled back in onError, so a
                // failed load is requested again on the next attempt.
                page++;
                if (isReleaseTab) {
                    presenter.loadReleasedVoices(AppApplication.currentUser.getUserId(), page, callbackFor(true));
                } else {
                    presenter.loadCollectedVoices(AppApplication.currentUser.getUserId(), page, callbackFor(false));
                }
            }
        });
    }

    //处理点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_group_addVoice_back://返回按钮
                finish();
                break;
            case R.id.tv_group_addVoice_release://发布tab
                StatService.onEvent(this, "GroupaddVoiceReleaseOnclick", "OnclickAction", 1);
                //如果当前为发布tab，不用处理
                if (!isReleaseTab) {
                    // Clearing the text fires afterTextChanged while isReleaseTab still names the
                    // old tab, so that tab's full list is shown for a moment. The showList below
                    // replaces it.
                    etSearch.setText("");
                    isReleaseTab = true;
                    page = 1;
                    presenter.loadReleasedVoices(AppApplication.currentUser.getUserId(), page, callbackFor(true));
                    layerFrame.setNoDataView(R.drawable.icon_public_novoice, "你还没有发布过任何声音,快去发布声音吧~");
                    highlightTab(tvRelease, viewRelease);
                    // The already loaded releaseList is shown at once, and page 1 replaces it when
                    // the reply arrives.
                    showList(releaseList, true);
                }
                break;
            case R.id.tv_group_addVoice_collection://收藏tab
                StatService.onEvent(this, "GroupaddVoiceCollectionOnclick", "OnclickAction", 1);
                //如果当前为收藏tab，不用处理
                if (isReleaseTab) {
                    etSearch.setText("");
                    isReleaseTab = false;
                    page = 1;
                    presenter.loadCollectedVoices(AppApplication.currentUser.getUserId(), page, callbackFor(false));
                    layerFrame.setNoDataView(R.drawable.icon_public_collect, "你还没有收藏任何声音哦,快去发现好声音吧~");
                    highlightTab(tvCollection, viewCollection);
                    // The already loaded collectList is shown at once, and page 1 replaces it when
                    // the reply arrives.
                    showList(collectList, true);
                }
                break;

            default:
                break;
        }
    }

    //收到缓冲数据更新通知
    public void onEventMainThread(LoadState state) {
        // onEventMainThread is EventBus's naming convention for delivery on the main thread. The
        // activity registers in initViews and unregisters in onDestroy. Nothing is redrawn until
        // the first showList has created the adapter.
        if (state.getStage() == LoadState.Stage.BUFFER_UPDATA && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Results are routed by the tab that is current when they arrive. Results requested by a tab
     * that is no longer current are dropped before reaching here.
     */
    @Override
    public void onLoaded(ArrayList<Audio> audioList) {
        if (page == 1 && audioList.size() < 1) {
            //第一页无数据
            layerFrame.setNoDataView(R.drawable.icon_public_novoice, "你还没有发布过任何声音,快去发布声音吧~");
            layerFrame.showNoData();
        } else {
            layerFrame.showContent();
            if (isReleaseTab) {//发布列表，第一页需要清空
                // Page 1 replaces the stored tab list and later pages are appended to it. showList
                // receives only the new items and appends them unless this is page 1, so after two
                // pages of 20 items displayList holds 40.
                if (page == 1) {
                    releaseList.clear();
                }
                releaseList.addAll(audioList);
                showList(audioList, page == 1 ? true : false);
            } else {//收藏列表，第一页需要清空
                if (page == 1) {
                    collectList.clear();
                }
                collectList.addAll(audioList);
                showList(audioList, page == 1 ? true : false);
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        // The retry view appears only when nothing is displayed yet. Retry reloads the records
        // of the active tab at the current page.
        if (page == 1 && displayList.size() < 1) {//添加重新获取数据的方法
            layerFrame.showDataError();
            layerFrame.setGetDataErrorView(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (isReleaseTab) {
                        presenter.loadReleasedVoices(AppApplication.currentUser.getUserId(), page, callbackFor(true));
                    } else {
                        presenter.loadCollectedVoices(AppApplication.currentUser.getUserId(), page, callbackFor(false));
                    }
                }
            });
        }
        // This undoes the increment made in onLoadMore. A failure on page 3 leaves page at 2, so
        // the next scroll asks for page 3 again.
        if (page > 1) {
            page--;
        }

        // The text is toasted only when it equals the no-network string.
        if (errorMsg.equals(getString(R.string.noNetwork))) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    private void showList(List<Audio> list, boolean isFirstPage) {
        if (list.size() > 0) {
            layerFrame.showContent();
        }
        // The threshold of 20 is compared with the list being added, not with displayList's total.
        // A page of 20 keeps load-more on, while a page of 19 or a short filtered result turns it
        // off.
        if (list.size() < 20) {
            lvVoices.setPullLoadEnable(false);
        } else {
            lvVoices.setPullLoadEnable(true);
        }
        //装载显示,如果第一页，清空
        if (isFirstPage) {
            displayList.clear();
        }
        displayList.addAll(list);
        //更新缓存
        cachedList.clear();
        cachedList.addAll(displayList);
        // The adapter is built once over displayList itself, so later calls only change that list
        // and notify the adapter.
        if (adapter == null) {
            adapter = new AddVoiceAdapter(this, displayList);
            lvVoices.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //设置选取tab后的显示状态
    private void highlightTab(TextView highlightTV, View highlightView) {
        // Both tabs are reset to grey with their underline hidden, then the chosen pair is
        // coloured green and its underline is shown.
        tvRelease.setTextColor(getResources().getColor(R.color.text_mblack_666666));
        viewRelease.setVisibility(View.GONE);
        tvCollection.setTextColor(getResources().getColor(R.color.text_mblack_666666));
        viewCollection.setVisibility(View.GONE);
        highlightTV.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
        highlightView.setVisibility(View.VISIBLE);
    }

    private LoadCallback callbackFor(final boolean forReleaseTab) {
        // Each request records which tab asked for it. onLoaded and onError are forwarded only
        // while that tab is still selected, so a late published reply that arrives after a switch
        // cannot land in collectList. onComplete is always forwarded.
        return new LoadCallback() {

            @Override
            public void onComplete() {
                AddVoiceActivity.this.onComplete();
            }

            @Override
            public void onLoaded(ArrayList<Audio> audioList) {
                if (forReleaseTab == isReleaseTab) {
                    AddVoiceActivity.this.onLoaded(audioList);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (forReleaseTab == isReleaseTab) {
                    AddVoiceActivity.this.onError(errorMsg);
                }
            }
        };
    }

    private void initViews() {
        btnBack = (Button) findViewById(R.id.btn_group_addVoice_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_group_addVoice_title);
        tvRelease = (TextView) findViewById(R.id.tv_group_addVoice_release);
        tvCollection = (TextView) findViewById(R.id.tv_group_addVoice_collection);
        etSearch = (EditText) findViewById(R.id.edt_group_addVoice_search);
        lvVoices = (LoadMoreListView) findViewById(R.id.lv_group_addVoice);
        viewRelease = findViewById(R.id.view_group_addvoice_release);
        viewCollection = findViewById(R.id.view_group_addVoice_collection);
        layerFrame = (EasyLayerFrameLayout) findViewById(R.id.efl_group_add_voice);

        lvVoices.setPullLoadEnable(true);
        presenter = new RecordListLoader(this);
        displayList = new ArrayList<Audio>();
        releaseList = new ArrayList<Audio>();
        collectList = new ArrayList<Audio>();
        cachedList = new ArrayList<Audio>();
        // The group extra is required here: its name is read at once, and the group is later
        // passed to ShareVoiceActivity.
        group = (Group) getIntent().getSerializableExtra("group");
        tvTitle.setText(group.getGroupName());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享成功
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
