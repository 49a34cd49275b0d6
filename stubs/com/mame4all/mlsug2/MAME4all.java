// Stand-in for the emulator engine: a plain activity.
package com.mame4all.mlsug2;

import android.app.Activity;

public class MAME4all extends Activity
{
}
