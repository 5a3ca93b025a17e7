/*
 * Defines a disk cache that maps an image URI to a file and stores either a raw image stream or a
 * compressed bitmap under that key.
 */
package com.fenbenix.image.cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface DiskCache
{
	File getFile(String imageUri);

	boolean saveStream(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException;

	boolean saveBitmap(String imageUri, Bitmap bitmap) throws IOException;
}
