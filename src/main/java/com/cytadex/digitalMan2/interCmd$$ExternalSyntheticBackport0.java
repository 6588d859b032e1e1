/*
 * Declares an empty final class in this package, with no fields or methods.
 */
package com.cytadex.digitalMan2;

public final /* synthetic */ class interCmd$$ExternalSyntheticBackport0 {
}
