// Stand-in for the ad service's banner: with no ad network, loadAd serves a plain placeholder
// and reports it loaded later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView
{
  private AdListener listener = new AdListener() {};

  public AdView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setAdListener(AdListener adListener)
  {
    listener = adListener;
  }

  public void loadAd(AdRequest request)
  {
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      public void run()
      {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.YELLOW);
        listener.onAdLoaded();
      }
    });
  }
}
