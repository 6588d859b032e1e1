// Stand-in for the iData UHF SDK's module types.
package com.uhf.base;

public enum UHFModuleType {
    UM_MODULE
}
