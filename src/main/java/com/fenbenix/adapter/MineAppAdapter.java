/*
 * Shows a list of app entries, carried as Song objects, with a label, description, size and icon
 * plus one action button. bindData picks the button label by matching the entry's summary against
 * installedApps and comparing artist values. Tapping the header area animates the description
 * between one-line and wrapped height. Tapping the button either launches the package named by
 * summary or starts a DownloadThread that saves an .apk under the downloadApp directory on
 * external storage. The thread posts percentage progress to the button through the handler and
 * sends message 200 with the apk name when done.
 */
package com.fenbenix.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter2.BaseHolder;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Song;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Rows are built by the BaseItemAdapter base: createViewHolder supplies a holder whose createView
 * and bindData produce and fill each row.
 */
public class MineAppAdapter extends BaseItemAdapter<Song> {

    private Context context;
    private Handler handler;
    /**
     * Entries already on the device; the button label is chosen by comparing against these.
     */
    private List<Song> installedApps;

    public MineAppAdapter(List<Song> apps, Context context, Handler handler,List<Song> installedApps) {
        super(apps);
        this.context = context;
        this.handler= handler;
        this.installedApps = installedApps;
    }

    @Override
    protected BaseHolder<Song> createViewHolder(int position) {
        return new AppItemHolder();
    }


    class AppItemHolder extends BaseHolder<Song> implements View.OnClickListener {

        private RelativeLayout flagLayout;
        private View itemView;
        private ImageView descArrow, picImage;
        private Button actionButton;
        /**
         * Starts true although bindData sets the one-line height; a tap while true grows the text
         * to its wrapped height and sets the flag to false.
         */
        private boolean expanded = true;
        private TextView descText, nameText, sizeText;

        @Override
        protected void bindData(Song app) {
            descText.setText(app.getDuration());
            ViewGroup.LayoutParams lp = descText.getLayoutParams();
            // The description is forced to one-line height on every bind, so a recycled row starts
            // collapsed.
            lp.height = measureOneLineHeight(descText);
            descText.setLayoutParams(lp);
            nameText.setText(app.getTitle());
            sizeText.setText(app.getGenre());
            actionButton.setOnClickListener(this);
            flagLayout.setOnClickListener(this);
            actionButton.setText("下载");
            // The URL tag lets a running download check that this button still shows the entry
            // being downloaded before updating it.
            actionButton.setTag(app.getUrl());
            for (Song installedApp : installedApps) {
                // Entries are matched by summary and the first match decides the label. A null
                // installed artist gives 打开, a differing artist gives 更新, an equal one gives 打开;
                // with no match the label stays 下载.
                if(!app.getSummary().equals(installedApp.getSummary())){
                    continue;
                }
                if(installedApp.getArtist() == null){
                    actionButton.setText("打开");
                }else{
                    if(!app.getArtist().equals(installedApp.getArtist())){
                        actionButton.setText("更新");
                    }else{
                        actionButton.setText("打开");
                    }
                }
                break;
            }
            // The placeholder is set as the background, so the loaded image draws over it and rows
            // without an album URL keep the placeholder.
            picImage.setBackgroundResource(R.drawable.icon_public_voice_album);
            if(app.getAlbum() !=null && app.getAlbum().length() >0){
                picImage.setTag(app.getAlbum());
                ImageLoader.getInstance().displayImage(app.getAlbum(), picImage);
            }
        }

