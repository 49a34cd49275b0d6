/*
 * Handles the exit dialog's rate button. It dismisses the dialog and stores isRate, so later back
 * presses skip the dialog. It then tries to open the market details page for this app's package
 * and ends the process.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener
{
  final Mkof owner;
  
  RateClickListener(Mkof owner)
  {
    this.owner = owner;
  }
  
  public void onClick(View view)
  {
    owner.exitDialog.dismiss();
    SharedPreferences testPrefs = owner.getSharedPreferences("test", Context.MODE_PRIVATE);
    SharedPreferences.Editor testPrefsEditor = testPrefs.edit();
    testPrefsEditor.putBoolean("isRate", true);
    // commit writes synchronously, so the flag is saved before System.exit ends the process.
    testPrefsEditor.commit();
    Uri uri = Uri.parse("market://details?id=" + owner.getApplicationContext().getPackageName());
    try
    {
      // If getLaunchIntentForPackage returns null, setAction throws; the catch absorbs the
      // exception and the process still exits.
      Intent goToMarket = owner.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.android.vending").setAction(Intent.ACTION_VIEW);
      goToMarket.setData(uri);
      owner.getApplicationContext().startActivity(goToMarket);
    }
    catch (Exception ex)
    {
    }
    System.exit(0);
  }
}
