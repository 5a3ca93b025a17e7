package com.fenbenix.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Picture;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看声音的图片:左右滑动切换,点击图片返回
 */
public class LookPictureActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private List<Picture> pictures;
	private TextView indexText;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_picture);
		// With no list the pager is empty and the label reads "1/0".
		pictures = (List<Picture>) getIntent().getSerializableExtra("picList");
		if (pictures == null) {
			pictures = new ArrayList<Picture>();
		}
		int position = getIntent().getIntExtra("onclickPos", 0);
		indexText = (TextView) findViewById(R.id.tv_lookpicture_index);
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_lookpicture);
		viewPager.setAdapter(new PicturePagerAdapter());
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(position);
		// setCurrentItem does not report the page when it is already current (position 0), so the
		// label is set directly.
		onPageSelected(position);
	}

	@Override
	public void onPageSelected(int position) {
		// The label is 1-based: position 2 of 5 pictures shows "3/5".
		indexText.setText((position + 1) + "/" + pictures.size());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		finish();
		// Must follow finish() to replace the exit animation.
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	class PicturePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pictures.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page key is the ImageView itself, matching what instantiateItem returns.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(LookPictureActivity.this);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Clicking any picture closes the viewer.
			imageView.setOnClickListener(LookPictureActivity.this);
			Picture picture = pictures.get(position);
			// type 3 是本地图片
			String uri = picture.getType() == 3 ? "file://" + picture.getPath() : picture.getUrl();
			ImageLoader.getInstance().displayImage(uri, imageView);
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
