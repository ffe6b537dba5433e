/*
 * Holds data-binding variable ids; only _all, with id 0, exists.
 */
package com.lansavio.library.red;

public class BR {
  public static final int _all = 0;
}
