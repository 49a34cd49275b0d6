// Stand-in for the cross-promotion service's remote switch callback.
package com.mfstudio.moreapps;

public interface OpenSwitchListener
{
  void onResult(boolean isOpen);
}
