/*
 * Binds a list of Comment entries to two row layouts. Entries with a positive id become comment
 * rows; all others become a header row showing the count passed to setCommentCount. A comment row
 * shows the avatar, name and time, then either emoji-expanded text or a voice bar whose animation
 * follows the shared AudioPlayService state, and then up to three reply previews. One listener
 * instance of each kind serves every row and reads the row position from view tags set in getView.
 * The voice listener records clickedPosition, which later getView calls use to pick the one
 * animating row; the other listeners forward the position to the owning Handler as messages.
 */
package com.fenbenix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.EmojiManager;

import java.util.LinkedList;
import java.util.List;

/**
 * Rows are recycled by view type, so every visible property a row can change is reset or
 * reassigned on each bind.
 */
public class CommentListAdapter extends BaseAdapter {

    private Context context;
    private LinkedList<Comment> comments;
    private int lastVoicePosition;
    /**
     * Shown in the header row and kept separately from the list size, so the header can show a
     * total larger than the rows loaded.
     */
    private long commentCount;
    private UserHeadClickListener userHeadListener;
    private PlayClickListener playClickListener;
    private CommentContentClickListener contentClickListener;
    private MoreReplyClickListener moreReplyListener;
    private ReplyClickListener replyClickListener;
    private Handler handler;
    /**
     * The index of the voice row last tapped; -1 matches no position, so no row animates until a
     * tap.
     */
    private int clickedPosition = -1;
    /**
     * The single running play animation, shared by all rows; it is stopped before another row
     * starts one, so at most one row animates through this field.
     */
    private AnimationDrawable playAnimation;

    /**
     * The listeners are created once and shared because none holds a position of its own; each
     * reads it from the tag on the clicked view or its parent.
     */
    public CommentListAdapter(LinkedList<Comment> comments, Context context,Handler handler) {
        this.comments = comments;
        this.context = context;
        userHeadListener = new UserHeadClickListener();
        playClickListener = new PlayClickListener();
        contentClickListener = new CommentContentClickListener();
        moreReplyListener = new MoreReplyClickListener();
        replyClickListener = new ReplyClickListener();
        this.handler=handler;
    }

