#!/usr/bin/env bash
# generate-sources step of app-pom.xml: runs Debian's aapt over src/main/res and the AARs' res (unpacked by
# build/aars): R.java for the app and every library package, and the resource APK that Robolectric loads
# (test_config.properties).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
aarres=$1
target=$2
gen="$target/generated-sources/r"

framework=/usr/share/android-framework-res/framework-res.apk
args=()
packages=()
for dir in "$aarres"/*/; do
  [ -d "$dir/res" ] || continue
  args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
rm -rf "$gen" && mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.melnovio.gc.autoclicker.automatictapx
PROPS
