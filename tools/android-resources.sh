#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes go to target/classes), runs Debian's aapt over the app's and the AARs'
# resources (R for every package, the resource APK) and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d $T/classes || [ $? = 11 ]; }; done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.jaldavan.almedan$' | sort -u | paste -sd:)
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/res.ap_ -J $T/generated-sources/r --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/res.ap_
android_custom_package=com.jaldavan.almedan
P
