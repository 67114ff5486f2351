/*
 * Lets a walkthrough report a close carrying a key, or a click outside its surface.
 */
package com.lanmevo.walkthrough;

public interface IWalkThroughCallback {
  void onCloseClicked(String key);
  void onOutSideSurfaceClicked();
}
