#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, resources collected) and runs aapt,
# which writes R.java and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/generated-sources/r $t/aar-res
res_args=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-res/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $t/classes -x 'META-INF/*'
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --auto-add-overlay --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
