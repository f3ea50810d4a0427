#!/usr/bin/env bash
# generate-sources step of app-pom.xml:
#  1. copies src/main/java to target/main-src, less the files named in build/excluded.txt;
#  2. runs Debian's aapt over src/main/res and the AARs' res (unpacked by build/aars): R.java for the app
#     and every library package, and the resource APK that Robolectric loads (test_config.properties).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
aarres=$1
target=$2
gen="$target/generated-sources/r"

rm -rf "$target/main-src" && mkdir -p "$target/main-src"
(cd "$root/src/main/java" && find . -type f) | sed 's#^\./##' | sort > "$target/all-sources.txt"
grep -v '^\s*\(#\|$\)' "$root/build/excluded.txt" | sort > "$target/excluded-sources.txt" || true
comm -23 "$target/all-sources.txt" "$target/excluded-sources.txt" > "$target/kept-sources.txt"
tar -C "$root/src/main/java" -cf - -T "$target/kept-sources.txt" | tar -C "$target/main-src" -xf -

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
