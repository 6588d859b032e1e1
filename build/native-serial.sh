#!/usr/bin/env bash
# Build step (called at the end of build/generate.sh): the native stand-ins of stubs/native, built for this machine.
#   build/native-serial.sh <build dir>   ->  <build dir>/native/libsy_serial_port.so, libmcu7502.so, ptyrelay
# Tests load the libraries through -Djava.library.path=<build dir>/native; stubs/devices finds ptyrelay there too.
set -euo pipefail
B=$1
top=$(cd "$(dirname "$0")/.." && pwd)
cd "$top"
out=$B/native
src=stubs/native
mkdir -p "$out"

jdk=${JAVA_HOME:-}
if [ -z "$jdk" ] || [ ! -f "$jdk/include/jni.h" ]; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
jni=(-I "$jdk/include" -I "$jdk/include/linux")

for lib in sy_serial_port mcu7502; do
  if [ ! -e "$out/lib$lib.so" ] || [ "$src/$lib.c" -nt "$out/lib$lib.so" ]; then
    gcc -O2 -Wall -shared -fPIC "${jni[@]}" -o "$out/lib$lib.so" "$src/$lib.c"
  fi
done
if [ ! -e "$out/ptyrelay" ] || [ "$src/ptyrelay.c" -nt "$out/ptyrelay" ]; then
  gcc -O2 -Wall -o "$out/ptyrelay" "$src/ptyrelay.c" -lutil
fi
