#!/usr/bin/env bash
# Prepares the Android parts of a Maven build without the Android SDK.
# 1. Unpacks every AAR copied by maven-dependency-plugin into target/aars/{main,test}/<name>.aar:
#    its classes.jar (+ libs/*.jar) is merged into target/classes (main) or target/test-classes
#    (test), its res/ and AndroidManifest.xml kept in target/aars/{main,test}/<name>/.
# 2. Links Android resources with Debian's aapt:
#  - app res (src/main/res) + the res/ of every unpacked AAR (target/aars/{main,test}/*/res)
#  - writes R.java for the app package and for every AAR package (--extra-packages)
#  - writes a resource apk (resources.arsc + compiled xml) for Robolectric
#  - writes com/android/tools/test_config.properties for Robolectric
# Debian's aapt is Android 10's, linked against API 29's framework-res.apk: attributes newer than
# API 29 (android:lStar, android:enableOnBackInvokedCallback, foregroundServiceType="specialUse"...)
# are dropped from aapt's *copies* of the manifest and res; Robolectric reads the real manifest.
# usage: android-prepare.sh <src/main dir> <aar dir> <target dir>
set -euo pipefail
SRC=$1 AARS=$2 TARGET=$3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$TARGET/generated-sources/android-r
OUT=$TARGET/robolectric
CFG=$TARGET/generated-test-resources/robolectric/com/android/tools
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$OUT/res-fixed"; mkdir -p "$OUT/res-fixed"
mkdir -p "$GEN" "$OUT" "$CFG" "$TARGET/classes" "$TARGET/test-classes"
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }

# unzip exits 11 when a pattern matched nothing (an AAR without res/ or libs/): not an error
unz() { unzip "$@" 2>/dev/null || [ $? -eq 11 ]; }
for kind in main test; do
  dest=$TARGET/classes; [ $kind = test ] && dest=$TARGET/test-classes
  for aar in "$AARS"/$kind/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unz -qq -o "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$d"
      touch "$d/.unpacked"
    fi
    # -n: never overwrite, so a second build only scans the jar
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unz -qq -n "$j" -d "$dest"; fi
    done
  done
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest/META-INF/MANIFEST.MF"
done

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$SRC/AndroidManifest.xml")

# Library res dirs, patched for Debian's aapt: attributes that API 29's framework-res.apk does not know removed
# (androidx.core declares <attr name="android:lStar"/> (API 31) in a styleable).
res_args=() pkgs=()
for d in "$AARS"/main/* "$AARS"/test/*; do
  [ -d "$d" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(pkg_of "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fixed=$OUT/res-fixed/$(basename "$(dirname "$d")")-$(basename "$d")
    cp -r "$d/res" "$fixed"
    # aapt (v1) also does not know the <id name="x"/> shorthand of AAR values: use <item type="id">
    { grep -rlE 'android:lStar|<id name=' "$fixed" || true; } | xargs -r sed -i \
      -e '/<attr name="android:lStar"\/>/d' \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$fixed")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# Manifest for Robolectric: the app's, plus <activity> entries of test AARs (ui-test-manifest's
# ComponentActivity, used by createComposeRule()).
MERGED=$OUT/AndroidManifest.xml
acts=$(for m in "$AARS"/test/*/AndroidManifest.xml; do
  [ -f "$m" ] && awk '
    /<activity/ { f = 1; intag = 1 }
    f { print
        if (intag && />/) { intag = 0; if (/\/>[[:space:]]*$/) { f = 0; next } }
        if (/<\/activity>/) f = 0 }' "$m"; done || true)
if [ -n "$acts" ]; then
  awk -v acts="$acts" '/<\/application>/{print acts} {print}' "$SRC/AndroidManifest.xml" > "$MERGED"
else
  cp "$SRC/AndroidManifest.xml" "$MERGED"
fi

assets=()
[ -d "$SRC/assets" ] && assets=(-A "$SRC/assets")
mkdir -p "$OUT/aapt"; rm -rf "$OUT/aapt/res"
cp "$MERGED" "$OUT/aapt/AndroidManifest.xml"; cp -r "$SRC/res" "$OUT/aapt/res"
for try in $(seq 1 20); do
  if aapt package -f -m --auto-add-overlay --no-version-vectors \
      -M "$OUT/aapt/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
      -S "$OUT/aapt/res" "${res_args[@]}" "${assets[@]}" \
      --extra-packages "$extra" \
      -J "$GEN" -F "$OUT/resources.ap_" 2> "$OUT/aapt.err"; then
    break
  fi
  fixed_any=
  # manifest: unknown attribute, or a flag value (e.g. specialUse) unknown to API 29
  for a in $(sed -n -E "s/^.*No resource identifier found for attribute '([^']*)' in package 'android'.*/\1/p; s/^.*String types not allowed \(at '([^']*)' with value.*/\1/p" "$OUT/aapt.err" | sort -u); do
    echo "android-prepare: aapt (API 29) does not know android:$a - left out of aapt's copy" >&2
    sed -i -E "s/[[:space:]]android:$a=\"[^\"]*\"//g" "$OUT/aapt/AndroidManifest.xml"; fixed_any=1
  done
  # res values: <item name="android:X"> / <attr name="android:X"/> for an attr unknown to API 29
  while IFS='|' read -r f a; do
    [ -n "$f" ] || continue
    case $f in "$OUT"/*) ;; *) continue ;; esac
    echo "android-prepare: aapt (API 29) does not know attr android:$a - removed from copy $f" >&2
    sed -i "/name=\"android:$a\"/d" "$f"; fixed_any=1
  done < <(sed -n -E "s/^([^:]+):[0-9]+: error: .*No resource found that matches the given name: attr 'android:([^']*)'.*/\1|\2/p" "$OUT/aapt.err" | sort -u)
  [ -n "$fixed_any" ] || { cat "$OUT/aapt.err" >&2; exit 1; }
done
[ -f "$OUT/resources.ap_" ] || { cat "$OUT/aapt.err" >&2; exit 1; }

# Robolectric (binary resources mode) needs the resource apk; the manifest gives it the
# components; merged_resources alone (no apk) does NOT work in binary mode.
{
  echo "android_merged_manifest=$MERGED"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_custom_package=$APP_PKG"
  [ -d "$SRC/assets" ] && echo "android_merged_assets=$SRC/assets"
} > "$CFG/test_config.properties"
echo "android-res: R for $APP_PKG + $(tr ':' '\n' <<<"$extra" | wc -l) library packages; $(find "$GEN" -name R.java | wc -l) R.java files"
