/*
 * Declares an empty public class with no fields or methods.
 */
package com.belvirel.zhuanpan;

public class DataBindingTriggerClass {
}
