/*
 * Data-binding variable ids for this module; the only one is _all, with id 0.
 */
package com.telneria.model.quota;

public class BR {
  public static final int _all = 0;
}
