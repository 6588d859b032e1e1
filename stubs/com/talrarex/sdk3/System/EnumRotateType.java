// Stand-in for the talrarex sdk3 screen rotations.
package com.talrarex.sdk3.System;

public enum EnumRotateType {
    ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270
}
