/*
 * Shows the user's own released voices and collected voices in two tabs, filters them by title,
 * and opens a share screen for a tapped voice. Pages come from VoiceDownloadPresenter through
 * callbackFor, which forwards them to onLoaded and onError. Those methods keep releasedVoices and
 * collectedVoices, while showVoices copies into displayedVoices, the list the adapter draws, and
 * refreshes searchSource. A single pageIndex drives paging for whichever tab is active. The screen
 * registers with EventBus in initViews and unregisters in onDestroy, redraws rows on download
 * progress events, and finishes when the share screen returns RESULT_OK.
 */
package com.fenbenix.activities.device.group;

import android.app.Activity;
import android.content.Intent;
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

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.AddVoiceAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.model.LoadState;
import com.fenbenix.mvp.presenter.VoiceDownloadPresenter;
import com.fenbenix.callbacks.LoadCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加声音页面
 * 
 * 
 */
public class HwAddVoiceActivity extends Activity implements android.view.View.OnClickListener, LoadCallback
{
	/**
	 * 返回按钮
	 */
	private Button backButton;
	/**
	 * 发布标签
	 */
	private TextView releaseTab;
	/**
	 * 收藏标签
	 */
	private TextView collectionTab;
	/**
	 * 搜索框
	 */
	private EditText searchEditText;
	/**
	 * 声音列表
	 */
	private LoadMoreListView voiceListView;
	/**
	 * 发布标签下标
	 */
	private View releaseIndicator;
	/**
	 * 收藏标签下标
	 */
	private View collectionIndicator;
	/**
	 * 当前显示的所有声音
	 */
	private List<Audio> displayedVoices;
	/**
	 * 已发布的声音
	 */
	private List<Audio> releasedVoices;
	/**
	 * 已收藏的声音
	 */
	private List<Audio> collectedVoices;
	/**
	 * 声音适配器
	 */
	private AddVoiceAdapter voiceAdapter;
	/**
	 * 搜索数据源
	 */
	private List<Audio> searchSource;
	/**
	 * 页码
	 */
	private int pageIndex = 1;
	/**
	 * 声音管理器
	 */
	private VoiceDownloadPresenter voicePresenter;
	/**
	 * 群
	 */
	private Group group;
	/**
	 * 代表已选择发布的声音选项卡
	 */
	private boolean showingReleased = true;
	/**
	 * 控制状态
	 */
	private EasyLayerFrameLayout stateLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_add_voice);
		initViews();
		bindListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews()
	{
		backButton = (Button) findViewById(R.id.btn_group_addVoice_back);
		TextView titleTextView = (TextView) findViewById(R.id.tv_group_addVoice_title);
		releaseTab = (TextView) findViewById(R.id.tv_group_addVoice_release);
		collectionTab = (TextView) findViewById(R.id.tv_group_addVoice_collection);
		searchEditText = (EditText) findViewById(R.id.edt_group_addVoice_search);
		voiceListView = (LoadMoreListView) findViewById(R.id.lv_group_addVoice);
		releaseIndicator = findViewById(R.id.view_group_addvoice_release);
		collectionIndicator = findViewById(R.id.view_group_addVoice_collection);
		stateLayout = (EasyLayerFrameLayout) findViewById(R.id.efl_group_add_voice);

		// Loading starts enabled; showVoices turns it off as soon as a batch with fewer than 20
		// entries is shown.
		voiceListView.setPullLoadEnable(true);
		voicePresenter = new VoiceDownloadPresenter(this);

		displayedVoices = new ArrayList<Audio>();
		releasedVoices = new ArrayList<Audio>();
		collectedVoices = new ArrayList<Audio>();
		searchSource = new ArrayList<Audio>();

		// The "group" extra is required: its name becomes the title here, and the group is passed
		// on to the share screen.
		group = (Group) getIntent().getSerializableExtra("group");
		// 设置标题
		titleTextView.setText(group.getGroupName());

		// This registration is paired with the unregister in onDestroy; onEventMainThread receives
		// the events.
		EventBus.getDefault().register(this);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners()
	{
		backButton.setOnClickListener(this);
		releaseTab.setOnClickListener(this);
		collectionTab.setOnClickListener(this);

		// The first load targets the released tab, matching showingReleased starting as true.
		voicePresenter.loadReleasedVoices(AppApplication.currentUser.getUserId(), pageIndex, callbackFor(true));

		// 列表项点击动作
		voiceListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The tapped row is looked up in displayedVoices, which may hold search results.
				// Request code 101 is the one checked in onActivityResult.
				Intent intent = new Intent(HwAddVoiceActivity.this, HwShareVoiceActivity.class);
				intent.putExtra("group", group);
				intent.putExtra("voice", displayedVoices.get(position));
				startActivityForResult(intent, 101);
			}
		});

		// 监听搜索框内容
		searchEditText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				List<Audio> audios = new ArrayList<Audio>();

				// 判斷输入框内容是否为空
				if (TextUtils.isEmpty(s))
				{
					// 此时，要判断当前的选项卡状态，根据状态的不同，设置不同的数据源
					if (showingReleased)
					{
						// 当前显示的是我发布的声音，数据源为已发布的声音列表
						audios.addAll(releasedVoices);
					}
					else
					{
						// 当前显示的是我收藏的声音，数据源为收藏列表
						audios.addAll(collectedVoices);
					}
				}
				else
				{
					// searchSource holds the current tab's list, so search covers only the pages
					// already loaded for that tab.
					for (int i = 0; i < searchSource.size(); i++)
					{
						Audio audio = searchSource.get(i);
						String keyWords = s.toString();
						// A null or empty title is treated as empty, so it never matches non-empty
						// input; matching is a case-sensitive substring test.
						if ((TextUtils.isEmpty(audio.getTitle()) ? "" : audio.getTitle()).contains(keyWords))
						{
							audios.add(audio);
						}
					}
				}

				// An empty result shows a search-specific empty layer, but the empty list still
				// replaces the displayed rows below.
				if (audios.size() < 1)
				{
					stateLayout.setNoDataView(R.drawable.icon_search_nodata, "\u554a\u52d2\uff0c\u65e0\u641c\u7d22\u7ed3\u679c\uff1f\u6362\u4e2a\u5173\u952e\u5b57\u8bd5\u8bd5");
					stateLayout.showNoData();
				}
				else
				{
					stateLayout.showContent();
				}
				// Search results replace the list, and showVoices keeps searchSource on the full
				// tab list; clearing the input restores the full tab list from releasedVoices
				// or collectedVoices.
				showVoices(audios, true);
			}
		});

		// 声音列表加载监听
		voiceListView.setXListViewListener(new LoadMoreListView.OnLoadMoreListener()
		{
			@Override
			public void onLoadMore()
			{
				// One page counter is shared by both tabs. Switching to either tab resets it to
				// 1.
				pageIndex++;
				// 依然先判断当前显示的是什么，根据不同的显示内容，分别加载相应的内容
				if (showingReleased)
				{
					// 显示我发布的声音
					voicePresenter.loadReleasedVoices(AppApplication.currentUser.getUserId(), pageIndex, callbackFor(true));
				}
				else
				{
					// 显示我收藏的声音，加载我收藏的声音
					voicePresenter.loadCollectedVoices(AppApplication.currentUser.getUserId(), pageIndex, callbackFor(false));
				}
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_group_addVoice_back:
			finish();
			break;
		case R.id.tv_group_addVoice_release:
			// Clicking the tab that is already active also reloads its page 1.
			showingReleased = true;
			stateLayout.setNoDataView(R.drawable.icon_public_novoice, "\u4f60\u8fd8\u6ca1\u6709\u53d1\u5e03\u8fc7\u4efb\u4f55\u58f0\u97f3,\u5feb\u53bb\u53d1\u5e03\u58f0\u97f3\u5427~");
			// 显示我发布的声音
			switchTab(releaseTab, releaseIndicator);
			// Both tabs reload page 1 and show their cached list until the reply arrives.
			pageIndex = 1;
			voicePresenter.loadReleasedVoices(AppApplication.currentUser.getUserId(), pageIndex, callbackFor(true));
			// The cached list is shown at once; when the page-1 reply arrives, onLoaded replaces
			// it.
			showVoices(releasedVoices, true);
			break;
		case R.id.tv_group_addVoice_collection:

			showingReleased = false;
			pageIndex = 1;
			// 显示我收藏的声音，加载我收藏的声音
			voicePresenter.loadCollectedVoices(AppApplication.currentUser.getUserId(), pageIndex, callbackFor(false));
			stateLayout.setNoDataView(R.drawable.icon_public_collect, "\u4f60\u8fd8\u6ca1\u6709\u6536\u85cf\u4efb\u4f55\u58f0\u97f3\u54e6,\u5feb\u53bb\u53d1\u73b0\u597d\u58f0\u97f3\u5427~");
			switchTab(collectionTab, collectionIndicator);
			showVoices(collectedVoices, true);
			break;
		default:
			break;
		}

	}

	/**
	 * 接收广播EventBus
	 * 
	 * @param state 下载状态信息广播
	 */
	public void onEventMainThread(LoadState state)
	{
		// Only buffer-update events cause a redraw; every other stage is ignored.
		if (state.getStage() == LoadState.Stage.BUFFER_UPDATA)
		{
			// Download progress events only redraw rows once the adapter exists.
			if (voiceAdapter != null)
			{
				voiceAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onComplete()
	{

	}

	@Override
	public void onLoaded(ArrayList<Audio> audios)
	{
		// Only an empty first page counts as no data. An empty later page goes to showVoices,
		// which turns pull-to-load off because the batch is under 20.
		if (pageIndex == 1 && audios.size() < 1)
		{
			stateLayout.setNoDataView(R.drawable.icon_public_novoice, "\u4f60\u8fd8\u6ca1\u6709\u53d1\u5e03\u8fc7\u4efb\u4f55\u58f0\u97f3,\u5feb\u53bb\u53d1\u5e03\u58f0\u97f3\u5427~");
			stateLayout.showNoData();
		}
		else
		{
			stateLayout.showContent();
			// 当前处于“已发布”选项卡
			if (showingReleased)
			{
				// 第一页，清空列表
				if (pageIndex == 1)
				{
					// Page 1 replaces the tab's cache, and later pages append to it. For example,
					// pages of 20 and then 12 leave 32 cached entries, and the 12 are appended to
					// the displayed list.
					releasedVoices.clear();
				}
				releasedVoices.addAll(audios);
				if (pageIndex == 1)
				{
					showVoices(audios, true);

				}
				else
				{
					showVoices(audios, false);
				}
			}
			else
			{
				// 当前处于“收藏”选项卡，其余同上
				if (pageIndex == 1)
				{
					collectedVoices.clear();
				}
				collectedVoices.addAll(audios);
				if (pageIndex == 1)
				{
					showVoices(audios, true);

				}
				else
				{
					showVoices(audios, false);
				}
			}
		}

	}

	@Override
	public void onError(String error)
	{
		// The error layer appears only when page 1 failed and nothing is displayed.
		if (pageIndex == 1 && displayedVoices.size() < 1)
		{
			stateLayout.showDataError();
			stateLayout.setGetDataErrorView(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The retry reloads the voices of the active tab.
					if (showingReleased)
					{
						voicePresenter.loadReleasedVoices(AppApplication.currentUser.getUserId(), pageIndex, callbackFor(true));
					}
					else
					{
						voicePresenter.loadCollectedVoices(AppApplication.currentUser.getUserId(), pageIndex, callbackFor(false));
					}
				}
			});
		}
		// A failed later page rolls the counter back so the next pull asks for the same page
		// again. For example, a failure on page 3 leaves pageIndex at 2, and the next pull
		// requests 3.
		if (pageIndex > 1)
		{
			pageIndex--;
		}

		// 视图提示用户的错误
		if (error.equals(getString(R.string.noNetwork)))
		{
			Toast.makeText(HwAddVoiceActivity.this, error, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 显示发布或者收藏的音频文件
	 * 
	 * @param audios
	 * @param isRefresh
	 */
	private void showVoices(List<Audio> audios, boolean isRefresh)
	{

		// Whether more can be loaded is judged on this batch alone, not on the total: 20 or more
		// entries keep pull-to-load on, 19 or fewer turn it off, and search results pass through
		// the same rule. isRefresh chooses between replacing and appending displayedVoices.
		if (audios.size() > 0)
		{
			stateLayout.showContent();
		}
		// 根据audio的数量来判断是否加载
		if (audios.size() < 20)
		{
			// 没有更多的项目
			voiceListView.setPullLoadEnable(false);
		}
		else
		{
			// 还有更多的项目供加载
			voiceListView.setPullLoadEnable(true);
		}

		// 是否刷新
		if (isRefresh)
		{
			displayedVoices.clear();
		}

		displayedVoices.addAll(audios);

		searchSource.clear();
		// The search source holds the full list of the current tab after every change.
		searchSource.addAll(showingReleased ? releasedVoices : collectedVoices);

		// 刷新
		if (null == voiceAdapter)
		{
			// The adapter keeps a reference to displayedVoices, which is why that list is always
			// changed in place.
			voiceAdapter = new AddVoiceAdapter(this, displayedVoices);
			voiceListView.setAdapter(voiceAdapter);
		}
		else
		{
			voiceAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Passes on only the results of the tab that asked for them, so a page arriving after a tab
	 * switch is not filed under the other tab.
	 */
	private LoadCallback callbackFor(final boolean forReleasedTab)
	{
		return new LoadCallback()
		{
			@Override
			public void onComplete()
			{
				// Completion is forwarded whatever the active tab, unlike onLoaded and onError.
				HwAddVoiceActivity.this.onComplete();
			}

			@Override
			public void onLoaded(ArrayList<Audio> audios)
			{
				if (forReleasedTab == showingReleased)
				{
					HwAddVoiceActivity.this.onLoaded(audios);
				}
			}

			@Override
			public void onError(String error)
			{
				// Errors are filtered the same way, so a failure for the hidden tab neither shows
				// the error layer nor rolls back pageIndex.
				if (forReleasedTab == showingReleased)
				{
					HwAddVoiceActivity.this.onError(error);
				}
			}
		};
	}

	/**
	 * 切换选项卡
	 * 
	 * @param tab
	 * @param indicator
	 */
	private void switchTab(TextView tab, View indicator)
	{
		// 恢复标签文字的颜色
		releaseTab.setTextColor(getResources().getColor(R.color.text_mblack_666666));
		// 隐藏下表线
		releaseIndicator.setVisibility(View.GONE);
		// 恢复标签文字的颜色
		collectionTab.setTextColor(getResources().getColor(R.color.text_mblack_666666));
		// 隐藏下表线
		collectionIndicator.setVisibility(View.GONE);

		// 证明当前的标签被点击了
		tab.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
		indicator.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Once the share screen reports success, this screen closes too.
		if (requestCode == 101 && resultCode == RESULT_OK)
		{
			finish();
		}

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// This matches the registration in initViews, so events stop reaching a destroyed screen.
		EventBus.getDefault().unregister(this);
	}

}
