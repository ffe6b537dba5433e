/*
 * Declares an empty class with no fields or methods.
 */
package com.telneria.xsz;

public class DataBindingInfo {}
