/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.lanmevo.photoblur;

public class DataBindingInfo {}
