/*
 * Shows the discovery page as a list of sections, each with a title, an icon, a more button and a
 * grid of audios or albums. FindSectionAdapter makes one SectionHeaderHolder per row, and bindData
 * picks the grid's content from the section's parent type and builds a new SectionGridAdapter for
 * it. Taps on the more button and on grid items start activities with the section's fields as
 * extras. An audio tap passes a play list built from the audios of every section in the shared
 * list.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.HotAudioListActivity;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.activities.album.AlbumListActivity;
import com.fenbenix.adapter2.BaseHolder;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.FindMoreType;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FindSectionAdapter extends BaseItemAdapter<FindMoreType> {
	
	/**
	 * The same list given to the base class; onItemClick walks all of it to build the play list.
	 */
	private List<FindMoreType> sections = new ArrayList<FindMoreType>();
	private Context context ;
	
	public FindSectionAdapter(Context context, List<FindMoreType> sections) {
		super(sections, context);
		this.sections = sections;
		this.context = context;
	}
	@Override
	protected BaseHolder<FindMoreType> createViewHolder(int position) {
		return new SectionHeaderHolder(position);
	}
	
/**
 * Holds one section row; its click handlers read the section stored by the latest bindData, so a
 * tap refers to the section currently shown.
 */
class SectionHeaderHolder extends  BaseHolder<FindMoreType> implements OnClickListener, OnItemClickListener{
	
	private TextView titleView;
	private ImageView iconView;
	private GridView gridView;
	public TextView moreButton ;
	private FindMoreType section;
	private SectionGridAdapter firstAdapter;
	private SectionGridAdapter secondAdapter;
	public SectionHeaderHolder(int position) {
		super(position );
	}
	
	@Override
	protected View createView() {
		View view = View.inflate(context, R.layout.itemview_find_grid_common, null);
			titleView = (TextView) view.findViewById(R.id.tv_find_title) ;
			moreButton = (TextView) view.findViewById(R.id.tv_find_more);
			iconView = (ImageView) view.findViewById(R.id.iv_find_icon);
			gridView = (GridView) view.findViewById(R.id.gv_find_common);
		return view;
	}

	@Override
	protected void bindData(FindMoreType sectionItem) {
		this.section = sectionItem;
		Drawable icon = context.getResources().getDrawable(R.drawable.icon_infantenlightenment);
		icon.setBounds(0, 0, icon.getMinimumWidth() , icon.getMinimumHeight());
		// The icon is loaded from the section title, turned into an image URL by
		// AppUtils.toImageUrl.
		if((section != null) && (section.getTitle() != null)) {
			ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(section.getTitle()), iconView);
		}
		// Parent type 0 shows audios and types 1 and 3 show albums; for any other type this call
		// sets no title, listeners or grid adapter.
		switch((int) section.getSectionParentType()){
			case 0:
				titleView.setText(section.getSectionName());
				moreButton.setOnClickListener(this);
				gridView.setOnItemClickListener(this);
				// A new grid adapter is built on every bind, so the grid reflects the section just
				// bound.
				firstAdapter = new SectionGridAdapter<Audio>(section.getAudios(),(int) section.getSectionParentType());
				gridView.setAdapter(firstAdapter);
				break;
			case 1:
				titleView.setText(section.getSectionName());
				moreButton.setOnClickListener(this);
				gridView.setOnItemClickListener(this);
				secondAdapter = new SectionGridAdapter<Album>(section.getAlbums(), (int) section.getSectionParentType());
				gridView.setAdapter(secondAdapter);
				break;
			case 3:
				titleView.setText(section.getSectionName());
				moreButton.setOnClickListener(this);
				gridView.setOnItemClickListener(this);
				// Type 3 sections hold albums, so SectionGridAdapter gets the album type 1, since
				// that adapter only inflates views for types 0 and 1.
				secondAdapter = new SectionGridAdapter<Album>(section.getAlbums(), 1);
				gridView.setAdapter(secondAdapter);
				break;
		
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.tv_find_more:
			// Type 0 opens the audio list; every other type, including 3, opens the album list,
			// each with the section's type, name and parent type as extras.
			if(section.getSectionParentType() == 0) {
				Intent	intent = new Intent(context, HotAudioListActivity.class);
				intent.putExtra("section_type", section.getSectionType());
				intent.putExtra("section_name", section.getSectionName());
				intent.putExtra("section_p_type", section.getSectionParentType());
				context.startActivity(intent);
				
			}else {
				Intent	intent = new Intent(context, AlbumListActivity.class);
				intent.putExtra("section_type", section.getSectionType());
				intent.putExtra("section_name", section.getSectionName());
				intent.putExtra("section_p_type", section.getSectionParentType());
				context.startActivity(intent);
			}
			break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch((int) section.getSectionParentType()) {
		case 0:
			Intent intent = new Intent();
			intent.putExtra("audio", (Audio)parent.getItemAtPosition(position));
			// The play list holds the audios of every section in order, not only this section's,
			// and skips sections whose list is null; sections with 4 and 6 audios give a list of
			// 10.
			ArrayList<Object> playList = new ArrayList<Object>();
			for(int i = 0; i < sections.size(); i++) {
				List<Audio> audios = sections.get(i).getAudios();
				if(audios != null) {
					for(int j = 0; j < audios.size(); j++) {
						playList.add(audios.get(j));
					}
				}
			}
			intent.putExtra("playList", playList);
			intent.putExtra("orderPlay", true);
			intent.setClass(context, AudioPlayActivity.class);
			context.startActivity(intent);
			break;
		case 1:	
			intent = new Intent();
			intent.putExtra("album", (Album)parent.getItemAtPosition(position));
			intent.setClass(context, AlbumDetailActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP reuses an AlbumDetailActivity already in the task, closing
			// the activities above it, instead of stacking another one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
			break;
		}
		
	}
	
}

/**
 * Grid adapter for one section; sectionType, 0 for audios or 1 for albums, decides both which
 * layout createView inflates and how bindData casts and fills each item.
 */
class SectionGridAdapter<T> extends BaseItemAdapter<T> {

