/*
 * Holds the fixed settings for storage and time. getRomsPath builds the default ROMs folder under
 * external storage, which Mkof uses when no folder is stored in preferences. isExpired compares
 * the current time with a fixed timestamp, and the result decides whether Mkof skips the
 * open-switch check.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.os.Environment;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppConfig
{
  public static String romPrefix = "ascp";
  public static String romSubDirectory = "ROMs/arcadetwo";
  
  public static String getRomsPath()
  {
    String romsPath;
    try
    {
      romsPath = Environment.getExternalStorageDirectory().getCanonicalPath() + "/" + romSubDirectory;
    }
    catch (IOException e)
    {
      // If the canonical path cannot be resolved, the path falls back to a literal /sdcard prefix
      // with the same sub-directory.
      e.printStackTrace();
      romsPath = "/sdcard/" + romSubDirectory;
    }
    return romsPath;
  }
  
  public static String getExpiryDate()
  {
    return "2016-08-25 10:00:00";
  }
  
  // True once the current time is past the fixed date; false if the date cannot be parsed
  public static boolean isExpired()
  {
    boolean flag = false;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date strDate;
    try
    {
      strDate = sdf.parse(getExpiryDate());
      if (new Date().after(strDate))
      {
        flag = true;
      }
    }
    catch (ParseException e)
    {
    }
    return flag;
  }
}
