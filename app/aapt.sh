#!/usr/bin/env bash
# Makes R and the resource package: the app's res/ with the libraries' res/ (from libs/target/aar)
# as overlays, as a merged Android build would, so that R holds the libraries' ids too.
# The app's R is com.alvalio.app.R; each library also gets its own R with the same ids.
# Writes target/generated-sources/r, target/resources.ap_ and, for Robolectric,
# target/classes/com/android/tools/test_config.properties.
set -euo pipefail
root=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools" "$target/assets" "$target/aapt"

python3 "$(dirname "$0")/lib-res.py" "$root/libs/target/aar" "$target/lib-res" "$framework"
res_args=(-S "$root/src/main/res")
for res in "$target"/lib-res/*/res; do res_args+=(-S "$res"); done
packages=()
for aar in "$root"/libs/target/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

# aapt v1 knows the foreground service types of API 29 only: it reads a copy without them
# (Robolectric reads the manifest itself).
sed -E 's/ android:foregroundServiceType="[^"]*"//' "$root/src/main/AndroidManifest.xml" > "$target/aapt/AndroidManifest.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/aapt/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=${assets[1]:-$target/assets}
android_custom_package=com.alvalio.app
PROPS
