#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has copied
# every AAR to target/aar/<scope>/. Puts each AAR's classes.jar on the class path by unzipping
# it into target/classes (target/test-classes for test-scope AARs), and packages the app's and
# the AARs' resources with Debian's aapt into target/app.ap_ plus R.java for every package
# (not for androidx.cardview: the project keeps its own src/main/java/androidx/cardview/R.java).
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
R=target/generated-sources/r
rm -rf $R target/aar-x target/classes target/test-classes && mkdir -p $R target/aar-x target/classes target/test-classes
res=() pkgs=()
for aar in target/aar/*/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=target/classes; [[ $aar == target/aar/test/* ]] && out=target/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ $out = target/classes ] && [ -s "$d"/R.txt ] || continue   # AAR with no resources of its own
  if [ -d "$d"/res ]; then
    # aapt v1 rejects <id name="x"/> (lifecycle-runtime, lifecycle-viewmodel, savedstate)
    find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d"/res)
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I $FW -F target/app.ap_ -J $R
echo "aapt: target/app.ap_ + R.java for com.melsaro.mobilepoker:$extra"
