#!/bin/bash
# android-res.sh BASEDIR TARGETDIR
# Runs at generate-sources (exec-maven-plugin) after maven-dependency-plugin unpacked the AARs:
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (compile+test classpath)
#  2. AAR res/ copied + rewritten for aapt v1 (sanitize_res.py), then one `aapt package` for app + all libraries
#     -> target/generated-sources/aapt/**/R.java (app package + every library package) and target/aapt/resources.ap_
set -euo pipefail
base=$1; tgt=$2
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }
stamp=$tgt/aapt/.stamp
mkdir -p $tgt/classes $tgt/test-classes $tgt/aapt
# unpack AARs (plexus has no 'aar' unarchiver, so maven-dependency-plugin only copies them)
for kind in aar aar-test; do
  for f in $tgt/$kind-files/*.aar; do [ -f "$f" ] || continue; n=$(basename $f .aar)
    if [ ! -d $tgt/$kind/$n ] || [ $f -nt $tgt/$kind/$n ]; then rm -rf $tgt/$kind/$n; mkdir -p $tgt/$kind/$n; unzip -q -o $f -d $tgt/$kind/$n; fi
  done
done
# classes
for d in $tgt/aar/*/; do
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $tgt/classes; done
done
# (test-only AARs: their classes.jar stays in target/aar-test/<name>/ and surefire's additionalClasspathElements adds it)
rm -f $tgt/classes/META-INF/MANIFEST.MF
# skip aapt when nothing changed
if [ -f $stamp ] && [ -z "$(find $base/src/main/res $base/src/main/AndroidManifest.xml $tgt/aar -newer $stamp -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
# framework resource table as an apk (resources.arsc + AndroidManifest.xml from android-all)
(cd $tgt/android-framework && rm -f ../aapt/framework-res.apk && zip -q -0 ../aapt/framework-res.apk resources.arsc AndroidManifest.xml)
rm -rf $tgt/aapt/res $tgt/generated-sources/aapt; mkdir -p $tgt/aapt/res $tgt/generated-sources/aapt
args=(); pkgs=()
for d in $tgt/aar/*/; do n=$(basename $d)
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  # R classes only for libraries whose code references R (non-empty R.txt)
  [ -s $d/R.txt ] && pkgs+=($p)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    python3 $base/build/sanitize_res.py $d/res $tgt/aapt/res/$n
    args+=(-S $tgt/aapt/res/$n)
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
$AAPT package -f -m --auto-add-overlay \
  -M $base/src/main/AndroidManifest.xml -S $base/src/main/res "${args[@]}" \
  -I $tgt/aapt/framework-res.apk \
  -F $tgt/aapt/resources.ap_ -J $tgt/generated-sources/aapt --extra-packages "$extra"
touch $stamp
echo "aapt: $(find $tgt/generated-sources/aapt -name R.java | wc -l) R.java files, $(stat -c %s $tgt/aapt/resources.ap_) bytes resources.ap_"
