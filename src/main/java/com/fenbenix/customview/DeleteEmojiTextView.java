/*
 * An EditText that deletes any newly inserted text containing a character outside a fixed set of
 * ranges, and shows a toast instead.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.fenbenix.library.util.ToastUtil;

public class DeleteEmojiTextView extends EditText {
    public DeleteEmojiTextView(Context context) {
        super(context);
    }

    public DeleteEmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DeleteEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Only the inserted characters are checked, and only when the text is at least two characters
        // long.
        int lengthTemp = text.length() - 1;
        if (lengthTemp > 0) {
            boolean hasEmoji = false;
            // One rejected char is enough to delete the whole inserted run, such as an entire
            // pasted word.
            for (int i = start; i < start + lengthAfter; i++) {
                if (!isNormalChar(text.charAt(i))) {
                    hasEmoji = true;
                }
            }
            if (hasEmoji) {
                ToastUtil.show(getContext(),"不能输入表情符");
                Editable edittable = this.getText();
                // The delete calls onTextChanged again with lengthAfter 0, so that second call
                // checks and deletes nothing.
                edittable.delete(start, start + lengthAfter);
            }
        }

    }

    // 特殊表情过滤
    private boolean isNormalChar(char codePoint) {
        // Each char is one UTF-16 unit, so characters outside the basic plane arrive as surrogate
        // units from 0xD800 to 0xDFFF, which fail. So do 0xFFFE and 0xFFFF, and control chars
        // below 0x20 other than tab, line feed and carriage return.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
