/*
 * Serializable holder for one album folder: title, subtitle, content text, a count, a display
 * level and its AlbumImage list. The fields are independent, and count is not tied to the list's
 * size.
 */
package com.fenbenix.library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册中文件夹
 */
public class AlbumFolder implements Serializable {
	/** 标题 */
	private String title;
	/** 副标题 */
	private String subtitle;
	/** 内容 */
	private String content;
	/** 总数 */
	private int count;
	/** 显示等级 */
	private int level;
	/** 文件列表 */
	private List<AlbumImage> items = new ArrayList<AlbumImage>();

	/**
	 * 设置显示的等级
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this folder; it starts as an empty
	 * ArrayList.
	 */
	public List<AlbumImage> getItems() {
		return items;
	}

	public void setItems(List<AlbumImage> items) {
		this.items = items;
	}

}
