package com.SELVEZA.DEV.KingOfFighters97;

public class AdUnitIds
{
  public static String getAdUnitId()
  {
    String adUnitId = "YOUR_AD_UNIT_ID";
    return adUnitId;
  }
}
