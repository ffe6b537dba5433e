/*
 * A single class holding one integer constant, _all, equal to zero.
 */
package com.telneria.model.search;

public class BR {
  public static final int _all = 0;
}
