/*
 * Shows the square's audio list, requested as page 1 through DataBridge, and fills it from the
 * ProgressListCallback results. onCreateView must run first: it registers with EventBus, binds the
 * error layout and creates the presenter, which the retry listeners, reload and every callback
 * depend on. The adapter shares the items list and the handler, and reports the tapped position so
 * that onVoted and the share action can find the entry. Vote codes either update the row and open
 * a dialog, or show a toast.
 */
package com.fenbenix.activities.square;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.SquareAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.customview.ScorllViewListView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.ad.callback.ProgressListCallback;
import com.fenbenix.presenter.DataBridge;
import com.fenbenix.util.ShareHelper;
import com.fenbenix.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SquareNewFragment extends Fragment implements ProgressListCallback {

    private View rootView;
    private SquareActivity activity;
    private ScorllViewListView listView;
    private AlbumDetail square;
    private DataBridge presenter;
    private SquareAdapter adapter;
    private EasyLayerFrameLayout errorLayout;
    /**
     * This one list object is given to the adapter; onLoaded refills it in place so the adapter's
     * data stays current.
     */
    private List<Audio> items = new ArrayList<Audio>();
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // the adapter reports the position of the item being voted on
                case 207:
                    // msg.obj has to be an Integer, or this cast throws ClassCastException.
                    selectedIndex = (Integer) msg.obj;
                    break;
            }
        }
    };
    /**
     * Set only through the handler; it stays 0 until the adapter posts a position.
     */
    private int selectedIndex;
    /**
     * Points at the TextView of the most recently built vote dialog.
     */
    private TextView messageView;
    /**
     * The last page reported; a 503 shows the data error view only when this is 1.
     */
    private int loadedPage = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(AppApplication.context).inflate(R.layout.layout_square_listview, null);
        // Needed for onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        activity = (SquareActivity) getActivity();
        square = activity.getSquare();
        bindViews();

        // Callbacks come back to this fragment, so the presenter must exist before any retry or
        // reload.
        presenter = new DataBridge(this, activity);
        // The first request asks for page 1, using the square id and the device id from the
        // activity.
        presenter.loadVoiceList(square.getId(), 1, activity.getImei());

        return rootView;
    }

    private void bindViews() {
        listView = (ScorllViewListView) rootView.findViewById(R.id.squareList);
        errorLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.elf_voice_list) ;
        // Both error views retry with the same page-1 request as reload.
        errorLayout.setGetDataErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadVoiceList(square.getId(), 1, activity.getImei());
            }
        });
        errorLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadVoiceList(square.getId(), 1, activity.getImei());
            }
        });
    }

    /**
     * Callable from outside once onCreateView has set presenter, square and activity.
     */
    public void reload()
    {
        presenter.loadVoiceList(square.getId(), 1, activity.getImei());
    }

    @Override
    public void onLoaded(List<Audio> items, int page, int pageCount) {

        // Stored first, so an empty page still updates what onLoadError reads.
        this.loadedPage = page;
        // Empty results, or page 0 (example voices), keep the old rows; only page 1 shows the
        // empty placeholder.
        if (items == null || items.size() <= 0 || page == 0)
        {
            if(page == 1) {
                errorLayout.setNoDataView(R.drawable.icon_public_sofa, "哎呀，大家都好羞涩啊，棒棒的你赶紧点击下方的按钮抢活动沙发吧~");
                errorLayout.showNoData();
            }
        }
        else
        {
            errorLayout.showContent();
            // Old rows are replaced, not appended: 10 shown then a 4-row page leaves 4.
            if(this.items.size() > 0)
                this.items.clear();
            this.items.addAll(items);
            activity.updatePageCounts(page, pageCount);
        }

        // Built once on the first callback, even an empty one, with the shared list, the handler
        // and this fragment's tag; afterwards it is only refreshed.
        if (adapter == null){
            adapter = new SquareAdapter(this.items, activity, presenter, this.square, handler, "SquareNewFragment", activity.getImei());
            listView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaded(AlbumDetail albumDetail) {
    }

    @Override
    public void onLoadError(int errorCode) {

        // A 503 shows the data error view only when the last page reported was 1; a 504 always
        // shows the network error view; other codes change nothing.
        if(errorCode == 503 && loadedPage == 1)
        {
            errorLayout.showDataError();
        }
        else if(errorCode == 504)
        {
            errorLayout.showNetworkError();
        }
    }

    @Override
    public void onVoted(long code) {

        // 200 bumps the selected entry's expire-time value by one (3 becomes 4), marks it bought
        // and opens the vote dialog.
        if (code == 200){
            items.get(selectedIndex).setExpireTime(items.get(selectedIndex).getExpireTime() + 1);
            adapter.notifyDataSetChanged();
            items.get(selectedIndex).setBought(true);
            showVoteDialog();
            // Must follow showVoteDialog, which creates messageView.
            messageView.setText("谢谢您宝贵的一票，看在我这么可爱的份上，帮我拉一下票吧~");
            return;
        }

        // 303 shows a toast only; none of the later checks match it.
        if (code == 303)
            ToastUtil.show(getActivity(), "该活动已过期");

        if (code == 302){
            // 302 opens the same dialog with a different message.
            showVoteDialog();
            messageView.setText("亲爱滴~您的三次机会已经用完了哦，要不帮我拉个票吧。");
            return;
        }

        if (code == 304)
            ToastUtil.show(getActivity(), "声音不存在或已删除");
    }

    /**
     * Each call builds a new untitled dialog that fills its window; touching outside it, tapping
     * the background or the refuse image closes it.
     */
    private void showVoteDialog() {

        final View mainView = View.inflate(activity, R.layout.layout_square_vote, null);
        final Dialog mAlertDialog = new Dialog(activity, R.style.matte_guide_dialog);
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mParams.addRule(RelativeLayout.CENTER_IN_PARENT, 13);
        mAlertDialog.setContentView(mainView, mParams);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        ImageView mRefuseView = (ImageView) mainView.findViewById(R.id.iv_square_refuse);
        ImageView mCanvassView = (ImageView) mainView.findViewById(R.id.iv_square_canvass);
        messageView = (TextView) mainView.findViewById(R.id.tv_message);

        mRefuseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        mCanvassView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the entry at selectedIndex along with the square before dismissing.
                ShareHelper.shareVoiceInActivity(square, items.get(selectedIndex), true);
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.show();
    }

    /**
     * Delivered by EventBus on the main thread; only STATE_UPDATA triggers a redraw, and only
     * after the adapter exists.
     */
    public void onEventMainThread(LoadState state){

        if (state.getStage() == LoadState.Stage.STATE_UPDATA){
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
