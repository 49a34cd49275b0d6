/*
 * Receives the open-switch result that Mkof waits for when the fixed time has not passed and the
 * stored isOpen flag was false. A true result reveals both controls and calls extractRomsIfNeeded;
 * a false result hides them.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.view.View;

import com.mfstudio.moreapps.OpenSwitchListener;

class MoreAppsVisibilityListener implements OpenSwitchListener
{
  final Mkof owner;
  
  MoreAppsVisibilityListener(Mkof owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onResult(boolean isOpen)
  {
    if (isOpen)
    {
      owner.floatButton.setVisibility(View.VISIBLE);
      owner.appWallLayout.setVisibility(View.VISIBLE);
      owner.extractRomsIfNeeded();
    }
    else
    {
      owner.floatButton.setVisibility(View.GONE);
      owner.appWallLayout.setVisibility(View.GONE);
    }
  }
}
