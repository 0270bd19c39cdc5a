#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#
#  0. links the sources of src/main/java that build-excluded.txt does not list into target/included-sources
#  1. unpacks every AAR listed by dependency:build-classpath into target/aars/<nn>-<name>/
#  2. copies their classes (classes.jar + libs/*.jar) into target/classes (main AARs)
#     or target/test-classes (AARs that only the tests use, e.g. androidx.test:monitor)
#  3. runs aapt: R.java for the app package and every library package -> target/generated-sources/r
#     and a binary resource apk -> target/aapt/resources.ap_
#  4. writes com/android/tools/test_config.properties for Robolectric
#
# usage: android-res.sh BASEDIR BUILDDIR MAIN_AAR_LIST TEST_AAR_LIST APP_PACKAGE
set -euo pipefail

base=$1 build=$2 main_list=$3 test_list=$4 app_pkg=$5
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
aars=$build/aars
gen=$build/generated-sources/r
apk=$build/aapt/resources.ap_
cfg=$build/generated-test-resources/robolectric/com/android/tools/test_config.properties

# --- tools: Debian's aapt + API 29 framework resources (and unzip) -------------------------
if ! command -v aapt >/dev/null || [ ! -f "$framework" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "[android-res] installing aapt android-framework-res unzip with apt-get"
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "[android-res] need: apt-get install aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

# --- 0. sources: src/main/java less the files that build-excluded.txt lists, as links ----------
src_dir=$build/included-sources
rm -rf "$src_dir"; mkdir -p "$src_dir"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | { grep -vxF -f <(grep -v '^#' "${EXCLUDED_LIST:-$base/build-excluded.txt}" | grep -v '^$') || true; } \
  | while read -r f; do mkdir -p "$src_dir/$(dirname "$f")"; ln -s "$base/src/main/java/$f" "$src_dir/$f"; done

# --- 1+2. unpack AARs ----------------------------------------------------------------------
split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t main_aars < <(split "$main_list")
mapfile -t all_aars < <(split "$test_list")

# AAR classes share target/classes with the compilers' output: when the AAR set changes,
# start that class dir afresh so that no class of a removed or replaced AAR is left behind
for kind in main test; do
  dir=$build/classes; [ $kind = test ] && dir=$build/test-classes
  list=$main_list; [ $kind = test ] && list=$test_list
  cmp -s "$list" "$aars/$kind.path.done" || rm -rf "$dir"
  rm -f "$aars/$kind.path.done"
done
rm -rf "$aars/main" "$aars/test"
mkdir -p "$aars/main" "$aars/test" "$build/classes" "$build/test-classes"

unpack() {  # unpack AAR $1 into dir $2, then its jars into class dir $3
  mkdir -p "$2"
  unzip -q -o "$1" -d "$2"
  local j
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$3"
  done
  return 0
}

i=0
for aar in "${main_aars[@]}"; do
  i=$((i + 1)); unpack "$aar" "$(printf '%s/main/%03d-%s' "$aars" $i "$(basename "$aar" .aar)")" "$build/classes"
done
i=0
for aar in "${all_aars[@]}"; do
  printf '%s\n' "${main_aars[@]}" | grep -qxF "$aar" && continue
  i=$((i + 1)); unpack "$aar" "$(printf '%s/test/%03d-%s' "$aars" $i "$(basename "$aar" .aar)")" "$build/test-classes"
done

# --- 3. aapt ---------------------------------------------------------------------------------
# -S order = priority: app res first, then AARs in Maven's class path order (direct deps first)
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$aars"/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  # a library needs its own R class when its R.txt lists any symbol
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
done
extra_args=()
[ ${#pkgs[@]} -gt 0 ] && extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")

assets_args=()
[ -d "$base/src/main/assets" ] && assets_args=(-A "$base/src/main/assets")

rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" "${assets_args[@]}" "${extra_args[@]}" \
  -J "$gen" \
  -F "$apk"
{ set +x; } 2>/dev/null

# --- 4. Robolectric test config --------------------------------------------------------------
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_pkg
EOF
cp "$main_list" "$aars/main.path.done"; cp "$test_list" "$aars/test.path.done"
echo "[android-res] ${#main_aars[@]} main AARs, $((${#all_aars[@]} - ${#main_aars[@]})) test-only AARs, R for $app_pkg + ${#pkgs[@]} library packages"
