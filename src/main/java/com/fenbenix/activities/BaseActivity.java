/*
 * Base screen whose onCreate fixes the setup order for subclasses: it sets the layout from
 * getLayoutId, creates one shared Handler that forwards every message to onHandlerMessage, then
 * calls initViews, initParams, initListeners and loadData in that order. Subclasses fill in those
 * abstract steps and may override onHandlerMessage and onClick. It also builds shared loading and
 * error views, can turn the error view into an empty-data look, and can send the user to
 * LoginActivity before an action.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.util.AppUtils;

public abstract class BaseActivity extends Activity implements View.OnClickListener
{
	/**
	 * Set only by createErrorView, together with emptyImage.
	 */
	private TextView   emptyText;              //空布局文字
	public ImageView   emptyImage;            //空图片布局
	public Handler     handler;             //统一处理消息
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews so that subclasses' findViewById calls find
		// their controls.
		setContentView(getLayoutId());
		// The handler exists before loadData runs, so requests started there can post their
		// results to it.
		initHandler();
		initViews();
		initParams();
		initListeners();
		loadData();
	}
	
	//初始化Handler
    protected void initHandler() 
    {
        if (handler == null) 
        {
            handler = new Handler()
            {
                public void handleMessage(Message msg) 
                {
                    // Subclasses override onHandlerMessage instead of supplying their own Handler.
                    onHandlerMessage(msg);
                }
            };
        }
    }
    
    //被重写的Handler处理方法
    protected void onHandlerMessage(Message msg) {}
	
	//初始化视图控件
	public abstract void initViews();
	
	//初始化绑定事件
	public abstract void initListeners();
	
	//请求数据加载
	public abstract void loadData();
	
	//初始化参数
	public abstract void initParams();
	
	//获取当前Activity的布局ID
	public abstract int getLayoutId();
	
	//产生loading视图
	public View createLoadingView()
    {
           return LayoutInflater.from(this).inflate(R.layout.attach_public_loading, null);
    }
      
    //产生错误视图
    public View createErrorView()
    {
    	// Each call inflates a new error view and rebinds emptyImage and emptyText to it, so
    	// showEmptyView changes the most recently created one.
    	View rootView = LayoutInflater.from(this).inflate(R.layout.attach_public_getdataerror, null);
    	Button btn_noDataRefresh = (Button) rootView.findViewById(R.id.btn_noDataRefresh);
   	 	emptyImage = (ImageView) rootView.findViewById(R.id.iv_getDataError);//空背景图片
   	 	emptyText = (TextView) rootView.findViewById(R.id.tv_getDataError);

		btn_noDataRefresh.setVisibility(View.GONE);
    	return rootView;
    }
    
    //空数据视图
	public void showEmptyView() {
		// Does nothing until createErrorView has run, because emptyImage stays null before that.
		if (emptyImage != null) {
			emptyImage.setImageResource(R.drawable.icon_public_sofa);
			emptyText.setText("还没有人发言哦，赶紧抢沙发吧~");
		}
	}
    
	@Override
	public void onClick(View v) {}
	
	public boolean checkLogin()
	{
		// Opens the login screen and returns false when AppUtils.isLoggedIn is false or the current
		// user id is 0; both must pass to return true.
		if(AppUtils.isLoggedIn ==false || 0==AppApplication.currentUser.getUserId()){
			Intent intent = new Intent();
			intent.putExtra("into_type", 1);
			intent.setClass(BaseActivity.this, LoginActivity.class);
			startActivity(intent);
			return false;
		}
		return true;
	}
}
