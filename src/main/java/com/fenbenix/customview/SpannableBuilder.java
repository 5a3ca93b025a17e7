/*
 * SpannableStringBuilder whose appends skip null text and return this builder, so calls chain;
 * appendSpan spans only the newly added text.
 */
package com.fenbenix.customview;

import android.text.SpannableStringBuilder;

public class SpannableBuilder extends SpannableStringBuilder {


    @Override
    public SpannableStringBuilder append(CharSequence text, Object what, int flags) {
        // Sends the platform's spanned append through appendSpan, so null text is skipped.
        return this.appendSpan(text, what, flags);
    }


    public SpannableBuilder() {
        super("");
    }

    public SpannableBuilder(final CharSequence text) {
        super(text, 0, text.length());
    }

    @Override
    public SpannableBuilder append(CharSequence text) {
        if (text != null) {
            int length = length();
            replace(length, length, text, 0, text.length());
        }
        return  this;
    }

    public SpannableBuilder appendSpan(CharSequence text, Object what, int flags) {
        if (text != null) {
            int length = length();
            append(text);
            // The span runs from the old length to the new one: 3 chars plus "ab" spans 3 to 5.
            setSpan(what, length, length(), flags);
        }
        return this;
    }


}