	private int sectionType;
	
	public SectionGridAdapter(List<T> items,int sectionType) {
		super(items);
		this.sectionType = sectionType;
	}

	@Override
	protected BaseHolder<T> createViewHolder(int position) {
		return new SectionGridItemHolder();
	}
	
	class SectionGridItemHolder extends BaseHolder<T> {
		private RoundImageView avatarView;
		private TextView  descView;
		private ImageView headImage;
		private TextView signView, nameView ,countView;
		@Override
		protected void bindData(T item) {
			// The cast must match sectionType; a list of albums bound with type 0 would throw
			// ClassCastException here.
			switch((int)sectionType) {
			case 0:
				Audio audio = (Audio) item;
				ImageLoader.getInstance().displayImage(audio.getAudioImage(),avatarView);
				descView.setText(StringUtils.toHalfWidth(audio.getVoiceName()));
				break;
			case 1:
				Album album = (Album) item;
				// Albums show getShareUrl as the cover with a default picture from buildOptions,
				// the banner in half width as the sign, the author as the name and the rank as the
				// count.
				ImageLoader.getInstance().displayImage(album.getShareUrl(), headImage, ImageLoader.getInstance().buildOptions(R.drawable.icon_my_collect_default));
				signView.setText(StringUtils.toHalfWidth(album.getBanner()));
				nameView.setText(album.getAuthor());
				countView.setText(album.getRank() + "");
				break;
			}
		}

		@Override
		protected View createView() {
			View view = null ; 
			// Only the fields of the matching case are looked up; for a type other than 0 or 1, no
			// view is inflated and null is returned.
			switch((int) sectionType) {
			case 0:
				view = View.inflate(FindSectionAdapter.this.context, R.layout.itemview_findpagehotaudio, null);
				avatarView = (RoundImageView) view.findViewById(R.id.iv_hotaudiohead);
				descView = (TextView) view.findViewById(R.id.tv_hotaudiosign);
				break;
			case 1:
				view = View.inflate(FindSectionAdapter.this.context, R.layout.itemview_findpagehotalbum, null);
				headImage = (ImageView) view.findViewById(R.id.iv_hotalbumhead);
				signView = (TextView) view.findViewById(R.id.tv_hotalbumsign);
				nameView = (TextView) view.findViewById(R.id.tv_hotalbumname);
				countView = (TextView) view.findViewById(R.id.tv_album_count);
				break;
			}
			return view;
		}
		
	};
}
}
