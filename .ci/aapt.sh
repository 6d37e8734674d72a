#!/usr/bin/env bash
# Unpacks each AAR's classes into target/classes and links the app's and the AARs' resources with aapt into R.
set -euo pipefail
framework="$1"
mkdir -p target/classes target/generated-sources/r target/aar-res
res_args=() packages=()
# GPUImage's GL view and off-screen renderer stay out of target/classes: stubs/ stands in for them.
stubbed=('jp/co/cyberagent/android/gpuimage/GPUImageView*' 'jp/co/cyberagent/android/gpuimage/GPUImage.class' 'jp/co/cyberagent/android/gpuimage/GPUImage$*')
for aar in target/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar-res/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ "$name" = gpuimage ] && skip=("${stubbed[@]}") || skip=()
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*' "${skip[@]}"
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res \
    "${res_args[@]}" --extra-packages "$extra" -I "$framework" -J target/generated-sources/r -F target/resources.ap_
