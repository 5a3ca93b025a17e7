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

/**
 * Files are named by fileNameGenerator inside cacheDir, or inside reserveCacheDir when cacheDir
 * cannot be created.
 */
public abstract class BaseDiskCache
  implements DiskCache
{
  public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
  
  /**
   * The write buffer is 32768 bytes, which is 32 KB.
   */
  protected int bufferSize = 32768;
  protected final File cacheDir;
  protected Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
  protected final FileNameGenerator fileNameGenerator;
  /**
   * PNG is lossless, so this quality value only matters for lossy formats.
   */
  protected int quality = 100;
  protected final File reserveCacheDir;
  
  public BaseDiskCache(File paramFile)
  {
    this(paramFile, null);
  }
  
  public BaseDiskCache(File paramFile1, File paramFile2)
  {
    this(paramFile1, paramFile2, DefaultConfigurationFactory.createFileNameGenerator());
  }
  
  public BaseDiskCache(File paramFile1, File paramFile2, FileNameGenerator paramFileNameGenerator)
  {
    if (paramFile1 == null) {
      throw new IllegalArgumentException("cacheDir argument must be not null");
    }
    if (paramFileNameGenerator == null) {
      throw new IllegalArgumentException("fileNameGenerator argument must be not null");
    }
    this.cacheDir = paramFile1;
    this.reserveCacheDir = paramFile2;
    this.fileNameGenerator = paramFileNameGenerator;
  }
  
  protected File buildFile(String paramString)
  {
    String str = this.fileNameGenerator.generate(paramString);
    File dir = this.cacheDir;
    // 缓存目录无法创建时改用备用目录
    if ((!this.cacheDir.exists()) && (!this.cacheDir.mkdirs()) && (this.reserveCacheDir != null) && ((this.reserveCacheDir.exists()) || (this.reserveCacheDir.mkdirs()))) {
      dir = this.reserveCacheDir;
    }
    return new File(dir, str);
  }
  
  @Override
  public File getFile(String paramString)
  {
    // Only builds the path and does not check that the file exists. It may create the cache
    // directory.
    return buildFile(paramString);
  }
  
  @Override
  public boolean saveBitmap(String paramString, Bitmap paramBitmap)
    throws FileNotFoundException
  {
    File file = buildFile(paramString);
    // Writing to ".tmp" first and then renaming means the target file is never left half written.
    File tmpFile = new File(file.getAbsolutePath() + ".tmp");
    BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), this.bufferSize);
    boolean saved;
    try {
      saved = paramBitmap.compress(this.compressFormat, this.quality, os);
    } catch (Throwable e) {
      IoUtils.closeSilently(os);
      tmpFile.delete();
      // The temporary file is removed before the exception propagates. On this path the bitmap is
      // not recycled.
      throw e;
    }
    IoUtils.closeSilently(os);
    if (saved && !tmpFile.renameTo(file)) {
      saved = false;
    }
    if (!saved) {
      tmpFile.delete();
    }
    // The bitmap is recycled on every normal return, whether or not it was saved. Callers must not
    // use it afterwards.
    paramBitmap.recycle();
    return saved;
  }
  
  @Override
  public boolean saveStream(String paramString, InputStream paramInputStream, IoUtils.CopyListener paramCopyProgressListener)
    throws IOException
  {
    File file = buildFile(paramString);
    // 先写入临时文件，成功后再重命名为目标文件
    File tmpFile = new File(file.getAbsolutePath() + ".tmp");
    boolean loaded = false;
    try {
      BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), this.bufferSize);
      try {
        loaded = IoUtils.copyStream(paramInputStream, os, paramCopyProgressListener, this.bufferSize);
      } finally {
        IoUtils.closeSilently(os);
      }
    } finally {
      // A failed rename counts as a failed load. The temporary file is deleted whenever loading
      // did not succeed, including when copying throws.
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
