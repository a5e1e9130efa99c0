#!/bin/sh
# Unpacks the support libraries (AARs) into target/classes, the test ones into target/test-classes,
# and compiles the resources into R classes (the manifest package and the other R packages the
# sources import) and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
res=""; pkgs="com.nordetix.instamark:com.nordetix.app.instamark:com.nordetix.apps:com.welnedor.thirdpart:com.nordetix.image.filter"
for a in target/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
for a in target/test-aar/*.aar; do
  [ -f "$a" ] && unzip -p "$a" classes.jar > target/test-aar.jar && unzip -qo target/test-aar.jar -d target/test-classes
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$pkgs"
