/*
 * Shows one list of audio entries for the square supplied by the hosting SquareActivity, loading
 * it through DataBridge and receiving the results through the ProgressListCallback methods.
 * onCreateView must run first: it inflates the layout, registers with EventBus, binds the error
 * layout and builds the presenter, which the retry listeners, reload and every callback then use.
 * The adapter shares this fragment's items list and handler, and posts the tapped position so that
 * onVoted and the share button know which entry to act on. Each vote result either updates the row
 * and shows a dialog, or shows a toast.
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

public class SquareHotFragment extends Fragment implements ProgressListCallback {

    private View rootView;
    private SquareActivity activity;
    private ScorllViewListView listView;
    private AlbumDetail square;
    private DataBridge presenter;
    private SquareAdapter adapter;
    /**
     * This single list instance is handed to the adapter, and onLoaded clears and refills it in
     * place so the adapter keeps reading the same data.
     */
    private List<Audio> items = new ArrayList<Audio>();
    /**
     * Replaced by each showVoteDialog call; onVoted writes into it only after building the dialog.
     */
    private TextView messageView;
    /**
     * Written only by the handler, and 0 until the adapter posts a position.
     */
    private int selectedIndex;
    private EasyLayerFrameLayout errorLayout;
    /**
     * The last page reported by onLoaded; onLoadError reads it to decide whether a 503
     * shows the data error view.
     */
    public int loadedPage = -1;
    public int page = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the adapter's messages are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // the adapter reports the position of the item being voted on
                case 207:
                    // msg.obj must be a boxed Integer; any other type throws ClassCastException
                    // here.
                    selectedIndex = (Integer) msg.obj;
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(AppApplication.context).inflate(R.layout.layout_square_listview, null);
        // Registration lets onEventMainThread receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        activity = (SquareActivity) getActivity();
        // The square's id goes into every load call, and the square itself goes to the adapter and
        // the share helper.
        square = activity.getSquare();
        bindViews();

        // The presenter reports back to this fragment, so it must exist before any callback, retry
        // click or reload runs.
        presenter = new DataBridge(this, activity);
        try {
            Thread.sleep(1000);
            presenter.loadVoiceList(square.getId(), 0, activity.getImei());
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        return rootView;
    }

    private void bindViews() {
        listView = (ScorllViewListView) rootView.findViewById(R.id.squareList);
        errorLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.elf_voice_list) ;

        // Both retry views reissue the same page-0 request that reload uses.
        errorLayout.setGetDataErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadVoiceList(square.getId(), 0, activity.getImei());
            }
        });
        errorLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadVoiceList(square.getId(), 0, activity.getImei());
            }
        });
    }

    /**
     * Re-requests the list from outside, and relies on onCreateView having already set presenter,
     * square and activity.
     */
    public void reload()
    {
        presenter.loadVoiceList(square.getId(), 0, activity.getImei());
    }

    @Override
    public void onLoaded(List<Audio> items, int page, int pageCount) {

        // Stored before any branching, so even an empty page updates what onLoadError checks.
        this.loadedPage = page;

        // A null or empty result, or page 0 (example voices), leaves the current rows in place;
        // only page 1 switches to the empty placeholder.
        if (items == null || items.size() <= 0 || page == 0)
        {
            if(page == 1) {
                errorLayout.setNoDataView(R.drawable.icon_public_sofa, "哎呀，大家都好羞涩啊，棒棒的你赶紧点击下方的按钮抢活动沙发吧~");
                errorLayout.showNoData();
            }
        }
        else
        {
            // Replaces whatever no-data or error view was showing.
            errorLayout.showContent();
            // New rows replace the old ones rather than being appended: with 10 rows shown, a
            // 5-row page leaves 5.
            if(this.items.size() > 0)
                this.items.clear();
            // The activity receives the page and page count only when rows actually arrive.
            activity.updatePageCounts(page, pageCount);
            this.items.addAll(items);
        }

        // The adapter is built on the first callback, even an empty one, with the shared list, the
        // handler and a tag naming this fragment; later calls only refresh it.
        if (adapter == null){
            adapter = new SquareAdapter(this.items, activity, presenter, this.square, this.handler, "SquareHotFragment", activity.getImei());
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

        // A 503 shows the retry view only when the last load was page 1; other 503s leave the
        // screen as it is.
        if(errorCode == 503 && loadedPage == 1)
        {
            errorLayout.showDataError();
        }
        else if(errorCode == 504)
        {
            // A 504 shows the network error view whatever page was last loaded; codes other than
            // 503 and 504 change nothing.
            errorLayout.showNetworkError();
        }
    }

    @Override
    public void onVoted(long code) {

        // 200 counts the vote locally: the selected entry's expire-time value goes up by one (7
        // becomes 8) and it is marked bought before the list is redrawn.
        if (code == 200){
            items.get(selectedIndex).setExpireTime(items.get(selectedIndex).getExpireTime() + 1);
            items.get(selectedIndex).setBought(true);
            adapter.notifyDataSetChanged();
            showVoteDialog();
            // This must follow showVoteDialog, because that call creates the TextView being
            // written to.
            messageView.setText("谢谢您宝贵的一票，看在我这么可爱的份上，帮我拉一下票吧~");
            return;
        }

        if (code == 303)
        {
            // An expired activity gets a toast only, with no dialog.
            ToastUtil.show(getActivity(), "该活动已过期");
            return;
        }

        if (code == 302){
            // 302 reuses the vote dialog with a different message, set after the dialog exists.
            showVoteDialog();
            messageView.setText("亲爱滴~您的三次机会已经用完了哦，要不帮我拉个票吧。");
            return;
        }

        // Any other code is ignored.
        if (code == 304)
            ToastUtil.show(getActivity(), "声音不存在或已删除");
    }

    /**
     * EventBus calls this on the main thread for posted LoadState events; only STATE_UPDATA
     * redraws, and only once an adapter exists.
     */
    public void onEventMainThread(LoadState state){

        if (state.getStage() == LoadState.Stage.STATE_UPDATA){
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new untitled dialog on every call, sized to fill its window; tapping the
     * background, the refuse image or the cancel image dismisses it.
     */
    private void showVoteDialog() {

        final View mainView = View.inflate(activity, R.layout.layout_square_vote, null);
        final Dialog mAlertDialog = new Dialog(activity, R.style.matte_guide_dialog);
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mParams.addRule(RelativeLayout.CENTER_IN_PARENT, 13);
        mAlertDialog.setContentView(mainView, mParams);
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        ImageView mRefuseView = (ImageView) mainView.findViewById(R.id.iv_square_refuse);
        ImageView mCanvassView = (ImageView) mainView.findViewById(R.id.iv_square_canvass);
        ImageView mCancelView = (ImageView) mainView.findViewById(R.id.iv_cancel);
        // Kept in the field so onVoted can set the text after this method returns.
        messageView = (TextView) mainView.findViewById(R.id.tv_message);
        mRefuseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        mCanvassView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the entry at selectedIndex together with the square, then closes the
                // dialog.
                ShareHelper.shareVoiceInActivity(square, items.get(selectedIndex), true);
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    @Override
    public void onDestroy() {
        // Balances the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
