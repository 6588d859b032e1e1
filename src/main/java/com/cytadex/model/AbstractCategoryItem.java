/*
 * Declares an abstract class with no fields or methods, so it carries no state or behavior.
 */
package com.cytadex.model;

public abstract class AbstractCategoryItem {
}
