package com.fenbenix.image.cache.disk;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

/**
 * Only passes its arguments on to BaseDiskCache, which provides all of its storage behavior.
 */
public class LimitedDiskCache
  extends BaseDiskCache
{
  public LimitedDiskCache(File paramFile)
  {
    super(paramFile);
  }
  
  public LimitedDiskCache(File paramFile1, File paramFile2, FileNameGenerator paramFileNameGenerator)
  {
    super(paramFile1, paramFile2, paramFileNameGenerator);
  }
}
