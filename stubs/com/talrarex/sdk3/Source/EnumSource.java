// Stand-in for the talrarex sdk3 input sources.
package com.talrarex.sdk3.Source;

public enum EnumSource {
    ANDROID
}
