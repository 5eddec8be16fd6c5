#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources): aapt.sh <basedir> <build dir>
# Reads target/aars.txt and target/test-aars.txt (written by dependency:build-classpath),
# unpacks each AAR, puts its classes.jar + libs/*.jar classes into target/classes (test AARs: target/test-classes),
# runs aapt over src/main/res + every AAR res/, and writes Robolectric's test_config.properties.
set -euo pipefail
BASE=$1; T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
GEN=$T/generated-sources/r
rm -rf "$T/aars" "$GEN"; mkdir -p "$T/aars" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

RES=()
unpack() {  # unpack <AAR list file> <dir for their classes>
  local aar d j
  [ -s "$1" ] || return 0
  while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    d=$T/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  done < <(tr ':' '\n' < "$1")
}
unpack "$T/aars.txt" "$T/classes"
unpack "$T/test-aars.txt" "$T/test-classes"

# every R class the library code refers to (besides android.R) gets a copy of the app's R
EXTRA=$(for d in "$T"/aars/*/; do [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" '*.class' 2>/dev/null; done \
  | grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' | sed 's/\$.*//' | tr / . | grep -vxF -e android.R -e "$APP_PKG.R" \
  | sed 's/\.R$//' | sort -u | paste -sd: -) || true

ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$BASE/src/main/res" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: R for $APP_PKG + ${EXTRA//:/ }"
