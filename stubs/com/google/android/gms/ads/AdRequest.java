// Stand-in for the ad service's request (no ad network is reachable here).
package com.google.android.gms.ads;

public class AdRequest
{
  public static class Builder
  {
    // Names a test device; every ad served here is a placeholder anyway
    public Builder addTestDevice(String deviceId)
    {
      return this;
    }

    public AdRequest build()
    {
      return new AdRequest();
    }
  }
}
