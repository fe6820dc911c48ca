#!/bin/sh
# Maven's generate-sources step: unpacks the AARs (classes for javac and Robolectric, res for aapt),
# makes R and the resource APK with aapt, and tells Robolectric where the manifest and resources are.
set -e
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
for f in target/aar/*.aar; do
    d="${f%.aar}"
    mkdir -p "$d"
    unzip -qo "$f" classes.jar 'res/*' -d "$d" 2>/dev/null || true
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'; fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res \
    -S target/aar/startup-runtime-1.1.1/res -S target/aar/glide-4.16.0/res \
    --extra-packages androidx.startup:com.bumptech.glide --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" \
    > target/test-classes/com/android/tools/test_config.properties
