// Stand-in for the ad service's listener: every callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener
{
  public void onAdLoaded()
  {
  }

  public void onAdFailedToLoad(int errorCode)
  {
  }

  public void onAdClosed()
  {
  }
}
