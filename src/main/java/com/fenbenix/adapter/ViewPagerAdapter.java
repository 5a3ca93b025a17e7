/*
 * Feeds a fixed list of prebuilt views to a ViewPager. Each view itself serves as its page key, so
 * isViewFromObject is an identity check.
 */
package com.fenbenix.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	List<View> pages;
	
	public ViewPagerAdapter(List<View> pages){
		this.pages = pages;
	}
	
	@Override
	public int getCount() {
		return (pages != null) ? pages.size() : 0;
	}
	
	@Override  
    public boolean isViewFromObject(View view, Object object) {  
        return view == object;  
    }  

	
    @Override  
    public Object instantiateItem(ViewGroup view, int position) {
    	try {
			// A view can have only one parent, so a page still attached elsewhere is detached by
			// clearing all children of its current parent. The container must be a ViewPager for
			// the cast below.
			ViewGroup v = ((ViewGroup)pages.get(position).getParent());
            if (v!=null){
                v.removeAllViews();
            }
            ((ViewPager) view).addView(pages.get(position), 0); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pages.get(position);
	}
	
    @Override  
    public void destroyItem(ViewGroup view, int position,Object object) {
    	try {
			view.removeView(pages.get(position));  
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
}
