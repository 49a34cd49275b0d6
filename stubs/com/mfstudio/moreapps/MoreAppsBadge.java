// Stand-in for the cross-promotion service's new-apps badge: with no wall server there are no new
// apps, so the badge hides.
package com.mfstudio.moreapps;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class MoreAppsBadge
{
  public static void update(Activity activity, TextView badge)
  {
    badge.setVisibility(View.GONE);
  }
}
