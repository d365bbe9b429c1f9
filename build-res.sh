#!/usr/bin/env bash
# Run by pom.xml: unpacks the AAR libraries (classes into target/classes, res for aapt), makes R with
# Debian's aapt and tells Robolectric where the app's manifest and resources are.
set -euo pipefail
t=target; rm -rf $t/aar-x $t/r; mkdir -p $t/aar-x $t/classes $t/r $t/test-classes/com/android/tools
res="-S src/main/res"; pkgs=""
for a in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $t/classes; done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res="$res -S $d/res"; pkgs="$pkgs:$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  $res --extra-packages "${pkgs#:}" -J $t/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.belvirel.zhuanpan\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" >$t/test-classes/com/android/tools/test_config.properties
