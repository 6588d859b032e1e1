#!/usr/bin/env bash
# Builds the app's own JNI libraries libSettingNative.so (com.cytadex.config.SettingNative) and
# libglobalFunc.so (com.cytadex.util.GlobalFunc) into
# <build dir>/native, the directory tests and runs put on java.library.path.
#   build/native.sh <build dir>
# Its defaults table is made from the fields of SettingOld.Para (the field name is the key, the
# initial value the default), with the first-read values of SettingOld.checkSpecificInt1 in place of
# the Para value for the keys that method names.
set -euo pipefail
B=$1
top=$(cd "$(dirname "$0")/.." && pwd)
src=$top/src/main/c/SettingNative.c
para=$top/src/main/java/com/cytadex/config/SettingOld.java
out=$B/native
lib=$out/libSettingNative.so
cc=${CC:-cc}
if ! command -v "$cc" >/dev/null; then
  echo "build/native.sh: no C compiler ($cc): libSettingNative.so not built, Setting will not load" >&2
  exit 0
fi
# libglobalFunc.so (com.cytadex.util.GlobalFunc's native methods)
jhome0=${JAVA_HOME:-}
[ -n "$jhome0" ] && [ -f "$jhome0/include/jni.h" ] || jhome0=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$out"
gsrc=$top/src/main/c/globalFunc.c
if [ ! -e "$out/libglobalFunc.so" ] || [ "$gsrc" -nt "$out/libglobalFunc.so" ]; then
  "$cc" -shared -fPIC -O2 -I"$jhome0/include" -I"$jhome0/include/linux" -o "$out/libglobalFunc.so" "$gsrc"
fi

if [ -e "$lib" ] && [ "$lib" -nt "$src" ] && [ "$lib" -nt "$para" ] && [ "$lib" -nt "$0" ]; then
  exit 0
fi
jhome=${JAVA_HOME:-}
if [ -z "$jhome" ] || [ ! -f "$jhome/include/jni.h" ]; then
  jhome=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$out"

# public int|long|String <key> = <literal>;  ->  {"<key>", <type>, <string or NULL>, <number>},
awk 'BEGIN {
       ov["vocalEnable"] = 1; ov["serialPort1Enable"] = 1; ov["serialPort4Enable"] = 1;
       ov["serialPort1Buadrate"] = 9600; ov["serialPort4Buadrate"] = 9600
     }
     /^[ \t]*public (int|long|String)[ \t]+[A-Za-z0-9_]+[ \t]*=/ {
       line = $0
       sub(/^[ \t]*public[ \t]+/, "", line)
       type = line; sub(/[ \t].*/, "", type)
       sub(/^[A-Za-z]+[ \t]+/, "", line)
       key = line; sub(/[ \t]*=.*/, "", key)
       sub(/^[A-Za-z0-9_]+[ \t]*=[ \t]*/, "", line)
       if (type == "String") {
         if (line ~ /^null/) val = "NULL"
         else { match(line, /^"[^"]*"/); val = substr(line, RSTART, RLENGTH) }
         printf "    {\"%s\", 0, %s, 0},\n", key, val
       } else {
         num = line; sub(/[ \t]*;.*/, "", num)
         if (type == "int" && (key in ov)) num = ov[key]
         printf "    {\"%s\", %d, NULL, %s},\n", key, (type == "int" ? 1 : 2), num
       }
     }' "$para" > "$out/setting_defaults.h"

"$cc" -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" -I"$out" -o "$lib" "$src"
