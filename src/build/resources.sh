#!/usr/bin/env bash
# Unpacks each AAR of target/aar, puts its classes into target/classes (those only the tests use
# into target/test-classes), and makes R and the binary resources (target/resources.ap_) with
# Debian's aapt: R for the app and for each library package.
# Usage: resources.sh TARGET_DIR GENERATED_R_DIR
set -euo pipefail
target=$1 out=$2
cd "$(dirname "$0")/../.."
mkdir -p "$target/classes" "$target/test-classes" "$out"
res=() packages=()
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes" -x 'META-INF/*'
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)")
done
# the AARs only the tests use (Robolectric's androidx.test) hold only classes
for file in "$target"/test-aar/*.aar; do
    [ -f "$target/aar/$(basename "$file")" ] && continue
    unzip -p "$file" classes.jar > "$target/test-aar.jar" && \
        unzip -qo "$target/test-aar.jar" -d "$target/test-classes" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# aapt writes a Manifest.java where the manifest declares permissions; the project holds its own
find "$out" -name Manifest.java -delete