        @Override
        protected View createView() {
            itemView = LayoutInflater.from(context).inflate(R.layout.itemview_mine_app, null);
            descArrow = (ImageView) itemView.findViewById(R.id.iv_app_desc);
            descText = (TextView) itemView.findViewById(R.id.tv_app_desc);
            nameText = (TextView) itemView.findViewById(R.id.tv_app_name);
            sizeText = (TextView) itemView.findViewById(R.id.tv_app_size);
            picImage = (ImageView) itemView.findViewById(R.id.iv_app_pic);
            actionButton = (Button) itemView.findViewById(R.id.bt_telecom);
            flagLayout = (RelativeLayout) itemView.findViewById(R.id.rl_flag);
            return itemView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.rl_flag:

                    int start = 0;
                    int end = 0;

                    if (expanded) {
                        expanded = false;
                        // Collapsed to expanded goes from one-line height to wrapped height; the
                        // else branch reverses the pair.
                        start = measureOneLineHeight(descText);
                        end = measureWrappedHeight(descText);
                    } else {
                        expanded = true;
                        start = measureWrappedHeight(descText);
                        end = measureOneLineHeight(descText);
                    }

                    ValueAnimator animator = ValueAnimator.ofInt(start, end);

                    // The same params object is changed and reapplied on every frame, so the text
                    // height follows the animated value.
                    ViewGroup.LayoutParams lp = descText.getLayoutParams();

                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (Integer) animation.getAnimatedValue();
                            lp.height = value;
                            descText.setLayoutParams(lp);
                        }
                    });

                    animator.addListener(new ValueAnimator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The arrow is updated only when the 300 ms animation ends, from the
                            // flag as toggled above.
                            if (expanded) {
                                descArrow.setImageResource(R.drawable.icon_desc_up);
                            } else {
                                descArrow.setImageResource(R.drawable.icon_desc_down);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    animator.setDuration(300);
                    animator.start();

                    break;
                    case R.id.bt_telecom:
                        // The current label decides the action, so an entry labelled 更新 downloads
                        // like 下载.
                        if(actionButton.getText().toString().equals("打开")){
                            launchApp(data.getSummary());
                        }else{
                            // sortIndex holds download progress and returns to 0 on failure, so a
                            // tap during a download that has reported progress starts no second
                            // one.
                            if(data.getSortIndex() ==0){
                                startDownload(data.getSummary(), data.getUrl(), actionButton);
                            }
                        }
                    break;
            }
        }

        public void startDownload(String apkName, String apkUrl,Button button) {
            // Every accepted tap starts a new thread; the network and file work stays off the UI
            // thread.
            DownloadThread downloadThread = new DownloadThread(apkName, apkUrl,button);
            downloadThread.start();
        }

        public class DownloadThread extends Thread {

            private String apkName;
            private String downloadUrl;
            private Button button;

            public DownloadThread(String apkName, String downloadUrl,Button button) {
                this.apkName = apkName;
                this.downloadUrl = downloadUrl;
                this.button=button;
            }

            @Override
            public void run() {
                super.run();
                try {
                    // Nothing happens when external storage is not mounted.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String downloadDir = getDownloadDir();
                        URL url = new URL(downloadUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setReadTimeout(5000);
                        connection.setRequestMethod("GET");
                        connection.setRequestProperty("Charser", "GBK,utf-8;q=0.7,*;q=0.3");
                        int fileSize = connection.getContentLength();
                        InputStream inputStream = connection.getInputStream();
                        File fileDir = new File(downloadDir);
                        // mkdir creates only the last directory level, under the external storage
                        // root.
                        if (!fileDir.exists()) {
                            fileDir.mkdir();
                        }
                        apkPath = downloadDir + "/" + apkName + ".apk";
                        File apkFile = new File(apkPath);
                        // The canonical path must resolve inside the download directory; an
                        // apkName containing "../" that escapes it ends the thread without writing
                        // a file.
                        if (!isInsideDir(fileDir, apkFile)) {
                            inputStream.close();
                            connection.disconnect();
                            return;
                        }
                        // An earlier file of the same name is deleted, so the download always
                        // starts from an empty file.
                        if (apkFile.exists()) {
                            apkFile.delete();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(apkFile);
                        byte[] buffer = new byte[1024];
                        int downloadSize = 0;
                        // progress is posted after every read, including the final one at end of stream
                        while (true) {
                            int count = inputStream.read(buffer);
                            downloadSize += count;
                            // With 512000 of 1024000 bytes read the progress is (512000 / 1024000)
                            // * 100 = 50.
                            final int progress = (int) (((float) downloadSize / fileSize) * 100);
                            // Views are touched only in runnables posted to the handler. The check
                            // on the URL tag keeps a recycled button from showing another entry's
                            // progress.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(button.getTag() != null && (button.getTag() == downloadUrl)){
                                        button.setText(progress + "%");
                                        data.setSortIndex(progress);
                                    }
                                }
                            });
                            // At end of stream message 200 carries the apk name, the label returns
                            // to 下载 after 800 ms, and both streams are closed before the thread
                            // ends.
                            if (count <= 0) {
                                Message msg = handler.obtainMessage();
                                msg.obj =apkName ;
                                msg.what = 200;
                                handler.sendMessage(msg);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        button.setText("下载");
                                    }
                                },800);
                                fileOutputStream.close();
                                inputStream.close();
                                return;
                            }
                            fileOutputStream.write(buffer, 0, count);
                        }
                    }
                } catch (MalformedURLException e) {
                } catch (IOException e) {
                    // On an I/O failure the label and sortIndex are reset, so the entry can be
                    // downloaded again, and 下载失败 is shown.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(button.getTag() != null && (button.getTag() == downloadUrl)){
                                button.setText("下载");
                                data.setSortIndex(0);
                            }
                            ToastUtil.show(context, "下载失败");
                        }
                    });
                }
            }

            private boolean isInsideDir(File dir, File file) throws IOException {
                String base = dir.getCanonicalPath();
                // The trailing separator keeps a sibling such as downloadApp2 from passing the
                // prefix test against downloadApp.
                return file.getCanonicalPath().startsWith(base + File.separator);
            }
        }

        private String apkPath;
    }

    /**
     * Measures a throwaway single-line TextView at 14dp using the target's current measured width,
     * so the result does not depend on the target's own text.
     */
    public int measureOneLineHeight(TextView textView) {
        TextView measureTv = new TextView(context);
        measureTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        measureTv.setMaxLines(1);
        measureTv.setLines(1);
        measureTv.measure(View.MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        return measureTv.getMeasuredHeight();
    }

    /**
     * Sets the live view's height to WRAP_CONTENT and measures it at its current width, capped at
     * 1000 px; the animator then overwrites that height frame by frame.
     */
    public int measureWrappedHeight(TextView textView) {
        int width = textView.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        return textView.getMeasuredHeight();
    }

    /**
     * summary is used as the package name; any exception while looking up or starting the launch
     * intent shows 没有安装.
     */
    public void launchApp(String appSummary){
        try{
            Intent intent;
            PackageManager packageManager = context.getPackageManager();
            intent = packageManager.getLaunchIntentForPackage(appSummary);
            context.startActivity(intent);
        }catch(Exception e){
            ToastUtil.show(context,"没有安装");
        }

    }

    /**
     * Yields the external storage root followed by "/downloadApp", the directory DownloadThread
     * creates and writes into.
     */
    public String getDownloadDir() {
        String downloadDir = Environment.getExternalStorageDirectory() + "/";
        downloadDir = downloadDir + "downloadApp";
        return downloadDir;
    }


}
