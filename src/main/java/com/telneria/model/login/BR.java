/*
 * Binding-variable id table with one entry: _all, id 0.
 */
package com.telneria.model.login;

public class BR {
  public static final int _all = 0;
}
