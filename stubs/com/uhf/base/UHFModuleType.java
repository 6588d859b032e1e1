// Stand-in for the iData UHF module SDK (com.uhf.base; no registry serves it): the module types.
package com.uhf.base;

public enum UHFModuleType {
    UM_MODULE
}
