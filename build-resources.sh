#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven resolved (target/aars.txt), puts
# their classes into target/classes, links the app's and the libraries' resources with Debian's
# aapt into R classes and target/resources.apk, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

rm -rf target/aars target/generated-sources/r
mkdir -p target/aars target/classes target/generated-sources/r target/test-classes/com/android/tools

res_dirs=()
packages=()
IFS=: read -ra aars < target/aars.txt || true  # the list has no final newline
for aar in "${aars[@]}"; do
    dir=target/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qo "$jar" -d target/classes
        fi
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 does not know the <id name="x"/> form of newer AARs
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
        res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res_dirs[@]}" \
    -J target/generated-sources/r --extra-packages "$extra" \
    -F target/resources.apk

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.apk
android_custom_package=com.drabelia.abonlineshoping.gotoonlinebestshopping
EOF
