/*
 * Supplies the ad unit id that Mkof assigns to every interstitial it loads.
 */
package com.SELVEZA.DEV.KingOfFighters97;

public class AdUnitIds
{
  public static String getAdUnitId()
  {
    return "YOUR_AD_UNIT_ID";
  }
}
