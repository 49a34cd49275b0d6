// Stand-in for the ad service's full-screen ad: with no ad network, loadAd serves a plain
// placeholder, reported loaded later on the main thread; showing it reports it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private AdListener listener = new AdListener() {};
  private boolean loaded;

  public InterstitialAd(Context context)
  {
  }

  // With no ad network the unit id selects nothing
  public void setAdUnitId(String unitId)
  {
  }

  public void setAdListener(AdListener adListener)
  {
    listener = adListener;
  }

  public void loadAd(AdRequest request)
  {
    handler.post(new Runnable()
    {
      public void run()
      {
        loaded = true;
        listener.onAdLoaded();
      }
    });
  }

  // True once an ad is loaded and not yet shown
  public boolean isLoaded()
  {
    return loaded;
  }

  public void show()
  {
    if (!loaded)
    {
      return;
    }
    loaded = false;
    handler.post(new Runnable()
    {
      public void run()
      {
        listener.onAdClosed();
      }
    });
  }
}
