/*
 * Shows the shared download queue held in DownLoadAudioService.downloadQueue as a list, with a
 * pause-all/start-all toggle, a clear-all button, a per-row control button and a long-press
 * delete. Screen changes go through the fragment's Handler. Each delete or clear message ends by
 * posting MSG_REFRESH, which switches between the list and the empty view and attaches the adapter
 * lazily. EventBus PlaybackStatus events either raise an error toast through the handler or
 * refresh the rows in place. The isPausedByUser flag is shared by the top button, the row listener
 * and updateAllButton, and together with DownLoadAudioService.isDownloading it decides what the
 * top button offers.
 */
package com.fenbenix.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.library.util.FileSizeFormatter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.PlaybackStatus;
import com.fenbenix.model.TrackInfo;
import com.fenbenix.collect.CollectPresenter;
import com.fenbenix.service.DownLoadAudioService;

import java.util.LinkedList;

public class DowningAudioFragment extends Fragment {
	private View rootView;
	private LinearLayout topLayout;
	private Button downAllButton,clearAllButton;
	private ListView listView;
	private EasyLayerFrameLayout emptyLayout;
	
	private CollectPresenter presenter;
	private DowningAudioAdapter adapter;
	
	/**
	 * Set to true by any row control button and back to false by the top button. While true, the
	 * top button offers "start all" even if the service reports it is downloading.
	 */
	private boolean isPausedByUser;
	
	/**
	 * Message codes handled by the handler below. The Handler is bound to the looper of the thread
	 * that creates the fragment, so each case runs there.
	 */
	private final int MSG_ERROR=44;
	private final int MSG_CLEAR_ALL=43;
	private final int MSG_DELETE_ITEM=45;
	private final int MSG_REFRESH=500;
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			// deleteAudios receives the live queue object, so it must run before the queue is
			// cleared; in the other order it would get an empty list.
			case MSG_CLEAR_ALL:
				//移除全部下载任务
				presenter.deleteAudios(DownLoadAudioService.downloadQueue);
				DownLoadAudioService.downloadQueue.clear();
				handler.sendEmptyMessage(MSG_REFRESH);
				break;
			case MSG_ERROR:
				String msgStr=(String)msg.obj;
				if(msgStr!=null && msgStr.length()>0){
					ToastUtil.showToast(DowningAudioFragment.this.getActivity(),msgStr);
				}
				break;
			case MSG_DELETE_ITEM:
				// The sender puts the audio id, boxed as a Long, into msg.obj, and it is passed to
				// removeByTaskId as the task id.
				long taskId=(Long)msg.obj;
				presenter.removeByTaskId(taskId,DownLoadAudioService.downloadQueue);
				
				handler.sendEmptyMessage(MSG_REFRESH);
				break;
			// The adapter wraps the live queue rather than a copy, so later queue changes only
			// need notifyDataSetChanged. setAdapter is called only when the adapter differs from
			// the one attached, so repeated refreshes don't reset the list.
			case MSG_REFRESH:
				if(listView.getVisibility()==View.GONE){
					listView.setVisibility(View.VISIBLE);
				}
				
