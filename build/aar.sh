#!/usr/bin/env bash
# Unpacks each AAR's classes into target/classes (test-only AARs into target/aar-test-classes, which
# surefire adds to the test classpath), then makes R for the app and for each library with
# resources, and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD/target
rm -rf "$top/aar" "$top/generated-sources/r"
mkdir -p "$top/aar" "$top/classes" "$top/aar-test-classes" "$top/generated-sources/r"
res=()
packages=()
for f in "$top"/aars/*.aar "$top"/aars-test/*.aar; do
    dir=$top/aar/$(basename "$f" .aar)
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$f")
    out=$top/classes
    case $f in */aars-test/*) out=$top/aar-test-classes ;; esac
    [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "$dir/classes.jar")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$top/generated-sources/r" -F "$top/volunteer.ap_"
