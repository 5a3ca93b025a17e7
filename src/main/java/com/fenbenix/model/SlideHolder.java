package com.fenbenix.model;

import com.fenbenix.customview.SlideItemView;
import java.io.Serializable;

/**
 * Has no setter, so getSlideItem returns null unless deserialization fills slideItem.
 */
public class SlideHolder implements Serializable {

    private SlideItemView slideItem;

    public SlideItemView getSlideItem() {
        return slideItem;
    }
}