				if(!DownLoadAudioService.downloadQueue.isEmpty()){
					emptyLayout.showContent();
					topLayout.setVisibility(View.VISIBLE);
					
					if(adapter==null){
						adapter=new DowningAudioAdapter(rootView.getContext(),DownLoadAudioService.downloadQueue);
					}
					if(listView.getAdapter()!=adapter){
						listView.setAdapter(adapter);
					}
					updateAllButton();
					adapter.notifyDataSetChanged();
				}else{
					topLayout.setVisibility(View.GONE);
					emptyLayout.setNoDataView(R.drawable.icon_public_noalbume, "暂无离线内容");
					emptyLayout.showNoData();
				}
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout params come from whatever container later
		// adds it.
		rootView = inflater.inflate(R.layout.fragment_downloadmanage_downingaudio, null);
		// onCreateView can run again for the same instance while onDestroy runs once, so
		// registering without this check could subscribe twice.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		initViews();
		bindListeners();
		presenter = new CollectPresenter(rootView.getContext());
		if(handler!=null){
			// The refresh is posted, not called, so it runs after onCreateView has returned and
			// the views and presenter are set.
			handler.sendEmptyMessage(MSG_REFRESH);
		}
		return rootView;
	}
	
	

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread. A null adapter means no refresh has yet found a
	 * non-empty queue, so there are no rows to update.
	 */
	public void onEventMainThread(PlaybackStatus event) {
		if(event!=null){
			if(event.getState()==PlaybackStatus.PlayState.ERROR && event.getMessage()!=null){
				if(handler!=null){
					Message msg=handler.obtainMessage();
					msg.what=MSG_ERROR;
					msg.obj=event.getMessage();
					handler.sendMessage(msg);
				}
			}else{
				if(adapter==null){
					return;
				}
				
				if(!DownLoadAudioService.downloadQueue.isEmpty()){
					topLayout.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
				}else{
					topLayout.setVisibility(View.GONE);
					emptyLayout.setNoDataView(R.drawable.icon_public_noalbume, "暂无离线内容");
					emptyLayout.showNoData();
				}
				updateAllButton();
			}
		}
	}

	private void initViews(){
		topLayout=(LinearLayout)rootView.findViewById(R.id.ll_top);
		downAllButton=(Button)rootView.findViewById(R.id.btn_all_down);
		clearAllButton=(Button)rootView.findViewById(R.id.btn_all_clear);
		listView=(ListView)rootView.findViewById(R.id.downingaudiolv);
		emptyLayout=(EasyLayerFrameLayout)rootView.findViewById(R.id.downingaudiosparelayout);
	}
	
	private void bindListeners(){
		downAllButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Stops only when a download is running and no row was paused by the user; in
				// every other case it starts the next queued item. Both paths then clear
				// isPausedByUser.
				if(!DownLoadAudioService.downloadQueue.isEmpty()){
					if(DownLoadAudioService.isDownloading && !isPausedByUser){
						AppApplication.downLoadAudioService.stopDownload();
					}else{
						AppApplication.downLoadAudioService.startNextDownload();
					}
					isPausedByUser=false;
					
					updateAllButton();
					adapter.notifyDataSetChanged();
				}
			}
		});
		
		clearAllButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(!DownLoadAudioService.downloadQueue.isEmpty()){
					final PublicConfirmDialog dialog=new PublicConfirmDialog(rootView.getContext());
					dialog.setTitleText("提示");
					dialog.setMessageText("确定删除所有下载？");
					
					dialog.setConfirmListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
							// The running download is stopped before MSG_CLEAR_ALL deletes the
							// records and empties the queue.
							AppApplication.downLoadAudioService.stopDownload();
							if(handler!=null){
								handler.sendEmptyMessage(MSG_CLEAR_ALL);
							}
						}
					});
					
					dialog.show();
				}
			}
		});
	}
	
	/**
	 * setCompoundDrawables draws with the drawable's bounds, so setBounds must give it a size
	 * first or the icon would not show.
	 */
	private void updateAllButton(){
		if(DownLoadAudioService.isDownloading && !isPausedByUser){
			Drawable drawable=getResources().getDrawable(R.drawable.icon_downingaudio_allstopdown);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			downAllButton.setCompoundDrawables(drawable, null, null, null);
			downAllButton.setText("全部暂停");
		}else{
			Drawable drawable=getResources().getDrawable(R.drawable.icon_downingaudio_alldowning);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			downAllButton.setCompoundDrawables(drawable, null, null, null);
			downAllButton.setText("全部开始");
		}
	}
	
	class ViewHolder{
		private RelativeLayout itemLayout;
		private TextView titleView,stateView,percentView;
		private ProgressBar progressBar;
		private ImageButton controlButton;
	}
	
	/**
	 * Reads the queue list it was given, the same object the service fills, so getCount follows
	 * queue changes at each notify.
	 */
	class DowningAudioAdapter extends BaseAdapter{
		private Context context;
		private LinkedList<TrackInfo> items;
		private ItemClickListener clickListener;
		
		/**
		 * One listener instance is shared by all rows, and the row position comes from the tag set
		 * in getView. For the audio currently held by the service it toggles stop or re-enqueue.
		 * For any other row it enqueues that item.
		 */
		class ItemClickListener implements View.OnClickListener{

			public void onClick(View v) {
				int position=(Integer)v.getTag();
				isPausedByUser=true;
				if(items.size()>0 && DownLoadAudioService.downloadingAudio!=null 
						&& items.get(position).getInfo().getAudioId()==DownLoadAudioService.downloadingAudio.getAudioId()){
					if(DownLoadAudioService.isDownloading){
						AppApplication.downLoadAudioService.stopDownload();
					}else{
						AppApplication.downLoadAudioService.enqueue(items.get(position));
					}
				}else if(items.size()>0){
					AppApplication.downLoadAudioService.enqueue(items.get(position));
				}
				
				DowningAudioAdapter.this.notifyDataSetChanged();
				updateAllButton();
				
			}
		}
		
		public DowningAudioAdapter(Context context,LinkedList<TrackInfo> items){
			this.context=context;
			this.items=items;
			clickListener=new ItemClickListener();
		}
		
		public int getCount() {
			return items!=null?items.size():0;
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			// Row ids are positions, so an id does not follow an item once the queue shifts.
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView==null){
				convertView=LayoutInflater.from(context).inflate(R.layout.itemview_downloadingaudio, null);
				holder=new ViewHolder();
				
				holder.itemLayout=(RelativeLayout)convertView.findViewById(R.id.downitem_layout);
				holder.percentView=(TextView)convertView.findViewById(R.id.tv_downpercent);
				holder.stateView=(TextView)convertView.findViewById(R.id.tv_downstate);
				holder.titleView=(TextView)convertView.findViewById(R.id.tv_downtitlename);
				holder.progressBar=(ProgressBar)convertView.findViewById(R.id.pbar_downpercent);
				holder.controlButton=(ImageButton)convertView.findViewById(R.id.ibt_downcontrol);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			// Recycled rows keep the previous row's progress, so it is reset before a new value is
			// set.
			holder.progressBar.setProgress(0);
			
			if(items!=null && items.get(position).getInfo()!=null){
				holder.titleView.setText(items.get(position).getInfo().getTitle());
				// Shows getEndTime over getStartTime, each passed through FileSizeFormatter.
				holder.percentView.setText(FileSizeFormatter.formatFileSize(items.get(position).getEndTime(), false)+"/"+FileSizeFormatter.formatFileSize(items.get(position).getStartTime(), false));
				
				// The row reads "downloading" only if it matches the service's current audio and
				// the service is downloading. Otherwise the autoDownload flag picks "waiting" or
				// "paused", and both show the wait icon.
				if(DownLoadAudioService.downloadingAudio!=null && DownLoadAudioService.downloadingAudio.getAudioId()==items.get(position).getInfo().getAudioId() 
						&& DownLoadAudioService.isDownloading){
					holder.stateView.setText("正在下载");
					holder.controlButton.setImageResource(R.drawable.ibtbg_download_stop);
				}else if(DownLoadAudioService.autoDownload){
					holder.stateView.setText("等待下载");
					holder.controlButton.setImageResource(R.drawable.ibtbg_download_wait);
				}else{
					holder.stateView.setText("暂停下载");
					holder.controlButton.setImageResource(R.drawable.ibtbg_download_wait);
				}
				
				holder.controlButton.setTag(position);
				holder.controlButton.setOnClickListener(clickListener);
				
				// A zero getStartTime would make the division fail, so it is skipped. Example: end
				// 512 and start 2048 give 512*100/2048 = 25, computed in long arithmetic before
				// the int cast.
				if(items.get(position).getStartTime()!=0){
					holder.progressBar.setProgress((int)(items.get(position).getEndTime()*100/items.get(position).getStartTime()));
				}
				
				// The captured position is the row's position when getView ran. On confirm it
				// stops the service if this row is the active download, then posts MSG_DELETE_ITEM
				// with the row's audio id.
				holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
					public boolean onLongClick(View v) {
						final PublicConfirmDialog dialog=new PublicConfirmDialog(context);
						dialog.setTitleText("提示");
						dialog.setMessageText("删除该项下载？");
						dialog.setConfirmListener(new View.OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
								if(items.get(position) !=null && DownLoadAudioService.downloadingAudio!=null 
										&& DownLoadAudioService.downloadingAudio.getAudioId()==items.get(position).getInfo().getAudioId()
										&& DownLoadAudioService.isDownloading){
									AppApplication.downLoadAudioService.stopDownload();
								}
								
								if(handler!=null && items.get(position) !=null){
									Message msg=handler.obtainMessage();
									msg.what=MSG_DELETE_ITEM;
									msg.obj=items.get(position).getInfo().getAudioId();
									handler.sendMessage(msg);
								}
							}
						});
						dialog.show();
						return false;
					}
				});
			}
			return convertView;
		}
	}
}
