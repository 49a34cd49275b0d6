// Stand-in for the cross-promotion service's app wall: a plain activity.
package com.mfstudio.moreapps;

import android.app.Activity;

public class GvmainApps extends Activity
{
}
