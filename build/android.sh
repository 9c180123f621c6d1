#!/usr/bin/env bash
# Unpacks each AAR (classes onto the class path, res/ and manifest for aapt), then links src/main/res with every
# AAR's res/ against Debian's framework-res.apk (aapt v1): writes R for the app and for each library package into the compiled tree, the resource package that Robolectric loads, and
# the test_config.properties through which Robolectric finds them.
# Usage: build/android.sh FRAMEWORK_APK SRC_OUT TARGET_DIR
set -euo pipefail
framework=$1 src_out=$2 target=$3
[ -d "$target/aar-classes" ] || rm -rf "$target/aars"
touch "$target/dropped-attrs.txt"
[ -f "$target/framework-resources.txt" ] || aapt dump resources "$framework" > "$target/framework-resources.txt"
for f in "$target"/aar-files/*.aar; do
    d="$target/aars/$(basename "$f" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d" && unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    [ -d "$d/res" ] && python3 build/fix-aar-res.py "$target/framework-resources.txt" "$target/dropped-attrs.txt" "$d/res"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && { unzip -q -o "$j" -d "$target/aar-classes" || [ $? -eq 1 ]; }  # 1: warnings, e.g. an empty jar
    done
done
# Kotlin 1.7.22 can't read the module files that Kotlin 2 writes (room-rxjava2 2.8.5, the only room-rxjava2 served
# beside 2.0.0, is such a library; only Java calls it): drop them, the classes stay.
python3 - "$target/aar-classes/META-INF" <<'PY'
import glob, struct, os, sys
for f in glob.glob(sys.argv[1] + '/*.kotlin_module'):
    head = open(f, 'rb').read(8)
    if len(head) == 8 and struct.unpack('>ii', head)[1] >= 2:
        os.remove(f)
PY
cp -a -u "$target/aar-classes/." "$target/classes/"
res_args=()
[ -d src/main/res ] && res_args=(-S src/main/res)
packages=()
for aar in "$target"/aars/*/; do
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
    if [ -f "$aar/AndroidManifest.xml" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && packages+=("$p")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$target/classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$src_out" --extra-packages "$extra" -F "$target/resources.ap_"
find "$src_out" -name R.java -exec python3 build/fix-aar-res.py --alias "$target/dropped-attrs.txt" {} +
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=co.renmeto.traction
PROPS
