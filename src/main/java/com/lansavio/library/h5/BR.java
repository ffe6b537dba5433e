/*
 * Binding variable id constants: _all is id 0, which DataBinderMapperImpl maps back to the name
 * "_all".
 */
package com.lansavio.library.h5;

public class BR {
  public static final int _all = 0;
}
