/*
 * Holds data for one tutorial screen: its name, whether it was shown, and the active screen as an
 * IActiveScreenName code.
 */
package com.lanmevo.walkthrough;

public class TutorialModel
{

  public static interface IActiveScreenName
  {
    int CALENDAR = 0;
    int DAILY_SCREEN = 1;
    int HOME_SCREEN = 2;
  }

  String mScreenName;
  boolean isShown;
  /**
   * The only constructor always overwrites this HOME_SCREEN default.
   */
  int  mActiveScreen = IActiveScreenName.HOME_SCREEN;
  public TutorialModel(String screenName, boolean isShown, int activeScreenName){
    this.isShown  = isShown;
    this.mActiveScreen = activeScreenName;
    this.mScreenName = screenName;

  }
}
