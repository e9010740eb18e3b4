#!/usr/bin/env bash
# The Android side of the Maven build, run by maven-antrun-plugin in generate-sources:
#  1. unpacks the AARs that maven-dependency-plugin copied, and puts each one's classes.jar (and libs/*.jar) on the class path, by unpacking it into
#     target/classes (main AARs) or target/test-classes (test-only AARs such as androidx.test:monitor);
#  2. makes deps.md's three mechanical rewrites on the AARs' unpacked res/ so that Debian's aapt v1 reads them;
#  3. runs aapt over src/main/res and the AARs' res/: the resource APK that Robolectric loads and the symbol
#     table from which build/rclasses.py writes the R classes (the app's own R packages, and each library's);
#     the voices of src/main/assets/rope, whose Chinese names aapt v1 refuses, go into the APK afterwards;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The R classes that the first commit holds keep their numbers: aapt makes none for these packages.
KEEP_R="androidx.recyclerview androidx.cardview androidx.test.core androidx.test.ext.junit com.umeng.message.push com.huawei.hms.kit.hihealth tech.ralvevan.android.drawable"

unpack_aars() { # $1 = AAR files copied by maven-dependency-plugin, $2 = a folder each
    [ -d "$1" ] || return 0
    for aar in "$1"/*.aar; do
        local d="$2/$(basename "$aar" .aar)"
        [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$aar" -d "$d"; }
    done
}
unpack_aars $T/aar-files $T/aars
unpack_aars $T/test-aar-files $T/test-aars

unpack_classes() { # $1 = dir of unpacked AARs, $2 = class output dir
    [ -d "$1" ] || return 0
    local stamp="$1/.classes-done"
    [ -f "$stamp" ] && [ -d "$2" ] && return 0
    mkdir -p "$2"
    for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null \
            || [ $? -eq 11 ] # 11: an excluded name that the jar doesn't hold
    done
    touch "$stamp"
}
unpack_classes $T/aars $T/classes
unpack_classes $T/test-aars $T/test-classes

# deps.md's three rewrites, once per unpack
if [ ! -f $T/aars/.res-done ]; then
    find $T/aars -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g'
    find $T/aars -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    touch $T/aars/.res-done
fi

# aapt: the app's res first (it wins), then each AAR's res
RES_ARGS=(-S src/main/res)
for d in $T/aars/*/; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
done
rm -rf $T/generated-sources/r $T/r-txt && mkdir -p $T/generated-sources/r $T/r-txt
pack() {
    aapt package -f -m --auto-add-overlay --no-version-vectors \
        -M src/main/AndroidManifest.xml "$@" "${RES_ARGS[@]}" -A src/main/assets -I $FRAMEWORK \
        --ignore-assets '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:<dir>rope' \
        -J $T/r-txt --output-text-symbols $T/r-txt -F $T/resources.ap_
}
# twice: the second time with the ids of the first commit's own R classes pinned
pack
rm -rf $T/pinned-res
python3 build/pinned.py $T/r-txt/R.txt $T/pinned-res $(for p in $KEEP_R; do f=src/main/java/${p//.//}/R.java; [ -f $f ] && echo $f; done)
pack -S $T/pinned-res
rm -rf $T/r-txt/com
python3 build/rclasses.py $T/r-txt/R.txt $T/generated-sources/r "$(echo $KEEP_R | tr ' ' ':')" \
    $T/slice-src stubs src/test/java -- $T/aars/*/
# the voices, stored (an asset opened as a file descriptor must be) under UTF-8-flagged names, as zipfile writes them
python3 -c 'import sys, os, zipfile
with zipfile.ZipFile(sys.argv[1], "a") as apk:
    for name in sorted(os.listdir("src/main/assets/rope")):
        apk.write("src/main/assets/rope/" + name, "assets/rope/" + name, zipfile.ZIP_STORED)' $T/resources.ap_

# Robolectric reads the manifest and the packed resources from here
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.telbelia.sdb
EOF
