// Stand-in for the Seal office SDK's ParamKey: the keys of openFile's parameters.
package com.selravel.office.aar.constant;

public enum ParamKey {
    url, fileType, fileName, docDownloadTitle, docDownloadBody, docRequestHeaders, openMode
}
