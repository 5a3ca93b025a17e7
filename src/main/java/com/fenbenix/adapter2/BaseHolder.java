package com.fenbenix.adapter2;

import android.view.View;

/**
 * createView is called from the constructor, so subclasses run it before their own fields are
 * initialized; it must not rely on them.
 */
public abstract class BaseHolder<T> {
    protected T data;
    protected View view;
    protected int viewType;

    public BaseHolder() {
        view = createView();
        view.setTag(this);
    }

    public BaseHolder(int viewType) {
        this.viewType = viewType;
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
