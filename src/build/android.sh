#!/usr/bin/env bash
# Called by maven-antrun-plugin at generate-sources:  android.sh BASEDIR TARGET FRAMEWORK_RES_APK
# 1. unpacks each AAR that maven-dependency-plugin copied to TARGET/aar-files (and aar-test-files)
# 2. puts their classes into TARGET/classes (TARGET/test-classes for test AARs)
# 3. pins every resource that app.resources.R holds to its number (publicxml.py), links src/main/res + every
#    AAR's res/ with Debian's aapt into TARGET/resources.ap_ and writes R.java for every AAR package into
#    TARGET/generated-sources/aapt
# 4. links the sources that left-out.txt does not name into TARGET/generated-sources/included
# 5. links the older program's res (src/older) the same way into TARGET/older-resources.ap_ with its own R
set -euo pipefail
BASE=$1; T=$2; FW=$3
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
x() { # x ZIP DEST [entries...]  (unzip, or jar when unzip is absent)
  local zip=$1 dest=$2; shift 2; mkdir -p "$dest"
  if command -v unzip >/dev/null; then unzip -qo "$zip" "$@" -d "$dest" 2>/dev/null || [ $? -eq 11 ]
  else (cd "$dest" && jar xf "$zip" "$@"); fi
}
unpack() { # unpack AAR_FILES_DIR CLASSES_DIR UNPACK_DIR
  local src=$1 classes=$2 a d
  for a in "$src"/*.aar; do
    [ -e "$a" ] || continue
    d=$3/$(basename "$a" .aar)
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; x "$a" "$d" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt
      [ -d "$d/res" ] && python3 "$BASE/src/build/fixres.py" "$d/res" "$FWATTRS" "$MISSING"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$classes" -x 'META-INF/MANIFEST.MF'; done
      touch "$d/.done"
    fi
    if [ ! -f "$d/classes.list" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        if command -v unzip >/dev/null; then unzip -Z1 "$j"; else jar tf "$j"; fi
      done | grep -v '/$' > "$d/classes.list" || true
    fi
  done
}
mkdir -p "$T/aar"; FWATTRS=$T/aar/framework-attrs.txt; MISSING=$T/aar/missing-android-attrs.txt
[ -s "$FWATTRS" ] || aapt dump resources "$FW" | grep -o ' android:attr/[A-Za-z0-9_]*' | sed 's# android:attr/##' | sort -u > "$FWATTRS"
unpack "$T/aar-files" "$T/classes" "$T/aar"
# target/classes keeps only the AARs' classes: what an earlier build compiled (perhaps from a file that is left
# out now) must not stand in for a class that this build has to compile
python3 - "$T/classes" "$T"/aar/*/classes.list <<'PY'
import os, sys
keep = set()
for f in sys.argv[2:]:
    keep.update(line.rstrip('\n') for line in open(f))
for d, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(d, f)
        if os.path.relpath(p, sys.argv[1]) not in keep:
            os.remove(p)
PY
unpack "$T/aar-test-files" "$T/test-classes" "$T/aar-test"   # androidx.test:monitor etc: classes only

python3 "$BASE/src/build/sources.py" "$BASE" "$T/generated-sources/included"

# ---- resources ----
OUT=$T/resources.ap_; GEN=$T/generated-sources/aapt
stamp=$T/aapt.stamp
aars=(); for d in "$T"/aar/*/; do [ -f "$d.done" ] && aars+=("$d"); done
if [ -f "$stamp" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$T/aar-files" "$BASE/src/main/java/app/resources/R.java" -newer "$stamp" | head -1)" ]; then
  echo "aapt: up to date"
else
rm -rf "$GEN"; mkdir -p "$GEN"
# android:X attrs newer than the framework apk, renamed android_X by fixres.py, defined here
compat=$T/aar-compat-res/values; rm -rf "$compat"; mkdir -p "$compat"
{ echo '<resources>'; sort -u "$MISSING" 2>/dev/null | sed 's#.*#  <attr name="android_&" format="reference|string|integer|boolean|color|float|dimension|fraction"/>#'; echo '</resources>'; } > "$compat/attrs.xml"
args=(-S "$T/generated-res" -S "$BASE/src/main/res" -S "$T/aar-compat-res")
for d in "${aars[@]}"; do [ -d "$d/res" ] && args+=(-S "$d/res"); done
rm -rf "$T/generated-res"
python3 "$BASE/src/build/publicxml.py" "$BASE/src/main/java/app/resources/R.java" "$BASE/src/main/res" "$T/generated-res/values" "${aars[@]}"
echo "aapt: linking src/main/res with $(( ${#args[@]} / 2 - 3 )) AAR res folders"
rm -rf "$T/aapt-r"; mkdir -p "$T/aapt-r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${args[@]}" \
  -A "$BASE/src/main/assets" -I "$FW" -J "$T/aapt-r" -F "$OUT"
# the app's own R is hand-written; each AAR gets an R with its R.txt symbols and the linked values
python3 "$BASE/src/build/rgen.py" "$(find "$T/aapt-r" -name R.java)" "$GEN" "${aars[@]}"
touch "$stamp"
fi

# ---- the older program (com.brabebex.androidapp2): src/older/res and its manifest, linked with the same AARs into
# TARGET/older-resources.ap_; aapt writes its R (constant ids) into TARGET/generated-sources/aapt-older. Each AAR
# resource keeps the number of the main link (libpublic.py), so the AARs' R classes hold for both apks.
OLD=$BASE/src/older; OGEN=$T/generated-sources/aapt-older; ostamp=$T/aapt-older.stamp
if [ -f "$ostamp" ] && [ "$ostamp" -nt "$stamp" ] && [ -z "$(find "$OLD" "$BASE/src/build" -newer "$ostamp" | head -1)" ]; then
  echo "aapt (older program): up to date"; exit 0; fi
rm -rf "$OGEN" "$T/older-generated-res"; mkdir -p "$OGEN"
python3 "$BASE/src/build/libpublic.py" "$(find "$T/aapt-r" -name R.java)" "$T/older-generated-res/values" "${aars[@]}" "$T/aar-compat-res" "$OLD/res"
oargs=(-S "$T/older-generated-res" -S "$OLD/res" -S "$T/aar-compat-res")
for d in "${aars[@]}"; do [ -d "$d/res" ] && oargs+=(-S "$d/res"); done
echo "aapt: linking the older program's res with $(( ${#oargs[@]} / 2 - 3 )) AAR res folders"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OLD/AndroidManifest.xml" "${oargs[@]}" -A "$OLD/assets" -I "$FW" -J "$OGEN" -F "$T/older-resources.ap_"
touch "$ostamp"
