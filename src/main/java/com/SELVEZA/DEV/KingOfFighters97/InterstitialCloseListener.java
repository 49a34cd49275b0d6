/*
 * Finishes Mkof when its interstitial closes, which completes the back press that showed the ad.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener
{
  final Mkof owner;
  
  InterstitialCloseListener(Mkof owner)
  {
    this.owner = owner;
  }
  
  public void onAdClosed()
  {
    owner.finish();
  }
}
