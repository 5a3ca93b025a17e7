package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.StatusBarUtils;

/**
 * 选择图片时查看大图:可选中/取消这张图片,或直接完成选择
 */
public class PhotoAlbumChooseSeeEnsembleActivity extends Activity implements View.OnClickListener {

	private String picPath;
	private boolean isSelect;
	/** 不算这一张时已选中的数量 */
	private int otherCount;
	private ImageView selectButton;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoalbum_see);
		StatusBarUtils.setStatusBarColor(this, 0xFF000000);
		picPath = getIntent().getStringExtra("picPath");
		isSelect = getIntent().getBooleanExtra("isSelect", false);
		// Counts the other selected pictures, not this one. For example, selectNum 2 with this
		// picture selected gives otherCount 1.
		otherCount = getIntent().getIntExtra("selectNum", 0) - (isSelect ? 1 : 0);

		ImageLoader.getInstance().displayImage("file://" + picPath, (ImageView) findViewById(R.id.iv_seepicture));
		((Button) findViewById(R.id.btn_seeback)).setOnClickListener(this);
		selectButton = (ImageView) findViewById(R.id.iv_seeselect);
		selectButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.btn_seesubmit);
		submitButton.setOnClickListener(this);
		refreshSelectState();
	}

	private void refreshSelectState() {
		selectButton.setImageResource(isSelect ? R.drawable.sel_photoalbumchoose_select : R.drawable.sel_photoalbumchoose_unselect);
		// The shown total is the others plus this picture when selected, out of a limit of 3.
		submitButton.setText("完成(" + (otherCount + (isSelect ? 1 : 0)) + "/3)");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_seeback:
			back(false);
			break;
		case R.id.iv_seeselect:
			// Only blocks adding a new selection at the limit. Deselecting is always allowed.
			if (!isSelect && otherCount >= 3) {
				ToastUtil.show(this, "你已经选择了3张图片了！");
				return;
			}
			isSelect = !isSelect;
			refreshSelectState();
			break;
		case R.id.btn_seesubmit:
			// 没有选中任何图片时,完成即选中当前这张
			if (otherCount == 0 && !isSelect) {
				isSelect = true;
			}
			back(true);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key still returns RESULT_OK with the current isSelect, so a toggle made
			// here reaches the caller with isSubmit false.
			back(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void back(boolean isSubmit) {
		Intent data = new Intent();
		data.putExtra("picPath", picPath);
		data.putExtra("isSelect", isSelect);
		data.putExtra("isSubmit", isSubmit);
		setResult(RESULT_OK, data);
		finish();
		// Must follow finish() so the custom exit animation replaces the default one.
		overridePendingTransition(R.anim.activitychange_enter, R.anim.activitychange_exit);
	}
}
