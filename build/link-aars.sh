#!/usr/bin/env bash
# Puts the AARs that Maven copied (target/aar) on the class paths and links the resources with aapt:
# each AAR's classes go to target/classes (test-only AARs to target/test-classes), its res/ to aapt,
# and aapt writes R for the app and every AAR package, plus the resource APK Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res=(-S src/main/res) pkgs=()
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
for aar in $t/aar/test/*.aar; do
    name=$(basename "$aar" .aar) d=$t/aar/unpacked/$(basename "$aar" .aar) out=$t/test-classes
    [ -f $t/aar/main/$name.aar ] && out=$t/classes
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
    done
    [ $out = $t/classes ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