    public void setCommentCount(long commentCount){
        this.commentCount=commentCount;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 and 1), so a
        // recycled convertView always carries the holder type the switch below casts to.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 1: comment item, 0: header row
        if (comments!=null&&comments.get(position).getCommentId()>0L){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)){
            case 0:
                CommentHeaderHolder commentHeader;
                if (convertView==null){
                    commentHeader=new CommentHeaderHolder();
                    // Inflated with a null parent, so layout params from the root of the XML are
                    // not applied against the list.
                    convertView=LayoutInflater.from(context).inflate(R.layout.layout_playaudiocomment_hotandallnum,null);
                    commentHeader.countText=(TextView)convertView.findViewById(R.id.tv_commentcount);
                    convertView.setTag(commentHeader);
                }else{
                    commentHeader=(CommentHeaderHolder)convertView.getTag();
                }
                // With commentCount 12 this reads "最新评论 (12)"; it is re-set on every bind so count
                // changes show once the list is redrawn.
                commentHeader.countText.setText("最新评论 ("+commentCount+")");
                break;
            case 1:
                CommentViewHolder viewHolder;
                if (convertView==null){
                    viewHolder=new CommentViewHolder();
                    convertView=LayoutInflater.from(context).inflate(R.layout.itemview_audioplaycomment,null);
                    viewHolder.mainLayout = (LinearLayout) convertView.findViewById(R.id.layout_mainlayout);
                    viewHolder.commenterNameText=(TextView)convertView.findViewById(R.id.tv_commentername);
                    viewHolder.contentText=(TextView)convertView.findViewById(R.id.tv_commentcontent);
                    viewHolder.timeText=(TextView)convertView.findViewById(R.id.tv_commenttime);
                    viewHolder.headImage=(CircleImageView)convertView.findViewById(R.id.iv_commenterhead);
                    viewHolder.commentLayout = (RelativeLayout)convertView.findViewById(R.id.layout_commentlayout);
                    viewHolder.playLayout = (RelativeLayout)convertView.findViewById(R.id.layout_commentplay);
                    viewHolder.playAnimView = (TextView)convertView.findViewById(R.id.tv_playanimation);
                    viewHolder.lengthText = (TextView)convertView.findViewById(R.id.tv_commentlength);
                    viewHolder.hotIcon= (ImageView) convertView.findViewById(R.id.iv_hoticon);
                    viewHolder.spaceView = convertView.findViewById(R.id.space01);
                    viewHolder.reply1Text = (TextView) convertView.findViewById(R.id.reply01);
                    viewHolder.reply2Text = (TextView) convertView.findViewById(R.id.reply02);
                    viewHolder.reply3Text = (TextView) convertView.findViewById(R.id.reply03);
                    viewHolder.moreReplyButton = (Button) convertView.findViewById(R.id.btn_morereply);
                    viewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
                    convertView.setTag(viewHolder);
                }else{
                    viewHolder=(CommentViewHolder)convertView.getTag();
                }
                // A recycled row may still show another comment's replies, so the reply area is
                // hidden before this comment decides what to show.
                viewHolder.spaceView.setVisibility(View.GONE);
                viewHolder.reply1Text.setVisibility(View.GONE);
                viewHolder.reply2Text.setVisibility(View.GONE);
                viewHolder.reply3Text.setVisibility(View.GONE);
                viewHolder.moreReplyButton.setVisibility(View.GONE);

                // Listeners that find the row position through a clicked child's parent read these
                // position tags.
                viewHolder.mainLayout.setTag(position);
                Comment comment=comments.get(position);
                // Only replyMode 1 shows the hot icon; every other value hides it, which also
                // clears a recycled row.
                if (comment.getReplyMode()==1){
                    viewHolder.hotIcon.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.hotIcon.setVisibility(View.GONE);
                }

                // The default head is set first so a recycled row never briefly shows the previous
                // commenter's avatar, and rows without an avatar URL keep it.
                viewHolder.headImage.setImageResource(R.drawable.ic_public_mr_headpicture);
                if(comment.getAvatar()!=null && comment.getAvatar().length()>0){
                    ImageLoader.getInstance().displayImage(comment.getAvatar(), viewHolder.headImage,R.drawable.ic_public_mr_headpicture);
                }

                viewHolder.commenterNameText.setText(comment.getNickname());
                viewHolder.timeText.setText(comment.getTime());
                // A level of 1 or more adds the corner badge; passing 0 clears any badge left by a
                // recycled row.
                if (comment.getLevel() >= 1) {
                    viewHolder.headImage.setDrawableBottom_right(R.drawable.xiaobingdao);
                } else {
                    viewHolder.headImage.setDrawableBottom_right(0);
                }
                // Type 0 is a text comment; any other type is a voice comment whose content field
                // holds the audio path later given to playPath.
                if (comment.getCommentType()==0l){
                    viewHolder.contentText.setVisibility(View.VISIBLE);
                    viewHolder.playLayout.setVisibility(View.GONE);
                    SpannableString content = EmojiManager.getInstance().expandExpressions(context, comment.getContent(),0);
                    viewHolder.contentText.setText(content);
                }else{
                    viewHolder.contentText.setText("");
                    // INVISIBLE rather than GONE, so the hidden text view still takes its layout
                    // space beside the voice bar.
                    viewHolder.contentText.setVisibility(View.INVISIBLE);
                    // A length of 15 shows as 15''.
                    viewHolder.lengthText.setText(comment.getCommentLength()+"''");
                    viewHolder.playLayout.setVisibility(View.VISIBLE);
                    viewHolder.playLayout.setTag(position);
                    viewHolder.playLayout.setOnClickListener(playClickListener);
                    this.lastVoicePosition = position;
                    viewHolder.rootLayout.setBackgroundResource(R.drawable.btn_audiocommentplay_onclickstyle);
                    // The static frame is the default; only the row that is both clicked and
                    // currently loaded in the player is changed below.
                    viewHolder.playAnimView.setBackgroundResource(R.drawable.bg_audiocomment_playing1);
                    // Three checks must all pass: the service's current path equals this comment's
                    // audio, the service is in mode 1 (the mode this adapter plays in), and this
                    // row is the one last tapped.
                    if (comments.get(position).getContent().equals(AppApplication.audioPlayService.currentPath)&& AppApplication.audioPlayService.playMode==1 && position == clickedPosition) {
                        // Any state other than 0 or 1 shows the static frame and stops the shared
                        // animation. States 0 and 1, which PlayClickListener also treats as
                        // pausable, run the animation.
                        if(AppApplication.audioPlayService.playState != 0 && AppApplication.audioPlayService.playState != 1){
                            viewHolder.playAnimView.setBackgroundResource(R.drawable.bg_audiocomment_playing1);
                            if(playAnimation != null){
                                playAnimation.stop();
                            }
                        }else{
                            // The previous animation is stopped and dropped before a new one is
                            // taken, so a recycled view never keeps animating another row.
                            if (playAnimation != null){
                                playAnimation.stop();
                                playAnimation = null;
                            }
                            viewHolder.playAnimView.setBackgroundResource(R.drawable.audiocommentplay_information_animation);
                            // The cast works only because the background just set is an animation
                            // drawable; a different resource would throw ClassCastException here.
                            playAnimation = (AnimationDrawable) viewHolder.playAnimView.getBackground();
                            playAnimation.start();
                        }
                    }
                }
                // The listeners below are reattached on every bind; they find the row through the
                // position tags, not through a captured index.
                viewHolder.commentLayout.setTag(position);
                viewHolder.headImage.setOnClickListener(userHeadListener);
                viewHolder.commentLayout.setOnClickListener(contentClickListener);

                viewHolder.spaceView.setVisibility(View.GONE);
                viewHolder.reply1Text.setVisibility(View.GONE);
                viewHolder.reply2Text.setVisibility(View.GONE);
                viewHolder.reply3Text.setVisibility(View.GONE);
                viewHolder.moreReplyButton.setVisibility(View.GONE);

                List<Reply> replies=comment.getReplies();
                // Previews need both a non-empty list and a positive total, so a comment with
                // cached replies but a total of 0 shows none.
                if (replies!=null&&!replies.isEmpty()&&comment.getTotalReplies()>0){
                    viewHolder.spaceView.setVisibility(View.VISIBLE);
                    for (int i=0;i<replies.size();i++){
                        // At most three previews are shown, one per fixed text view, at indices 0
                        // to 2.
                        if (i>2){
                            break;
                        }
                        StringBuffer keyBuilder = new StringBuffer();
                        // A nonzero lastReplyId gives the form "from 回复 to: ", otherwise just
                        // "from: "; a side matching the current user's id shows 我 instead of a
                        // nickname.
                        if (replies.get(i).getLastReplyId()!=0L){
                            keyBuilder.append("<font color='#3B678D'>");
                            if (replies.get(i).getFromUserId() == AppApplication.currentUser.getUserId()) {
                                keyBuilder.append("我");
                            } else {
                                keyBuilder.append(replies.get(i).getFromNickname());
                            }
                            keyBuilder.append(" ");
                            keyBuilder.append("</font>");
                            keyBuilder.append("回复 ");
                            keyBuilder.append("<font color='#3B678D'>");
                            if (replies.get(i).getToUserId() == AppApplication.currentUser.getUserId()) {
                                keyBuilder.append("我");
                            } else {
                                keyBuilder.append(replies.get(i).getToNickname());
                            }
                            keyBuilder.append(": ");
                            keyBuilder.append("</font>");
                        }else{
                            keyBuilder.append("<font color='#3B678D'>");
                            if (replies.get(i).getFromUserId() == AppApplication.currentUser.getUserId()) {
                                keyBuilder.append("我");
                            } else {
                                keyBuilder.append(replies.get(i).getFromNickname());
                            }
                            keyBuilder.append(": ");
                            keyBuilder.append("</font>");
                        }

                        // fromHtml followed by toString yields plain text, so "<font
                        // color='#3B678D'>Ann: </font>" becomes "Ann: " before the reply body is
                        // appended and emoji expansion runs.
                        String keyWord=Html.fromHtml(keyBuilder.toString()).toString();
                        String replyContentStr = keyWord + replies.get(i).getReplyContent();
                        SpannableString content = EmojiManager.getInstance().expandExpressions(context, replyContentStr, 0);
                        switch (i) {
                            case 0:
                                viewHolder.reply1Text.setText(content);
                                // The tag holds the reply index that ReplyClickListener reads
                                // alongside the row position.
                                viewHolder.reply1Text.setTag(0);
                                viewHolder.reply1Text.setOnClickListener(replyClickListener);
                                viewHolder.reply1Text.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                viewHolder.reply2Text.setText(content);
                                viewHolder.reply2Text.setTag(1);
                                viewHolder.reply2Text.setOnClickListener(replyClickListener);
                                viewHolder.reply2Text.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                viewHolder.reply3Text.setText(content);
                                viewHolder.reply3Text.setTag(2);
                                viewHolder.reply3Text.setOnClickListener(replyClickListener);
                                viewHolder.reply3Text.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    // The button appears only when the total exceeds the three previews, e.g. a
                    // total of 5 with 3 shown.
                    if (comment.getTotalReplies()>3){
                        viewHolder.moreReplyButton.setVisibility(View.VISIBLE);
                        viewHolder.moreReplyButton.setOnClickListener(moreReplyListener);
                    }else{
                        viewHolder.moreReplyButton.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    class CommentHeaderHolder{
        private TextView countText;
    }

    class CommentViewHolder {
        private TextView commenterNameText;
        private TextView contentText;
        private TextView timeText;
        private CircleImageView headImage;
        private RelativeLayout commentLayout;
        private RelativeLayout playLayout;
        private TextView lengthText;
        private TextView playAnimView;
        private ImageView hotIcon;
        private View spaceView;
        private TextView reply1Text;
        private TextView reply2Text;
        private TextView reply3Text;
        private Button moreReplyButton;
        private LinearLayout mainLayout;
        private RelativeLayout rootLayout;
    }

    class PlayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tapped position is kept so the next getView can animate only this row.
            clickedPosition = (Integer) v.getTag();
            // A different path, or a mode other than 1, starts this comment's audio in mode 1. For
            // the same audio, states 0 and 1 pause playback and any other state plays it again.
            if(!(comments.get(clickedPosition).getContent().equals(AudioPlayService.currentPath) && AudioPlayService.playMode==1)){
                AppApplication.audioPlayService.playPath(comments.get(clickedPosition).getContent(), 1);
            }else{
                if(AudioPlayService.playState == 1 || AudioPlayService.playState ==0){
                    AppApplication.audioPlayService.pausePlayback();
                }else{
                    AppApplication.audioPlayService.playPath(comments.get(clickedPosition).getContent(), 1);
                }
            }
        }
    }
    class UserHeadClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The head view's parent carries the row position set in getView.
            View view= (View) v.getParent();
            int position = (Integer) view.getTag();
            Intent intent = new Intent(context, UserHomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The comment is converted with toBean and passed under "user" to the profile screen.
            intent.putExtra("user",comments.get(position).toBean((comments.get(position))));
            // Mode-1 playback in state 1 is paused before leaving, so voice comments stop when the
            // profile opens.
            if(AudioPlayService.playState==1 ){
                if(AudioPlayService.playMode==1){
                    AppApplication.audioPlayService.pausePlayback();
                }
            }
            ((Activity)context).startActivityForResult(intent, 207);
        }
    }

    class CommentContentClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            View view = (View) v.getParent();
            int position = (Integer) view.getTag();
            // Without a handler the tap does nothing; otherwise message 157 carries the row
            // position.
            if (handler!=null){
                Message message=handler.obtainMessage();
                message.what=157;
                message.obj=position;
                handler.sendMessage(message);
            }
        }
    }


    class ReplyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            View view = (View) v.getParent();
            // The row position comes from the parent's tag and the reply index (0 to 2) from the
            // tapped text's own tag.
            int position = (Integer) view.getTag();
            int replyPosition = (Integer) v.getTag();
            if (handler!=null){
                Message message=handler.obtainMessage();
                comments.get(position).setLikeCount(replyPosition);
                // Message 277 carries only the row position.
                message.what=277;
                message.obj=position;
                handler.sendMessage(message);
            }
        }
    }

    class MoreReplyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            View view = (View) v.getParent();
            int position = (Integer) view.getTag();
            // Message 227 carries the row position; the handler owner decides how the full reply
            // list is shown.
            if (handler!=null){
                Message message=handler.obtainMessage();
                message.what=227;
                message.obj=position;
                handler.sendMessage(message);
            }
        }
    }

}
