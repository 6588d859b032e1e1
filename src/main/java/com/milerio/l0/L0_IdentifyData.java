package com.milerio.l0;

/**
 * What an inventory tells about a tag, for the tag types to recognise it.
 */
public class L0_IdentifyData {
}
