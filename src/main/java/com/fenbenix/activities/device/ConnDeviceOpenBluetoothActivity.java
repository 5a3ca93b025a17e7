/*
 * Walks the user through connecting the phone to a device over Bluetooth LE, the first screen of
 * device setup. On the open button it starts a BLE scan through BleModel, shows the found devices
 * in a dialog list and connects to the one tapped. BleConnectCallback updates the button label and
 * reveals the next-step button, which forwards mode and the serial number from onNetworkResult to
 * the Wi-Fi account screen. Location permissions are checked on create and before each scan. A
 * one-time guide dialog is gated by a SharedPreferences flag, and an EventBus Flag event closes
 * the screen once setup finishes elsewhere.
 */
package com.fenbenix.activities.device;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.OneButtonDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Flag;
import com.fenbenix.mvp.presenter.BleConnectCallback;
import com.fenbenix.mvp.presenter.BleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 开启蓝牙
 */
public class ConnDeviceOpenBluetoothActivity extends Activity implements View.OnClickListener {
    private Button openButton;
    private Button nextButton;
    private Button backButton;
    private TextView titleView;
    /**
     * Built when the activity is constructed, so it posts to the main thread; it is handed to the
     * scan and used to delay showing the next-step button.
     */
    private Handler handler = new Handler();
    private Context context;
    private List<BluetoothDevice> devices;
    private DeviceListAdapter deviceAdapter;
    private BleModel bleModel;
    private SharedPreferences prefs;
    private boolean connected;
    /**
     * Filled only by onNetworkResult and forwarded unchanged on the next step, so it is still null
     * if that callback has not fired.
     */
    private String serialNum;
    /**
     * Read from the launching intent with a default of 1 and passed on untouched to
     * ConnDeviceSetWifiAccountActivity.
     */
    private int mode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connect_device_one);
        // Registration lets onEventMainThread receive Flag events; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Without BLE support the screen is closed, but the rest of onCreate still runs before the
        // finish takes effect.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.show(this, "您的手机不支持蓝牙4.0功能,请更换Android4.3及以上的手机后再连接智能硬件");
            finish();
        }
		context = this;
		initViews();
		initListeners();
        mode=getIntent().getIntExtra("mode", 1);
        // This preferences file holds the flag that showGuideDialog writes once the user opts out
        // of the guide.
        prefs = getSharedPreferences("yishuo", Context.MODE_PRIVATE);
        //显示连接蓝牙的指导
        if(!prefs.getBoolean("ConnDeviceOpenBluetoothActivity", false)) {
            // The guide shows on every entry until the never-show button has been checked and the
            // dialog dismissed.
            showGuideDialog(R.layout.layout_conn_bluetooth_guide);
        }
        // On API 23 and above BLE scans need location permission, so it is requested up front
        // rather than waiting for the first scan.
        checkPermissions();
	}

	//初始化控件
	private void initViews() {
		openButton = (Button)findViewById(R.id.btn_open_bluetooth);
		nextButton =(Button)findViewById(R.id.btn_next_step);
		backButton = (Button)findViewById(R.id.btn_back);
        titleView=(TextView)findViewById(R.id.tv_header_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("将手机跟设备通过蓝牙连接");
	}
	
	//初始化监听器
	private void initListeners() {
		openButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
        // Hidden until onConnected reveals it, so the user cannot move on before a connection
        // exists.
        nextButton.setVisibility(View.GONE);
		backButton.setOnClickListener(this);
        devices = new ArrayList<BluetoothDevice>();
        bleModel=new BleModel(AppApplication.context);
        // The adapter builds its own list in its constructor, so scan results are held there and
        // not in the devices field passed in.
        deviceAdapter = new DeviceListAdapter(this, devices);
	}
	
	@Override
	protected void onResume() {
        super.onResume();
	}
	
	@Override
	public void onBackPressed() {
        // Releases the BLE model before leaving so the connection does not outlive this screen.
        bleModel.release();
		finish();
	    super.onBackPressed();
	}

	/**
	 * 是否开启蓝牙
	 */
	private boolean isBluetoothEnabled() {
		return bleModel.checkBluetooth();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
        // Stops any running scan when the screen leaves the foreground so scanning does not
        // continue in the background.
        bleModel.stopScan();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_open_bluetooth:
			// Scanning happens only when BleModel reports Bluetooth on; otherwise the user just
			// gets a toast and nothing starts.
			if (isBluetoothEnabled()) {
                checkPermissions();
                // Clearing first makes the dialog list only devices seen by this scan, not by
                // earlier ones.
                deviceAdapter.clearDevices();
                bleModel.startScan(handler, scanCallback);
                //显示设备列表
                final Dialog dialog = new Dialog(this);
                View contentView = getLayoutInflater().inflate(R.layout.dialog_wifi_select, null);
                ListView deviceListView = (ListView) contentView.findViewById(R.id.lv_wifi_list);
                TextView dialogTitle = (TextView) contentView.findViewById(R.id.tv_dlg_title);
                dialogTitle.setText("可用设备");
                deviceListView.setAdapter(deviceAdapter);
                deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The scan is stopped before connecting so scanning and connecting do not
                        // overlap.
                        bleModel.stopScan();
                        bleModel.connect(deviceAdapter.getDevice(position), connectCallback);
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(contentView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Cancelling a dialog also dismisses it, so this listener re-enables the
                        // button on every way the dialog closes.
                        openButton.setEnabled(true);
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Only the cancel path stops the scan here, because the item-click path
                        // has already stopped it before connecting.
                        openButton.setEnabled(true);
                        bleModel.stopScan();
                    }
                });
                dialog.show();
                // Disabled so repeated taps cannot start more scans and dialogs; the dialog
                // listeners turn it back on.
                openButton.setEnabled(false);
			} else {
                ToastUtil.show(this, "蓝牙打开中请稍等");
                return;
			}
			break;
		case R.id.btn_next_step:
            // Moving on needs a connected device; serialNum may still be null if onNetworkResult
            // has not arrived yet.
            if(bleModel.getConnectedDevice()!=null){
                // The next screen receives the launch mode and the serial number reported after
                // connection.
                Intent intent = new Intent();
                intent.setClass(context, ConnDeviceSetWifiAccountActivity.class);
                intent.putExtra("mode", mode);
                intent.putExtra("serialNum", serialNum);
                startActivity(intent);
            }else{
                final OneButtonDialog oneButtonDialog = new OneButtonDialog(this);
                oneButtonDialog.setConfirmText("知道了");
                oneButtonDialog.setConfirmTextColor(R.color.text_mgreen_5dc215);
                oneButtonDialog.setClickCallback(new OneButtonDialog.ClickCallback() {
                    @Override
                    public void onClick() {
                        oneButtonDialog.dismiss();
                    }
                });
                oneButtonDialog.setMessageText("你的手机未通过蓝牙连接设备!");
            }
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 is the request code this check expects.
		if(100 == requestCode) {
			if(RESULT_OK == resultCode) {
				ToastUtil.show(this, "打开蓝牙成功");
			} else if (resultCode == RESULT_CANCELED ) {
				ToastUtil.show(this, "未打开蓝牙");
			}
		}
	}

	/**
	 * A Flag with enabled true is posted after a successful device registration, which closes this
	 * screen so the user does not return to it.
	 */
	public void onEventMainThread(Flag flag) {
		if (flag.isEnabled()) {
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from the bus so no events reach the finished activity.
		EventBus.getDefault().unregister(this);
	}

    /**
     * 指导框
     *
     * @param layoutId
     */
    private void showGuideDialog(int layoutId) {
        View view = View.inflate(this, layoutId, null);
        // The guide uses a full-window styled dialog with no title, its content laid out to fill
        // the window.
        final Dialog dialog = new Dialog(this, R.style.matte_guide_dialog);
        final RadioButton rb = (RadioButton)view.findViewById(R.id.rb_never_show);
        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking the never-show button closes the guide at once; the dismiss listener
                // then records the choice.
                if(isChecked) {
                    dialog.dismiss();
                }
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, 13);
        dialog.setContentView(view, lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Only a checked button saves the flag; closing the guide any other way leaves it
                // to appear again next time.
                if(rb.isChecked()) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("ConnDeviceOpenBluetoothActivity", true);
                    editor.apply();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        // Tapping anywhere on the guide content or outside it closes the guide.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**************************搜索蓝牙********************/
    //蓝牙列表适配器
    private class DeviceListAdapter extends BaseAdapter {
        /**
         * Scan results in display order, with matching devices kept at the front.
         */
        private ArrayList<BluetoothDevice> devices;
        private LayoutInflater inflater;

        public DeviceListAdapter(Context context, List<BluetoothDevice> devices) {
            super();
            this.devices = new ArrayList<BluetoothDevice>();
            this.inflater = LayoutInflater.from(context);
        }

        public void addDevice(BluetoothDevice device) {
            // Repeated scan reports of the same device are added once. Names containing "baobao."
            // are put at index 0: if the scan reports A (another name), then B ("baobao.1"), then
            // C ("baobao.2"), the list becomes C, B, A.
            if (!devices.contains(device)) {
                if(device.getName()!=null&&device.getName().contains("baobao.")){
                    devices.add(0,device);
                }else{
                    devices.add(device);
                }
            }
        }

        public void clearDevices() {
            devices.clear();
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return getDevice(position);
        }

        public BluetoothDevice getDevice(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // A recycled row keeps its ViewHolder in the tag, so the name TextView is looked up
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.itemview_device_dialog, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BluetoothDevice device = devices.get(position);
            device.getUuids();
            String name = device.getName();
            // A device with a null or empty name is shown with a fallback label instead of a blank
            // row.
            if (name != null && name.length() > 0) {
                viewHolder.nameView.setText(name);
            } else {
                viewHolder.nameView.setText("未知设备");
            }
            return convertView;
        }

        class ViewHolder {
            TextView nameView;
        }
    }
    /**
     * BleModel calls these in order: connect start, then connected or error, and later the network
     * result carrying the device serial number.
     */
    BleConnectCallback connectCallback=new BleConnectCallback() {
        @Override
        public void onConnectStart() {
            openButton.setText("蓝牙连接中...");
        }
        @Override
        public void onConnected() {
            openButton.setText("蓝牙连接成功");
            // The next-step button appears 1500 ms after the success label, giving the user time
            // to see the label.
            handler.postDelayed(new Runnable() {
                @Override
                public void run(){
                    nextButton.setVisibility(View.VISIBLE);
                }
            },1500);
        }
        @Override
        public void onConnectError(String state) {
            openButton.setText("点击查看附件蓝牙列表");
            // Any connection error hides the next-step button again, so moving on needs a fresh
            // successful connection.
            nextButton.setVisibility(View.GONE);
        }
        @Override
        public void onNetworkResult(boolean success, String deviceSerialNum) {
            Log.d("BLEManagerModel", success+"---"+deviceSerialNum);
            connected=success;
            // Kept for the next-step intent; a later call overwrites the value.
            serialNum=deviceSerialNum;
        }
    };

    /**********************权限的处理********************/
    /**
     * 检查定位权限
     */
    private boolean checkPermissions() {
        // Below API 23 permissions are granted at install, so the method returns true straight
        // away.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<String>();
            //ACCESS_COARSE_LOCATION 权限检测
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // When the system says a rationale should be shown, the app settings page is
                // opened instead of asking again, and the method returns false without checking
                // the second permission.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Log.d("ConnDeviceSetWifi", "Show an expanation to the user 1");
                    //打开应用的设置界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 0);
                    return false;
                } else {
                    permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
            }
            //ACCESS_FINE_LOCATION 权限检测
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Log.d("ConnDeviceSetWifi", "Show an expanation to the user 2");
                    //打开应用的设置界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 0);
                    return false;
                } else {
                    permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
            // Missing permissions are requested together with request code 0, which
            // onRequestPermissionsResult handles.
            if(permissionList.size() != 0) {
                String[] permissionArray = permissionList.toArray(new String[permissionList.size()]);
                //申请对应的权限
                ActivityCompat.requestPermissions(this, permissionArray, 0);
                return false;
            }
        }
        // True means both location permissions are held, or the platform is below API 23.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("ConnDeviceSetWifi", "权限获取成功");
                } else {
                    Log.d("ConnDeviceSetWifi", "权限获取失败");
                    Toast.makeText(context, "获取权限失败,将导致无法搜索到机器人蓝牙", Toast.LENGTH_LONG).show();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    //扫描回调
    private BluetoothAdapter.LeScanCallback scanCallback= new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Scan results can arrive off the main thread, so adapter changes and the refresh are
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    deviceAdapter.addDevice(device);
                    deviceAdapter.notifyDataSetChanged();
                }
            });
        }
    };
}
