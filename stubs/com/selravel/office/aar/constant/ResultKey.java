// Stand-in for the Seal office SDK's ResultKey: the keys of the engine's results.
package com.selravel.office.aar.constant;

public enum ResultKey {
    newFileName, filePath, fileName, actionType, fileSavePath, code, msg, result
}
