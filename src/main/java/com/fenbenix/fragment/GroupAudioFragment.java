/*
 * Lists the audio of the current device's group page by page, lets the user tick items and sends
 * the ticked ones to AddAudioPresenter. initData counts local voices to work out the page count
 * and sets up the group loader; loadData fetches page 1 and the pull-up gesture fetches later
 * pages, both answered through onLoaded or onError. Selection lives on the Audio objects in
 * audioList, with selectedCount and allSelected kept beside it; items whose isEnabled() is true
 * are never counted or picked by select-all. A successful add marks the voices as custom in
 * VoiceDao and finishes the activity with them as its result.
 */
package com.fenbenix.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.CustomPlayActivity;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.mvp.presenter.AddAudioPresenter;
import com.fenbenix.mvp.presenter.PlayCallback;
import com.fenbenix.mvp.presenter.VoiceListPresenter;
import com.fenbenix.callbacks.PagedCallback;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupAudioFragment extends BaseLoadFragment implements View.OnClickListener, PlayCallback, PagedCallback {

	private TextView addView;
	private TextView selectAllView;
	private TextView selectCountView;
	private View contentView;
	private PullableListView listView;
	private GroupAudioAdapter adapter;
	private AddAudioPresenter addPresenter;
	/**
	 * Backs the adapter and holds the selection state; this one list instance is cleared and
	 * refilled, never replaced.
	 */
	private List<Audio> audioList;
	private List<Audio> selectedList;
	private Group audioGroup;
	private VoiceListPresenter audioGroupLoader;
	private PullToRefreshLayout refreshLayout;
	private VoiceDao audioStore;
	HwGroupDao hwGroupDao;
	// 当前全选状态
	private boolean allSelected;
	// 已选中的音频个数
	private int selectedCount;
	private final int modeAll = 0;
	private final int modeSelected = 1;
	private final int modeCustom = 2;
	private boolean itemChecked = false;
	// 总页数
	private int pageCount;
	// 总音频数量
	private int totalCount;
	// 点击加载更多时进行翻页
	private int pageIndex = 1;

	public GroupAudioFragment() {
		audioList = new ArrayList<Audio>();
	}

	@Override
	protected void initData() {
		this.loadLayout.errorImage.setImageResource(R.drawable.icon_public_novoice);
		this.loadLayout.errorText.setText("还没有人分享声音到群组哦");
		this.loadLayout.noDataButton.setVisibility(View.GONE);
		this.loadLayout.refreshButton.setVisibility(View.GONE);

		audioStore = VoiceDao.getInstance(getContext());
		totalCount = audioStore.countVoices(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
		// Ceiling division of the local count by a page size of 15: 31 voices give 31/15 = 2 with
		// remainder 1, so 3 pages; 30 give 2; 0 gives 0.
		pageCount = totalCount / 15;
		if (totalCount % 15 != 0) {
			pageCount = totalCount / 15 + 1;
		}

		hwGroupDao = HwGroupDao.getInstance(getActivity());
		// The group may be null; loadData then shows the empty state instead of sending a request.
		audioGroup = hwGroupDao.getGroup(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
		audioGroupLoader = new VoiceListPresenter(getActivity(), audioGroup);
		// 音频添加
		addPresenter = new AddAudioPresenter(getContext(), this);
	}

	@Override
	protected View createTitleView(LayoutInflater inflater) {
		return null;
	}

	@Override
	protected View createContentView() {
		contentView = this.layoutInflater.inflate(R.layout.fragment_deviceadd_groupaudio, null, false);
		findViews();
		setupList();
		bindListeners();
		return contentView;
	}

	@Override
	protected void onRetry() {

	}

	// 加载列表数据
	@Override
	protected void loadData() {
		if (audioGroup != null) {
			// Always sent with the current pageIndex; only page 1 replaces the list in
			// onLoaded.
			audioGroupLoader.loadVoices(AppApplication.currentUser.getUserId(), audioGroup, pageIndex, true, this);
		} else {
			showLoadState(FrameLoadLayout.LoadState.empty);
		}
	}

	@Override
	protected void onHandleMessage(Message message) {

	}

	private void bindListeners() {
		selectAllView.setOnClickListener(this);
		addView.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Pull-down only ends the refresh at once; no data is reloaded.
				refreshLayout.refreshFinish(0);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// The page is advanced before the request; onError steps it back if the load fails.
				pageIndex++;
				audioGroupLoader.loadVoices(AppApplication.currentUser.getUserId(), audioGroup, pageIndex, false,
						GroupAudioFragment.this);
			}
		});
	}

	private void setupList() {
		// The list gets the page numbers known when it is built; onLoaded passes them again after
		// each later page.
		listView.setPageInfo(pageIndex, pageCount);
		selectedList = new ArrayList<Audio>();
		adapter = new GroupAudioAdapter();
		listView.setAdapter(adapter);
	}

	private void findViews() {
		listView = (PullableListView) contentView.findViewById(R.id.lv_groupaudio_list);
		refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_view);
		listView.setCancelPullDown(true);
		selectAllView = (TextView) contentView.findViewById(R.id.tv_groupaudio_allselect);
		selectCountView = (TextView) contentView.findViewById(R.id.tv_groupaudio_selectcount);
		addView = (TextView) contentView.findViewById(R.id.tv_groupaudio_positionadd);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_groupaudio_allselect:
			// Only items whose isEnabled() is false are touched. Selecting counts each of them, so
			// 5 items with 2 enabled give 3; deselecting clears them and leaves the count at 0.
			allSelected = !allSelected;
			selectAllView.setText(allSelected ? "取消" : "全选");
			selectedCount = 0;
			for (int i = 0; i < audioList.size(); i++) {
				if (audioList.get(i).isEnabled()) {
				} else if (allSelected) {
					selectedCount += 1;
					audioList.get(i).setSelected(true);
				} else {
					selectedCount = 0;
					audioList.get(i).setSelected(false);
				}
			}
			selectCountView.setText("已选" + selectedCount + "项");
			adapter.notifyDataSetChanged();
			break;
		case R.id.tv_groupaudio_positionadd:
			// selectedCount only decides between sending and the hint toasts; the items actually
			// sent are every item whose isSelected() is true, gathered afresh into selectedList.
			if (selectedCount != 0) {
				selectedList.clear();
				for (int i = 0; i < audioList.size(); i++) {
					if (audioList.get(i).isSelected()) {
						selectedList.add(audioList.get(i));
					}
				}
				addPresenter.addAudios(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, selectedList);
			} else {
				// Any item with isEnabled() false means something could still be picked; if there
				// is none, everything has already been added.
				boolean hasSelectable = false;
				for (int i = 0; i < audioList.size(); i++) {
					if (!audioList.get(i).isEnabled()) {
						hasSelectable = true;
					}
				}
				if (hasSelectable) {
					ToastUtil.show(getActivity(), "还没有选择音乐哦");
				} else {
					ToastUtil.show(getActivity(), "声音已经全部添加了");
				}
			}
			break;
		}
	}

	private void returnAudioList(ArrayList<Audio> list) {
		// Hands the added voices back as the activity's result under the key addAduioList and
		// closes the activity.
		Intent intent = new Intent(getActivity(), CustomPlayActivity.class);
		intent.putExtra("addAduioList", list);
		getActivity().setResult(getActivity().RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void onLoadStart() {

	}

	@Override
	public void onLoaded(List<Audio> audios, int code) {
        // Page 1 replaces the list. Every incoming audio gets voice type 1 and those with
        // popularity 2 are dropped, so a page holding only such items shows the empty state. A
        // null list on page 1 leaves both the list and the load state as they were.
        if (pageIndex == 1) {
            if (audios != null) {
                audioList.clear();
                List<Audio> list = new ArrayList<>();
                for (Audio audio : audios) {
                    audio.setVoiceType(1L);
                    if (audio.getPopularity() != 2) {
                        list.add(audio);
                    }
                }
                audioList.addAll(list);
                // The list is built by showLoadState on the first success, so it is not there yet then.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                showLoadState(resolveLoadState(list));
            }
        } else {
            // 加载更多
            if (audios != null) {
                // Later pages are appended with the same popularity filter, and the select-all state
                // is reapplied so new items follow it; individual picks are kept and counted.
                selectedCount = 0;
                for (Audio audio : audios) {
                    if (audio.getPopularity() != 2) {
                        audioList.add(audio);
                    }
                }
                // The count is rebuilt over the whole list: with select-all on, 10 loaded items of
                // which 4 are enabled plus a new page of 15 with 5 enabled give a count of 6 + 10
                // = 16.
                for (Audio audio : audioList) {
                    if (audio.isEnabled()) {
                    } else if (allSelected) {
                        selectedCount += 1;
                        audio.setSelected(true);
                    } else if (audio.isSelected()) {
                        selectedCount += 1;
                    }
                    audio.setVoiceType(1L);
                }
                selectCountView.setText("已选" + selectedCount + "项");
                adapter.notifyDataSetChanged();
                // Ends the load-more gesture and gives the list the page just shown.
                refreshLayout.loadMoreFinish(0);
                listView.setPageInfo(pageIndex, pageCount);
            }
        }
	}

	@Override
	public void onError(String message) {
		if (pageIndex > 1) {
			// 加载更多读的是本地缓存页，之后的空消息只表示不再向服务器同步，这一页已送到
			if (!"".equals(message)) {
				// Stepping back undoes the increment in onLoadMore: a failed request for page 3
				// leaves pageIndex at 2, so the next pull asks for page 3 again.
				pageIndex--;
			}
		} else if (refreshLayout == null) {
			// 首页失败时列表还没建：显示出错页，点刷新重新加载
			showLoadState(FrameLoadLayout.LoadState.error);
			return;
		}
		// Reached for load-more failures and for a page-1 failure once the list exists; both end
		// the load-more gesture without changing the load state.
		refreshLayout.loadMoreFinish(0);
	}

	@Override
	public void onCustomVoicesDeleted(String msg, Long state) {
	}

	@Override
	public void onCustomVoicesAdded(String msg, Long state, ArrayList<Audio> list) {
		// 对返回的数据进行处理
		if (list != null && list.isEmpty()) {
			if (getContext() != null) {
			}
		} else {
			if(list != null){
				for (int i = 0; i < list.size(); i++) {
					// Matching uses indexOf, so Audio's equals decides it; a matched entry takes
					// its name and length from the loaded copy. Every returned voice, matched or
					// not, is marked isCustom = 1 for this device and user.
					int index = audioList.indexOf(list.get(i));
					if (index != -1) {
						list.get(i).setVoiceName(audioList.get(index).getVoiceName());
						list.get(i).setVoiceLength(audioList.get(index).getVoiceLength());
					}
					audioStore.updateVoice(new String[] { "isCustom" }, new String[] { "1" }, list.get(i).getVoiceId(),
							HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
				}
				ToastUtil.show(getContext(), "添加成功");
				returnAudioList(list);
			}
		}
	}

	@Override
	public void onStatus(int status) {
		// Any status code ends in the same network-failure toast.
		ToastUtil.show(getContext(), "网络请求失败");
	}

	/**
	 * getItem always returns null and getItemId 0, so rows are read straight from audioList by
	 * position.
	 */
	class GroupAudioAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return audioList != null ? audioList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup group) {
			GroupAudioViewHolder holder;
			View contentView = convertView;
			if (contentView == null) {
				holder = new GroupAudioViewHolder();
				contentView = View.inflate(getActivity(), R.layout.itemview_device_custom_play_list_add, null);
				holder.nameView = (TextView) contentView.findViewById(R.id.tv_item_groupaudio_voicename);
				holder.lengthView = (TextView) contentView.findViewById(R.id.tv_item_groupaudio_voicelength);
				holder.checkBox = (CheckBox) contentView.findViewById(R.id.cb_item_select_status);
				holder.itemLayout = (RelativeLayout) contentView.findViewById(R.id.rl_customplauadd_item);
				contentView.setTag(holder);
			} else {
				holder = (GroupAudioViewHolder) contentView.getTag();
			}
			Audio audio = audioList.get(position);
			// Both branches set the drawable, the selected flag and row enablement, so a recycled
			// row never keeps the previous item's look. Enabled items get the disabled drawable
			// and a disabled row, so taps on it do not reach the click listener.
			if (audio.isEnabled()) {
				holder.checkBox.setSelected(true);
				Drawable dra = getResources().getDrawable(R.drawable.bg_customplay_disableselect);
				holder.checkBox.setButtonDrawable(dra);
				holder.itemLayout.setEnabled(false);
			} else {
				Drawable dra = getResources().getDrawable(R.drawable.icon_device_custom_play_list_select);
				holder.checkBox.setButtonDrawable(dra);
				holder.checkBox.setSelected(false);
				holder.itemLayout.setEnabled(true);
			}
			holder.nameView.setText(audio.getVoiceName());
			// The checkbox mirrors the Audio's own selected flag, so a tick survives scrolling and
			// notifyDataSetChanged.
			holder.checkBox.setChecked(audio.isSelected());
			holder.lengthView.setText(DateUtils.formatDuration(audio.getVoiceLength()));
			// A new listener is bound on every call so it always holds the row's current position.
			holder.itemLayout.setOnClickListener(new GroupAudioItemClickListener(position));
			return contentView;
		}
	}

	class GroupAudioItemClickListener implements View.OnClickListener {
		private int position;

		public GroupAudioItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (audioList.get(position).getPopularity() == 2) {
				ToastUtil.show(getActivity(), "直播声音不允许添加到自定义列表哦~");
			} else {
				// Toggles this item, then counts only the selected items that are not enabled. The
				// label is written inside the loop, so it changes only when at least one
				// non-enabled item exists.
				itemChecked = !audioList.get(position).isSelected();
				audioList.get(position).setSelected(itemChecked);
				selectedCount = 0;
				for (int i = 0; i < audioList.size(); i++) {
					if (!audioList.get(i).isEnabled()) {
						if (audioList.get(i).isSelected()) {
							selectedCount++;
						}
						selectCountView.setText("已选" + selectedCount + "项");
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	class GroupAudioViewHolder {
		private TextView nameView;
		private TextView lengthView;
		private CheckBox checkBox;
		private RelativeLayout itemLayout;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
