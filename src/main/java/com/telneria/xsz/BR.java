/*
 * Holds the one data-binding variable id, _all, fixed at 0.
 */
package com.telneria.xsz;

public class BR {
  public static final int _all = 0;
}
