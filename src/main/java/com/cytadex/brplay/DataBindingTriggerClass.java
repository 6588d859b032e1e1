/*
 * Declares an empty public class with no fields or methods.
 */
package com.cytadex.brplay;

public class DataBindingTriggerClass {}
