/*
 * Adds no behaviour to BaseDiskCache and only exposes two of its constructors, with the short one
 * using the default name generator and no reserve directory.
 */
package com.fenbenix.image.cache.disk;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

public class LimitedDiskCache
  extends BaseDiskCache
{
  public LimitedDiskCache(File cacheDir)
  {
    super(cacheDir);
  }
  
  public LimitedDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator)
  {
    super(cacheDir, reserveCacheDir, fileNameGenerator);
  }
}
