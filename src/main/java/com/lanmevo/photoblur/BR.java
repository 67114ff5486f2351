/*
 * Fixed integer ids for binding variable names, matched by the mapper's name lookup.
 */
package com.lanmevo.photoblur;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int handlers = 2;
}
