#!/usr/bin/env bash
# Puts the AAR libraries on the class path and links the app's resources with theirs (Debian's aapt).
# Called by the pom: $1 = target dir, $2 = framework-res.apk, $3 = AAR class path (a library before its dependencies),
# $4 = the local Maven repository (the AARs are copied from it into target/aar with the same layout).
set -euo pipefail
target=$1; framework=$2; order=$3; repo=$4
base=$(cd "$target/.." && pwd)

unpack() { # $1 = folder of AAR copies, $2 = classes dir
    mkdir -p "$2"
    find "$1" -name '*.aar' 2>/dev/null | while read -r aar; do
        dir=${aar%.aar}
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
            # aapt v1 rejects format= on redeclared android: attributes (constraintlayout 2.x)
            if [ -d "$dir/res" ]; then
                find "$dir/res" -path '*values*' -name '*.xml' \
                    | xargs -r sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g'
            fi
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
        done
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res=(-S "$base/src/main/res"); packages=()
IFS=: read -ra aars <<< "$order"
for aar in "${aars[@]}"; do
    dir=$target/aar/${aar#"$repo"/}; dir=${dir%.aar}
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
