/*
 * Shows an AdView only after an ad has loaded into it, and hides it, without keeping its layout
 * space, whenever a load fails.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdViewListener extends AdListener
{
  final Mkof owner;
  final AdView adView;
  
  AdViewListener(Mkof owner, AdView adView)
  {
    this.owner = owner;
    this.adView = adView;
  }
  
  public void onAdFailedToLoad(int i)
  {
    adView.setVisibility(View.GONE);
  }
  
  public void onAdLoaded()
  {
    adView.setVisibility(View.VISIBLE);
  }
}
