#!/bin/sh
# Android build steps Maven lacks (no Gradle, no Android SDK). Run by exec-maven-plugin in phase
# generate-sources, after maven-dependency-plugin:copy-dependencies has copied the AARs to
# target/aar-files/{main,test}/.  Usage: android-prep.sh BASEDIR APP_PACKAGE ANDROID_ALL_JAR
#  1. unzips each AAR to target/aar/<file>/ and the classes of its classes.jar (and libs/*.jar)
#     into target/classes (test-scope AARs: target/test-classes), which kotlinc, javac and
#     surefire all have on their class path already;
#  2. runs Debian's aapt2 (apt-get install -y aapt android-framework-res) over the app's res/ and
#     every AAR's res/: target/generated-sources/aapt/**/R.java (the app's R, and one R per AAR
#     package as AGP makes them) and target/resources.ap_ (compiled resources + assets);
#  3. writes target/AndroidManifest.xml and Robolectric's
#     target/test-classes/com/android/tools/test_config.properties.
# Needs: aapt2, framework-res.apk, the JDK (javap), unzip (else jar), GNU find/sed, awk, md5sum.
set -eu
BASE=$(cd "${1:-.}" && pwd)
PKG=${2:-com.lanmevo.photoblur}
ANDROID_ALL=${3:?third argument: path of org.robolectric:android-all jar}
MIN_SDK=${MIN_SDK:-24}
TARGET_SDK=${TARGET_SDK:-34}
T=$BASE/target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/aapt
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Nothing to do when no input changed since the last run (all outputs are under target/).
fingerprint() {
  { echo "$PKG $ANDROID_ALL $MIN_SDK $TARGET_SDK $FRAMEWORK"; cat "$0"
    find "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" "$BASE/src/main/assets" \
      "$T/aar-files" -type f -printf '%p %s %T@\n' 2>/dev/null | sort; } | md5sum
}
STAMP=$T/android-prep.stamp
if [ -f "$STAMP" ] && [ -f "$T/resources.ap_" ] && [ -f "$T/classes/.aar-classes" ] &&
   [ -f "$T/test-classes/com/android/tools/test_config.properties" ] &&
   [ "$(fingerprint)" = "$(cat "$STAMP")" ]; then
  echo "android-prep: up to date"; exit 0
fi

unz() { # unz ZIP DIR: unzip(1) when present, else the JDK's jar
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$T/aar" "$GEN" "$T/merged-assets"
mkdir -p "$GEN" "$T/merged-assets" "$T/classes" "$T/test-classes/com/android/tools"
for scope in main test; do
  [ "$scope" = main ] && CLS=$T/classes || CLS=$T/test-classes
  for f in "$T/aar-files/$scope"/*.aar; do
    if [ ! -f "$f" ]; then continue; fi
    d=$T/aar/$(basename "$f" .aar)
    unz "$f" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" "$CLS"; fi
    done
  done
  rm -f "$CLS/META-INF/MANIFEST.MF"
done

# The manifest: add package= and <uses-sdk> when absent (AGP takes them from build.gradle).
M=$T/AndroidManifest.xml
cp "$BASE/src/main/AndroidManifest.xml" "$M"
grep -q 'package="' "$M" || sed -i "0,/<manifest /s//<manifest package=\"$PKG\" /" "$M"
grep -q '<uses-sdk' "$M" || sed -i "0,/<application/s//<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" \/>\n    <application/" "$M"

# aapt2 2.19 (Debian's, from Android 10) knows no <macro> (material 1.7+ has them): inline each
# @macro/NAME reference and drop the <macro> elements, as newer aapt2 does at compile time.
inline_macros() { # inline_macros RESDIR
  defs=$(grep -rl '<macro ' "$1"/values* 2>/dev/null) || return 0
  sed -n 's#^[[:space:]]*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#\1 \2#p' $defs |
    sed 's/[&|\\]/\\&/g; s#^\([^ ]*\) \(.*\)$#s|@macro/\1\\b|\2|g#' > "$1.macros.sed"
  grep -rl '@macro/' "$1" | xargs -r sed -i -f "$1.macros.sed"
  sed -i '/<macro /d' $defs
}

# framework-res.apk is Android 10 (API 29): AAR resources for newer APIs name framework resources
# it lacks (android:attr/lStar in core 1.9's values.xml, android:color/system_* in material's
# values-v31, ...). Robolectric runs SDK 35, so make a stub "android" package (id 0x01) that
# declares every public resource of android-all's android.R that framework-res.apk lacks, with
# android-all's ids, and link against both. Only names and ids matter: at run time Robolectric
# uses SDK 35's own framework resources.
framework_stub() { # framework_stub ANDROID_ALL_JAR OUTDIR -> OUTDIR/framework-stub.apk
  s=$2/framework-stub; rm -rf "$s"; mkdir -p "$s/res/values"
  aapt2 dump resources "$FRAMEWORK" 2>/dev/null |
    sed -n 's/^ *resource 0x01[0-9a-f]* \([^ ]*\) PUBLIC.*/\1/p' > "$s/have.txt"
  javap -constants -cp "$1" $(for t in anim animator array attr bool color dimen drawable fraction \
      id integer interpolator layout menu mipmap plurals raw string style transition xml; do
      printf 'android.R$%s ' $t; done) |
  awk -v have="$s/have.txt" '
    BEGIN { while ((getline l < have) > 0) got[l] = 1; print "<resources>" }
    /^public final class android.R\$/ { t = $4; sub(/.*\$/, "", t) }
    / public static final int .* = -?[0-9]+;/ {
      n = $5; v = $7; sub(/;/, "", v); v += 0; if (v < 0) v += 4294967296
      if (t == "style") gsub(/_/, ".", n)
      if ((t "/" n) in got) next
      id = sprintf("%08x", v)
      if (t == "attr") print "  <attr name=\"" n "\"/>"
      else if (t == "color" || t == "drawable") print "  <" t " name=\"" n "\">#0000</" t ">"
      else if (t == "dimen") print "  <dimen name=\"" n "\">0dp</dimen>"
      else if (t == "string") print "  <string name=\"" n "\"></string>"
      else if (t == "style") print "  <style name=\"" n "\" parent=\"\"/>"
      else if (t == "integer") print "  <integer name=\"" n "\">0</integer>"
      else if (t == "bool") print "  <bool name=\"" n "\">false</bool>"
      else if (t == "fraction") print "  <fraction name=\"" n "\">0%</fraction>"
      else if (t == "array") print "  <array name=\"" n "\"/>"
      else if (t == "plurals") print "  <plurals name=\"" n "\"><item quantity=\"other\">x</item></plurals>"
      else if (t == "id") print "  <item type=\"id\" name=\"" n "\"/>"
      else print "  <item type=\"" t "\" name=\"" n "\">@null</item>"
      print "  <public type=\"" t "\" name=\"" n "\" id=\"0x" id "\"/>"
    }
    END { print "</resources>" }' > "$s/res/values/stub.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$s/AndroidManifest.xml"
  aapt2 compile --dir "$s/res" -o "$s/stub.zip"
  aapt2 link -x -o "$2/framework-stub.apk" --manifest "$s/AndroidManifest.xml" "$s/stub.zip"
}

