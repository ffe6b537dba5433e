#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources). It
#  1. links the sources that are in the build (src/main/java and stubs/java, less build/excludes/*.txt) into target/src-included;
#  2. jetifies the AARs built on the old support library and unpacks every AAR's classes into target/classes;
#  3. links src/main/res with every AAR's res through Debian's aapt: R.java for each package into
#     target/generated-sources/r, the resource table into target/app.ap_, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources; those left out of the build are listed in build/excludes/*.txt (a path, or a folder ending in /)
rm -rf $T/src-included
mkdir -p $T/src-included
for root in src/main/java stubs/java; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') \
    | awk 'FNR == NR { if ($0 ~ /\/$/) pre[$0]; else ex[$0]; next }
           { if ($0 in ex) next; for (p in pre) if (index($0, p) == 1) next; print }' \
        <(cat build/excludes/*.txt | grep -v '^#' | grep .) - \
    | while read -r f; do
        mkdir -p "$T/src-included/$(dirname "$f")"
        ln -s "$PWD/$root/$f" "$T/src-included/$f"
      done
done

# 2. AARs
JETIFY="arouter-api stickyheadersrecyclerview.library rxlifecycle-android rxlifecycle-components refresh-layout-kernel refresh-header-classics refresh-footer-classics"
if [ ! -f $T/aar/.done ] || [ -n "$(find $T/aars -newer $T/aar/.done -name '*.aar')" ]; then
  rm -rf $T/aar $T/aars-jetified
  mkdir -p $T/aar
  todo=()
  for n in $JETIFY; do todo+=($T/aars/*.$n-*.aar); done
  java -cp "$JETIFIER_CP" build/Jetify.java $T/aars-jetified "${todo[@]}"
  for a in $T/aars/*.aar; do
    name=$(basename "$a" .aar)
    src=$a
    [ -f $T/aars-jetified/$name.aar ] && src=$T/aars-jetified/$name.aar
    mkdir -p $T/aar/$name
    unzip -qo "$src" -d $T/aar/$name
    case $name in androidx.test.*) rm -rf $T/aar/$name/res;; esac  # only tests need these
    # this aapt takes ids only as <item type="id"/>
    # and knows no forward @id/ references, nor a format on an android: attribute
    find $T/aar/$name/res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    if [ -d $T/aar/$name/res/values ]; then
      sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' $T/aar/$name/res/values/*.xml
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">([^<]*)</id>#<item type="id" name="\1">\2</item>#g' $T/aar/$name/res/values/*.xml
    fi
  done
  touch $T/aar/.done
fi
# the classes: anew each time, so that no class of a source left out of the build stays behind
rm -rf $T/classes
mkdir -p $T/classes $T/test-classes
for d in $T/aar/*/; do
  out=$T/classes
  case $d in */androidx.test.*) out=$T/test-classes;; esac
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
done

# 3. resources
RES=(-S src/main/res)
PKGS=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
# the program's own R packages; com.lansavio.base and com.lansavio.ocr keep their R.java in src/main/java
PKGS+=(com.telneria.lib.common com.telneria.lib.onetablogin com.telneria.model.home com.telneria.model.login com.telneria.model.goout
  com.telneria.model.quota com.telneria.model.assistant com.telneria.model.me com.telneria.model.search
  com.telneria.model.channel com.telneria.model.floating com.telneria.xinyou.uikit com.telneria.xinyoulib
  com.norravia.trtc com.drasafen.android com.obrenex.slSdk com.platform.h5.pulgin
  com.lansavio.library.h5 com.lansavio.library.red)
if [ -f $T/app.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build/prepare.sh $T/aar/.done -newer $T/app.ap_ | head -1)" ]; then
  exit 0
fi
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r src/main/res src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/app.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.telneria.xsz
PROPS
