#!/usr/bin/env bash
# Builds the app's JNI library libopusJni.so (com.cytadex.digitalMan2.dmTools' opus methods) from
# src/main/c/opusJni.c on Debian's libopus (libopus-dev) into <build dir>/native.
#   build/native-opus.sh <build dir>
set -euo pipefail
B=$1
top=$(cd "$(dirname "$0")/.." && pwd)
src=$top/src/main/c/opusJni.c
out=$B/native
lib=$out/libopusJni.so
cc=${CC:-cc}
if ! command -v "$cc" >/dev/null || [ ! -f /usr/include/opus/opus.h ]; then
  echo "build/native-opus.sh: no C compiler or no libopus-dev: libopusJni.so not built, dmTools will not load" >&2
  exit 0
fi
if [ -e "$lib" ] && [ "$lib" -nt "$src" ] && [ "$lib" -nt "$0" ]; then
  exit 0
fi
jhome=${JAVA_HOME:-}
if [ -z "$jhome" ] || [ ! -f "$jhome/include/jni.h" ]; then
  jhome=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$out"
"$cc" -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" -o "$lib" "$src" -lopus
