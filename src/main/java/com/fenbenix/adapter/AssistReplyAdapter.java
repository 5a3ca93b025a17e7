/*
 * Binds the replies under one comment into single-line text rows for a ListView. Each row shows
 * who replied, and to whom for nested replies, followed by the reply content with emoji expanded.
 * getView builds the row text from the Reply fields and compares user ids with
 * AppApplication.currentUser, so the current user appears as 我 (me). One shared click listener
 * reads the row index from the tapped view's tag, passes it to the held Comment through
 * setLikeCount, and sends message 2014 to the owner's Handler when one was given.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;
import com.fenbenix.util.EmojiManager;

import java.util.List;

public class AssistReplyAdapter extends BaseAdapter{
    private List<Reply> replies;
    private Context context;
    private Comment comment;
    private Handler handler;
    /**
     * A single listener instance serves every row; it learns which row was tapped from the tag set
     * in getView.
     */
    private ReplyClickListener clickListener=new ReplyClickListener();

    public AssistReplyAdapter(List<Reply> replies, Context context, Comment comment, Handler handler) {
        this.replies = replies;
        this.context = context;
        this.comment = comment;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are recycled: a row is inflated and its TextView cached in a ViewHolder only when
        // convertView is null; otherwise the cached holder is reused.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.itemview_assist_commentdetails_reply,null);
            holder=new ViewHolder();
            holder.replyView=(TextView)convertView.findViewById(R.id.tv_reply);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        StringBuffer sb = new StringBuffer();
        // A nonzero lastReplyId marks a reply to another reply, which gives the form sender 回复
        // receiver: content; otherwise the form is just sender: content. Example: a reply from the
        // current user to a user nicknamed B gives 我, two spaces, 回复, two spaces, B, a colon and
        // three spaces, then the content.
        if (replies.get(position).getLastReplyId() != 0) {
            sb.append("<font color='#3B678D'>");
            if (replies.get(position).getFromUserId() == AppApplication.currentUser
                    .getUserId())
                sb.append("我");
            else
                sb.append(replies.get(position).getFromNickname());
            sb.append("  ");
            sb.append("</font>");
            sb.append("回复  ");
            sb.append("<font color='#3B678D'>");
            if (replies.get(position).getToUserId() == AppApplication.currentUser
                    .getUserId())
                sb.append("我");
            else
                sb.append(replies.get(position).getToNickname());
            sb.append(":   ");
            sb.append("</font>");
        } else {
            sb.append("<font color='#3B678D'>");
            if (replies.get(position).getFromUserId() == AppApplication.currentUser
                    .getUserId())
                sb.append("我");
            else
                sb.append(replies.get(position).getFromNickname());
            sb.append(":   ");
            sb.append("</font>");
        }
        sb.append(replies.get(position).getReplyContent());
        // fromHtml parses the font markup and toString keeps only its characters, so the emoji
        // expansion receives plain text.
        String text=Html.fromHtml(sb.toString()).toString();
        SpannableString sp = EmojiManager.getInstance().expandExpressions(context,text, 0);
        holder.replyView.setText(sp);
        // The row index is stored on the TextView so the click listener can recover it. It is
        // reset on every bind because a recycled view still carries the previous row's tag.
        holder.replyView.setTag(position);
        holder.replyView.setOnClickListener(clickListener);
        return convertView;
    }

    class ReplyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position=(int)v.getTag();
            comment.setLikeCount(position);
            if(handler!=null){
                handler.sendEmptyMessage(2014);
            }
        }
    }

    class ViewHolder{
        private TextView replyView;
    }
}
