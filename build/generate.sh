#!/usr/bin/env bash
# Build step run by Maven in generate-sources: protobuf messages, AAR contents, resources and R.
#   build/generate.sh <build dir> <framework-res.apk>
set -euo pipefail
B=$1; FW=$2
top=$(cd "$(dirname "$0")/.." && pwd)
cd "$top"
mkdir -p "$B"; B=$(cd "$B" && pwd)   # -Dbuild.dir may be relative to the project

# 1. protobuf messages that the tree uses but does not hold (src/main/proto), with Debian's protoc
out=$B/generated-sources/proto
mkdir -p "$out"
if ls src/main/proto/*.proto >/dev/null 2>&1; then
  protoc --java_out="$out" -I src/main/proto src/main/proto/*.proto
fi

# 2. AARs: classes.jar (and libs/*.jar) onto the class path, res/ and package name for aapt
mkdir -p "$B/classes" "$B/aar-x"
pkgs=()
resdirs=()
for aar in "$B"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  x=$B/aar-x/$name
  if [ ! -e "$x/.done" ] || [ "$aar" -nt "$x/.done" ] || [ "$0" -nt "$x/.done" ] || [ build/jetify.py -nt "$x/.done" ]; then
    rm -rf "$x"; mkdir -p "$x"
    (cd "$x" && unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
    # aapt 1 spellings: <item type="id"> for <id>, no format on an android: attribute
    find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + 2>/dev/null || true
    find "$x/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -e "$j" ] || continue
      case "$name" in
        core-0.9.6.0|library-1.4.2|arouter-api-1.5.2)   # built against the support libraries: point them at AndroidX
          rm -rf "$x/cls"; unzip -qo "$j" -d "$x/cls"; python3 build/jetify.py "$x/cls" "$x/res"
          cp -r "$x/cls/." "$B/classes/" ;;
        *) unzip -qo "$j" -d "$B/classes" ;;
      esac
    done
    touch "$x/.done"
  fi
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    resdirs+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done

# 2b. the app's own JNI library (libSettingNative.so) into $B/native, for java.library.path
bash build/native.sh "$B"
bash build/native-opus.sh "$B"

# 3. aapt: the resource package Robolectric loads, and R for the app and every R package the code imports
[ -f src/main/AndroidManifest.xml ] || exit 0
rout=$B/generated-sources/r
mkdir -p "$rout"
extra=$(printf '%s\n' "${pkgs[@]}" $(cat build/r-packages.txt 2>/dev/null) | grep -v '^$' | sort -u | paste -sd: -)
appres=()
[ -d src/main/res ] && appres=(-S src/main/res)
# public.xml pins the tracked layout ids; a pin whose layout file is not written yet is left out (aapt refuses it)
pub=src/main/res/values/public.xml
miss=$(sed -n 's/.*<public type="layout" name="\([^"]*\)".*/\1/p' "$pub" 2>/dev/null |
  while read -r n; do ls src/main/res/layout*/"$n".xml >/dev/null 2>&1 || echo "$n"; done || true)
if [ -n "$miss" ]; then
  rm -rf "$B/res-app"; cp -r src/main/res "$B/res-app"
  for n in $miss; do sed -i "/<public type=\"layout\" name=\"$n\"/d" "$B/res-app/values/public.xml"; done
  appres=(-S "$B/res-app")
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -M src/main/AndroidManifest.xml "${appres[@]}" "${resdirs[@]}" "${assets[@]}" \
  -I "$FW" -J "$rout" -F "$B/resources.ap_" --extra-packages "$extra"

# Robolectric reads the compiled resources (binary mode) through this file
cfg=$B/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$top/src/main/assets
android_resource_apk=$B/resources.ap_
android_custom_package=com.cytadex.brplay
PROPS

# 4. native stand-ins (serial-port JNI, MCU, pty helper): build/native-serial.sh
if [ -f build/native-serial.sh ]; then
  bash build/native-serial.sh "$B"
fi
