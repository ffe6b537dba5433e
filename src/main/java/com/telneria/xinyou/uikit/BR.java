/*
 * Data-binding variable ID table whose only entry is the catch-all ID 0.
 */
package com.telneria.xinyou.uikit;

public class BR {
  public static final int _all = 0;
}
