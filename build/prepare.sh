#!/usr/bin/env bash
# Lays out what Maven compiles: the sources less build/excluded.txt, the AARs' classes, and R from aapt.
# Usage: bash build/prepare.sh TARGET_DIR (run from the project's root; the pom calls it).
set -euo pipefail
T=$1
ROOTS="001_com/src/main/java 002_skin/src/main/java stubs/src/main/java"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# 1. Sources, less what doesn't compile yet.
rm -rf "$T/build-src" && mkdir -p "$T/build-src"
grep -v "^\s*#" "${BUILD_EXCLUDES:-build/excluded.txt}" | sed 's/\s*#.*//' | grep . > "$T/excluded.lst" || true
existing=$(for r in $ROOTS; do if [ -d "$r" ]; then echo "$r"; fi; done)
tar -cf - --anchored --exclude-from="$T/excluded.lst" $existing | tar -C "$T/build-src" -xf -

# 2. The AARs' classes, in one jar that the pom puts on the class path.
if [ "$(ls "$T"/aar-files)" != "$(cat "$T/aars/.unpacked" 2>/dev/null)" ]; then
  rm -rf "$T/aars"
  rm -rf "$T/aar-classes" && mkdir -p "$T/aar-classes"
  for a in "$T"/aar-files/*.aar; do
    d="$T/aars/$(basename "$a" .aar)"; mkdir -p "$d"
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  done
  for j in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes"
  done
  (cd "$T/aar-classes" && jar cf "$T/aar-classes.jar" .)
  python3 build/fix_res.py "$T/aars" "$FRAMEWORK"
  ls "$T"/aar-files > "$T/aars/.unpacked"
fi

# 3. R for the app, for every package whose R the sources read, and for each AAR's package.
pkgs=$( (grep -rhoE '^import [A-Za-z0-9_.]+\.R;?$' "$T/build-src" | sed 's/^import //; s/\.R;\?$//'
         # files that read their own package's R without importing it
         grep -rlE '(^|[^.A-Za-z0-9_])R\.(id|layout|string|drawable|color|dimen|style|mipmap|anim|raw|xml|array|integer|styleable|attr)\.' "$T/build-src" \
           | xargs -r grep -LE '^import [A-Za-z0-9_.]+\.R;?$' | xargs -r sed -n 's/^package \([A-Za-z0-9_.]*\).*/\1/p'
         for m in "$T"/aars/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"; done) | sort -u | grep -vx 'com.tellatec.banxue' | paste -sd: -)
# aapt's R takes the place of the tree's R tables of those packages.
for p in ${pkgs//:/ } com.tellatec.banxue; do
  d=$(find "$T/build-src" -type d -path "*/java/${p//.//}" 2>/dev/null || true)
  for x in $d; do rm -f "$x"/R.java "$x"/R\$*.java; done
done
res="-S 001_com/src/main/res"
for r in "$T"/aars/*/res; do [ -d "$r" ] && res="$res -S $r"; done
aapt_package() {
  rm -rf "$1" && mkdir -p "$1"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M 001_com/src/main/AndroidManifest.xml $2 $res \
    $( [ -d 001_com/src/main/assets ] && echo -A 001_com/src/main/assets) -I "$FRAMEWORK" -J "$1" -F "$T/resources.ap_" \
    --extra-packages "$pkgs"
}
# A first pass names the resources; the ids that the tree's R tables give them are then pinned.
aapt_package "$T/r-unpinned" ""
python3 build/public_ids.py "$T/r-unpinned/com/tellatec/banxue/R.java" "$T/res-public"
aapt_package "$T/generated-sources/r" "-S $T/res-public"
python3 build/fix_res.py --alias "$T/generated-sources/r" "$T/aars/dropped-attrs.txt"

# 4. Where Robolectric finds the manifest and the compiled resources.
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/001_com/src/main/AndroidManifest.xml

android_resource_apk=$T/resources.ap_
android_custom_package=com.tellatec.banxue
P
