/*
 * Turns bracketed emoji names in text into inline images and builds paged emoji grids for a
 * picker. loadEmojis must run first: it reads the "emoji" and "emojibig" asset lines into
 * name-to-drawable maps and item lists, and then cuts those lists into pages. expandExpressions
 * later looks names up in those maps, so before loading it leaves text without images. One shared
 * instance holds all of this state, so whatever loadEmojis fills is what every later caller sees.
 */
package com.fenbenix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.model.PageResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiManager {
    private static EmojiManager instance = null;

    /**
     * Small pages hold 20 emojis each; buildSmallPage then appends a delete button, so each small
     * page list has 21 entries.
     */
    private int pageSize = 20;
    /**
     * Big pages hold 8 stickers each and get no delete button.
     */
    private int bigPageSize = 8;

    /**
     * Maps the text name (second comma field of an asset line) to the drawable resource name
     * (first field without its extension).
     */
    private HashMap<String, String> emojiNameToResName = new HashMap<>();

    private List<PageResult> smallEmojis = new ArrayList<>();
    /**
     * One list per picker page, each built from a 20-item slice of smallEmojis.
     */
    public List<List<PageResult>> smallEmojiPages = new ArrayList<>();

    public int pageIndex;

    private List<PageResult> bigEmojis = new ArrayList<>();
    /**
     * Same kind of mapping as emojiNameToResName but for the big set; dealBigExpression looks up
     * the whole message text here.
     */
    private HashMap<String, String> bigEmojiNameToResName = new HashMap<>();
    public List<List<PageResult>> bigEmojiPages = new ArrayList<>();

    private EmojiManager() {
    }

    /**
     * Created on the first call; later calls return the same object with whatever it has loaded.
     */
    public static EmojiManager getInstance(){
        if(instance == null){
            instance = new EmojiManager();
        }
        return instance;
    }

    /*
     * 根据内容豫加表情
     */
    public SpannableString expandExpressions(Context context, String content, int emojiType){
        SpannableString spannableString = new SpannableString(content);
        // Matches a '[' followed by one or more characters other than ']' and then a ']'.
        Pattern sinaPatten = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        try {
            // Type 0 scans for every bracketed name; any other value treats the whole content as
            // one big-sticker name.
            if (emojiType == 0)
                replaceExpressions(context, spannableString, sinaPatten, 0);
            else
                dealBigExpression(context, spannableString);
        } catch (Exception e) {
            // A failure is only logged; the string is returned with whatever spans were set before
            // it.
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }

    /**
     * 根据Id生成 图片表情
     */
    public SpannableString createEmojiSpan(Context context, int id, String text) {
        // Returns null for null or empty text; otherwise one image, scaled to a 25dp square,
        // covers the whole text.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Bitmap bitmap =  BitmapFactory.decodeResource(context.getResources(), id);
        bitmap = Bitmap.createScaledBitmap(bitmap, DensityUtil.dip2px(context, 25), DensityUtil.dip2px(context, 25), true);//调整表情的大小
        ImageSpan imageSpan = new ImageSpan(context, bitmap);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(imageSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /*
     * 匹配豫加表情
     */
    private void replaceExpressions(Context context, SpannableString spannableString, Pattern patten, int start) {
        // Sets at most one span per call: the matcher rescans from the beginning, skips matches
        // that start before start, and after a span is set recurses from its end. For "[a]x[b]"
        // with both names known, the first call spans 0 to 3 and recurses with start 3, which
        // skips "[a]" and spans 4 to 7. Unknown names or missing drawables just move on to the
        // next match.
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            String value = emojiNameToResName.get(key);
            if (TextUtils.isEmpty(value))
                continue;
            int resInt = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
            if (resInt == 0) {
                continue;
            }
            // Unlike createEmojiSpan, the decoded image is used at its resource size without
            // scaling.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resInt);
            ImageSpan imageSpan = new ImageSpan(context, bitmap);

            int end = matcher.start() + key.length();
            spannableString.setSpan(imageSpan, matcher.start(), end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (end < spannableString.length()) {
                replaceExpressions(context, spannableString, patten, end);
            }
            // The recursive call has already handled the rest of the text, so this loop must stop
            // here.
            break;
        }
    }

    /*
     * 豫加大表情
     */
    private void dealBigExpression(Context context, SpannableString spannableString) {
        // Only an exact match of the whole text gets an image, which is scaled to a 90dp square
        // and covers the whole string.
        String key = spannableString.toString();
        String value = bigEmojiNameToResName.get(key);
        int resInt = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
        if (resInt == 0) {
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resInt);
        bitmap = Bitmap.createScaledBitmap(bitmap, DensityUtil.dip2px(context, 90), DensityUtil.dip2px(context, 90), true);//调整表情的大小
        ImageSpan imageSpan = new ImageSpan(context, bitmap);

        spannableString.setSpan(imageSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public void loadEmojis(Context context) {
        //获取所有的资源
        List<String> smallEmoji = AssetUtils.readLines(context, "emoji");
        List<String> bigEmoji = AssetUtils.readLines(context, "emojibig");

        // Each parser returns at once if its asset could not be read and came back null.
        parseSmallEmojis(smallEmoji, context);
        parseBigEmojis(bigEmoji, context);
    }
    private void parseSmallEmojis(List<String> smallEmoji, Context context) {
        if (null == smallEmoji) {
            return;
        }
        try {
            for (String tem : smallEmoji) {
                // Each line is "file.ext,name". The name is mapped even when the drawable is
                // missing, but only lines with an existing drawable become picker items. A line
                // with no comma or no dot throws, and the catch below then skips the remaining
                // lines and all page building.
                String[] codeInfo = tem.split(",");
                String imageName = codeInfo[0].substring(0, codeInfo[0].lastIndexOf("."));
                emojiNameToResName.put(codeInfo[1], imageName);

                int resInt = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                if (resInt == 0) {
                    continue;
                }
                PageResult emojiItem = new PageResult();
                // page holds the drawable id, message the text name and code the resource name;
                // total is 0 for small emojis and 1 for big ones.
                emojiItem.setPage(resInt);
                emojiItem.setMessage(codeInfo[1]);
                emojiItem.setCode(imageName);
                emojiItem.setTotal(0);

                smallEmojis.add(emojiItem);
            }
            // Integer division comes first: 45 items give 45/20 = 2, plus 0.1, ceiling 3 pages,
            // the last holding 5 emojis and 15 empty items.
            int totalCount = (int) Math.ceil(smallEmojis.size() / pageSize + 0.1);
            for (int i = 0; i < totalCount; i++) {
                List<PageResult> oneList = buildSmallPage(i);
                smallEmojiPages.add(oneList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void parseBigEmojis(List<String> lineOfFile, Context context) {
        if (null == lineOfFile) {
            return;
        }
        try {
            for (String tem : lineOfFile) {
                String[] codeInfo = tem.split(",");
                String imageName = codeInfo[0].substring(0, codeInfo[0].lastIndexOf("."));
                bigEmojiNameToResName.put(codeInfo[1], imageName);

                int resInt = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                if (resInt == 0) {
                    continue;
                }
                PageResult emojiItem = new PageResult();
                emojiItem.setPage(resInt);
                emojiItem.setMessage(codeInfo[1]);
                emojiItem.setCode(imageName);
                emojiItem.setTotal(1);

                bigEmojis.add(emojiItem);
            }
            // With 8 per page, 20 stickers give 20/8 = 2, plus 0.1, ceiling 3 pages, the last
            // holding 4 stickers and 4 empty items.
            int totalCount = (int) Math.ceil(bigEmojis.size() / bigPageSize + 0.1);
            for (int i = 0; i < totalCount; i++) {
                List<PageResult> oneList = buildBigPage(i);
                bigEmojiPages.add(oneList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the slice for this page (from page*20, up to 20 items) and pads it with empty
     * PageResult items to 20; since padding always reaches 20, the delete button is appended on
     * every page at index 20.
     */
    private List<PageResult> buildSmallPage(int page) {
        int startIndex = page * pageSize;
        int toIndex = startIndex + pageSize;
        // Clamping keeps subList inside the list on the last, shorter page.
        toIndex = toIndex > smallEmojis.size() ? smallEmojis.size() : toIndex;
        List<PageResult> listEmoji = new ArrayList<>();
        listEmoji.addAll(smallEmojis.subList(startIndex, toIndex));
        if (listEmoji.size() < pageSize) {
            for (int i = listEmoji.size(); i < pageSize; i++) {
                PageResult emojiItem = new PageResult();
                listEmoji.add(emojiItem);
            }
        }
        // 每页末尾追加删除按钮
        if (listEmoji.size() == pageSize) {
            PageResult backResult = new PageResult();
            backResult.setPage(R.drawable.icon_face_delete);
            listEmoji.add(backResult);
        }
        return listEmoji;
    }

    /**
     * Same slicing and padding as buildSmallPage but with 8 per page and no delete button.
     */
    private List<PageResult> buildBigPage(int page) {
        int startIndex = page * bigPageSize;
        int toIndex = startIndex + bigPageSize;
        toIndex = toIndex > bigEmojis.size() ? bigEmojis.size() : toIndex;
        List<PageResult> listEmoji = new ArrayList<>();
        listEmoji.addAll(bigEmojis.subList(startIndex, toIndex));
        if (listEmoji.size() < bigPageSize) {
            for (int i = listEmoji.size(); i < bigPageSize; i++) {
                PageResult emojiItem = new PageResult();
                listEmoji.add(emojiItem);
            }
        }
        return listEmoji;
    }


}
