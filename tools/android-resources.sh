#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the classes of every unpacked AAR on the class path,
# compiles the app's resources with those of the AARs through Debian's aapt into R classes and a resource
# package, and writes the test config through which Robolectric loads that package.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target="${1:-$top/target}"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=() asset_args=() packages=()
[ -d "$top/src/main/assets" ] && asset_args+=(-A "$top/src/main/assets")
rm -rf "$target/aars" && mkdir -p "$target/aars"
for file in "$target"/aar-files/*.aar; do
  unzip -qo "$file" -d "$target/aars/$(basename "$file" .aar)"
done
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  out="$target/classes"
  case "$name" in monitor*) out="$target/test-classes" ;; esac
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$out"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
  [ -d "$aar/assets" ] && asset_args+=(-A "$aar/assets")
done

# Other package names the code imports R from.
packages+=(com.selredex.docscanner)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${res_args[@]}" \
  ${asset_args[@]+"${asset_args[@]}"} \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selredex.camscanner.docreader
PROPS
