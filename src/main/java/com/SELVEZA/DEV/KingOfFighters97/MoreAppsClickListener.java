package com.SELVEZA.DEV.KingOfFighters97;

import android.content.Intent;
import android.view.View;

import com.mfstudio.moreapps.GvmainApps;

class MoreAppsClickListener implements View.OnClickListener
{
  final Mkof owner;
  
  MoreAppsClickListener(Mkof paramMain)
  {
    owner = paramMain;
  }
  
  public void onClick(View paramView)
  {
    Intent gv = new Intent(owner, GvmainApps.class);
    owner.startActivity(gv);
  }
}
