package com.fenbenix.adapter2;

import android.view.View;

/**
 * createView is called from the constructor, so subclasses run it before their own fields are
 * initialized; it must not rely on them.
 */
public abstract class BaseHolder<T> {
    protected T data;
    protected View view;
    /** The row position the holder was created for; it is not updated when the holder is reused. */
    protected int position;

    public BaseHolder() {
        view = createView();
        view.setTag(this);
    }

    public BaseHolder(int position) {
        this.position = position;
        view = createView();
        view.setTag(this);
    }

    /**
     * Stores the item first so bindData and later calls see the same value.
     */
    public void setData(T data) {
        this.data = data;
        bindData(data);
    }

    protected abstract View createView();
    protected abstract void bindData(T data);

    public View getView() {
        return view;
    }
}
