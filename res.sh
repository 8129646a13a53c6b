#!/usr/bin/env bash
# Called by the build (pom.xml): unpacks every AAR's classes into target/classes and runs one aapt
# that makes every R class and target/app.ap_. Arguments: the build directory, framework-res.apk.
set -e
T=$1; FRAMEWORK=$2
rm -rf "$T/aar" "$T/generated-sources/r"; mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
RES=(); PKG=com.mopub.mobileads
for a in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    # aapt v1 does not read aapt2's <id name="x"/>.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    RES+=(-S "$d/res"); PKG="$PKG:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$PKG"
