/*
 * Holds a single data-binding id constant, _all, with value zero.
 */
package com.belvirel.zhuanpan;

public class BR {
  public static final int _all = 0;
}
