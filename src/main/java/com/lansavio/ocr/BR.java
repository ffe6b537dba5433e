/*
 * Holds one constant, _all, fixed at zero, for this package.
 */
package com.lansavio.ocr;

public class BR {
  public static final int _all = 0;
}
