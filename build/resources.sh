#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the
# class paths (target/classes, target/test-classes), and runs Debian's aapt over
# the app's resources and the AARs' ones: R for every package, and app.ap_ for Robolectric.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/aapt
mkdir -p "$target/classes" "$target/test-classes" "$gen"
unpack() { # $1 folder of AARs, $2 class output
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2" || [ $? -eq 11 ]; fi
        done
    done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"
resdirs=() packages=()
for aar in "$target"/aar/main/*.aar; do
    dir=$target/aar/unpacked/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${resdirs[@]}" -I "$framework" \
    -J "$gen" -F "$target/app.ap_" --extra-packages "$extra"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_custom_package=com.yx.edinershop
PROPS
