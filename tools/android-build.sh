#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. installs Debian's aapt and framework-res when missing;
#  2. unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes go to
#     target/classes (Maven puts no AAR on a class path), its res/, assets and package to aapt
#     (the old support library, needed by ShowcaseView at run time, gives its classes only);
#  3. copies the sources that compile-set.txt names into target/compile-src (every source when
#     the set file holds the single line "all"), with the stand-ins of stubs/*/src;
#  4. makes R.java (for the app and every library package) and the resource package with aapt;
#  5. writes the three keys Robolectric reads to find the manifest and the resources.
set -euo pipefail
# Arguments: the build folder (target) and the compile-set file (compile-set.txt).
cd "$(dirname "$0")/.."
T=${1:-target}
SET=${2:-compile-set.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
    SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
    $SUDO apt-get update -qq
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi

mkdir -p "$T/classes" "$T/aar-unpacked" "$T/generated-sources/r"
rm -rf "$T/assets"; mkdir -p "$T/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
resdirs=()
packages=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-unpacked/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt 1 does not read two AAPT2 forms found in some AARs' values.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
                -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g'
        fi
        touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*' || [ $? = 11 ]
            # Kotlin finds a library's top-level functions through its .kotlin_module file.
            unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || [ $? = 11 ]
        fi
    done
    case "$name" in support-*) continue ;; esac
    [ -d "$dir/assets" ] && cp -rn "$dir/assets/." "$T/assets/"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resdirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# The compile set: each line of compile-set.txt is a folder or a file under src/main/java.
rm -rf "$T/compile-src"; mkdir -p "$T/compile-src"
if [ "$(grep -v -e '^\s*#' -e '^\s*$' "$SET")" = all ]; then
    cp -r src/main/java/. "$T/compile-src/"
else grep -v -e '^\s*#' -e '^\s*$' "$SET" | while read -r path; do
    src="src/main/java/$path"
    [ -e "$src" ] || { echo "compile-set.txt: no such path: $path" >&2; exit 1; }
    if [ -d "$src" ]; then
        # A folder brings its own files, not its subfolders.
        mkdir -p "$T/compile-src/$path"
        find "$src" -maxdepth 1 -type f \( -name '*.java' -o -name '*.kt' \) -exec cp {} "$T/compile-src/$path/" \;
    else
        mkdir -p "$T/compile-src/$(dirname "$path")"
        cp "$src" "$T/compile-src/$path"
    fi
done; fi
for stub in stubs/*/src; do
    [ -d "$stub" ] && cp -r "$stub/." "$T/compile-src/"
done

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -A "$T/assets" -I "$FRAMEWORK" --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=br.com.velrerix.pibmontenegro
EOF
