#!/usr/bin/env bash
# Unpacks the AARs that the dependency plugin copied, puts their classes where the compilers and
# Robolectric see them, links the app's resources with every AAR's resources through Debian's aapt,
# and tells Robolectric where the manifest and the linked resources are.
# Usage: build/prepare.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
app_pkg=com.example.raccoon.dialogwidget
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
work=$target/aar
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
pkgs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    classes_to=$target/classes
    [ "$name" = test-monitor ] && classes_to=$target/test-classes
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes_to" -x 'META-INF/*'
    # Kotlin finds an AAR's top-level functions (core-ktx's View.isVisible, ...) through its module file
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$classes_to" 2>/dev/null || true; }
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes_to" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 needs four rewrites of the AARs' resources as shipped
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      find "$dir/res" -path '*/color*/*.xml' -exec sed -i -E -e 's#[[:space:]]android:lStar="[^"]*"##g' {} +
    fi
    touch "$dir/.done"
  fi
  [ "$name" = test-monitor ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

gen=$target/generated-sources/r
libgen=$target/generated-sources/r-libs
rm -rf "$gen" "$libgen"
mkdir -p "$gen" "$libgen" "$base/src/main/res"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$libgen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" -I "$framework" --extra-packages "$extra" -F "$target/app-res.apk"
# the app's own R is seen by both compilers; the libraries' R classes by javac alone
app_dir=${app_pkg//.//}
mkdir -p "$gen/$app_dir"
mv "$libgen/$app_dir/R.java" "$gen/$app_dir/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app-res.apk
android_custom_package=$app_pkg
PROPS
