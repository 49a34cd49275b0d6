/*
 * Opens the GvmainApps activity, with no extra intent flags, whenever Mkof's app-wall layout is
 * tapped.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.content.Intent;
import android.view.View;

import com.mfstudio.moreapps.GvmainApps;

class MoreAppsClickListener implements View.OnClickListener
{
  final Mkof owner;
  
  MoreAppsClickListener(Mkof owner)
  {
    this.owner = owner;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(owner, GvmainApps.class);
    owner.startActivity(intent);
  }
}
