/*
 * Binds albums to rows of a purchase list in one of two modes. Mode 0 shows albums already paid
 * for, with an offline, serial or finished state and an update count. Any other mode shows prices,
 * with discount and hardcover labels. Child views are cached in a holder kept as the view tag.
 * After the mode branch, a category of "-1.00" moves the title and hides the state text, and the
 * cover is loaded when a share URL is present.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.model.Album;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.DensityUtil;

import java.util.List;

public class MyBuyAlbumAdapter extends BaseAdapter{
    private List<Album> albums;
    private Context context;
    /**
     * Zero selects the paid layout and every other value the unpaid one; it stays fixed for the
     * adapter's life.
     */
    private int mode;

    public MyBuyAlbumAdapter(Context context, List<Album> albums, int mode) {
        this.albums = albums;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any position in that case.
        return albums != null ? albums.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return albums.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyBuyAlbumViewHolder viewHolder;
        if(view == null){
            viewHolder = new MyBuyAlbumViewHolder();
            view = View.inflate(context, R.layout.itemview_mybuyalbum, null);
            viewHolder.icon = (RoundImageView) view.findViewById(R.id.riv_mybuyalbum_icon);
            viewHolder.title = (TextView) view.findViewById(R.id.tv_mybuyalbum_title);
            viewHolder.description = (TextView) view.findViewById(R.id.tv_mybuyalbum_desc);
            viewHolder.listenCount = (TextView) view.findViewById(R.id.tv_mybuyalbum_listencount);
            viewHolder.albumState = (TextView) view.findViewById(R.id.tv_mybuyalbum_albumstate);
            viewHolder.updateIcon = (TextView) view.findViewById(R.id.tv_mybuyalbum_updateicon);
            viewHolder.oldPrice = (TextView) view.findViewById(R.id.tv_mybuyalbum_oldprice);
            viewHolder.albumIcon = (ImageView) view.findViewById(R.id.iv_mybuyalbum_albumicon);
            viewHolder.offLayer = (RelativeLayout) view.findViewById(R.id.rl_isOff);
            viewHolder.albumLayout=(RelativeLayout) view.findViewById(R.id.rl_mybuyalbum);
            view.setTag(viewHolder);
        }else{
            viewHolder = (MyBuyAlbumViewHolder) view.getTag();
        }
        Album album = albums.get(i);
        viewHolder.title.setText(album.getAuthor());
        viewHolder.listenCount.setText(album.getListenCount()+"");
        // Only the exact empty string gets the placeholder; a null description is passed to
        // setText as it is.
        if("".equals(album.getDescription())){
            viewHolder.description.setText("暂无描述");
        }else{
            viewHolder.description.setText(album.getDescription());
        }
        if(mode==0){//已付费
            // An offline paid album dims the whole row to half opacity and shows the off layer.
            // The else branch restores full opacity and hides the layer, which a recycled row may
            // still carry from an offline album.
            if (album.isOffline()) {//显示电台下线
                viewHolder.albumLayout.setAlpha(0.5f);
                viewHolder.offLayer.setVisibility(View.VISIBLE);

                viewHolder.albumState.setText(R.string.paid_album_off);
            }else{
                viewHolder.albumLayout.setAlpha(1f);
                viewHolder.offLayer.setVisibility(View.GONE);
                // State 1 counts as still being updated and uses dark text; any other value is
                // treated as finished and shown in light grey.
                if(album.getAlbumState()==1L){//未完结
                    viewHolder.albumState.setText(R.string.paid_album_serialize);
                    viewHolder.albumState.setTextColor(Color.parseColor("#333333"));
                }else{//完结
                    viewHolder.albumState.setText(R.string.paid_album_finished);
                    viewHolder.albumState.setTextColor(Color.parseColor("#CCCCCC"));
                }
            }
            // The update note appears only for a count above zero; for example, 3 puts the number
            // 3 into the note.
            if(album.getUpdateCount()>0){//更新了
                viewHolder.updateIcon.setVisibility(View.VISIBLE);
                viewHolder.updateIcon.setText("已更新了"+album.getUpdateCount()+"条声音");
            }else{
                viewHolder.updateIcon.setVisibility(View.GONE);
            }
        }else{//未付费
            // Unpaid rows never show the update note.
            viewHolder.updateIcon.setVisibility(View.GONE);
            if(album.isDiscount()){//显示专辑特惠
                viewHolder.offLayer.setVisibility(View.GONE);
                viewHolder.albumIcon.setVisibility(View.VISIBLE);
                // setFlags replaces the paint's flags with the strike-through flag alone. The
                // original price shown here is the category value, while the state view carries
                // the discounted price.
                viewHolder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                viewHolder.oldPrice.setText("原价" + album.getCategory()+"说币");
                viewHolder.albumState.setText(album.getDiscountPrice()+"说币");//特惠价格
                viewHolder.albumIcon.setImageResource(R.drawable.icon_album_specialprice);//设置特惠图标
            }else if(album.isHardcover()){//显示精装有声书
                viewHolder.offLayer.setVisibility(View.GONE);
                viewHolder.albumState.setText(album.getCategory()+"说币");
                viewHolder.albumIcon.setImageResource(R.drawable.icon_mybuyalbumlable_hardcover);//设置精装图标
                viewHolder.albumIcon.setVisibility(View.VISIBLE);
            }else if (album.isOffline()) {//显示电台下线
                viewHolder.offLayer.setVisibility(View.VISIBLE);
            }else{
                viewHolder.offLayer.setVisibility(View.GONE);
                viewHolder.albumState.setText(album.getCategory()+"说币");
                viewHolder.albumIcon.setVisibility(View.GONE);
            }

        }
        // getCategory is checked for null before the comparison. For "-1.00" the title's current
        // layout params get margins of 15 and 30 converted by DensityUtil.dipToPx, and the state
        // text is hidden; any other category shows it.
        if(album.getCategory()!=null&&album.getCategory().equals("-1.00")){
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)viewHolder.title.getLayoutParams();
            params.setMargins(DensityUtil.dipToPx(context,15.0F), DensityUtil.dipToPx(context,30.0F), 0, 0);
            viewHolder.title.setLayoutParams(params);
            viewHolder.albumState.setVisibility(View.GONE);
        }else{
            viewHolder.albumState.setVisibility(View.VISIBLE);
        }
        //设置封面
        if(album.getShareUrl()!=null&&album.getShareUrl().length()>0){
            // The cover is loaded only when a share URL is present.
            ImageLoader.getInstance().display(album.getShareUrl(),viewHolder.icon);
        }
        return view;
    }
    /**
     * Cache for one row's child views, stored as the row's tag.
     */
    class MyBuyAlbumViewHolder{
        private RoundImageView icon;
        private TextView title;
        private TextView description;
        private TextView listenCount;
        private TextView albumState;
        private TextView updateIcon;
        private TextView oldPrice;
        private ImageView albumIcon;
        private RelativeLayout offLayer;
        private RelativeLayout albumLayout;
    }
}
