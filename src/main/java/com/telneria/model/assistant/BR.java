/*
 * Binding variable ids; the sole constant, _all, is id 0.
 */
package com.telneria.model.assistant;

public class BR {
  public static final int _all = 0;
}
