/*
 * Serializable record of one album photo with a name, duration, timestamp and count; only the name
 * has accessors.
 */
package com.fenbenix.library.model;

import java.io.Serializable;

/**相册中的照片对象
 */
public class AlbumImage implements Serializable {

    private long duration;

    private long timestamp;

    private String name;

    private int count;

	public AlbumImage() {

	}

    /**
     * Sets all four fields at once; the no-argument constructor leaves them at zero and null.
     */
    public AlbumImage(String name,long duration, long timestamp, int count) {
        super();
        this.name =name;
        this.duration = duration;
        this.timestamp = timestamp;
        this.count = count;
    }

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