# One R class per AAR package, as AGP makes them: the symbols of the AAR's R.txt, with the ids
# aapt2 gave the app (its R.txt). aapt2 --extra-packages would copy the app's whole R
# (7000+ fields) into every package: 50+ such classes cost javac ~30 s.
library_r() { # library_r APP_R_TXT AAR_R_TXT PACKAGE OUTDIR
  f=$4/$(echo "$3" | tr . /)/R.java; mkdir -p "$(dirname "$f")"
  awk -v pkg="$3" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3
      if (!(k in val)) { miss++; next }
      if (!($2 in body)) order[++nt] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END {
      print "package " pkg ";\n\n/** Made by android-prep.sh from the AAR R.txt and the app ids. */\npublic final class R {\n  private R() {}"
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
      print "}"
      if (miss) printf "%s: %d symbols of R.txt not in the app resources\n", pkg, miss > "/dev/stderr"
    }' "$1" "$2" > "$f"
}

# Resources with aapt2 (aapt 1 knows no res/navigation): compile each res/ dir to flat files,
# then link them as overlays, AARs first and the app's last (the last -R wins).
# The app R from aapt2; the AAR packages' R from library_r.
framework_stub "$ANDROID_ALL" "$T"
FLAT=$T/aapt2-flat
rm -rf "$FLAT"; mkdir -p "$FLAT"
set --
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  if [ -d "${d}assets" ]; then cp -rn "${d}assets/." "$T/merged-assets/"; fi
  if [ ! -d "${d}res" ] || [ -z "$(ls -A "${d}res")" ]; then continue; fi
  inline_macros "${d}res"
  aapt2 compile --dir "${d}res" -o "$FLAT/$n.zip"
  set -- "$@" -R "$FLAT/$n.zip"
done
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$T/merged-assets/"; fi
aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"

aapt2 link -o "$T/resources.ap_" --manifest "$M" -I "$FRAMEWORK" -I "$T/framework-stub.apk" \
  "$@" -R "$FLAT/app.zip" --auto-add-overlay \
  -A "$T/merged-assets" --java "$GEN" \
  --extra-packages com.lanmevo.canvasblur:com.lanmevo.walkthrough --output-text-symbols "$T/R.txt"
for d in "$T"/aar/*/; do
  if [ ! -s "${d}R.txt" ]; then continue; fi
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then library_r "$T/R.txt" "${d}R.txt" "$p" "$GEN"; fi
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$M
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
touch "$T/classes/.aar-classes"
fingerprint > "$STAMP"
