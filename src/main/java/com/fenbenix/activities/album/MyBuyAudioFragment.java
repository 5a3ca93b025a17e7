/*
 * Shows the current user's purchased audios in a list and opens the player when a row is tapped.
 * On view creation it registers with EventBus, wires the list and asks a FollowPresenter to load
 * by user id. The presenter calls back showAudios, which refills the shared audioList, marks every
 * item bought and flags those found in the local download database. EventBus LoadState events
 * redraw the rows, and either a Point whose y is 7 or a player result code of 714 triggers a fresh
 * load. The EventBus registration made in onCreateView is released in onDestroy.
 */
package com.fenbenix.activities.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.adapter.BuyAudioAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.RecordCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.j.detail.FollowPresenter;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.Point;
import com.fenbenix.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyBuyAudioFragment extends Fragment implements RecordCallbacks.Sender {

    /**
     * Set only by the button of the empty-result view, just before the parent activity is asked to
     * finish with a result.
     */
    public boolean shouldNavigate; // 判断是否应该跳转
    private List<Audio> audioList = new ArrayList<>();
    private ListView listView;
    private BuyAudioAdapter adapter;
    private RecordCallbacks.Sync presenter;
    private EasyLayerFrameLayout layerFrame;
    private View rootView;
    private MyBuyAlbumActivity parentActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mybuyaudio, null);
        // The cast means this fragment can only be hosted by MyBuyAlbumActivity; any other host
        // throws ClassCastException here.
        parentActivity = (MyBuyAlbumActivity) getActivity();
        EventBus.getDefault().register(this);
        init();
        return rootView;
    }

    private void init() {
        listView = (ListView) rootView.findViewById(R.id.lv_mybuyalbum_content);
        layerFrame = (EasyLayerFrameLayout) rootView.findViewById(R.id.easyLayerFrameLayout);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(rootView.getContext(), AudioPlayActivity.class);
                // Besides the tapped audio, a separate ArrayList copy of the whole list is sent as
                // playList, so later changes to audioList do not alter those extras.
                intent.putExtra("audio", (Serializable) audioList.get(position));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ArrayList<Audio> playList = new ArrayList<>();
                playList.addAll(audioList);
                intent.putExtra("playList", playList);
                intent.putExtra("orderPlay", true);
                // 0x2CA is 714 in decimal, the same number onActivityResult compares the result
                // code against.
                startActivityForResult(intent, 0x2CA);
            }
        });
        presenter = new FollowPresenter(this, ScreenUtil.createVoiceOrderSyncer(rootView.getContext()));
        presenter.load(AppApplication.currentUser.getUserId());
    }


    @Override
    public void showAudios(List<Audio> audios) {
        if (audios.size() > 0) {
            layerFrame.showContent();
            // Each non-empty result replaces the previous contents rather than appending to them.
            if (audioList.size() > 0)
                audioList.clear();
            audioList.addAll(audios);
            DownloadAudioDao dao1 = new DownloadAudioDao(rootView.getContext());
            for (int j = 0; j < audioList.size(); j++) {
                // Ids are cast to int for the download lookup. A non-null row marks the item
                // downloaded, and otherwise the flag is cleared, so values left from an earlier
                // load are overwritten.
                if (dao1.getDownloadedAudio((int) audioList.get(j).getId()) != null)
                    audioList.get(j).setDownloaded(true);
                else
                    audioList.get(j).setDownloaded(false);
                audioList.get(j).setBought(true);
            }
            // The adapter is built once, on the first non-empty result; later loads change
            // audioList in place and only notify.
            if (adapter == null) {
                adapter = new BuyAudioAdapter(rootView.getContext(), audioList);
                listView.setAdapter(adapter);
            } else
                adapter.notifyDataSetChanged();
        } else {
            // On an empty result the current rows are left untouched and both the no-data and
            // data-error layers are configured. The error layer's button sets shouldNavigate and,
            // if a parent activity was captured, calls finishWithResult on it.
            layerFrame.showNoData();
            layerFrame.setNoDataView(R.drawable.icon_public_novoice, "你还没有购买过声音");
            layerFrame.showDataError();
            layerFrame.setDataErrorView(R.drawable.icon_public_noalbume, "你还没有购买过声音", "去精装区看看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shouldNavigate = true;
                    if (parentActivity != null)
                    parentActivity.finishWithResult();
                }
            });
        }
    }


    public void onEventMainThread(LoadState loadState) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(Point point) {
        // Only a Point whose y equals 7 reloads; every other Point is ignored.
        if (point.getY() == 7) {
            presenter.load(AppApplication.currentUser.getUserId());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without result data the method returns before the reload check and before calling super,
        // so a 714 result with no Intent does not reload.
        if (data == null)
            return;
        if (resultCode == 714)
            presenter.load(AppApplication.currentUser.getUserId());

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
