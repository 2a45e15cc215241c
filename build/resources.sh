#!/bin/bash
# The resource step (Maven phase generate-sources): unpacks the AARs that Maven copied to target/aars
# (and target/test-aars), puts their classes on the class path, and has Debian's aapt make R for the app
# and every library package, plus target/resources.ap_ and the config that points Robolectric at them.
set -e
shopt -s nullglob
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar-x"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for f in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar-x/$name
  [ -d "$d" ] && continue
  out=$T/classes
  [ -f "$T/aars/$name.aar" ] || out=$T/test-classes
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$out" -x 'META-INF/*'; done
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] || continue
  # aapt 1 reads neither <id name=""/>, a format on an android: attr, nor "@id/" for an id not yet made.
  for x in "$d"/res/values*/*.xml; do
    perl -pi -e 's/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' "$x"
  done
  for x in "$d"/res/layout*/*.xml; do perl -pi -e 's/"\@id\//"\@+id\//g' "$x"; done
  res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.elvotec.androidcar
CFG
