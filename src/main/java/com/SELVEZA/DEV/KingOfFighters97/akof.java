/*
 * Provides static helpers that read and write two booleans, isClose and isZip, in the default
 * shared preferences; both default to false. Mkof reads isClose to decide whether to start
 * extraction and then resets it. Mkof clears isZip on each launch, and RomExtractTask sets it
 * after a completed extraction. Writes use commit, so they finish before the call returns.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class akof extends Application
{
  public static int launchCount = 0;
  public static String appTag = "kof97";
  
  public static void setClosedFlag(boolean closed, Context ctx)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext()).edit();
    editor.putBoolean("isClose", closed);
    editor.commit();
  }
  
  public static boolean isClosedFlag(Context ctx)
  {
    return PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext()).getBoolean("isClose", false);
  }
  
  public static void setZippedFlag(boolean zipped, Context ctx)
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext()).edit();
    editor.putBoolean("isZip", zipped);
    editor.commit();
  }
  
  public static boolean isZippedFlag(Context ctx)
  {
    return PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext()).getBoolean("isZip", false);
  }
  
  public void onCreate()
  {
    super.onCreate();
    appTag = "kof97";
  }
}
