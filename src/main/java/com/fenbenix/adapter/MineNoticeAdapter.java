/*
 * Turns notification records into list rows. Each row's text is the sender's name, then an action
 * phrase chosen by notice type, then the notice content, coloured in three spans. Rows reuse
 * cached child views through a holder kept as the view tag. The time is formatted relative to the
 * current moment, and an unread marker is shown for unread notices. The text passes through
 * normalizeText, which swaps some full-width punctuation for ASCII and drops 『 and 』, before the
 * spans are applied.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.TransferStats;
import com.fenbenix.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通知中心数据适配器
 *
 */
public class MineNoticeAdapter extends BaseAdapter {
    private Context context;
    private List<TransferStats> notices;

    public MineNoticeAdapter(Context mContext, List<TransferStats> notices) {
        super();
        this.context = mContext;
        this.notices = notices;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convert, ViewGroup parent) {
        MineNoticeViewHolder mViewHolder;
        if (convert == null) {
            mViewHolder = new MineNoticeViewHolder();
            convert = LayoutInflater.from(context).inflate(R.layout.item_mine_notice, null);
            mViewHolder.content = (TextView) convert.findViewById(R.id.tv_item_mine_notice_content);
            mViewHolder.time = (TextView) convert.findViewById(R.id.tv_item_mine_notice_time);
            mViewHolder.icon = (ImageView) convert.findViewById(R.id.iv_item_mine_notice);
            convert.setTag(mViewHolder);
        } else {
            mViewHolder = (MineNoticeViewHolder) convert.getTag();
        }


        // 给控件赋值
        if (notices == null || notices.size() <= 0)
            return convert;
        // A null notice or empty content returns the row without binding it, so the row shows
        // whatever its views already held.
        final TransferStats notice = notices.get(position);
        if (notice == null)
            return convert;
        if (notice.getContent() == null || notice.getContent().length() <= 0) {
            return convert;
        }
        // 设置时间
        SimpleDateFormat myFmt = new SimpleDateFormat("MM月dd日");
        // The current time goes to formatRelativeTime in seconds, as milliseconds divided by 1000,
        // together with the month-day pattern built above.
        Date date = new Date();
        mViewHolder.time.setText(DateUtils.formatRelativeTime(myFmt, notice.getCreateTime(), date.getTime() / 1000));
        // Read state 0 means unread and shows the marker; every other value hides it.
        if (notice.getReadState() == 0) {
            mViewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.icon.setVisibility(View.GONE);
        }
        // The three parts are appended in order so that each offset is simply the length after a
        // step. Example: a three-character name and type 2 give nameEnd 3 and actionEnd 9, since
        // that phrase has six characters, so the content colour starts at 9.
        StringBuffer sb = new StringBuffer();

        // A null user name is appended as the four characters "null" and coloured like a name.
        sb.append(notice.getUserName());
        // nameEnd marks the end of the user name; the name is coloured green up to here.
        int nameEnd = sb.toString().length();
        // Types outside 1 to 18 add no action text, so actionEnd equals nameEnd and the middle span is
        // empty.
        switch ((int) notice.getNoticeType()) { // 通知类型
            // The type is cast to int for the switch, and each case from 1 to 18 appends one fixed
            // action phrase.
            case 1:
                sb.append("转发了你的声音");
                break;
            case 2:
                sb.append("赞了你的声音");
                break;
            case 3:
                sb.append("评论了你的声音");
                break;
            case 4:
                sb.append("回复了你的评论");
                break;
            case 5:
                sb.append("回复的你的回复");
                break;
            case 6:
                sb.append("转发了你的付费声音");
                break;
            case 7:
                sb.append("赞了你的付费声音");
                break;
            case 8:
                sb.append("评论了你的付费声音");
                break;
            case 9:
                sb.append("回复了你的付费声音评论");
                break;
            case 10:
                sb.append("回复你的付费声音回复");
                break;
            case 11:
                sb.append("评论了你的付费专辑");
                break;
            case 12:
                sb.append("回复了你的付费专辑评论");
                break;
            case 13:
                sb.append("回复了你的付费专辑回复");
                break;
            case 14:
                sb.append("转发了你的直播");
                break;
            case 15:
                sb.append("赞了你的直播");
                break;
            case 16:
                sb.append("评论了你的直播");
                break;
            case 17:
                sb.append("回复了你的直播评论");
                break;
            case 18:
                sb.append("回复了你的直播回复");
                break;
            default:
                break;
        }
        // actionEnd marks the end of the action text, which is coloured dark grey.
        int actionEnd = sb.toString().length();

        sb.append(notice.getContent());
        String mcontent = sb.toString();
        // 高亮节点信息
        SpannableString ss;
        // Normalizing happens after both offsets are measured. Swapping one character for another
        // keeps positions, but removing 『 or 』 or trimming shortens the text, so later offsets can
        // point past its end.
        mcontent = normalizeText(mcontent);
        ss = new SpannableString(mcontent);
        try {
            // setSpan throws IndexOutOfBoundsException when an end lies beyond the text. The catch
            // prints it and skips the spans not yet applied, and the row still shows the text.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_mgreen_5dc215)), 0, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_black_333333)), nameEnd, actionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This span ends at the length measured before normalizing, not at the length of ss.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_mgreen_5dc215)), actionEnd, sb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        mViewHolder.content.setText(ss);
        return convert;
    }

    /**
     * Returns the trimmed text with 【, 】, ！ and ： replaced by [, ], ! and :, and every 『 or 』
     * removed. replaceAll takes a regular expression, but none of these characters is special, so
     * each one is matched literally. Example: "【a】『b』" becomes "[a]b".
     */
    public String normalizeText(String str) {
        str = str.replaceAll("【", "[");
        str = str.replaceAll("】", "]");
        str = str.replaceAll("！", "!");
        str = str.replaceAll("：", ":");
        Pattern p = Pattern.compile("[『』]");
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Cache for one row's views, stored as its tag.
     */
    class MineNoticeViewHolder {
        TextView content; // 内容
        TextView time; // 时间
        ImageView icon; // 未读标记
    }
}
