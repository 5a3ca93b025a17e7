/*
 * Settings screen for the device in HomePageActivity.deviceSerial, where each row opens another
 * screen, a confirmation, or a firmware version check. On create it asks for the firmware version
 * and the device's network settings; the version answer arrives in onVersion and the network type
 * arrives as a Frame on the EventBus, handled in onEventMainThread. Signing off needs two
 * confirmations, and a 200 answer in onSignOff deletes the device's local group, voice and
 * discussion data and its cache entry, then returns to MainPagerActivity. versionChecked keeps the
 * first version answer to a label update, so only later answers, from the firmware row, offer an
 * update.
 */
package com.fenbenix.activities.device;

import Jjd.messagePush.vo.hardware.push.HwWifiToAppPush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.database.DiscussDao;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.hardware.VersionRequester;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Hardware;
import com.fenbenix.mvp.presenter.DeviceManager;
import com.fenbenix.mvp.presenter.FirmwareUpdateView;
import com.fenbenix.mvp.presenter.PlayerListener;
import com.fenbenix.mvp.presenter.UnregisterPresenter;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 设备设置页
 */
public class DeviceSettingActivity extends Activity implements View.OnClickListener, PlayerListener,FirmwareUpdateView {

	/**
	 * Each of these rows is routed to onClick by initListeners.
	 */
	RelativeLayout deviceInfoLayout,networkLayout,ownerLayout,firmwareLayout,
			shutdownLayout, logoffLayout;
	private Button backButton;
	private UnregisterPresenter unregisterPresenter;
	private DeviceManager deviceManager;
	private DevicePlayerViewLinearLayout playerView;
	private RelativeLayout permissionsLayout;
	private VersionRequester firmwarePresenter;
	private TextView versionView;
	private TextView networkView;
	private NoTitleTwoButtonDialog confirmDialog;
	/**
	 * False until the first onVersion call; from then on each version answer shows either the
	 * update prompt or the up-to-date toast.
	 */
	private boolean versionChecked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_setting);
		initViews();
		// Registered here and released with unregister(this) in onDestroy. onEventMainThread handles the
		// incoming Frame objects.
		EventBus.getDefault().register(this);
		unregisterPresenter  = new UnregisterPresenter(this,this);
		firmwarePresenter = new VersionRequester(this, this);
		// The first version check runs silently. onVersion only updates the label for this first
		// answer.
		firmwarePresenter.requestVersion(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
		deviceManager = new DeviceManager(this);

		// Asks the device for its Wi-Fi settings without a callback; the answer arrives as the
		// Wi-Fi push handled in onEventMainThread.
		deviceManager.getWifiConfig(HomePageActivity.deviceSerial,null);
		initListeners();
	}

	private void initViews(){
		deviceInfoLayout = (RelativeLayout) findViewById(R.id.rl_device_info_manage);
		networkView = (TextView) findViewById(R.id.tv_device_network);
		networkLayout = (RelativeLayout) findViewById(R.id.rl_device_alter_network);
		permissionsLayout =(RelativeLayout) findViewById(R.id.rl_device_set_permissions);
		versionView =(TextView) findViewById(R.id.tv_version);
		ownerLayout = (RelativeLayout) findViewById(R.id.rl_device_alter_owner);
		firmwareLayout = (RelativeLayout) findViewById(R.id.rl_device_firmware_update);
		shutdownLayout =(RelativeLayout) findViewById(R.id.rl_shutdow_setting);
		logoffLayout = (RelativeLayout) findViewById(R.id.rl_device_logoff);
		backButton = (Button) findViewById(R.id.btn_back);
		playerView = (DevicePlayerViewLinearLayout) findViewById(R.id.pv_common_player);
		playerView.refreshRevolveState();
		
	}

	private void initListeners(){
		deviceInfoLayout.setOnClickListener(this);
		networkLayout.setOnClickListener(this);
		ownerLayout.setOnClickListener(this);
		firmwareLayout.setOnClickListener(this);
		shutdownLayout.setOnClickListener(this);
		logoffLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		permissionsLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.rl_device_info_manage:
			Intent intent = new Intent();
			intent.setClass(this, InfoManageActivity.class);
			startActivityForResult(intent,101);
			break;
		case R.id.rl_device_alter_network:
			// A cached device with state 1 goes to the Wi-Fi account screen with its serial; any
			// other state, or no cache entry, goes to the Bluetooth screen with mode 2.
			Hardware hardware = AppApplication.hardwareCache.get(HomePageActivity.deviceSerial);
			if(hardware != null){
				if(hardware.getState()==1){
					Intent intentNet = new Intent();
					intentNet.setClass(this, ChangeDeviceSetWifiAccountActivity.class);
					intentNet.putExtra("serialNum", HomePageActivity.deviceSerial);
					startActivity(intentNet);
				}else{
					Intent intentOpenBluetooth = new Intent();
					intentOpenBluetooth.setClass(this,ConnDeviceOpenBluetoothActivity.class);
					intentOpenBluetooth.putExtra("mode",2);
					startActivity(intentOpenBluetooth);
				}
			}else{
				//蓝牙扫描配网
				Intent intentOpenBluetooth = new Intent();
				intentOpenBluetooth.setClass(this,ConnDeviceOpenBluetoothActivity.class);
				intentOpenBluetooth.putExtra("mode",2);
				startActivity(intentOpenBluetooth);
			}
		
			break;
		case R.id.rl_device_alter_owner:
			// Only the confirm callback opens AlterOwnerActivity.
			final NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(this);
			dialog.setButtonColors(R.color.swipe_green,R.color.swipe_green);
			dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
				@Override
				public void onConfirm() {
					Intent intent = new Intent();
					intent.setClass(DeviceSettingActivity.this, AlterOwnerActivity.class);
					startActivity(intent);
				}
			});			
			dialog.setMessageText("更改主控后，该设备群的群主也将转给新主控，确定更改吗?");
			break;
		case R.id.rl_device_set_permissions:
			//跳转至设置权限页面
			Intent intentSettingPermission = new Intent(this, DevicePermissionsManageActivity.class);
			startActivity(intentSettingPermission);
			break;
		case R.id.rl_device_firmware_update:
			// 检查固件版本
			firmwarePresenter.requestVersion(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
			break;
			case R.id.rl_shutdow_setting:
				Intent shutdownIntent = new Intent(this, DeviceShutdownSettingActivity.class);
				startActivity(shutdownIntent);
				break;
		case R.id.rl_device_logoff:
			// The first dialog is dismissed and a second one opened, and only that second confirm
			// calls signOff, whose answer arrives in onSignOff.
			final NoTitleTwoButtonDialog dialog2 = new NoTitleTwoButtonDialog(this);
			dialog2.setButtonColors(R.color.swipe_green,R.color.swipe_green);
			dialog2.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
				@Override
				public void onConfirm() {
					dialog2.dismiss();
					final NoTitleTwoButtonDialog dialog3 = new NoTitleTwoButtonDialog(DeviceSettingActivity.this);
					dialog3.setButtonColors(R.color.swipe_green,R.color.swipe_green);
					dialog3.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
						@Override
						public void onConfirm() {
							unregisterPresenter.signOff(HomePageActivity.deviceSerial);
						}
					});
					dialog3.setMessageText("确定注销并不再保留设备数据");
				}
			});
			dialog2.setMessageText("注销后会删除设备所有当前保存的网络数据哦");
			break;
		default:
			break;
		}
	}

	@Override
	public void onSignOff(Long status) {
		// Only status 200 clears anything; any other status leaves the data and the screen as they
		// were, with no message.
		if(status == 200){
			Toast.makeText(this, "注销成功", Toast.LENGTH_SHORT).show();
			//删除本地表群数据
			HwGroupDao.getInstance(this).deleteGroup(HomePageActivity.deviceSerial,AppApplication.currentUser.getUserId());
			//删除声音数据
			VoiceDao.getInstance(this).deleteVoicesBySerial(HomePageActivity.deviceSerial,AppApplication.currentUser.getUserId());
			//删除说两句数据
			DiscussDao.getInstance(this).deleteDiscussesBySerial(HomePageActivity.deviceSerial,AppApplication.currentUser.getUserId());
			//清掉内存里的群
			AppApplication.hardwareCache.remove(HomePageActivity.deviceSerial);
			Intent intent = new Intent(this,MainPagerActivity.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, an existing MainPagerActivity in the task is brought
			// forward and the activities above it are finished.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * EventBus calls this on the main thread for each Frame posted while registered, so the
	 * TextView can be set directly; frames of other types are ignored.
	 */
	public void onEventMainThread(Frame frame){
		// 设备网络状态推送
		if(frame.getMsgType() == -267259822){
			try {
				// The frame body is parsed with the push handler's wire instance; on IOException
				// the trace is printed and the label keeps its old text.
				HwWifiToAppPush	hwWifiToAppPush = PushHandler.getInstance()
						.wire.parseFrom(frame.getMsg(), HwWifiToAppPush.class);
				if(hwWifiToAppPush.is4G){
					networkView.setText("4G");
				}else{
					networkView.setText("Wi-Fi");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with register in onCreate so the bus stops delivering frames to this finished
		// activity.
		EventBus.getDefault().unregister(this);
		if(playerView!=null){
			playerView.release();
		}

	}

	/**
	 * 检测并更新信息
	 */
	@Override
	public void onVersion(boolean isNeedUpdate, long version) {
		Log.d("DeviceSettingActivity", "versionCode:" + version);
		// 更新版本号
		String vc = version + "";
		// Splitting on the empty regex breaks the digit string into characters and the first three
		// are joined with dots, so 123 shows as 1.2.3 and 1234 also as 1.2.3; fewer than three
		// pieces leave the label unchanged.
		String[] vcs = vc.split("");
		if (vcs.length >= 3) {
			vc = vcs[0] + "." + vcs[1] + "." + vcs[2];
			versionView.setText("" + vc);
		}
		// The first answer only sets the flag, whether or not an update exists.
		if (!versionChecked) {
			versionChecked = true;
		} else if (isNeedUpdate) {
			confirmDialog = new NoTitleTwoButtonDialog(this);
			confirmDialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
				@Override
				public void onConfirm() {
					// The prompt is closed before the update is requested for this device and
					// user.
					confirmDialog.cancel();
					firmwarePresenter.requestVersionUpdate(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId());
				}
			});
			confirmDialog.setMessageText("检测到硬件有新版本，是否需要更新？");
		} else {
			ToastUtil.show(this, " 已经是最新版");
		}
	}
	@Override
	public void onStatus(int status) {
		Log.d("DeviceSettingActivity", "code:" + status);
		// 302 is reported as the device already updating; any other status reports the check as
		// failed.
		if (status == 302) {
			ToastUtil.show(this, "设备正在更新中");
		}else{
			ToastUtil.show(this, "检测更新失败，请稍后重试");

		}
	}
	@Override
	public void onUpdateResult(long status, String remark) {
		// Only 200 counts as the update having started; every other status shows the same failure
		// text that onError uses.
		if (status == 200) {
			 ToastUtil.show(this, "开始更新");
		} else {
			ToastUtil.show(this, "更新失败,请稍后重试");
		}
	}
	
	@Override
	public void onError(int error) {
		ToastUtil.show(this, "更新失败,请稍后重试");
	}
	
	
}
