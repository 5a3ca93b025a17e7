/*
 * Renders an album's comment list as ListView rows, each showing the commenter's avatar, name,
 * emoji-expanded text, time and up to three replies, plus a "more replies" button when the comment
 * has more than three. getView fills a recycled or newly inflated row through a CommentViewHolder
 * and tags the row's views with the list position. Four shared click listeners read that position
 * back from the clicked view's parent tag and post a Message to the supplied Handler. The Handler
 * tells the events apart by msg.what and gets the position in msg.obj. The reply listener also
 * records which reply was tapped on the Comment itself.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.EmojiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑的评论列表，每条评论最多显示三条回复
 */
public class AlbumCommentAdapter2 extends BaseAdapter {

	private Context context;
	/**
	 * After construction this holds the caller's own list object, so additions the caller makes
	 * show up after notifyDataSetChanged, and setSelectedReply writes land on the caller's Comment
	 * objects.
	 */
	private List<Comment> items = new ArrayList<Comment>();
	/**
	 * Receives every click event; when it is null, all four listeners do nothing.
	 */
	private Handler handler;
	private ReplyClickListener replyClickListener;
	private CommentClickListener commentClickListener;
	private AvatarClickListener avatarClickListener;
	private MoreReplyClickListener moreReplyClickListener;

