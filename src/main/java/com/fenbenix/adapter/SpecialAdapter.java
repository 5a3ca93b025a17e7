/*
 * Shows album-topic sections, each with a title, a "more" link and a grid of albums. It builds on
 * BaseItemAdapter and BaseHolder: each holder finds its views in createView and fills them in
 * bindData. The "more" link opens SpecialAlbumActivity with the entry's dissertation id. A tap on
 * a grid cell turns its Option into an Album and opens AlbumDetailActivity.
 */
package com.fenbenix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.SpecialAlbumActivity;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.adapter2.BaseHolder;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Album;
import com.fenbenix.model.AlbumEntry;
import com.fenbenix.model.Option;

import java.util.List;

public class SpecialAdapter extends BaseItemAdapter<AlbumEntry>{

	/**
	 * Kept for inflating views and starting activities from the inner holders and listeners.
	 */
	private Context context;
	public SpecialAdapter(List<AlbumEntry> items, Activity context) {
		super(items, context);
		this.context=context;
	}

    @Override
    protected BaseHolder<AlbumEntry> createViewHolder(int position) {
        // The position is only stored in the holder; every entry uses the same section layout.
        return new SpecialHeaderHolder(position);
    }

	class SpecialHeaderHolder extends BaseHolder<AlbumEntry> {

        private TextView mHeader;
        private GridView mItems;
        public TextView tv_findspecial_more;
        public SpecialHeaderHolder(int position) {
            super(position);
        }

        @Override
        protected void bindData(final AlbumEntry entry) {
             mHeader.setText(entry.getTitle());
            
             // The listener is replaced on each bind so it opens the entry currently shown by this
             // holder.
             tv_findspecial_more.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,SpecialAlbumActivity.class);
						intent.putExtra("dissertation_id", entry.getDissertationId());
						context.startActivity(intent);
					}
				});
            List<Option> data = entry.getAlbumData().getList();
            // A new grid adapter is made for each bind, backed by the entry's own option list.
            mItems.setAdapter(new AlbumGridAdapter(data));
            mItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The grid's item is an Option, because the grid is backed by an
					// AlbumGridAdapter.
					Option option =(Option)parent.getItemAtPosition(position);
					// The Album passed on carries only the id, cover and name copied from the
					// option.
					Album album = new Album();
					album.setId(option.getId());
					album.setAlbumCover(option.getCoverUrl());
					album.setName(option.getName());
					
					Intent intent = new Intent(context,AlbumDetailActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities above an
					// AlbumDetailActivity already in the task instead of stacking another one.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("album", album);
					context.startActivity(intent);
				}
			});
        }

        @Override
        protected View createView() {
            // Views are looked up once here and cached in fields, which bindData() then relies on.
            View view = View.inflate(context, R.layout.mainpage_findfragment_special,null);
            mHeader=(TextView)view.findViewById(R.id.tv_findspecial_title);
            tv_findspecial_more=(TextView)view.findViewById(R.id.tv_findspecial_more);
            mItems=(GridView)view.findViewById(R.id.gv_special);
            return view;
        }
    }

	/**
	 * Uses the outer class's context to inflate its cells, so it passes only the items to its
	 * parent class.
	 */
	class AlbumGridAdapter extends BaseItemAdapter<Option>{
		public AlbumGridAdapter(List<Option> items) {
			super(items);
		}

		@Override
		protected BaseHolder<Option> createViewHolder(int position) {
			return new AlbumItemHolder();
		}

		class AlbumItemHolder extends BaseHolder<Option>{

            private ImageView mImage;
            private TextView mDescription;

            @Override
            protected void bindData(Option item) {
        		// No default image is given here, unlike the avatar loads elsewhere.
        		ImageLoader.getInstance().display(item.getCoverUrl(), mImage);
        		mDescription.setText(item.getName());
            }

            @Override
            protected View createView() {
            	View view =View.inflate(context, R.layout.itemview_gridview_special,null);
            	mImage=(ImageView)view.findViewById(R.id.iv_special);
            	mDescription=(TextView)view.findViewById(R.id.tv_findspecial_desc);
                return view;
            }
        }
	}
}
