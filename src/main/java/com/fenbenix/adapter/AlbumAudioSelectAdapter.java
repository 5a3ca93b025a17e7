/*
 * Shows an album's Audio entries with a radio button for choosing which ones to download. Entries
 * already saved get a disabled button and no row listener. Selection is stored on each Audio
 * through setSelected, not in the adapter, so it survives view recycling. Every toggle, whether
 * from the row or the button, sends message 2 on selecting or 3 on deselecting to the optional
 * handler, so its owner can track the selection.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.FileSizeFormatter;
import com.fenbenix.model.Audio;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StringUtils;

import java.util.List;

/**
 * 专辑声音选择适配器
 */
public class AlbumAudioSelectAdapter extends BaseAdapter {

    private Context context; // 上下文
    private List<Audio> audios; // 声音列表
    private Handler handler;

    public AlbumAudioSelectAdapter(Context context, List<Audio> audios,
                                   Handler handler) {
        this.context = context;
        this.audios = audios;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows, so getView is never reached for a null list.
        return ((audios != null) && (!audios.isEmpty())) ? audios.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No null guard, unlike getCount.
        return audios.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AudioSelectViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.itemview_downalbumaudioselect, null);
            holder = new AudioSelectViewHolder();
            holder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.layout_downalbumaudioselectlayout);
            holder.checkBox = (RadioButton) convertView
                    .findViewById(R.id.radio_audioselect);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_downselectaudioname);
            holder.sizeText = (TextView) convertView
                    .findViewById(R.id.tv_downselectaudiosize);
            holder.listenerText = (TextView) convertView
                    .findViewById(R.id.tv_audiolistenernum);
            holder.lengthText = (TextView) convertView
                    .findViewById(R.id.tv_audiolength);
            convertView.setTag(holder);
        } else {
            holder = (AudioSelectViewHolder) convertView.getTag();
        }

        final Audio audio = audios.get(position);
        // The row listener is cleared first, so a recycled view that last showed a selectable
        // entry does not keep its listener when it now shows a saved one.
        holder.itemLayout.setOnClickListener(null);

        // For saved entries only the enabled flag is set. The checked state and visibility stay as
        // the recycled view last had them.
        if (audio.isDownloadSaved()) {
            holder.checkBox.setEnabled(false);
        } else {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setVisibility(View.VISIBLE);

            // The checked state is restored from the model on every bind, so recycled views show
            // the right selection.
            if (audio.isSelected()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // A tap flips the model first, then notifies the handler, then updates the radio
            // button. For example, tapping an unselected entry sets it selected, sends message 2
            // and checks the button.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!audio.isSelected()) {
                        audios.get(position).setSelected(true);
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        }
                        holder.checkBox.setChecked(true);
                    } else {
                        audios.get(position).setSelected(false);
                        if (handler != null) {
                            handler.sendEmptyMessage(3);
                        }
                        holder.checkBox.setChecked(false);
                    }
                }
            });
        }

        holder.sizeText.setText(FileSizeFormatter.formatSize(audio.getVoiceSize(), false));
        holder.nameText.setText(audio.getVoiceName());
        holder.listenerText.setText("" + StringUtils.formatCount(audio.getPlayCount()));
        holder.lengthText.setText(DateUtils.formatDuration(audio
                .getVoiceLength()));
        holder.listenerText.setText(StringUtils.formatCount(audio.getPlayCount()) + " 收听数");
        // This listener is set on every row, including saved ones, but a disabled button does not
        // deliver clicks. Its logic matches the row listener, so tapping either one toggles the
        // same Audio.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!audio.isSelected()) {
                    audios.get(position).setSelected(true);
                    if (handler != null) {
                        handler.sendEmptyMessage(2);
                    }
                    holder.checkBox.setChecked(true);
                } else {
                    audios.get(position).setSelected(false);
                    if (handler != null) {
                        handler.sendEmptyMessage(3);
                    }
                    holder.checkBox.setChecked(false);
                }
            }
        });

        return convertView;
    }

    /**
     * Child views cached in the convertView tag, so lookups run only when a row is inflated.
     */
    class AudioSelectViewHolder {
        private RelativeLayout itemLayout; // 整个声音布局
        private RadioButton checkBox; // 选择框
        private TextView nameText; // 音频名
        private TextView sizeText; // 音频大小
        private TextView listenerText; // 收听人数
        private TextView lengthText; // 音频时长
    }
}
