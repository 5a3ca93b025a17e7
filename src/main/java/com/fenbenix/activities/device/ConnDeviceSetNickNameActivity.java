/*
 * Lets the user pick a device nickname from nine presets and either returns it to the caller or
 * registers the device under it. An incoming nickName extra switches to edit mode: the choice is
 * sent back as the activity result. Otherwise the finish button registers the device through
 * NickNameModel. On success it caches a Hardware record, saves a group with the device and the
 * user as members, posts a Flag that closes the Bluetooth setup screen, and opens the device home
 * page. A canRegister flag and a non-cancelable loading dialog keep registration to one request at
 * a time.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.database.GroupMemberDao;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Flag;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.Hardware;
import com.fenbenix.model.StatusInfo;
import com.fenbenix.mvp.presenter.NickNameModel;
import com.fenbenix.mvp.presenter.RegisterCallback;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnDeviceSetNickNameActivity extends Activity implements View.OnClickListener {
	private Button backButton;
	private Button homeButton;
    private GridView nameGrid;
	private NameAdapter nameAdapter;
	private String deviceId;
    private String nickName;
    private List<StatusInfo> nameItems;
	/**
	 * Starts as the first preset so registration has a name even if the user taps nothing; edit
	 * mode replaces it with the passed nickname.
	 */
	private String selectedName="丁丁";
    private NickNameModel registerModel;
    private LoadingDialog loadingDialog;
    /**
     * The grid shows these in order, and each becomes one StatusInfo entry whose enabled flag
     * marks the selection.
     */
    String[] NICK_NAMES={"丁丁","多多","可可","乐乐","贝贝","嗅嗅","一一","点点","萌萌"};
    /**
     * Cleared when a registration request starts and set again in both callbacks, so a second tap
     * while waiting does nothing.
     */
    private boolean canRegister = true;
    /**
     * True when the caller passed a nickname, which puts the screen in edit mode.
     */
    private boolean hasNickName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connect_device_three);
		Intent intent = getIntent();
		deviceId = intent.getStringExtra("deviceId");
        nickName=intent.getStringExtra("nickName");
        if(nickName!=null){
            selectedName=nickName;
            hasNickName=true;
        }else{
            hasNickName=false;
        }
		// hasNickName must be set before initViews, which picks the button label from it; the grid
		// needs initViews first, and bindListeners comes last so the adapter already exists when
		// clicks arrive.
		initViews();
        initNameList();
		bindListeners();
	}

    private void initNameList(){
        nameItems=new ArrayList<>();
        for(int i=0;i<NICK_NAMES.length;i++){
            StatusInfo statusInfo=new StatusInfo(false, NICK_NAMES[i]);
            // Without a nickname the first preset is highlighted; with one, the preset equal to it
            // is. If the nickname is the fourth preset, index 3 is highlighted; a nickname
            // matching no preset highlights none while still being the selected name.
            if(!hasNickName&&i==0){//默认选中第一项
                statusInfo.setEnabled(true);
            }else{
                if(hasNickName&&statusInfo.getMessage().equals(nickName)){//选中当前使用的昵称
                    statusInfo.setEnabled(true);
                }
            }
            nameItems.add(statusInfo);
        }
        nameAdapter=new NameAdapter();
        nameGrid.setAdapter(nameAdapter);
    }

	private void initViews() {
		backButton = (Button)findViewById(R.id.btn_back);
        nameGrid = (GridView)findViewById(R.id.gv_setnickname);
		homeButton = (Button)findViewById(R.id.btn_go_homepage);
        if(hasNickName){
            homeButton.setText("选好了");
        }else{
            homeButton.setText("进入设备主页>");
        }
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
        registerModel=new NickNameModel(this);
        //去掉grid的黑色背景
        nameGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        nameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //将点击的item位置之外的全部设置为未选择
                for(int i=0;i<nameItems.size();i++)
                {
                    if(i==position){
                        nameItems.get(i).setEnabled(true);
                        // Keeps only one entry enabled and records its text as the name to use.
                        selectedName=nameItems.get(i).getMessage();
                    }else{
                        nameItems.get(i).setEnabled(false);
                    }
                }
                nameAdapter.notifyDataSetChanged();
            }
        });
	}

    @Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_go_homepage://完成
            // In edit mode nothing is sent to a server; the chosen name goes back to the caller as
            // a RESULT_OK result under "changeNickName".
            if(hasNickName){//设置昵称
                Intent intent=new Intent(this,DeviceSettingActivity.class);
                intent.putExtra("changeNickName",selectedName);
                setResult(RESULT_OK,intent);
                finish();
            }else{//注册设备昵称
                if (TextUtils.isEmpty(selectedName)) {
                    Toast.makeText(this, "请选择一个名字哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading dialog cannot be cancelled, so the user waits for one of the
                // register callbacks.
                if (canRegister) {
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    canRegister = false;
                    registerDevice();
                }
            }
			break;
		}
	}

	private void registerDevice() {
        // Registers under the current user's id; the second argument is passed as an empty string.
        registerModel.register(selectedName, "", deviceId, AppApplication.currentUser.getUserId(),new RegisterCallback(){
            @Override
            public void onStart() {
            }
            @Override
            public void onRegistered(String uniqueId) {
                // Re-enables the button path before any other work so a later attempt is possible.
                canRegister = true;
                // 注册成功后把设备的信息一些属性保存起来
                Hardware info = new Hardware();
                info.setDeviceId(deviceId);
                info.setNickName(selectedName);
                info.setType(1L);
                info.setRemark("");
                info.setOwnerId(AppApplication.currentUser.getUserId());
                info.setMasterId(AppApplication.currentUser.getUserId());
                info.setUserId(AppApplication.currentUser.getUserId());
                info.setOwnerName(AppApplication.currentUser.getNickName());
                info.setState(1);
                info.setRole(1);
                info.setLevel(1);
                // 存入当前用户注册的设备内存中,用来保存注册在当前用户下自己的设备
                AppApplication.hardwareCache.put(deviceId, info);
                ToastUtil.show(ConnDeviceSetNickNameActivity.this,"注册成功");
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                // 注册成功之后自动进入设备的主页页面
                Intent intent = new Intent();
                intent.setClass(ConnDeviceSetNickNameActivity.this, HomePageActivity.class);
                intent.putExtra("DeviceInfo", info);
                //保存群资料
                List<Group> groups=new ArrayList<>();
                // A single group named after the chosen nickname, owned and created by the current
                // user, with the new Hardware attached.
                Group group=new Group();
                group.setUserId(AppApplication.currentUser.getUserId());
                group.setIcon("");
                group.setHardware(info);
                group.setOwner(true);
                group.setIcon("");
                group.setGroupName(selectedName);
                group.setCreatorId(AppApplication.currentUser.getUserId());
                groups.add(group);
                HwGroupDao.getInstance(ConnDeviceSetNickNameActivity.this).saveGroups(groups);
                //保存群成员
                List<GroupMember> members=new ArrayList<>();
                //设备
                GroupMember deviceMember=new GroupMember();
                // The device member gets member id 0 and role 1, and takes the unique id returned
                // by registration.
                deviceMember.setMemberId(0L);
                deviceMember.setUserId(AppApplication.currentUser.getUserId());
                deviceMember.setUniqueId(uniqueId);
                deviceMember.setNickName(selectedName);
                deviceMember.setDevice(true);
                deviceMember.setHardware(info);
                deviceMember.setRole(1L);
                members.add(deviceMember);
                //当前用户
                GroupMember userMember=new GroupMember();
                // The user member gets role 2; both members are saved under the current user and
                // this deviceId.
                userMember.setMemberId(AppApplication.currentUser.getUserId());//用唯一的Id做标识
                userMember.setUserId(AppApplication.currentUser.getUserId());
                userMember.setUniqueId(AppApplication.currentUser.getUniqueId());
                userMember.setNickName(AppApplication.currentUser.getNickName());
                userMember.setDevice(false);
                userMember.setHardware(info);
                userMember.setRole(2L);
                members.add(userMember);
                GroupMemberDao.getInstance(AppApplication.context).saveMembers(members, AppApplication.currentUser.getUserId(), deviceId);
                // ConnDeviceOpenBluetoothActivity finishes when it receives this enabled Flag.
                EventBus.getDefault().post(new Flag(true));
                AppUtils.showRegisterSuccess=true;
                startActivity(intent);
                finish();
            }
            @Override
            public void onFailure(int respCode) {
                // Both failure outcomes reset the guard and close the loading dialog, so the user
                // can try again.
                canRegister = true;
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                Log.d("ConnDeviceSetNickNameAc", "respCode:" + respCode);
                // 301表示设备重复注册
                if (respCode == 301) {
                    ToastUtil.show(ConnDeviceSetNickNameActivity.this, "设备已注册");
                } else {
                    ToastUtil.show(ConnDeviceSetNickNameActivity.this,"注册失败");
                }
            }
        });
	}

    //点击返回键退出
    @Override
    public void onBackPressed() {
        // Closes without setting a result, so in edit mode the caller gets a cancelled result and
        // no new name.
        finish();
    }

    /**
     * 设置机器人昵称适配器
     */
    class NameAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return nameItems.size();
        }

        @Override
        public Object getItem(int position) {
            // Item and id are not used; the click listener works from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(ConnDeviceSetNickNameActivity.this, R.layout.itemview_setnickname_choosename, null);
            }
            TextView nameTv = (TextView) convertView.findViewById(R.id.tv_setnickname_name);
            nameTv.setText(nameItems.get(position).getMessage());
            // The enabled flag on each entry decides between the selected and unselected text
            // colour and background.
            if (nameItems.get(position).isEnabled())//判断是否被选择为选项
            {
                nameTv.setTextColor(Color.parseColor("#ffffff"));
                nameTv.setBackgroundResource(R.drawable.bg_setnickname_select);
            } else {
                nameTv.setTextColor(Color.parseColor("#7ce332"));
                nameTv.setBackgroundResource(R.drawable.bg_setnickname_nomal);
            }
            return convertView;
        }
    }
}
