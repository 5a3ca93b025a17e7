/*
 * Fills a list of album comments, each row showing the commenter's avatar, name, emoji-expanded
 * text, time and up to three replies, and turns taps into Handler messages. getView writes each
 * row's position into tags on the head image, comment layout and main layout. The four listener
 * classes read that position back from the clicked view's parent and send a message whose obj is
 * the position. One instance of each listener, made in the constructor, is shared by every row,
 * and none of them acts unless a Handler was passed in.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.model.Album;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.EmojiManager;

import java.util.ArrayList;
import java.util.List;

public class AlbumCommentAdapter extends BaseAdapter {
	/**
	 * Replaced by the constructor's list reference, which getCount, getItem and the listeners read
	 * directly.
	 */
	private List<Comment> comments = new ArrayList<Comment>();
	private Context context;
	private ReplyClickListener replyClickListener;
	private MoreReplyClickListener moreReplyClickListener;
	private CommentLayoutClickListener commentLayoutClickListener;
	private HeadClickListener headClickListener;
	/**
	 * Receives every click message; when it is null, all four listeners do nothing.
	 */
	private Handler handler;
	/**
	 * Read by the comment layout and reply listeners for their permission checks.
	 */
	private Album album;


	public AlbumCommentAdapter(List<Comment> comments, Album album, Handler handler, Context context) {
		super();
		this.comments = comments;
		this.album = album;
		this.handler = handler;
		this.context = context;
		// These shared listeners hold no row state, so each click has to recover its row from the
		// view's tags.
		replyClickListener = new ReplyClickListener();
		moreReplyClickListener = new MoreReplyClickListener();
		commentLayoutClickListener = new CommentLayoutClickListener() ;
		headClickListener = new HeadClickListener();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CommentViewHolder holder = null;
		
		// A recycled row keeps its holder in the view tag, so the findViewById lookups run only
		// once per inflated row.
		if(convertView == null) {
			holder = new CommentViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_album_comment, null);
			holder.headImage = (CircleImageView) convertView.findViewById(R.id.iv_commenterhead);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_commentername);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_commentcontent);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_commenttime);
			holder.reply1View = (TextView) convertView.findViewById(R.id.reply01);
			holder.reply2View = (TextView) convertView.findViewById(R.id.reply02);
			holder.reply3View = (TextView) convertView.findViewById(R.id.reply03);
			holder.spaceView = convertView.findViewById(R.id.space01);
			holder.moreReplyButton = (Button) convertView.findViewById(R.id.btn_morereply);
			holder.commentLayout = (RelativeLayout) convertView.findViewById(R.id.layout_commentlayout);
			holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.layout_mainlayout); 
			
			convertView.setTag(holder);
		}else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		Comment comment = comments.get(position);
		// Reset to the default picture first, so a recycled row never shows the previous
		// commenter's avatar while the new one loads or when this comment has none.
		holder.headImage.setImageResource(R.drawable.ic_public_mr_headpicture);
		if(comment.getAvatar() != null && comment.getAvatar().length() > 0) {
			holder.headImage.setTag(comment.getAvatar());
			ImageLoader.getInstance().displayImage(comment.getAvatar(), holder.headImage, R.drawable.ic_public_mr_headpicture);
		}
		// A level above zero adds a small badge at the head image's bottom right; zero clears it,
		// which recycled rows need.
		if(comment.getLevel() > 0) {
			holder.headImage.setDrawableBottom_right(R.drawable.icon_vsmall);
		}else {
			holder.headImage.setDrawableBottom_right(0);
		}
		holder.headImage.setTag(position);
		holder.headImage.setOnClickListener(headClickListener);
		holder.nameView.setText(comment.getNickname());
		SpannableString spannableString = EmojiManager.getInstance().expandExpressions(context, comment.getContent(), 0);
		holder.contentView.setText(spannableString);
		holder.timeView.setText(comment.getTime());
		// commentLayout and mainLayout carry the row position; the listeners read it from the tag
		// of the clicked view's parent, so each clickable view must sit directly inside a view
		// tagged this way.
		holder.commentLayout.setTag(position);
		holder.commentLayout.setOnClickListener(commentLayoutClickListener);
		holder.mainLayout.setTag(position);
		// Every reply slot and the more button are hidden first, since a recycled row may still
		// show replies from the comment it displayed before.
		holder.spaceView.setVisibility(View.GONE);
		holder.reply1View.setVisibility(View.GONE);
		holder.reply2View.setVisibility(View.GONE);
		holder.reply3View.setVisibility(View.GONE);
		holder.moreReplyButton.setVisibility(View.GONE);
		List<Reply> replies = comment.getReplies();
		if(replies != null && replies.size() > 0) {
			holder.spaceView.setVisibility(View.VISIBLE);
			// At most three replies are shown, filling reply1View to reply3View by index.
			for(int j = 0; j < replies.size() && j < 3; j++ ) {
				StringBuffer buffer = new StringBuffer();
				// A nonzero last reply id gives the label 'sender 回复 receiver: ', otherwise just
				// 'sender: '; either name becomes 我 when it belongs to the current user, so the
				// current user replying to Ann gives '我 回复 Ann: '.
				if(replies.get(j).getLastReplyId() != 0) {
					buffer.append("<font color='#333333'>");
					if(replies.get(j).getFromUserId() == AppApplication.currentUser.getUserId()) {
						buffer.append("我");
					}else {
						buffer.append(replies.get(j).getFromNickname());
					}
					buffer.append(" ");
					buffer.append("</font>");
					buffer.append("回复 ");
					buffer.append("<font color='#333333'>");
					if(replies.get(j).getToUserId() == AppApplication.currentUser.getUserId()) {
						buffer.append("我");
					}else {
						buffer.append(replies.get(j).getToNickname());
					}
					buffer.append(": ");
					buffer.append("</font>");
					
				}else {
					buffer.append("<font color='#333333'>");
					if(replies.get(j).getFromUserId() == AppApplication.currentUser.getUserId()) {
						buffer.append("我");
					}else {
						buffer.append(replies.get(j).getFromNickname());
					}
					buffer.append(": ");
					buffer.append("</font>");
				}
				// Html.fromHtml(...).toString() keeps only the label's text without the font
				// styling, and the reply content is appended before emoji expansion.
				String contentStr = Html.fromHtml(buffer.toString()).toString() + replies.get(j).getReplyContent();
				SpannableString replyContent = EmojiManager.getInstance().expandExpressions(context, contentStr, 0);
				switch(j) {
				case 0:
					holder.reply1View.setText(replyContent);
					// The tag is the reply's index within this comment, read back by
					// ReplyClickListener.
					holder.reply1View.setTag(0);
					holder.reply1View.setOnClickListener(replyClickListener);
					holder.reply1View.setVisibility(View.VISIBLE);
					break;
				case 1:
					holder.reply2View.setText(replyContent);
					holder.reply2View.setTag(1);
					holder.reply2View.setOnClickListener(replyClickListener);
					holder.reply2View.setVisibility(View.VISIBLE);
					break;
				case 2:
					holder.reply3View.setText(replyContent);
					holder.reply3View.setTag(2);
					holder.reply3View.setOnClickListener(replyClickListener);
					holder.reply3View.setVisibility(View.VISIBLE);
					break;
				}	
			}
			// The button depends on the comment's total reply count, not on the loaded list size;
			// with a total of 5, the row shows three replies and the button.
			if(comment.getTotalReplies() > 3) {
				holder.moreReplyButton.setVisibility(View.VISIBLE);
				holder.moreReplyButton.setOnClickListener(moreReplyClickListener);
			}else {
				holder.moreReplyButton.setVisibility(View.GONE);
			}
		}
		
			return convertView;
	}
	
	class CommentViewHolder{
		private CircleImageView headImage;
		private TextView nameView, contentView, timeView, reply1View, reply2View, reply3View;
		private Button moreReplyButton;
		private View spaceView;
		private RelativeLayout commentLayout;
		private LinearLayout mainLayout;
	}
	class CommentLayoutClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			// The row position comes from the tag of the clicked view's parent, as set in getView;
			// a parent without an Integer tag makes this line throw.
			int position = (Integer) ((View)view.getParent()).getTag() ;
			if (album.getLengthValue() == AppApplication.currentUser.getUserId()
					|| comments.get(position).getUserId() == AppApplication.currentUser.getUserId()) { // album owner or the commenter
				// Only for those two users is message 157 sent, carrying the position.
				if (handler != null) {
					Message message = handler.obtainMessage();
					message.what = 157;
					message.obj = position;
					handler.sendMessage(message);
				}
			}else {
				return;
			}
		}
		
	}
	class HeadClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			// Any row's head tap sends message 114 with the position, with no login or permission
			// check.
			int position = (Integer) ((View)view.getParent()).getTag();
			if(handler != null) {
				Message msg = handler.obtainMessage();
				msg.what = 114;
				msg.obj = position;
				handler.sendMessage(msg);
			}
			
		}
		
	}
	
	class ReplyClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			// replyPosition is the 0 to 2 index tagged on the reply view in getView.
			int position = (Integer) ((View)view.getParent()).getTag();
			int replyPosition = (Integer) view.getTag();
			// Nothing happens unless the album is downloadable and either the commenter state is 1
			// or the album's getLengthValue equals the current user id.
			if(album.isDownloadable()) { // 判断权限
				if((comments.get(position).getCommenterState() == 1) || (album.getLengthValue() == AppApplication.currentUser.getUserId())) {
					// 有权限
				}else {
					return;
				}
			}else {
				return;
			}
			if(handler != null) {
				Message msg = handler.obtainMessage();
				// The reply index is stored on the comment through setLikeCount before sending,
				// because obj carries only the comment position.
				comments.get(position).setLikeCount(replyPosition);
				msg.what = 277;
				msg.obj = position;
				handler.sendMessage(msg);
			}
		}
		
	}
	class MoreReplyClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			
			// Sent as message 227 with the comment position; getView shows this button only when
			// the total exceeds three.
			int position = (Integer) ((View)view.getParent()).getTag();
			if(handler != null) {
				Message msg = handler.obtainMessage();
				msg.what = 227;
				msg.obj = position;
				handler.sendMessage(msg);
			}
			
		}
		
	}

}
