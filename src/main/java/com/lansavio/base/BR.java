/*
 * Holds the one data-binding variable id, _all, fixed at 0.
 */
package com.lansavio.base;

public class BR {
  public static final int _all = 0;
}
