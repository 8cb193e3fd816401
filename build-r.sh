#!/bin/sh
# Unpacks the AARs onto the class paths, makes R and the resources apk with aapt, and tells Robolectric where they are.
set -e
cd target
mkdir -p classes test-classes/com/android/tools r
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p $d
  (cd $d && jar xf ../$(basename $a))
  (cd classes && jar xf ../$d/classes.jar)
done
# aapt 1 on the API 29 framework reads neither of these.
sed -i -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"\/>/d' aar/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -J r -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' aar/*/res) \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd:) \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.apk
javac -d classes $(find r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.cordfeeling.assidu\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.apk" > test-classes/com/android/tools/test_config.properties
