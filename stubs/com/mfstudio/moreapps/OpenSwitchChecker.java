// Stand-in for the cross-promotion service's remote switch: with no switch server it answers off,
// later on the main thread.
package com.mfstudio.moreapps;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OpenSwitchChecker
{
  public void init(Activity activity)
  {
  }

  public void setListener(final OpenSwitchListener listener)
  {
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      public void run()
      {
        listener.onResult(false);
      }
    });
  }
}
