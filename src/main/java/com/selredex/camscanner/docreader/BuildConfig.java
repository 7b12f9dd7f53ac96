package com.selredex.camscanner.docreader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.selredex.camscanner.docreader";
  public static final String BUILD_TYPE = "release";
  public static final String download_photo_url = "/BelleNor DocReader/BelleNor";
  public static final String download_doc_url = "/BelleNor DocReader";
  // Fields from default config.
  public static final boolean ERROR_REPORTS_ENABLED_BY_DEFAULT = true;
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "1.1.6";
}
