// Stand-in for the Seal office SDK's ISealReaderCallback: result codes (constant.ResultCode) and menu clicks of the engine.
package com.selravel.office.aar.api;

import com.alibaba.fastjson.JSONObject;

public interface ISealReaderCallback {
    void callback(int code, String msg);

    void menuClick(JSONObject params);
}
