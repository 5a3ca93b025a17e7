/*
 * Stores images as files named from the image URI by a pluggable file name generator, inside a
 * cache directory with an optional reserve directory. Every lookup and save resolves its path
 * through buildFile, which switches to the reserve directory only when the main one is missing and
 * cannot be created. Both save methods write to a sibling file with a ".tmp" suffix and rename it
 * onto the target only after a successful write, deleting the temporary file otherwise. As a
 * result, the final name only ever receives content by a completed rename.
 */
package com.fenbenix.image.cache.disk;

import android.graphics.Bitmap;

import com.fenbenix.image.cache.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseDiskCache
  implements DiskCache
{
  public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
  
  /**
   * Size in bytes (32768, i.e. 32 KiB) of each output buffer, also passed to copyStream as its
   * buffer size.
   */
  protected int bufferSize = 32768;
  protected final File cacheDir;
  protected Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
  protected final FileNameGenerator fileNameGenerator;
  /**
   * Quality hint from 0 to 100 handed to Bitmap.compress; the default PNG format is lossless and
   * ignores it.
   */
  protected int quality = 100;
  /**
   * May be null, in which case buildFile never falls back and always uses cacheDir.
   */
  protected final File reserveCacheDir;
  
  public BaseDiskCache(File cacheDir)
  {
    this(cacheDir, null);
  }
  
  public BaseDiskCache(File cacheDir, File reserveCacheDir)
  {
    this(cacheDir, reserveCacheDir, DefaultConfigurationFactory.createFileNameGenerator());
  }
  
  /**
   * Both cacheDir and the generator are required, while reserveCacheDir is optional.
   */
  public BaseDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator)
  {
    if (cacheDir == null) {
      throw new IllegalArgumentException("cacheDir argument must be not null");
    }
    if (fileNameGenerator == null) {
      throw new IllegalArgumentException("fileNameGenerator argument must be not null");
    }
    this.cacheDir = cacheDir;
    this.reserveCacheDir = reserveCacheDir;
    this.fileNameGenerator = fileNameGenerator;
  }
  
  protected File buildFile(String imageUri)
  {
    String str = this.fileNameGenerator.generate(imageUri);
    File dir = this.cacheDir;
    // 缓存目录无法创建时改用备用目录
    if ((!this.cacheDir.exists()) && (!this.cacheDir.mkdirs()) && (this.reserveCacheDir != null) && ((this.reserveCacheDir.exists()) || (this.reserveCacheDir.mkdirs()))) {
      dir = this.reserveCacheDir;
    }
    return new File(dir, str);
  }
  
  @Override
  public File getFile(String imageUri)
  {
    // Only builds a path and does not check that a file exists there, though buildFile may create
    // directories as a side effect.
    return buildFile(imageUri);
  }
  
  @Override
  public boolean saveBitmap(String imageUri, Bitmap bitmap)
    throws FileNotFoundException
  {
    File file = buildFile(imageUri);
    File tmpFile = new File(file.getAbsolutePath() + ".tmp");
    // The stream is opened outside the try, so a FileNotFoundException propagates before any
    // temporary file needs cleanup.
    BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), this.bufferSize);
    boolean saved;
    try {
      saved = bitmap.compress(this.compressFormat, this.quality, os);
    } catch (Throwable e) {
      IoUtils.closeSilently(os);
      tmpFile.delete();
      throw e;
    }
    IoUtils.closeSilently(os);
    // A failed rename turns a successful compress into a false result, so the temporary file is
    // deleted below.
    if (saved && !tmpFile.renameTo(file)) {
      saved = false;
    }
    if (!saved) {
      tmpFile.delete();
    }
    // The bitmap is recycled whether or not it was saved, so callers must not draw it after this
    // returns normally.
    bitmap.recycle();
    return saved;
  }
  
  @Override
  public boolean saveStream(String imageUri, InputStream imageStream, IoUtils.CopyListener listener)
    throws IOException
  {
    File file = buildFile(imageUri);
    // 先写入临时文件，成功后再重命名为目标文件
    File tmpFile = new File(file.getAbsolutePath() + ".tmp");
    boolean loaded = false;
    try {
      BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), this.bufferSize);
      try {
        // A false result from copyStream counts as failure just like an exception does.
        loaded = IoUtils.copyStream(imageStream, os, listener, this.bufferSize);
      } finally {
        IoUtils.closeSilently(os);
      }
    } finally {
      // Runs even when opening the stream or copying throws; loaded is still false then, so the
      // temporary file is deleted and the exception propagates.
      if (loaded && !tmpFile.renameTo(file)) {
        loaded = false;
      }
      if (!loaded) {
        tmpFile.delete();
      }
    }
    return loaded;
  }
}
