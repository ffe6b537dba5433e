/*
 * Holds the only binding-variable id this module defines, _all, numbered zero.
 */
package com.telneria.model.goout;

public class BR {
  public static final int _all = 0;
}
