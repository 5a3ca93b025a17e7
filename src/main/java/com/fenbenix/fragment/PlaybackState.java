/*
 * Lists downloaded audios. CollectPresenter loads them and returns them through onLoaded. The
 * result is first held in pendingList, and MSG_REFRESH_LIST copies it into downloadedList, the
 * list the adapter reads. Delete-all and delete-one run through the handler, and they reset the
 * player when playMode is 3 and the current item's source tag is "DownedAudioFragment". A
 * COMPLETE_AUDIO event, or a resume with the static isReloadNeeded flag set, shows the loading
 * view and reloads.
 */
package com.fenbenix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.AudioListAdapter3;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.PlaybackStatus;
import com.fenbenix.model.TrackInfo;
import com.fenbenix.collect.CollectPresenter;
import com.fenbenix.ad.callback.LinkedWordCallback;
import com.fenbenix.ad.callback.WordListCallback;
import com.fenbenix.service.AudioPlayService;

import java.util.LinkedList;

/** 
* 类描述：离线收听页面
*/
public class PlaybackState extends Fragment implements LinkedWordCallback {
	
	/**
	 * Static, so its value is shared by every instance. onResume reads it, reloads, and sets it
	 * back to false.
	 */
	public static boolean isReloadNeeded=false;//是否重新加载
	private ListView listView;
	private EasyLayerFrameLayout emptyLayout;
	private View rootView;
	
	private View headerView;
	private Button deleteAllButton;
	
	private CollectPresenter presenter;
	private AudioListAdapter3 adapter;
	
	//已下载列表
	private LinkedList<TrackInfo> downloadedList=new LinkedList<TrackInfo>();
	
	//临时下载列表
	private LinkedList<TrackInfo> pendingList=new LinkedList<TrackInfo>();
	
