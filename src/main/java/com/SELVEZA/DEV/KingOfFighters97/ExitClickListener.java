package com.SELVEZA.DEV.KingOfFighters97;

import android.view.View;

class ExitClickListener implements View.OnClickListener
{
  final Mkof owner;
  
  ExitClickListener(Mkof paramMain)
  {
    owner = paramMain;
  }
  
  public void onClick(View arg0)
  {
    owner.exitDialog.dismiss();
    System.exit(0);
  }
}
