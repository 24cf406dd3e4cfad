#!/usr/bin/env bash
# Maven's generate-sources step (exec-maven-plugin): turns the AARs that
# maven-dependency-plugin copied into target/aar/{main,test} into what javac and
# Robolectric need, since Maven puts no AAR on a class path.
#  - jetifies the two libraries built on the old support library;
#  - unpacks each AAR, puts its classes.jar into target/classes (test-only AARs
#    into target/test-classes);
#  - runs Debian's aapt once over src/main/res and every AAR's res, writing R for
#    the app and each library, and the resource APK;
#  - writes com/android/tools/test_config.properties for Robolectric.
# Usage: android-resources.sh BASEDIR TARGET JETIFIER_CLASSPATH
set -euo pipefail
base=$1 target=$2 jetifier=$3
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar/unpacked gen=$target/generated-sources/r
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=() packages=()
for aar in "$target"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    if [ -e "$target/aar/main/$name.aar" ]; then classes=$target/classes; else classes=$target/test-classes; fi
    case $name in
        com.aurelhubert.*|com.daimajia.slider.*)
            java -cp "$jetifier" "$base/build/Jetify.java" "$aar" "$unpacked/$name.aar"
            aar=$unpacked/$name.aar ;;
    esac
    dir=$unpacked/$name
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    [ "$classes" = "$target/classes" ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v0.2 takes no <id name="x"/> in a library's values files.
        find "$dir/res" -path '*/values*/*.xml' -exec \
            sed -i 's#<id \(name="[^"]*"\) */>#<item type="id" \1/>#g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=uz.nisd.beeline_internet
PROPS