	private final int MSG_SHOW_TOAST=22;
	private final int MSG_REFRESH_LIST=300;
	private final int MSG_DELETE_ALL=23;
	private final int MSG_DELETE_ONE=24;
	private final int MSG_DOWNLOAD_COMPLETE=25;
	/**
	 * Created in MSG_DELETE_ALL with a null callback and used only to reset download counts.
	 */
	private CollectPresenter playlistController;
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			int position=0;
			switch(msg.what){
			case MSG_SHOW_TOAST:
				String msgStr=(String)msg.obj;
				if(msgStr!=null && msgStr.length()>0){
					ToastUtil.showToast(getActivity(),msgStr);
				}
				break;
			case MSG_DELETE_ALL:
				if (AudioPlayService.playMode==3
						&&AudioPlayService.currentItem != null
						&& "DownedAudioFragment".equals(AudioPlayService.currentItem.getSourceTag())) {
					//停止播放
					AppApplication.audioPlayService.resetPlayer();
					AudioPlayService.playList.clear();
				}
				
				// presenter.deleteAudios receives downloadedList itself, so the list is cleared
				// only afterwards.
				playlistController = new CollectPresenter((WordListCallback)null,rootView.getContext());
				presenter.deleteAudios(downloadedList);
				playlistController.resetDownloadCounts();
				
				downloadedList.clear();
				handler.sendEmptyMessage(MSG_REFRESH_LIST);
				break;
			case MSG_DELETE_ONE:
				// msg.obj carries a TrackInfo, and its audio id is used both to match the playing
				// item and as the removal task id.
				TrackInfo audioObj=(TrackInfo)msg.obj;
				boolean isPlaying=false;
				if(AudioPlayService.currentItem!=null 
						&& AudioPlayService.playMode==3
						&&"DownedAudioFragment".equals(AudioPlayService.currentItem.getSourceTag())){
					isPlaying=true;
					if(audioObj.getInfo().getAudioId()==AudioPlayService.currentItem.getAudioId()){
						AppApplication.audioPlayService.resetPlayer();
					}
				}
				presenter.removeByTaskId(audioObj.getInfo().getAudioId(),downloadedList);
				
				// When playback came from this list, the play list is rebuilt from the items that
				// remain.
				if(isPlaying && !downloadedList.isEmpty()){
					//重新加载播放列表
					AudioPlayService.playList.clear();
					for(position=0;position<downloadedList.size();position++){
						AudioPlayService.playList.add(downloadedList.get(position).getInfo());
					}
				}
				
				// MSG_REFRESH_LIST replaces downloadedList with pendingList when pendingList is
				// non-empty. Example: three items left go into pendingList, and the refresh clears
				// downloadedList and re-adds those three. If none are left, pendingList stays
				// empty and the no-data view shows.
				if(!downloadedList.isEmpty()){
					pendingList.addAll(downloadedList);
				}
				
				//刷新列表
				this.sendEmptyMessage(MSG_REFRESH_LIST);
				break;
			case MSG_DOWNLOAD_COMPLETE:
				emptyLayout.showLoading();
				loadList();
				break;
			case MSG_REFRESH_LIST:
				if(listView.getVisibility()==View.GONE){
					listView.setVisibility(View.VISIBLE);
				}
				
				// Copies rather than reassigns, because the adapter holds the downloadedList
				// object. pendingList is then cleared, and after onLoaded that is the presenter's
				// list object.
				if(!pendingList.isEmpty()){
					downloadedList.clear();
					downloadedList.addAll(pendingList);
					pendingList.clear();
				}
				if(!downloadedList.isEmpty()){
					headerView.setVisibility(View.VISIBLE);
					emptyLayout.showContent();
					adapter.notifyDataSetChanged();
				}else{
					headerView.setVisibility(View.GONE);
					// The adapter is notified in the empty branch too, so stale rows disappear
					// behind the no-data view.
					adapter.notifyDataSetChanged();
					emptyLayout.setNoDataView(R.drawable.icon_public_noalbume, "暂无离线收听内容");
        			emptyLayout.showNoData();
				}
				break;
			// Rebuilds the service play list from downloadedList and enables it; an empty list
			// leaves the play list as it was.
			case 333:
				if(!downloadedList.isEmpty()){
					AudioPlayService.playList.clear();
					for(position=0;position<downloadedList.size();position++){
						AudioPlayService.playList.add(downloadedList.get(position).getInfo());
					}
					AudioPlayService.playlistEnabled=true;
				}
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Inflated once per fragment instance and reused on later calls. Its button asks for
	 * confirmation before posting MSG_DELETE_ALL.
	 */
	public View getHeaderView(){
		if(headerView==null){
			headerView=LayoutInflater.from(rootView.getContext()).inflate(
					R.layout.itemview_assist_downedaudio_deleteall, null);
	    	deleteAllButton=(Button)headerView.findViewById(R.id.btn_deleteall);
	    	
	    	deleteAllButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(!downloadedList.isEmpty()){
						final PublicConfirmDialog dialog=new PublicConfirmDialog(rootView.getContext());
						dialog.setTitleText("提示");
						dialog.setMessageText("删除全部下载内容？");
						
						dialog.setConfirmListener(new View.OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
								if(handler!=null){
									handler.sendEmptyMessage(MSG_DELETE_ALL);
								}
							}
						});
						
						dialog.show();
					}
				}
			});
		}
		return headerView;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragment_downloadmanage_downedaudio, null);
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		listView=(ListView)rootView.findViewById(R.id.downedaudiolv);
    	emptyLayout=(EasyLayerFrameLayout)rootView.findViewById(R.id.downedaudiosparelayout);
    	
		// The presenter gets this fragment as its callback, so loaded lists arrive through
		// onLoaded.
		presenter = new CollectPresenter(this,rootView.getContext());
		// The adapter gets the same handler, so it can post these message codes.
		adapter=new AudioListAdapter3(downloadedList,rootView.getContext(),handler);
		// The header is added before setAdapter, which ListView requires on older platform
		// releases.
		listView.addHeaderView(getHeaderView());
		listView.setAdapter(adapter);
		loadList();
		return rootView;
	}

	private synchronized void loadList(){
		// Results come back asynchronously through onLoaded, not as a return value.
		presenter.loadDownloadedAudios();
	}
	
	public void onEventMainThread(LoadState event) {
		if (event.getStage() == LoadState.Stage.STATE_UPDATA && adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	public void onEventMainThread(PlaybackStatus event) {
		// COMPLETE_AUDIO is handled as a reason to reload, showing the loading view until the new
		// list arrives.
		if(event.getState()==PlaybackStatus.PlayState.COMPLETE_AUDIO && handler!=null){
			handler.sendEmptyMessage(MSG_DOWNLOAD_COMPLETE);
		}
	}
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		//需要时重新加载下载列表
		if(isReloadNeeded){
			// The list is emptied and the adapter notified before loading, so old rows don't show
			// during the reload.
			downloadedList.clear();
			adapter.notifyDataSetChanged();
			emptyLayout.showLoading();
			loadList();
			isReloadNeeded=false;
		}
		super.onResume();
	}
	
	@Override
	public void onLoaded(LinkedList<TrackInfo> list) {
		// A null list is ignored. Otherwise the reference is stored and the swap into
		// downloadedList is posted to the handler, so it happens on the handler's thread.
		if(list!=null){
			pendingList=list;
			if(handler!=null){
				handler.sendEmptyMessage(MSG_REFRESH_LIST);
			}
		}
	}

}
