package com.telneria.xsz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telneria.allocation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "AllocationOnline";
  public static final int VERSION_CODE = 20210515;
  public static final String VERSION_NAME = "2.0.5";
}