	/**
	 * Each listener is created once and shared by every row, so a listener must find its row from
	 * view tags at click time rather than from captured variables.
	 */
	public AlbumCommentAdapter2(List<Comment> comments, Handler handler,
			Context context) {

		this.items = comments;
		this.handler = handler;
		this.context = context;
		replyClickListener = new ReplyClickListener();
		moreReplyClickListener = new MoreReplyClickListener();
		commentClickListener = new CommentClickListener();
		avatarClickListener = new AvatarClickListener();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// A row is inflated and its holder built only when the ListView has no recycled view;
		// otherwise the holder saved in the view's tag is reused.
		if (convertView == null) {
			holder = new CommentViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.itemview_album_comment,
					null);
			holder.headIcon = (CircleImageView) convertView
					.findViewById(R.id.iv_commenterhead);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_commentername);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tv_commentcontent);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_commenttime);
			holder.reply1Text = (TextView) convertView
					.findViewById(R.id.reply01);
			holder.reply2Text = (TextView) convertView
					.findViewById(R.id.reply02);
			holder.reply3Text = (TextView) convertView
					.findViewById(R.id.reply03);
			holder.spaceView = (View) convertView.findViewById(R.id.space01);
			holder.moreReplyButton = (Button) convertView
					.findViewById(R.id.btn_morereply);
			holder.commentLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_commentlayout);
			holder.mainLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_mainlayout);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		Comment comment = items.get(position);
		// 设置头像
		holder.headIcon
				.setImageResource(R.drawable.ic_public_mr_headpicture);
		// The placeholder set just above stays when the URL is null or empty; without that reset a
		// recycled row would keep the previous commenter's picture.
		if (comment.getHeadIconUrl() != null && comment.getHeadIconUrl().length() > 0) {
			holder.headIcon.setTag(comment.getHeadIconUrl());
			ImageLoader.getInstance().displayImage(comment.getHeadIconUrl(), holder.headIcon,
					R.drawable.ic_public_mr_headpicture);
		}
		// 认证用户显示右下角标识
		if (comment.getAuthType() > 0) {
			holder.headIcon.setDrawableBottom_right(R.drawable.icon_vsmall);
		} else {
			// Passing 0L clears a corner badge that a recycled row may still carry from a verified
			// commenter.
			holder.headIcon.setDrawableBottom_right(0L);
		}
		// This replaces the URL tag set above, so once getView returns the avatar's tag is the row
		// position.
		holder.headIcon.setTag(position);
		holder.headIcon.setOnClickListener(avatarClickListener);
		// 设置用户名
		holder.nameText.setText(comment.getNickName());
		// 设置内容
		SpannableString spannableString2 = EmojiManager.getInstance().expandExpressions(context,
				comment.getContent(), 0);
		holder.contentText.setText(spannableString2);
		// 设置发布日期
		holder.timeText.setText(comment.getCommentTime());

		// The listeners cast the clicked view's parent tag to Integer, so these position tags must
		// be set on every bind, recycled rows included.
		holder.commentLayout.setTag(position);
		holder.commentLayout.setOnClickListener(commentClickListener);
		holder.mainLayout.setTag(position);
		// Every optional part is hidden first so that a recycled row which showed three replies
		// does not keep stale ones when bound to a comment with fewer or none.
		holder.spaceView.setVisibility(View.GONE);
		holder.reply1Text.setVisibility(View.GONE);
		holder.reply2Text.setVisibility(View.GONE);
		holder.reply3Text.setVisibility(View.GONE);
		holder.moreReplyButton.setVisibility(View.GONE);

		// 回复列表
		List<Reply> replys = comment.getReplies();
		if (replys != null && replys.size() > 0) {
			holder.spaceView.setVisibility(View.VISIBLE);
			// Stops at three because only three reply TextViews exist; a list of 5 fills indices
			// 0, 1 and 2.
			for (int i = 0; i < replys.size() && i < 3; i++) {
				// A new buffer per reply keeps one reply's prefix from running into the next.
				StringBuffer stringBuffer = new StringBuffer();
				// 判断是否互为回复
				if (replys.get(i).getTargetReplyId() == 0) {
					stringBuffer.append("<font color='#333333'>");
					// The signed-in user's own replies show "我" instead of their nickname; the
					// same check is applied to the target user below.
					if (replys.get(i).getUserId() == AppApplication.currentUser.getUserId()) {
						stringBuffer.append("我");
					} else {
						stringBuffer.append(replys.get(i)
								.getNickName());
					}
					stringBuffer.append(": ");
					stringBuffer.append("</font>");
				} else {
					stringBuffer.append("<font color='#333333'>");
					if (replys.get(i).getUserId() == AppApplication.currentUser.getUserId()) {
						stringBuffer.append("我");
					} else {
						stringBuffer.append(replys.get(i)
								.getNickName());
					}
					stringBuffer.append(" ");
					stringBuffer.append("</font>");
					stringBuffer.append("回复 ");
					stringBuffer.append("<font color='#333333'>");
					if (replys.get(i).getTargetUserId() == AppApplication.currentUser.getUserId()) {
						stringBuffer.append("我");
					} else {
						stringBuffer.append(replys.get(i)
								.getTargetNickName());
					}
					stringBuffer.append(": ");
					stringBuffer.append("</font>");
				}
				// Converting the HTML back to a plain String keeps only its text, so a reply by
				// the current user to nickname X reads "我 回复 X: " followed by the reply content.
				String replyText = Html.fromHtml(stringBuffer.toString())
						.toString()
						+ replys.get(i).getContent();
				// Emoji expansion runs on the whole line, so emoji codes inside the reply content
				// become images.
				SpannableString spannable = EmojiManager
						.getInstance().expandExpressions(context, replyText, 0);

				switch (i) {
				case 0:
					holder.reply1Text.setText(spannable);
					// The tag is the reply's index within the comment (0 to 2), which
					// ReplyClickListener stores as the selected reply.
					holder.reply1Text.setTag(0);
					holder.reply1Text
							.setOnClickListener(replyClickListener);
					holder.reply1Text.setVisibility(View.VISIBLE);
					break;
				case 1:
					holder.reply2Text.setText(spannable);
					holder.reply2Text.setTag(1);
					holder.reply2Text
							.setOnClickListener(replyClickListener);
					holder.reply2Text.setVisibility(View.VISIBLE);
					break;
				case 2:
					holder.reply3Text.setText(spannable);
					holder.reply3Text.setTag(2);
					holder.reply3Text
							.setOnClickListener(replyClickListener);
					holder.reply3Text.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
			// Uses the comment's reported total, not the size of the loaded list: with a reply
			// count of 5 and three loaded replies, three rows show and the button appears.
			if (comment.getReplyCount() > 3) {
				holder.moreReplyButton.setVisibility(View.VISIBLE);
				holder.moreReplyButton
						.setOnClickListener(moreReplyClickListener);
			} else {
				holder.moreReplyButton.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Caches the row's child views so a recycled row skips the findViewById lookups.
	 */
	class CommentViewHolder {
		private CircleImageView headIcon;      // 评论者头像
		private TextView nameText;       // 评论者名称
		private TextView contentText;    // 评论内容
		private TextView timeText;       // 评论时间
		private TextView reply1Text;
		private TextView reply2Text;
		private TextView reply3Text;
		private View spaceView;
		private Button moreReplyButton;
		private RelativeLayout commentLayout;
		private LinearLayout mainLayout;
	}

	class ReplyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The row position comes from the parent's tag and the reply index from the view's own
			// tag; both must be Integers or the cast throws.
			final int position = (Integer) ((View) v.getParent()).getTag();
			final int replyPosition = (Integer) v.getTag();
			if (handler != null) {
				Message msg = handler.obtainMessage();
				// The selection is stored on the Comment before the message is sent, so the
				// handler can read it from the item at msg.obj.
				items.get(position)
						.setSelectedReply(replyPosition);
				// The handler tells the four click kinds apart only by this what value; msg.obj
				// carries the boxed row position.
				msg.what = 277;
				msg.obj = position;
				handler.sendMessage(msg);
			}
		}
	}

	class CommentClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Like the other listeners, this depends on the clicked view's parent having an
			// Integer position tag set by getView.
			final int position = (Integer) ((View) v.getParent()).getTag();
			if (handler != null) {
				Message msg = handler.obtainMessage();
				msg.what = 157;
				msg.obj = position;
				handler.sendMessage(msg);
			}
		}
	}

	class AvatarClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			final int position = (Integer) ((View) v.getParent()).getTag();
			if (handler != null) {
				Message msg = handler.obtainMessage();
				msg.what = 114;
				msg.obj = position;
				handler.sendMessage(msg);
			}
		}
	}

	class MoreReplyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Only attached when the reply count exceeds three, so this message is sent only for
			// rows showing the button.
			final int position = (Integer) ((View) v.getParent()).getTag();
			if (handler != null) {
				Message msg = handler.obtainMessage();
				msg.what = 227;
				msg.obj = position;
				handler.sendMessage(msg);
			}
		}
	}
}
